package com.lanronia.change.data.comparison.editor.action;

import com.lanronia.change.data.comparison.editor.mapping.VisitorActions;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.OwnerSlice;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Display;

/**
 * Provides base class capabilities for join/separation actions
 */
public abstract class MappingAction extends Action implements ISelectionChangedListener {

	/**
	 * Every subclass uses this same id.
	 */
	static public final String UNIQUE_ID = "MappingAction"; //$NON-NLS-1$
	protected AssociableAtomContainer container;
	protected Database selectedDb;
	protected OwnerSlice selectedSlice;
	protected Database selectedAssociateDB;


	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		// Display.getCurrent() is null off the UI thread, so run must be called on it.
		boolean okay = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), getMessageTitle(), com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_WarningOwnerAssociations);

		if (!okay) {
			return;
		}

		// Runs only after the user confirms, and the result is then reported as done.
		doAction();
		notifyResult(true);		
	}

	/**
	 * @return the messagetitle
	 */
	abstract protected String getMessageTitle();

	/**
	 * Performs the join/separation on the current selection.
	 */
	abstract protected void doAction();

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {

		// Only the first selected element counts. Any other element type keeps the previous
		// selection fields.
		Object obj = ((IStructuredSelection) event.getSelection()).getFirstElement();
		if (obj instanceof AssociableAtomContainer) {
			container = (AssociableAtomContainer) obj;
			selectedDb = VisitorActions.getDatabase(container);

			/*
			 * The associate of the owner slice should be preferenced.
			 */
			selectedSlice = VisitorActions.getOwnerSlice(container);
			// Cleared so an associate from an earlier selection does not carry over.
			selectedAssociateDB = null;

			if (selectedDb.isAssociated() || isSelectedSliceAssociated(selectedSlice)) {
				// The owner slice's associate takes priority over the database's own associate.
				AssociableAtomContainer thisAssoc = isSelectedSliceAssociated(selectedSlice) ? selectedSlice.getAssociate() : selectedDb.getAssociate();
				selectedAssociateDB = VisitorActions.getDatabase(thisAssoc);
			}
		}
	}

	/**
	 * Check if selected slice is associated
	 * 
	 * @param ownerSlice
	 * @return
	 */
	public static boolean isSelectedSliceAssociated(OwnerSlice ownerSlice) {
		// A null slice counts as not associated.
		if (ownerSlice != null && ownerSlice.isAssociated()) {
			return true;
		}
		return false;
	}

	/**
	 * @return - this will be excluded if any of the ownerSlices of the underlying db is excluded.
	 */
	protected boolean shouldBeExcludedFromComparison() {
		// An empty slice list means the database is not excluded.
		final List<OwnerSlice> slices = selectedDb.getComponentOwnerSlices();

		for (final OwnerSlice slice : slices) {
			if (slice.isExcludedFromComparison()) {
				return true;
			}
		}
		return false;
	}
}
