/*
 * Lists the versions of a schema archive job in a table and lets the user act on them. The page
 * supplies the column descriptor, label provider, comparator and content provider that the base
 * ChangeHistoryPage uses for its table. It hooks actions up in createContextMenu: a double-click
 * opens a version, and a menu rebuilt on each showing offers open, export when reporting is
 * licensed, and remove. Model notifications carrying a SchemaArchiveVersion refresh the table on
 * the UI thread. Removing versions asks for confirmation, deletes them in a UI job, closes a
 * results page that shows one of them and refreshes the project.
 */
package com.lanronia.change.schema.archive.editor.history;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.page.history.ChangeHistoryPage;
import com.lanronia.change.common.editor.page.history.DefaultChangeHistoryComparator;
import com.lanronia.change.common.editor.page.history.IChangeHistoryColumnDescriptor;
import com.lanronia.change.common.editor.page.history.IHistoryTableLabelProvider;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.archive.editor.action.DeleteSchemaArchiveVersionsAction;
import com.lanronia.change.schema.archive.editor.action.OpenSchemaArchiveExportAction;
import com.lanronia.change.schema.archive.editor.action.OpenSchemaArchiveVersionAction;
import com.lanronia.change.schema.archive.editor.history.impl.GenericSchemaArchiveHistoryAction;
import com.lanronia.change.schema.archive.editor.history.impl.SchemaArchiveHistoryColumnDescriptor;
import com.lanronia.change.schema.archive.editor.history.impl.SchemaArchiveHistoryContentProvider;
import com.lanronia.change.schema.archive.editor.history.impl.SchemaArchiveHistoryLabelProvider;
import com.lanronia.change.schema.archive.editor.newresults.SchemaArchiveResultsPage;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;

import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.progress.UIJob;

/**
 * Editor page used to show the history of a SchemaArchiveJob.
 */
public class SchemaArchiveHistoryPage extends ChangeHistoryPage<SchemaArchiveJob> {

    /**
     * The menu manager for the versions
     */
    private static final String P_MENU_MANAGER_ID = "com.lanronia.change.archive.schema.history.menu"; //$NON-NLS-1$

    /**
     * Used to open a version of the schema archive
     */
    private MenuOpenDelegateAction openDelegateAction = null;

    /**
     * Used to export a report from a version of the schema archive
     */
    private MenuExportDelegateAction exportDelegateAction = null;

    /**
     * Used to delete the selected versions of the schema archive
     */
    private MenuDeleteHistoryArchiveAction deleteDelegateAction = null;

    public SchemaArchiveHistoryPage() {
        this(null);
    }

    /**
     * Creates the schema archive history page.
     * 
     * @param editor the parent editor
     */
    public SchemaArchiveHistoryPage(ChangeEditor editor) {
        super(editor, Messages.SchemaArchiveHistoryPage_ArchiveJobLabel);
        
        // The page has no required input, so it is complete from the start; setActive repeats this
        // on each activation.
        pageComplete = true;
    }

    @Override
    protected IHistoryTableLabelProvider getChangeHistoryLabelProvider(
            IChangeHistoryColumnDescriptor descriptor) {
        return new SchemaArchiveHistoryLabelProvider(descriptor);
    }

    @Override
    protected IChangeHistoryColumnDescriptor getColumnDescriptor() {
        return new SchemaArchiveHistoryColumnDescriptor();
    }

    @Override
    protected DefaultChangeHistoryComparator getHistoryComparator(
            IChangeHistoryColumnDescriptor descriptor) {
        return new DefaultChangeHistoryComparator(descriptor);
    }

    @Override
    protected IStructuredContentProvider getHistoryContentProvider() {
        // Feeds the table from the SchemaArchiveJob held in the inherited job field; each row is
        // one of its SchemaArchiveVersion objects.
        return new SchemaArchiveHistoryContentProvider(job);
    }

    /**
     * create the context menu for the versions list
     */
    @Override
    protected void createContextMenu() {

        // A double-click opens the first selected row directly, without going through the context
        // menu.
        viewer.addDoubleClickListener(new TableDoubleClickListener());

        // The three actions are created once and reused every time the menu is rebuilt; they are
        // registered below as selection listeners, which the remove action uses to enable itself
        // only when a row is selected.
        openDelegateAction = new MenuOpenDelegateAction();
        exportDelegateAction = new MenuExportDelegateAction();
        deleteDelegateAction = new MenuDeleteHistoryArchiveAction();

        MenuManager manager = new MenuManager(P_MENU_MANAGER_ID);
        // Clears the menu before every showing, so menuAboutToShow rebuilds it from the current
        // selection and edition.
        manager.setRemoveAllWhenShown(true);

        manager.addMenuListener(new IMenuListener() {

            @Override
            public void menuAboutToShow(IMenuManager manager) {
                int rowIndex = viewer.getTable().getSelectionIndex();
                // getSelectionIndex returns -1 with no selection, in which case nothing is added
                // and the menu stays empty.
                if (rowIndex > -1) {
                    manager.add(openDelegateAction);
                    manager.add(new Separator());
                    manager.add(new Separator());

                    // Export only appears when the current edition allows the reporting feature,
                    // and this is checked each time the menu opens.
                    if (EditionManager.isAllowed(EFeature.REPORTING)) {
                        manager.add(exportDelegateAction);
                        manager.add(new Separator());
                    }
                    
                    manager.add(deleteDelegateAction);
                    manager.update();
                }
            }

        });

        viewer.getTable().setMenu(manager.createContextMenu(viewer.getTable()));
        viewer.addSelectionChangedListener(openDelegateAction);
        viewer.addSelectionChangedListener(exportDelegateAction);
        viewer.addSelectionChangedListener(deleteDelegateAction);
    }

    @Override
    public void notifyChanged(Notification notification) {
        // trigger a table refresh when a version changes
        Object newValue = notification.getNewValue();
        // Only notifications whose new value is a version refresh the table; other model changes
        // are ignored.
        if (newValue != null && newValue instanceof SchemaArchiveVersion) {
            // Refreshing from a UIJob puts the viewer work on the UI thread, whatever thread sent
            // the EMF notification.
            UIJob job = new UIJob(Messages.SchemaArchiveHistoryPage_ArchiveHistoryRefreshLabel) {

                @Override
                public IStatus runInUIThread(IProgressMonitor monitor) {
                    // The page may be disposed between scheduling and running, so a missing or
                    // disposed table is skipped.
                    if (viewer != null && !viewer.getTable().isDisposed())
                        viewer.refresh();
                    return Status.OK_STATUS;
                }

            };
            // A system job is hidden from the progress view.
            job.setSystem(true);
            job.schedule();
        }
    }

    /**
     * Defines the action to be performed when a row is double-clicked
     * 
     */
    private class TableDoubleClickListener implements IDoubleClickListener {

        @Override
        public void doubleClick(DoubleClickEvent event) {
            // Assumes the selection is a StructuredSelection whose first element is a
            // SchemaArchiveVersion; with several rows selected only the first is opened.
            SchemaArchiveVersion result = (SchemaArchiveVersion) ((StructuredSelection) event
                    .getSelection()).getFirstElement();
            OpenSchemaArchiveVersionAction action = new OpenSchemaArchiveVersionAction(
                    getEditor(), result);
            action.run();
        }

    }
    
    /**
     * Defines the action to be performed when the open menu option is selected
     * 
     */
    private class MenuOpenDelegateAction extends GenericSchemaArchiveHistoryAction {

        public MenuOpenDelegateAction() {
            super(Messages.SchemaArchiveHistoryPage_OpenActionLabel);
        }

        @Override
        public TableViewer getViewer() {
            return viewer;
        }

        @Override
        public void runMenuAction(Object result) {
            // Opens the version handed in by the generic action in this page's editor.
            OpenSchemaArchiveVersionAction action = new OpenSchemaArchiveVersionAction(
                    getEditor(), (SchemaArchiveVersion) result);
            action.run();
        }

    }
    
    /**
     * Defines the action to be performed when the export menu option is selected
     * 
     */
    private class MenuExportDelegateAction extends GenericSchemaArchiveHistoryAction {

        public MenuExportDelegateAction() {
            super(Messages.SchemaArchiveHistoryPage_ExportActionLabel);
        }

        @Override
        public TableViewer getViewer() {
            return viewer;
        }

        @Override
        public void runMenuAction(Object result) {
            SchemaArchiveVersion version = (SchemaArchiveVersion) result;
            // Starts the report export for the chosen version; this action is only added to the
            // menu when reporting is allowed.
            new OpenSchemaArchiveExportAction(version).run();
        }

    }
    
    /**
     * Defines the action to be performed when the remove menu option is selected
     * 
     */
    private class MenuDeleteHistoryArchiveAction extends GenericSchemaArchiveHistoryAction {

        /**
         * Runs the removal on all versions selected in the table viewer.
         */
        @Override
        public void run() {
            // Removal takes the whole selection: toArray yields every selected row as one Object[]
            // passed to runMenuAction, which casts it back.
            ISelection selection = getViewer().getSelection();
            if (selection != null) {
                StructuredSelection strSel = (StructuredSelection) selection;
                Object result = strSel.toArray();
                if (result != null) {
                    runMenuAction(result);
                }
            }
        }

        /**
         * Turns on/off menu item based on whether or not an item is selected in
         * the table viewer.
         */
        @Override
        public void selectionChanged(SelectionChangedEvent event) {
            ISelection selection = event.getSelection();
            // Enabled only when at least one row is selected.
            if (selection != null && ((StructuredSelection) selection).size() > 0)
                setEnabled(true);
            else
                setEnabled(false);
        }

        public MenuDeleteHistoryArchiveAction() {
            super(Messages.SchemaArchiveHistoryPage_RemoveLabel);
        }

        @Override
        protected TableViewer getViewer() {
            return viewer;
        }

        @Override
        protected void runMenuAction(Object result) {
            // Yes/No dialog to choose to delete the history archive
            // Asks for confirmation on the calling thread; anything but Yes cancels before any job
            // is scheduled.
            MessageBox ynMessageBox = new MessageBox(getEditor().getSite()
                    .getShell(), SWT.YES | SWT.NO);
            ynMessageBox
                    .setText(Messages.SchemaArchiveHistoryPage_MessageBoxRemoveTitle);
            ynMessageBox
                    .setMessage(Messages.SchemaArchiveHistoryPage_MessageBoxRemoveText);
            if (ynMessageBox.open() != SWT.YES)
                return;

            // The removal runs in a UIJob because it refreshes the viewer and may close an editor
            // page, both UI-thread work; result is captured from the enclosing call.
            UIJob job = new UIJob(Messages.SchemaArchiveHistoryPage_RemoveSchemaArchive) {

                @Override
                public IStatus runInUIThread(IProgressMonitor monitor) {
                    // result is the Object[] built by run; each element must be a
                    // SchemaArchiveVersion or the cast in the loop throws.
                    Object[] versionObjs = (Object[]) result;

                    ArrayList<SchemaArchiveVersion> versionsList = new ArrayList<SchemaArchiveVersion>();
                    // create the version array, and keep the versions in a list
                    SchemaArchiveVersion[] versionsArray = new SchemaArchiveVersion[versionObjs.length];
                    for (int i = 0; i < versionObjs.length; i++) {
                        SchemaArchiveVersion version = (SchemaArchiveVersion) versionObjs[i];
                        versionsArray[i] = version;
                        versionsList.add(version);
                    }
                    // call Delete Schema Archive Versions Action
                    DeleteSchemaArchiveVersionsAction action = new DeleteSchemaArchiveVersionsAction(
                            getEditor(), versionsArray);
                    action.run();
                    // refresh version list in history tab
                    viewer.refresh();
                    // remove the open results page if it shows one of the
                    // deleted versions
                    IFormPage versionPage = getEditor().findPage(
                            "com.lanronia.change.schema.archive.editor.newresults.SchemaArchiveResultsPage");
                    // findPage returns the editor page with that id or null; only a
                    // SchemaArchiveResultsPage is checked against the deleted versions.
                    if (versionPage != null
                            && versionPage instanceof SchemaArchiveResultsPage) {
                        SchemaArchiveResultsPage resultsPage = (SchemaArchiveResultsPage) versionPage;
                        // Versions match by version number. Example: removing versions 3 and 5
                        // while the results page shows 5 skips 3, matches 5, removes the page and
                        // stops, since only that one page was found.
                        for (SchemaArchiveVersion version : versionsList) {
                            SchemaArchiveVersion editorVersion = resultsPage
                                    .getArchiveVersion();
                            if (version != null
                                    && editorVersion != null
                                    && version.getVersionNumber().equals(
                                            editorVersion.getVersionNumber())) {
                                getEditor().removePage(resultsPage.getIndex());
                                break;
                            }
                        }
                    }
                    // refresh the project
                    ProjectsManager manager = new ProjectsManager(getChangeJob()
                            .getProject());
                    manager.refresh();

                    return Status.OK_STATUS;
                }

            };
            // The job runs once the UI thread is free, after the confirmation dialog has closed.
            job.setPriority(Job.SHORT);
            job.schedule();

        }

    }
    
    /**
     * Called each time a user selects a tab for the page. Marks the page as
     * complete and refreshes the table when the page becomes active.
     */
    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        if (active) {
            setPageComplete(true);
        }
        // Refreshes on every activation so the table shows versions added or removed while another
        // tab was open; a disposed table is skipped.
        if (active && viewer != null && viewer.getTable() != null && !viewer.getTable().isDisposed()) {
            viewer.refresh();
        }
    }

	@Override
	public String getInstructionMessage() {
		return Messages.SchemaArchiveHistoryPage_InstructionMessage;
	}
}
