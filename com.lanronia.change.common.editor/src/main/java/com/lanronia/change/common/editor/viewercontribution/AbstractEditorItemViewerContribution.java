/*
 * Builds a form section where two radio buttons choose between a live data source and an archive,
 * with a job combo, a version combo and an ellipsis button below them. createFormContent must run
 * before the other methods act; setEmptySelection quietly returns until then. The version combo is
 * filled from an ArchiveVersionListModel, which calls back into versionListModelChanged whenever
 * setInput or a notifying addItem changes it. Two FocusWatcher instances pair the radio buttons.
 * dispose detaches the watchers and the model listener and drops widget references.
 */
package com.lanronia.change.common.editor.viewercontribution;

import com.lanronia.change.common.editor.page.item.EnumItemType;
import com.lanronia.change.common.editor.page.item.IEditorItemViewerContribution;
import com.lanronia.change.common.editor.viewercontribution.internal.ArchiveVersionListModel;
import com.lanronia.change.common.editor.viewercontribution.internal.ArchiveVersionListModelItem;
import com.lanronia.change.common.editor.viewercontribution.internal.IVersionListModelListener;
import com.lanronia.change.common.jobs.model.ChangeJob;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

public abstract class AbstractEditorItemViewerContribution implements IEditorItemViewerContribution, IVersionListModelListener  {


	/**
	 * Registers itself on button when built; after a mouse-up, if button still has focus but is
	 * not selected, focus moves to otherButton. Both buttons must be non-null, which the asserts
	 * check only when assertions are enabled.
	 */
	private class FocusWatcher implements MouseListener {

		private Button button;
		private Button otherButton;
		
		public FocusWatcher(Button button, Button otherButton) {
			assert button != null;
			assert otherButton != null;
			
			this.button = button;
			this.otherButton = otherButton;
			this.button.addMouseListener(this);
		}

		@Override
		/*
		 * When double clicking
		 */
		public void mouseDoubleClick(MouseEvent e) {
			
		}

		@Override
		/** When clicking the button, the mouse is immediately (logically)
		 * down on it. This means a valid user interaction gui wise.
		 * We can just ignore the event but keep the 
		 * listener.
		 */
		public void mouseDown(MouseEvent e) {
					
			
		}
		
		@Override
		public void mouseUp(MouseEvent e) {
			// SWT throws on isFocusControl or forceFocus for a disposed widget, so either button
			// being disposed makes this a no-op.
			if( (button.isDisposed() == false) && (otherButton.isDisposed() == false)) {
				if (button.isFocusControl() && (button.getSelection() == false)) {
					otherButton.forceFocus();
				} 
			}
		}

		/**
		 * When disposing, call this.
		 */
		public void removeAsListener() {
			// Nulling button makes a second call do nothing.
			if (button != null && button.isDisposed() == false) {
				button.removeMouseListener(this);
				button = null;
			}
		}
	}
	
	/**
	 * Rows the version dropdown shows before it scrolls.
	 */
	private static final int NUM_VISIBLE_VERSIONS = 5;
	protected EnumItemType type = null;
	protected ChangeJob model = null;
	protected Button selectArchiveBtn = null;
	protected Button liveBtn = null;
	protected Button archiveBtn = null;
	protected CCombo jobList = null;
	protected CCombo versionList = null;
	protected ArchiveVersionListModel versionModel;
	/** combination focus watcher */
	private FocusWatcher liveWatcher;
	/** combination focus watcher */
	private FocusWatcher archiveWatcher;


	@Override
	public void createFormContent(Composite parent, FormToolkit toolkit) {
		// set up the top row of buttons
		liveBtn = toolkit.createButton(parent, getUseDatasourceName(), SWT.RADIO | SWT.NO_FOCUS);
		liveBtn.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		archiveBtn = toolkit.createButton(parent, Messages.ConfigEditorItemViewerContribution_ARCHIVE_SOURCE_BUTTON_LABEL, SWT.RADIO | SWT.NO_FOCUS);
		archiveBtn.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		
		// The title entry added here is cleared again by the removeAll in setEmptySelection, which
		// runs later in this method.
		jobList = new CCombo(parent, SWT.BORDER | SWT.V_SCROLL | SWT.READ_ONLY | SWT.DROP_DOWN | SWT.MULTI);
		GridData jobListGridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		jobListGridData.horizontalIndent = 18;
		jobList.setLayoutData(jobListGridData);
		jobList.add(Messages.ArchiveJobList_TITLE);
		jobList.select(0);
		
		// Two columns with zero margins put the version combo and the ellipsis button side by
		// side, indented 18 pixels like the job combo.
		GridLayout layout = new GridLayout(2, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		GridData versionListGridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		versionListGridData.horizontalIndent = 18;
		Composite versionComp = toolkit.createComposite(parent);
		versionComp.setLayout(layout);
		versionComp.setLayoutData(versionListGridData);
		versionList = new CCombo(versionComp, SWT.BORDER | SWT.V_SCROLL | SWT.READ_ONLY | SWT.DROP_DOWN | SWT.MULTI);
		versionList.setVisibleItemCount(NUM_VISIBLE_VERSIONS);
		versionList.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		versionList.setText(Messages.ArchiveVersionList_TITLE);
		// versionList must exist before this, because setInput notifies this listener, which
		// rebuilds versionList.
		versionModel = new ArchiveVersionListModel(supportsCreateAndUseNew());
		versionModel.addListener(this);
		selectArchiveBtn = toolkit.createButton(versionComp,
				Messages.ConfigEditorItemViewerContribution_ELIPSIS_BUTTON_LABEL,
				SWT.NONE);
		//and make the ellipsis button fill the width of its cell.
		selectArchiveBtn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		
		// Must come after every widget and versionModel exist, since it touches all of them.
		setEmptySelection();
		
		
		// Each watcher moves focus from its first button to its second, so the two radio buttons
		// are cross-linked.
		archiveWatcher = new FocusWatcher(
				this.archiveBtn,
				this.liveBtn);
		liveWatcher = new FocusWatcher(
				this.liveBtn,
				this.archiveBtn);
	}

	/**
	 * Subclasses may override to relabel the live radio button.
	 */
	protected String getUseDatasourceName() {
		return Messages.ConfigEditorItemViewerContribution_LIVE_SOURCE_BUTTON_LABEL;
	}


	protected abstract boolean supportsCreateAndUseNew();


	/**
	 * Set the selection as if no archive version is selected.
	 */
	protected void setEmptySelection() {
		// Also true after dispose, which nulls liveBtn.
		if (liveBtn == null || liveBtn.isDisposed() == true) {
			//do nothing, no button created yet.
			return;
		}

		liveBtn.setSelection(true);
		archiveBtn.setEnabled(false);
		archiveBtn.setSelection(false);
		selectArchiveBtn.setEnabled(false);
		jobList.removeAll();
		jobList.setEnabled(false);
		// Empties the model and notifies, so versionListModelChanged clears the version combo.
		versionModel.setInput(null, null);
		versionList.setEnabled(false);
	}


	/**
	 * Set the selection as if some archive version is selected.
	 */
	protected void setNonEmptySelection() {
		// Only enables the archive radio; which radio is selected stays unchanged.
		if (liveBtn.isDisposed() == true || archiveBtn.isDisposed() == true) {
			return;
		}
		archiveBtn.setEnabled(true);
	}

	
	

	@Override
	public void versionListModelChanged() {
		// Rebuilds the combo from scratch on each notification, in model order; for example, with
		// a job and a stored version, the stock entries come first and the version last.
		versionList.removeAll();
		for (ArchiveVersionListModelItem item : versionModel.getItems()) {
			versionList.add(item.getDisplayString());
		}
	}

	
	@Override
	public void dispose() {
		// The model listener is removed so a later setInput on versionModel no longer calls back
		// here into a nulled versionList.
		liveWatcher.removeAsListener();
		archiveWatcher.removeAsListener();
		type = null;
		model = null;
		liveBtn = null;
		archiveBtn = null;
		jobList = null;
		versionModel.removeListener(this);
		versionList = null;
	}
	
}
