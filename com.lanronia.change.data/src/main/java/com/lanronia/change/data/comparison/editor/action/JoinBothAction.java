/*
 * Menu action that rejoins a database with its counterpart after a break-apart, once
 * MappingAction's confirmation is accepted. If the database or its owner slice has an associate,
 * the two databases are linked again; otherwise the database associates itself automatically.
 */
package com.lanronia.change.data.comparison.editor.action;

import org.eclipse.jface.viewers.ISelectionChangedListener;

/**
 * Action to Join both source and target
 */
public class JoinBothAction extends MappingAction implements ISelectionChangedListener {

	/**
	 * construct new join both action
	 * 
	 */
	public JoinBothAction() {
		super();
		setId(UNIQUE_ID);
		setText(com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_UndoBreakApart);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia.change.data.comparison.editor.action.MappingAction#getMessageTitle()
	 */
	@Override
	protected String getMessageTitle() {
		return com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_UndoBreakApart;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia.change.data.comparison.editor.action.MappingAction#doAction()
	 */
	@Override
	protected void doAction() {
		// container is null until selectionChanged has stored an AssociableAtomContainer, so there
		// is nothing to join yet.
		if (container == null) {
			return;
		}

		if (selectedDb.isAssociated() || isSelectedSliceAssociated(selectedSlice)) {
			/*
			 * Sync up the source and target
			 */
			selectedAssociateDB.dissociateComponents();

			selectedAssociateDB.setAllowsOwnerSliceAssociations(false);
			selectedDb.setAssociate(selectedAssociateDB);
		} else {
			selectedDb.dissociateComponents();
			selectedDb.associateAutomatically();
		}

		// Both branches end with owner slice associations off, and the database is excluded from
		// comparison if any of its owner slices is.
		selectedDb.setAllowsOwnerSliceAssociations(false);
		
		selectedDb.setIsExcludedFromComparison(shouldBeExcludedFromComparison());
	}
}
