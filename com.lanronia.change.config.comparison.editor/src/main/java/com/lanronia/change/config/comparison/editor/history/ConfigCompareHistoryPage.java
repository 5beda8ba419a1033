/*
 * Configuration comparison history page: it hands the base history page its column descriptor,
 * label, comparator and content provider, and builds the table's context menu and double-click
 * handling. Open, view report and export are enabled only when exactly one row is selected and its
 * result detail sits in a .ccr file; delete works on any non-empty selection after a Yes/No prompt
 * and runs as a UI job. View report and export appear in the menu only when the edition allows
 * reporting.
 */
package com.lanronia.change.config.comparison.editor.history;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.page.history.ChangeHistoryPage;
import com.lanronia.change.common.editor.page.history.DefaultChangeHistoryComparator;
import com.lanronia.change.common.editor.page.history.GenericHistoryAction;
import com.lanronia.change.common.editor.page.history.IChangeHistoryColumnDescriptor;
import com.lanronia.change.common.editor.page.history.IHistoryTableLabelProvider;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.common.ui.actions.OpenExportWizardAction;
import com.lanronia.change.config.comparison.editor.action.DeleteConfigComparisonResultsAction;
import com.lanronia.change.config.comparison.editor.action.GenericConfigComparisonHistoryAction;
import com.lanronia.change.config.comparison.editor.action.OpenConfigCompareResultAction;
import com.lanronia.change.config.comparison.editor.action.ViewConfigComparisonReportAction;
import com.lanronia.change.config.comparison.editor.history.impl.CompareHistoryColumnDescriptor;
import com.lanronia.change.config.comparison.editor.history.impl.CompareHistoryContentProvider;
import com.lanronia.change.config.comparison.editor.history.impl.CompareHistoryLabelProvider;
import com.lanronia.change.config.comparison.editor.results.ConfigCompareResultsPage;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.projects.ProjectsManager;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.progress.UIJob;

public class ConfigCompareHistoryPage extends ChangeHistoryPage<ConfigComparisonJob> {
	
	/*
	 * Id of the history table context menu
	 */
	private static final String P_MENU_MANAGER_ID = "com.lanronia.change.compare.config.history.menu";
	
	/**
	 * Created once in createContextMenu and re-added to the menu each time it opens; they are also
	 * selection listeners on the viewer, so their enablement follows the selection.
	 */
	private MenuOpenDelegateAction openDelegateAction = null;
	private MenuViewReportDelegateAction viewDelegateAction = null;
	private MenuExportDelegateAction exportDelegateAction = null;
	private MenuDeleteDelegateAction deleteDelegateAction = null;

	
	/*
	 * Default constructor
	 */
	public ConfigCompareHistoryPage() {
		this(null);
	}

	/*
	 * Constructor that accepts a pointer to the editor
	 */
	public ConfigCompareHistoryPage(ChangeEditor editor) {
	    super(editor, Messages.ConfigCompareHistoryPage_ComparisonJobLabel);
    }

	
	@Override
	protected IHistoryTableLabelProvider getChangeHistoryLabelProvider(
			IChangeHistoryColumnDescriptor descriptor) {
		return new CompareHistoryLabelProvider(descriptor);
	}

	@Override
	protected IChangeHistoryColumnDescriptor getColumnDescriptor() {
		return new CompareHistoryColumnDescriptor();
	}

	@Override
	protected DefaultChangeHistoryComparator getHistoryComparator(
			IChangeHistoryColumnDescriptor descriptor) {
		return new DefaultChangeHistoryComparator(descriptor);
	}

	@Override
	protected IStructuredContentProvider getHistoryContentProvider() {
		// Each call builds a new provider over the job held by the base page.
		return new CompareHistoryContentProvider(job);
	}
	
	/**
	 * Needs the viewer to exist, since it attaches the listeners and the menu to it.
	 */
	protected void createContextMenu() {
		
		viewer.addDoubleClickListener(new TableDoubleClickListener());

		openDelegateAction = new MenuOpenDelegateAction();
		viewDelegateAction = new MenuViewReportDelegateAction();
		exportDelegateAction = new MenuExportDelegateAction();
		deleteDelegateAction = new MenuDeleteDelegateAction();
		
		MenuManager manager = new MenuManager(P_MENU_MANAGER_ID);
		// The menu is emptied before each showing and rebuilt by the listener, so its items
		// reflect the current selection and edition.
		manager.setRemoveAllWhenShown(true);
		manager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				int rowIndex = viewer.getTable().getSelectionIndex();
				// With no selected row the index is -1 and the menu stays empty.
				if (rowIndex > -1){
					manager.add(openDelegateAction);
					manager.add(new Separator());

					manager.add(new Separator());
					
					// Report and export are offered only when the edition allows reporting; open
					// and delete are always listed.
					if (EditionManager.isAllowed(EFeature.REPORTING)) {
						manager.add(viewDelegateAction);
						manager.add(exportDelegateAction);
						
						manager.add(new Separator());	
					}
					
					manager.add(deleteDelegateAction);
					
					manager.update();
				}
			}
		});
			
		viewer.getTable().setMenu(manager.createContextMenu(viewer.getTable()));
		// Registering all four actions lets each one update its enabled state on every selection
		// change.
		viewer.addSelectionChangedListener(viewDelegateAction);
		viewer.addSelectionChangedListener(exportDelegateAction);
		viewer.addSelectionChangedListener(openDelegateAction);
		viewer.addSelectionChangedListener(deleteDelegateAction);
		
	}
	
	/*
	 * Open the selected comparison result on a table double click
	 */
	private class TableDoubleClickListener implements IDoubleClickListener {
		public void doubleClick(DoubleClickEvent event) {
			
			// Rows without a .ccr file ignore double-clicks, so the same check guards both the
			// menu and this path.
			if(!selectionHasFile()) {
				return;
			}
			
			// The file check above guarantees exactly one selected row, so the first element is
			// the only one.
			ComparisonResult result = (ComparisonResult) ((StructuredSelection)event.getSelection()).getFirstElement();
			OpenConfigCompareResultAction action = new OpenConfigCompareResultAction(getEditor(), result);
			action.run();				
		}		
	}
	
	private class MenuOpenDelegateAction extends GenericConfigComparisonHistoryAction {

		public MenuOpenDelegateAction() {
			super(Messages.ConfigCompareHistoryPage_OPEN_ACTION_LABEL);
		}

		@Override
		protected TableViewer getViewer() {
			return viewer;
		}

		@Override
		protected void runMenuAction(Object result) {
			OpenConfigCompareResultAction action = new OpenConfigCompareResultAction(getEditor(), (ComparisonResult)result);
			action.run();
		}
		
		@Override
		public void setEnabled(boolean enabled) {
			// Whatever enabled state is requested is combined with the .ccr check, so the action
			// stays disabled for unsuitable rows.
			super.setEnabled(enabled && selectionHasFile());
		}
		
	}
	
	private class MenuExportDelegateAction extends GenericConfigComparisonHistoryAction {

		public MenuExportDelegateAction() {
			super(Messages.ConfigCompareHistoryPage_ExportMenuItem);
		}

		@Override
		protected TableViewer getViewer() {
			return viewer;
		}

		@Override
		public void setEnabled(boolean enabled) {
			super.setEnabled(enabled && selectionHasFile());
		}

		@Override
		protected void runMenuAction(Object result) {
			OpenExportWizardAction action = new OpenExportWizardAction((ComparisonResult)result);
			action.run();
		}
	}	
	
	private class MenuViewReportDelegateAction extends GenericConfigComparisonHistoryAction {

		/**
		 * Holds the result of the most recent report request.
		 */
		private ComparisonResult comparisonResult = null;
		
		public MenuViewReportDelegateAction() {
			super(Messages.ConfigCompareHistoryPage_ViewReport);
		}

		@Override
		public TableViewer getViewer() {
			return viewer;
		}

		@Override
		public void runMenuAction(Object result) {
			comparisonResult = (ComparisonResult)result;
			ViewConfigComparisonReportAction action = new ViewConfigComparisonReportAction(comparisonResult);
			action.run();
		}
		
		@Override
		public void setEnabled(boolean enabled) {
			// If the selection does not have a ".ccr" file disable this action
			super.setEnabled(enabled && selectionHasFile());
		}
		
	}
	
	/*
	 * Check if the selected History item has an associated ".ccr" file
	 */
	private boolean selectionHasFile() {
		
		// Returns true only when the table is alive, exactly one row is selected, its data is a
		// ComparisonResult stored in a resource, its result detail is in a resource backed by a
		// file, and that file path ends in .ccr. For example, a row whose detail file is run1.CCR
		// passes, while a second selected row makes it fail.
		if ((viewer == null) || (viewer.getTable().isDisposed())) {
		    return false;
	    }
		
		if (viewer.getSelection() == null) {
		    return false;
	    }
		
		if (viewer.getTable().getSelectionCount() != 1) {
			return false;
		}
		
		Object data = viewer.getTable().getSelection()[0].getData();
		if ( (data == null) || !(data instanceof ComparisonResult)) {
		    return false;
	    }
		
		ComparisonResult result = (ComparisonResult) data;
		if (result.eResource() == null) {
		    return false;
	    }
		
		URI uri = null;
		if (result.getChangeJobResultDetail() == null || result.getChangeJobResultDetail().eResource() == null) {
			return false;
		}
		
		uri = result.getChangeJobResultDetail().eResource().getURI();
		if (!ChangeEMFUtil.objectHasFile(result.getChangeJobResultDetail())) {
			return false;
		}

		// The path is lower-cased so the extension matches in any case; a URI that is not a file
		// gives a null path and the method returns false.
		if (uri.toFileString() != null && uri.toFileString().toLowerCase().endsWith(".ccr")) {
			return true;
		}
	
		return false;
	}
	
	private class MenuDeleteDelegateAction extends GenericHistoryAction {

		public MenuDeleteDelegateAction() {
			super(Messages.ConfigCompareHistoryPage_RemoveLabel);
		}
		
	    @Override
		public void selectionChanged(SelectionChangedEvent event) {
	    	
	    	// Delete needs only a non-empty selection, so several rows, and rows without a .ccr
	    	// file, can be removed at once.
	    	if(event.getSelection() != null && !event.getSelection().isEmpty()) {
	    		setEnabled(true);
	    	} else {
	    		setEnabled(false);
	    	}
	    			
		}

		@Override
		protected TableViewer getViewer() {
			return viewer;
		}

		@Override
		protected void runMenuAction(Object result) {
			
			// Give a chance to back off
			MessageBox messageBox = new MessageBox(getEditor().getEditorSite().getShell(), SWT.YES | SWT.NO);
		    messageBox.setMessage(Messages.ConfigCompareHistoryPage_MessageBoxRemoveMessage);
		    messageBox.setText(Messages.ConfigCompareHistoryPage_MessageBoxRemoveText);
		    // Any answer other than Yes, including closing the box, cancels the removal.
		    int response = messageBox.open();
		    if (response != SWT.YES) {
		    	return;
		    }
		    
			// The job reads the viewer's selection again when it runs instead of using the result
			// argument, so every selected row is deleted, not just one.
			UIJob uiJob = new UIJob(Messages.ConfigCompareHistoryPage_RemoveComparisonResultsJobName) {

				@Override
				public IStatus runInUIThread(IProgressMonitor monitor) {
					ISelection sel = viewer.getSelection();
					if(sel != null && !sel.isEmpty()) {
						IStructuredSelection strSel = (IStructuredSelection)sel;
						Object[] objResults = strSel.toArray();
						ComparisonResult[] results = new ComparisonResult[objResults.length];
						for(int i = 0; i < results.length; i++) {
							// Every selected element is assumed to be a ComparisonResult; any
							// other element throws ClassCastException.
							results[i] = (ComparisonResult)objResults[i];
						}
						DeleteConfigComparisonResultsAction delAction = new DeleteConfigComparisonResultsAction(getEditor(), results);
						delAction.run();
						
						// See if a results page needs to be closed
						IFormPage page = getEditor().findPage("com.lanronia.change.config.comparison.results.ConfigCompareResultsPage");
						if (page != null) {
							ConfigCompareResultsPage resultsPage = (ConfigCompareResultsPage) page;
							for (int i = 0; i < results.length; i++) {
								if(resultsPage.getComparisonResult().equals(results[i])) {
									getEditor().removePage(resultsPage.getIndex());
									break;
								}
							}
						}
						
						// Refreshing the table drops the deleted rows; the project navigator is
						// then refreshed for the job's project.
						viewer.refresh();
						
						// refresh the navigator
						ProjectsManager manager = new ProjectsManager(getEditor().getChangeJob().getProject());
						manager.refresh();
						
						return Status.OK_STATUS;
					}
					return Status.OK_STATUS;
				}
				
			};
			// Short priority so the job is picked up promptly after the user confirms.
			uiJob.setPriority(Job.SHORT);
			uiJob.schedule();
			
		}
		
	}

	@Override
	public String getInstructionMessage() {
		// Supplies the localized instruction text that the base page asks for.
		return Messages.ConfigCompareHistoryPage_InstructionMessage;
	}
	
}
