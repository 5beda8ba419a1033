/*
 * Opens a Change job in an editor, creating the job when needed and reusing an editor that already
 * shows the same input. Each constructor wraps a job in a ChangeFileEditorInput. The job is either
 * given or built by the subclass's createChangeJob with default dates and optional datasource
 * items. run picks a project, validates the job, and then activates a matching open editor or
 * opens a new one with the subclass's editor id. The class also acts as a wizard whose finish just
 * calls run(null), and run(null) is the path that keeps the constructor's job.
 */
package com.lanronia.change.common.editor.action;

import com.lanronia.change.common.editor.ChangeFileEditorInput;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.IChangeJobConsistencyUtil;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Abstract open Change job action, either reuse an existing editor that is opened for the same
 * job, or open a new editor for the specified job.
 *
 */
public abstract class AbstractOpenChangeJobAction extends AbstractChangeAction implements INewWizard,
                IWorkbenchWindowActionDelegate {

        /** The logger. */
        private static final Logger LOG = Logger.getLogger(AbstractOpenChangeJobAction.class);

        /**
         * Editor input for the job. Every constructor sets it, and run replaces it when an action
         * is passed. It is compared with the inputs of open editors to find one to reuse.
         */
        private ChangeFileEditorInput input = null;

        /**
         * Editor activated or opened by the last successful run; null until then.
         */
        private IEditorPart openedEditor = null;

        protected IChangeJobConsistencyUtil consistencyUtil = null;

        /**
         * Constructs an AbstractOpenChangeJobAction object.
         */
        public AbstractOpenChangeJobAction() {

                super();
                // No datasources are given, so the default job has no source and no targets.
                init(createJobWithDefaultValues(null, null));
        }

        /**
         * Constructs an AbstractOpenChangeJobAction with source and target items.
         */
        public AbstractOpenChangeJobAction(ServerIdentifier sourceItem, List<ServerIdentifier> targetItems) {

                super();
                init(createJobWithDefaultValues(sourceItem, targetItems));
        }

        /**
         * Constructs an AbstractOpenChangeJobAction with a Change job definition.
         *
         * @param job
         */
        public AbstractOpenChangeJobAction(ChangeJob job) {

                super();
                init(job);
        }

        /**
         * Wraps the job in an editor input with no file. The file-based constructor builds its
         * input directly and does not call this.
         */
        private void init(ChangeJob job) {

                input = new ChangeFileEditorInput(job);
        }

        /**
         * Creates a change job with default values.
         *
         * @return job
         */
        private ChangeJob createJobWithDefaultValues(ServerIdentifier sourceItem, List<ServerIdentifier> targetItems) {

                // The subclass supplies the concrete job type; this method only fills in dates and
                // datasource items.
                ChangeJob job = createChangeJob();
                job.setCreationDate(new Date());
                // The run date is the epoch instant (0 ms), while the creation date is the current
                // time.
                job.setRunDate(new Date(0));
                if (sourceItem != null) {
                        // Only the server's unique identifier is copied into a new datasource
                        // item; the ServerIdentifier itself is not kept.
                        ChangeJobDatasourceItem source = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
                        source.setUniqueIdentifier(sourceItem.getUniqueIdentifier());
                        job.setSourceItem((ChangeJobItem) source);
                }

                if (targetItems != null) {
                        // Adds one datasource item per target, in list order. An empty list leaves
                        // the targets empty, and a null element fails on getUniqueIdentifier.
                        for (ServerIdentifier serverId : targetItems) {
                                ChangeJobDatasourceItem target = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
                                target.setUniqueIdentifier(serverId.getUniqueIdentifier());
                                job.getTargetItems().add(target);
                        } // for each

                        return job;
                } // if

                return job;
        } // createJobWithDefaultValues

        /**
         * Constructs an Abstract Open ChangeJob Action with a Change job definition and a file.
         *
         * @param job
         * @param file
         */
        public AbstractOpenChangeJobAction(ChangeJob job, IFile file) {

                super();
                // Keeps the file alongside the job, so the editor input refers to that file.
                input = new ChangeFileEditorInput(job, file);
        }

        /*
         * @see IWorkbenchWindowActionDelegate#init(IWorkbenchWindow)
         */
        @Override
        public void init(IWorkbenchWindow window) {

                // empty implementation
        }

        /*
         * @see IActionDelegate#selectionChanged(IAction, ISelection)
         */
        @Override
        public void selectionChanged(IAction action, ISelection selection) {

                // do nothing
        }

        /*
 * (non-Javadoc)
 *
 * @see org.eclipse.ui.INewWizard#init(org.eclipse.ui.IWorkbench,
 * org.eclipse.jface.viewers.IStructuredSelection)
 */
        @Override
        public void init(IWorkbench workbench, IStructuredSelection selection) {

                // do nothing
        }

        /*
         * (non-Javadoc)
         *
         * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
         */
        @Override
        @SuppressWarnings("deprecation")
        public void run(IAction action) {

                /*
                 * Prefer the current project, then the project of the job, otherwise ask for one.
                 */
                String selectedProject = null;
                // The job's own project is the fallback choice; a null job leaves it empty.
                if (input != null && input.getJob() != null) {
                        selectedProject = input.getJob().getProject();
                }

                // The inherited currentProject overrides the job's project. When currentProject is
                // absent and the job has no project, getProject is asked. Example: currentProject
                // null and job project "P" give "P"; currentProject "Q" gives "Q" whatever the job
                // holds.
                if (currentProject == null) {
                        selectedProject = selectedProject == null ? getProject() : selectedProject;
                }
                else {
                        selectedProject = currentProject;
                }

                // No project could be determined, so nothing is validated or opened.
                if (selectedProject == null) {
                        return;
                }
                ChangeJob job = null;

                // A null action means a call through run() or performFinish; it keeps the
                // constructor's job and moves it to the chosen project if needed. A non-null
                // action discards that job and starts a fresh one in a new input.
                if (input != null && action == null) {
                        job = input.getJob();
                        if (!selectedProject.equals(job.getProject())) {
                                job.setProject(selectedProject);
                        }
                }
                else {
                        job = createChangeJob();
                        job.setProject(selectedProject);
                        input = new ChangeFileEditorInput(job);
                }

                // A null or empty list counts as valid; the default validateJob always returns an
                // empty list.
                List<String> errors = validateJob(job);
                if (errors == null || errors.isEmpty()) {

                        try {
                                boolean shouldOpen = true;
                                /*
                                 * Check to see if there is an open editor to the file already.
                                 */
                                IEditorReference[] refs = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                                                .getEditorReferences();
                                // Matching relies on ChangeFileEditorInput.equals. The first equal
                                // editor is activated and recorded instead of opening a second
                                // one.
                                for (int i = 0; i < refs.length; ++i) {
                                        if (refs[i].getEditorInput().equals(input)) {
                                                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                                                                .activate(refs[i].getPart(false));
                                                shouldOpen = false;
                                                // getEditor(false) does not restore the part, so
                                                // this can be null for an editor that has not been
                                                // instantiated yet.
                                                openedEditor = refs[i].getEditor(false);
                                                break;
                                        }
                                }
                                // This is checked after the search, so a matching open editor is
                                // already activated even when the check returns false; only
                                // opening a new editor is prevented.
                                if (!isFeatureAvailable(input)) {
                                        return;
                                }
                                if (shouldOpen) {
                                        // Opens with the subclass's editor id. A failure to create
                                        // the editor is logged, not shown to the user.
                                        openedEditor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                                                        .openEditor(input, getChangeJobEditorId());
                                }
                        }
                        catch (PartInitException e1) {

                                LOG.error(e1.getLocalizedMessage(), e1);
                        }
                }
                else {
                        // syncExec runs the dialog on the UI thread and blocks the caller until it
                        // is dismissed, so run may be called from another thread. Only the first
                        // error is shown.
                        Display.getDefault().syncExec(new Runnable() {

                                @Override
                                public void run() {

                                        String error = errors.iterator().next();
                                        MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.InvalidItems, error);

                                }
                        });

                }
        }

        /**
         * Hook for subclasses. Each returned string is an error message, and a non-empty list
         * stops the editor from opening.
         */
        protected List<String> validateJob(ChangeJob job) {

                return new ArrayList<String>();
        }

        /**
         *
         * @return true if the current license supports this feature
         */
        public boolean isFeatureAvailable(ChangeFileEditorInput input) {

                // The default allows every input; subclasses can return false to block opening a
                // new editor.
                return true;
        }

        /**
         * Creates an empty job of the concrete type. The default constructors use it, and so does
         * each run with a non-null action.
         */
        protected abstract ChangeJob createChangeJob();

        /**
         * Id passed to openEditor. It must name an editor that accepts a ChangeFileEditorInput.
         */
        protected abstract String getChangeJobEditorId();

        /**
         * The wizard contributes no pages. The stubs below return null, empty or false, and only
         * canFinish and performFinish do work.
         */
        @Override
        public void addPages() {

        }

        @Override
        public boolean canFinish() {

                return true;
        }

        @Override
        public void createPageControls(Composite pageContainer) {

        }

        @Override
        public void dispose() {

        }

        @Override
        public IWizardContainer getContainer() {

                return null;
        }

        @Override
        public Image getDefaultPageImage() {

                return null;
        }

        @Override
        public IDialogSettings getDialogSettings() {

                return null;
        }

        @Override
        public IWizardPage getNextPage(IWizardPage page) {

                return null;
        }

        @Override
        public IWizardPage getPage(String pageName) {

                return null;
        }

        @Override
        public int getPageCount() {

                return 0;
        }

        @Override
        public IWizardPage[] getPages() {

                // Returns an empty array rather than null, so callers iterating the pages see
                // none.
                return new IWizardPage[0];
        }

        @Override
        public IWizardPage getPreviousPage(IWizardPage page) {

                return null;
        }

        @Override
        public IWizardPage getStartingPage() {

                return null;
        }

        @Override
        public RGB getTitleBarColor() {

                return null;
        }

        @Override
        public String getWindowTitle() {

                return null;
        }

        @Override
        public boolean isHelpAvailable() {

                return false;
        }

        @Override
        public boolean needsPreviousAndNextButtons() {

                return false;
        }

        @Override
        public boolean needsProgressMonitor() {

                return false;
        }

        @Override
        public boolean performCancel() {

                return false;
        }

        @Override
        public boolean performFinish() {

                // Finishing the wizard opens the editor through the null-action path, keeping the
                // constructor's job. It reports true even when nothing was opened.
                run(null);

                return true;
        }

        @Override
        public void setContainer(IWizardContainer wizardContainer) {

        }

        /**
         * Same behaviour as performFinish, without a return value.
         */
        public void run() {

                run(null);
        }

        @Override
        public void cancel() {

                // Do nothing
        }

        /**
         * Null before the first successful run, or when a matched editor was not instantiated.
         */
        public IEditorPart getOpenedEditor() {

                return openedEditor;
        }

        /**
         * Exposes the current input, which run may have replaced.
         */
        protected IEditorInput getInput() {

                return input;
        }

}
