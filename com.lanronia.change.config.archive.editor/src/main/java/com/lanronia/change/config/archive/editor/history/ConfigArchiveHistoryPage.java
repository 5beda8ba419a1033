/*
 * A history tab of a change editor that lists the versions of a configuration archive job in a
 * table and offers open, view report, export and remove actions on them. The base page is supplied
 * with its label provider, column descriptor, comparator and content provider through the factory
 * methods here. createContextMenu wires a double-click opener and four menu actions that also
 * listen to the viewer's selection. The menu is rebuilt each time it is shown, with the report and
 * export entries only when the REPORTING feature is allowed. Model notifications carrying a
 * version refresh the table on the UI thread. Removal runs in a UI job that also closes an archive
 * page showing a removed version and refreshes the project.
 */
package com.lanronia.change.config.archive.editor.history;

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
import com.lanronia.change.config.archive.editor.action.DeleteConfigArchiveVersionsAction;
import com.lanronia.change.config.archive.editor.action.GenericConfigArchiveHistoryAction;
import com.lanronia.change.config.archive.editor.action.OpenConfigArchiveVersionAction;
import com.lanronia.change.config.archive.editor.action.ViewConfigArchiveReportAction;
import com.lanronia.change.config.archive.editor.history.impl.ConfigArchiveHistoryColumnDescriptor;
import com.lanronia.change.config.archive.editor.history.impl.ConfigArchiveHistoryContentProvider;
import com.lanronia.change.config.archive.editor.history.impl.ConfigArchiveHistoryLabelProvider;
import com.lanronia.change.config.archive.editor.results.ConfigArchivePage;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.projects.ProjectsManager;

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
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.progress.UIJob;

/**
 * Config Archive history page 
 *
 */
public class ConfigArchiveHistoryPage extends ChangeHistoryPage<ConfigurationArchiveJob>
{

    /**
     * Identifier of the context menu manager built in createContextMenu.
     */
    private static final String P_MENU_MANAGER_ID = "com.lanronia.change.archive.config.history.menu"; //$NON-NLS-1$
    /**
     * The four menu actions are created once in createContextMenu and re-added on every menu
     * showing, so their enabled state persists between showings.
     */
    private MenuOpenDelegateAction openDelegateAction = null;
    private MenuExportDelegateAction exportDelegateAction = null;
    private MenuViewReportDelegateAction viewDelegateAction = null;
    private MenuDeleteDelegateAction deleteDelegateAction = null;

    /**
     * Default Constructor
     */
    public ConfigArchiveHistoryPage()
    {
        // Passes a null editor to the base page.
        this(null);
    }

    public ConfigArchiveHistoryPage(ChangeEditor editor)
    {
        super(editor, Messages.ConfigArchiveHistoryPage_ArchiveJobLabel);
    }

    @Override
    protected IHistoryTableLabelProvider getChangeHistoryLabelProvider(IChangeHistoryColumnDescriptor descriptor)
    {
        return new ConfigArchiveHistoryLabelProvider(descriptor);
    }

    @Override
    protected IChangeHistoryColumnDescriptor getColumnDescriptor()
    {
        return new ConfigArchiveHistoryColumnDescriptor();
    }

    @Override
    protected DefaultChangeHistoryComparator getHistoryComparator(IChangeHistoryColumnDescriptor descriptor)
    {
        return new DefaultChangeHistoryComparator(descriptor);
    }

    @Override
    protected IStructuredContentProvider getHistoryContentProvider()
    {
        // Built over the page's job value at the moment the base page asks for the provider.
        return new ConfigArchiveHistoryContentProvider(job);
    }

    @Override
    protected void createContextMenu()
    {
        // A double-click opens the first selected version directly, without the menu.
        viewer.addDoubleClickListener(new TableDoubleClickListener());

        openDelegateAction = new MenuOpenDelegateAction();
        viewDelegateAction = new MenuViewReportDelegateAction();
        exportDelegateAction = new MenuExportDelegateAction();
        deleteDelegateAction = new MenuDeleteDelegateAction();
        MenuManager manager = new MenuManager(P_MENU_MANAGER_ID);
        // With remove-all-when-shown, the menu is emptied before every showing, so menuAboutToShow
        // has to add every entry again.
        manager.setRemoveAllWhenShown(true);
        manager.addMenuListener(new IMenuListener()
        {
            public void menuAboutToShow(IMenuManager manager)
            {
                int rowIndex = viewer.getTable().getSelectionIndex();
                // getSelectionIndex returns -1 when no row is selected, which leaves the menu
                // empty.
                if (rowIndex > -1)
                {
                    // add open version action
                    manager.add(openDelegateAction);
                    manager.add(new Separator());
                    manager.add(new Separator());

                    // The edition check runs on every showing, so the report and export entries
                    // follow the current feature state.
                    if (EditionManager.isAllowed(EFeature.REPORTING))
                    {
                        manager.add(viewDelegateAction);
                        manager.add(exportDelegateAction);
                        manager.add(new Separator());
                    }
                    manager.add(deleteDelegateAction);
                    manager.update();
                }
            }
        });
        // Hook context menu into viewer
        viewer.getTable().setMenu(manager.createContextMenu(viewer.getTable()));
        // Registering the actions as selection listeners keeps their enabled state current even
        // while the menu is hidden.
        viewer.addSelectionChangedListener(viewDelegateAction);
        viewer.addSelectionChangedListener(exportDelegateAction);
        viewer.addSelectionChangedListener(openDelegateAction);
        viewer.addSelectionChangedListener(deleteDelegateAction);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.lanronia.change.common.editor.page.history.ChangeHistoryPage#notifyChanged(org.eclipse.emf.common.notify
     * .Notification)
     */
    @Override
    public void notifyChanged(Notification notification)
    {
        // Only a notification whose new value is a version triggers a refresh; an EMF removal,
        // whose new value is null, does not.
        Object newValue = notification.getNewValue();
        if ((newValue != null) && (newValue instanceof ConfigurationArchiveJobVersion))
        {
            // The UIJob runs the refresh on the UI thread whichever thread delivered the
            // notification.
            UIJob job = new UIJob(Messages.ConfigArchiveHistoryPage_ArchiveHistoryRefreshLabel)
            {
                @Override
                public IStatus runInUIThread(IProgressMonitor monitor)
                {
                    // The table can be disposed before the job runs, for example after the editor
                    // closes.
                    if ((viewer != null) && (!viewer.getTable().isDisposed()))
                    {
                        viewer.refresh();
                    }
                    return Status.OK_STATUS;
                }
            };
            // As a system job, it is not shown in the progress UI.
            job.setSystem(true);
            job.schedule();

        }
    }

    /**
     * Table double clicked event
     */
    private class TableDoubleClickListener implements IDoubleClickListener
    {
        @Override
        public void doubleClick(DoubleClickEvent event)
        {
            // Assumes the first selected element is a version; the table's content provider
            // supplies versions.
            ConfigurationArchiveJobVersion result = (ConfigurationArchiveJobVersion) ((StructuredSelection) event.getSelection()).getFirstElement();
            OpenConfigArchiveVersionAction action = new OpenConfigArchiveVersionAction(getEditor(), result);
            action.run();
        }
    }

    /**
     * Try and open the selected version.
     */
    private class MenuOpenDelegateAction extends GenericConfigArchiveHistoryAction
    {

        /**
         * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
         */
        @Override
        public void selectionChanged(SelectionChangedEvent event)
        {
            // Adds nothing to the inherited selection handling.
            super.selectionChanged(event);
        }

        /**
         * Constructor
         */
        public MenuOpenDelegateAction()
        {
            super(Messages.ConfigArchiveHistoryPage_OpenActionLabel);
        }

        @Override
        protected TableViewer getViewer()
        {
            return viewer;
        }

        @Override
        protected void runMenuAction(Object result)
        {
            OpenConfigArchiveVersionAction action = new OpenConfigArchiveVersionAction(getEditor(), (ConfigurationArchiveJobVersion) result);
            action.run();
        }
    }

    /**
     * Opens the export wizard for the selected version.
     */
    private class MenuExportDelegateAction extends GenericConfigArchiveHistoryAction
    {

        /**
         * Constructor
         */
        public MenuExportDelegateAction()
        {
            super(Messages.ConfigArchiveHistoryPage_ExportActionLabel);
        }

        @Override
        protected TableViewer getViewer()
        {
            return viewer;
        }

        @Override
        protected void runMenuAction(Object result)
        {
            // Any exception while checking the result file counts as an invalid version, and the
            // export wizard then stays closed without a message.
            boolean isVersionValid = true;
            try
            {
                isVersionValid = ChangeEMFUtil.objectHasFile(((ConfigurationArchiveJobVersion) result).getChangeJobResultDetail());
            }
            catch (Exception e)
            {
                isVersionValid = false;
            }
            if (isVersionValid)
            {
                OpenExportWizardAction exportWiz = new OpenExportWizardAction(result);
                exportWiz.run();
            }
        }
    }

    /**
     * The view report action from the context menu.
     */
    private class MenuViewReportDelegateAction extends GenericConfigArchiveHistoryAction
    {
        /**
         * Holds the version whose report was last requested from this menu.
         */
        private ConfigurationArchiveJobVersion archiveResult = null;

        /**
         * Constructor
         */
        public MenuViewReportDelegateAction()
        {
            super(Messages.ConfigArchiveHistoryPage_ViewReport);
        }

        @Override
        public TableViewer getViewer()
        {
            return viewer;
        }

        @Override
        public void runMenuAction(Object result)
        {
            archiveResult = (ConfigurationArchiveJobVersion) result;
            ViewConfigArchiveReportAction viewReport = new ViewConfigArchiveReportAction(archiveResult);
            viewReport.run();
        }
    }

    /**
     * Removes the selected versions after confirmation.
     */
    private class MenuDeleteDelegateAction extends GenericHistoryAction
    {

        public MenuDeleteDelegateAction()
        {
            super(Messages.ConfigArchiveHistoryPage_RemoveLabel);
        }

        @Override
        public void selectionChanged(SelectionChangedEvent event)
        {
            // After the inherited handling, enablement is forced from emptiness alone: disabled
            // for a null or empty selection, enabled otherwise.
            super.selectionChanged(event);
            ISelection sel = event.getSelection();
            if (sel == null || sel.isEmpty())
            {
                setEnabled(false);
            }
            else
            {
                setEnabled(true);
            }
        }

        @Override
        protected TableViewer getViewer()
        {
            return viewer;
        }

        /**
         * The job below re-reads the viewer's selection when it runs, so every selected version is
         * removed, not only the result argument.
         */
        @Override
        protected void runMenuAction(Object result)
        {
            // Confirm the user wants to remove the versions.

            MessageBox messageBox = new MessageBox(getEditor().getEditorSite().getShell(), SWT.YES | SWT.NO);
            messageBox.setText(Messages.ConfigArchiveHistoryPage_MessageBoxRemoveText);
            messageBox.setMessage(Messages.ConfigArchiveHistoryPage_MessageBoxRemoveMessage);

            // Only a YES answer schedules the removal; NO or closing the box does nothing.
            if (messageBox.open() == SWT.YES)
            {
                UIJob uiJob = new UIJob(Messages.ConfigArchiveHistoryPage_RemoveComparisonVersions)
                {
                    @Override
                    public IStatus runInUIThread(IProgressMonitor monitor)
                    {
                        // The selection is taken when the job runs, not when the user confirmed.
                        ISelection sel = viewer.getSelection();
                        if (sel != null && !sel.isEmpty())
                        {
                            IStructuredSelection strSelection = (IStructuredSelection) sel;
                            Object[] objVersions = strSelection.toArray();
                            // Copying into a typed array fails with a cast error if a selected
                            // element is not a version.
                            ConfigurationArchiveJobVersion[] versions = new ConfigurationArchiveJobVersion[objVersions.length];
                            for (int i = 0; i < versions.length; i++)
                            {
                                versions[i] = (ConfigurationArchiveJobVersion) objVersions[i];
                            }

                            DeleteConfigArchiveVersionsAction delAct = new DeleteConfigArchiveVersionsAction(getEditor(), versions);
                            delAct.run();

                            // Refreshing after the delete drops the removed rows from the table.
                            viewer.refresh();
                            // Check to see if the archive page shows one of the versions we just deleted.
                            IFormPage page = getEditor().findPage("com.lanronia.change.config.archive.editor.ArchivePage");
                            // findPage returns null when no archive page is open, so there is
                            // nothing to close.
                            if (page != null)
                            {
                                // Remove the archive page
                                ConfigArchivePage arPage = (ConfigArchivePage) page;
                                for (int i = 0; i < versions.length; i++)
                                {
                                    // Removing versions v3 and v5 while the archive page shows v5
                                    // removes that page at its index; the loop stops at the first
                                    // match because there is only one such page.
                                    if (arPage.getArchiveVersion().equals(versions[i]))
                                    {
                                        getEditor().removePage(arPage.getIndex());
                                        break;
                                    }
                                }

                            }

                            // Refresh our project
                            ProjectsManager manager = new ProjectsManager(getEditor().getChangeJob().getProject());
                            // Refreshes the project owning the editor's job once the versions are
                            // gone.
                            manager.refresh();
                            return Status.OK_STATUS;
                        }
                        return Status.OK_STATUS;
                    }
                };
                // SHORT priority lets the removal be scheduled ahead of longer-running jobs.
                uiJob.setPriority(Job.SHORT);
                uiJob.schedule();
            }
        }
    }

    /**
     * @see com.lanronia.change.common.editor.page.history.ChangeHistoryPage#getInstructionMessage()
     */
    @Override
    public String getInstructionMessage()
    {
        return Messages.ConfigArchiveHistoryPage_InstructionMessage;
    }
}
