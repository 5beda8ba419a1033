package com.lanronia.change.common.editor.viewercontribution.internal;

import com.lanronia.change.common.editor.viewercontribution.Messages;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.eclipse.ui.dialogs.FilteredList;

/**
 * Custom list selection dialog to let the user select a version of an archive job.
 */
public class ArchiveSelectionDialog extends ElementListSelectionDialog {
	// UI widgets
	protected Label dateLbl = null;
	protected boolean showCreateAndUseNewVersion = true;
	private ArchiveVersionNode[] nodes = null;
	/**
	 * May be null, in which case OK closes the dialog without a check.
	 */
	private IArchiveNodeValidator validator = null;
	
	/**
	 * @param parent Shell
	 * @param labelProvider ILabelProvider
	 */
	public ArchiveSelectionDialog(Shell parent, ILabelProvider labelProvider, boolean showCreateAndUseNewVersion, IArchiveNodeValidator validator) {
		super(parent, labelProvider);
		this.showCreateAndUseNewVersion = showCreateAndUseNewVersion;
		this.validator = validator;
	}

	/**
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		// With a validator and a selection, OK closes only if the validator accepts the first
		// selected node. Otherwise a warning box appears and the dialog stays open.
		if (validator != null && getSelectionIndex() != -1) {
			// setParent supplies only ArchiveVersionNode elements, so this cast holds.
			ArchiveVersionNode node = (ArchiveVersionNode) getSelectedElements()[0];
			if (validator.validateArchiveVersionNode(node) == false) {
				MessageBox messageBox = new MessageBox(getParentShell(), SWT.ICON_WARNING);
				messageBox.setText(validator.getTitle());
				messageBox.setMessage(validator.getMessage());
				messageBox.open(); 
			} else {
				super.okPressed();		
			}
		} else {
			super.okPressed();
		}
	}

	/**
	 * Sets the list of the dialog from an archive job.
	 * 
	 * @param archiveJob The model object whose versions to show in the list
	 */
	public void setParent(ChangeJob archiveJob) {
		// the versions of the archive job
		EList<ChangeJobResult<?>> archiveJobVersions = archiveJob.getResults();
		// createFilteredList reads this field for its comparator, so setParent has to be called
		// before the dialog is opened.
		nodes = getArchiveJobVersionNodes(archiveJobVersions);
		super.setElements(nodes);
	}

	/**
	 * @see org.eclipse.ui.dialogs.SelectionStatusDialog#createDialogArea(Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// The date label is added below the area that super builds.
		Composite control = (Composite) super.createDialogArea(parent);
		
		// the version info composite
		Composite composite = new Composite(control, SWT.BORDER);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite.setLayout(new GridLayout(1, false));
				
		// create widgets
		dateLbl = new Label(composite, SWT.HORIZONTAL);
		dateLbl.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, true, false, 1, 1));
		
		return control;
	}

	@Override
	protected FilteredList createFilteredList(Composite parent) {
		FilteredList list = super.createFilteredList(parent);
		list.setComparator(new ArchiveVersionNodeComparator(nodes));
		// Keeps dateLbl in step with the list selection.
		list.addSelectionListener(new FilterListSelectionListener(list));
		return list;
	}

	/**
	 * Returns an array of {@link ArchiveVersionNode} objects
	 * representing the versions of {@code archiveJobVersions}.
	 * 
	 * @param archiveJobVersions The versions to be represented by the array

	 * @return An array of {@link ArchiveVersionNode} objects
	 * representing the versions of {@code archiveJobVersions}.
	 */
	private ArchiveVersionNode[] getArchiveJobVersionNodes(EList<ChangeJobResult<?>> archiveJobVersions) {
		// Throws if the job has no results list.
		Assert.isNotNull(archiveJobVersions);
		
		List<ArchiveVersionNode> nodes = new ArrayList<ArchiveVersionNode>();
		
		// add an node for each archive version
		for (ChangeJobResult<?> result : archiveJobVersions) {
			boolean shouldAddResult = true;
			int priority;
			
			// Priority depends on the result name. Most recent gets 0, second most recent 1,
			// create-and-use-new 2, and everything else 3. The checks run in that order.
			if (CommonResultsUtils.isMostRecentVersion(result)) {
				priority = ArchiveVersionNode.HIGHEST_PRIORITY;
			} else if (CommonResultsUtils.isSecondMostRecentVersion(result)) {
				priority = ArchiveVersionNode.SECOND_HIGHEST_PRIORITY;
			} else if (CommonResultsUtils.isCreateAndUseNewVersion(result)) {
				priority = ArchiveVersionNode.THIRD_HIGHEST_PRIORITY;
				// The create-and-use-new entry is dropped when this dialog was built without it.
				if (showCreateAndUseNewVersion == false) {
					shouldAddResult = false;
				}
			} else {
				priority = ArchiveVersionNode.NORMAL_PRIORITY;
			}
			if (shouldAddResult) {
				nodes.add(
					new ArchiveVersionNode(
					   CommonResultsUtils.getArchiveJobVersionDisplayName(result.getResultName()), 
					   result,
					   priority
				   )
				);
			}
		}
		
		// Nodes keep the job's result order. Sorting is left to the list comparator.
		return nodes.toArray(new ArchiveVersionNode[] {});
	}
	
	/**
	 * SelectionListener that is added to the underlying filter list, so we can dynamically update
	 * the dateLbl text.
	 */
	class FilterListSelectionListener implements SelectionListener {

		private FilteredList list = null;
	
		FilterListSelectionListener(FilteredList list) {
			Assert.isNotNull(list);
			
			this.list = list;
		}
		
		/**
		 * 
		 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Only the first selected element is described.
			Object[] selection = list.getSelection();
			
			if (dateLbl != null && dateLbl.isDisposed() == false) {
				// The label ends up empty when nothing is selected or the node has no parent job.
				String outputText = ""; //$NON-NLS-1$
				
				if (selection != null && selection.length > 0) {
					ArchiveVersionNode node = (ArchiveVersionNode) selection[0];
					if (node.getModelObject().getParentJob() != null) {
						ChangeJob parentJob = node.getModelObject().getParentJob();
						Date createDate;

						// for the Most Recent and Second to Most Recent job versions
						// we get the real date of the version, not the pointer job version
						// that references them with tags
						if (CommonResultsUtils.isMostRecentVersion(node.getModelObject()) &&
								(parentJob.getResults().size() - 1) > 0) {
							// The most-recent entry shows the run date of the last result. For
							// example, with 4 results it uses index 3. At least 2 results are
							// needed, otherwise the node's own date is used.
							createDate = parentJob.getResults().get(parentJob.getResults().size() - 1).getRunDate();
						} else if (CommonResultsUtils.isSecondMostRecentVersion(node.getModelObject()) &&
								(parentJob.getResults().size() - 2) > 0) {
							// The second-most-recent entry shows the run date of index size-2. For
							// example, with 5 results it uses index 3. At least 3 results are
							// needed.
							createDate = parentJob.getResults().get(parentJob.getResults().size() - 2).getRunDate();
						} else {
							createDate = node.getModelObject().getRunDate();
						}
						
						if (createDate != null) {
							// The pattern receives the date as {0} and the time as {1}, both in
							// the default locale's format.
							outputText = Messages.bind(
									Messages.ArchiveSelectionDialog_CREATE_DATE_LABEL_PATTERN, 
									new Object[] {
										DateFormat.getDateInstance().format(createDate),
										DateFormat.getTimeInstance().format(createDate)
									});
						} else {
							// no run date available
							outputText = ""; //$NON-NLS-1$ 
						}
					} 
				} 
		
				dateLbl.setText(outputText);
			}
		}
		
		/**
		 * 
		 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			// Default selection, such as double-click or Enter, updates the label the same way.
			widgetSelected(e);
		}
	}
}
