/*
 * Hosts a multi-page form editor for a single change job stored as an XML file, from loading
 * through page navigation, saving and closing. init loads the job from the file into the input,
 * fixes and checks it, builds the run, stop, export, schedule and clone workflow commands, and
 * fills in missing notifier data. addPages then shows either the contributed form pages or an
 * error page. Saves run as background jobs, and a comparison-running flag locks the job against
 * edits. Dirty state, closing and disposal all take running editor jobs into account.
 */
package com.lanronia.change.common.editor;

import com.lanronia.change.common.editor.action.AbstractChangeAction;
import com.lanronia.change.common.editor.internal.util.ChangeEditorContentDescriptor;
import com.lanronia.change.common.editor.internal.util.ChangeEditorUtil;
import com.lanronia.change.common.editor.jobcommands.CloneJobCommand;
import com.lanronia.change.common.editor.jobcommands.CommandLineBuilderJobCommand;
import com.lanronia.change.common.editor.jobcommands.RunJobCommand;
import com.lanronia.change.common.editor.jobcommands.ScheduleJobCommand;
import com.lanronia.change.common.editor.jobcommands.StopJobCommand;
import com.lanronia.change.common.editor.util.IDirtyStateListener;
import com.lanronia.change.common.editor.util.IEditorManagerListener;
import com.lanronia.change.common.editor.workflow.WorkflowFormEditor;
import com.lanronia.change.common.editor.workflow.command.DefaultWorkflowCommand;
import com.lanronia.change.common.editor.workflow.command.IWorkflowCommand;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.jobs.util.MalformedXMLException;
import com.lanronia.change.common.jobs.util.NotificationUtil;
import com.lanronia.change.common.ui.dialogs.SaveAsDialog;
import com.lanronia.change.comparison.IDisposeListener;
import com.lanronia.change.dependency.IDependencyAnalyst;
import com.lanronia.change.notifications.api.INotifier;
import com.lanronia.change.notifications.api.INotifierDefaults;
import com.lanronia.change.notifications.api.internal.INotifierDescriptor;
import com.lanronia.change.notifications.impl.NotifierDescriptorFactory;
import com.lanronia.change.projects.IResourceType;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.util.CommonUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.ISaveablePart2;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.progress.UIJob;

public class ChangeEditor extends WorkflowFormEditor implements ISaveablePart2, IDependencyAnalyst, IDirtyStateListener,
        IEditorManagerListener {

    private static final Logger LOG = Logger.getLogger(ChangeEditor.class);
    /**
     * Created in init and shared by most methods; it supplies the editor manager, the action
     * service, the contributed pages and the page-flow validator.
     */
    private IChangeEditorContentDescriptor descriptor = null;
    /**
     * Set through setComparisonJobRunning, which also switches the job's canEdit flag; while true,
     * doSave refuses to save and isDirty reports true.
     */
    private boolean isComparisonJobRunning = false;
    private boolean isUnsavedVersionOpen = false;
    /**
     * Set only by dispose; once true, the next time the comparison stops the dispose listeners are
     * notified before the list is cleared.
     */
    private boolean shouldAbort = false;
    private boolean isDisposed = false;
    private boolean openingResultPage;
    /**
     * Set by doLoad when the file cannot be parsed; it makes addPages show the error page, makes
     * getChangeJob return null and makes init skip all job setup.
     */
    private boolean malformedXMLForm = false;
    /**
     * Filled by addDisposeListener and cleared each time the comparison stops, so a listener only
     * lives for one comparison run.
     */
    private final Collection<IDisposeListener> disposeListeners = new ArrayList<IDisposeListener>();

    private DefaultWorkflowCommand runJobCommand;
    private DefaultWorkflowCommand stopJobCommand;
    private DefaultWorkflowCommand cliJobCommand;
    private DefaultWorkflowCommand scheduleJobCommmand = null;
    private DefaultWorkflowCommand cloneJobCommand = null;
    /**
     * Holds the commands in this order: run, stop, export, then schedule and clone when present;
     * it stays null when the file was malformed.
     */
    private List<IWorkflowCommand> commands;
    /**
     * Only doSave assigns this, so waitUntillJobIsSaved waits for the latest plain save and never
     * for a save-as.
     */
    private ChangeSaveJob saveJob;

    @Override
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        // The superclass stores the site and input first, because doLoad, getEditorInput and
        // getContentDesciptor below all depend on them.
        super.init(site, input);

        ChangeJobSaveMonitor.getInstance().registerAsWorkbenchListener();

        descriptor = new ChangeEditorContentDescriptor(this);
        // Only a named input is loaded from its file; otherwise the given input is kept, and
        // getEditorInput expects it to already be a ChangeFileEditorInput.
        if (!StringUtils.isBlank(input.getName())) {
            doLoad(input);
        }

        if (!malformedXMLForm) {
            ChangeJob changeJob = getEditorInput().getJob();
            if (changeJob != null) {
                descriptor.getEditorManager().setTarget(changeJob);
            }

            // A job that has a source or target items but no EMF resource has never been written
            // to a file, so the editor opens dirty and offers to save it.
            if ((changeJob != null) && ((changeJob.getTargetItems().size() > 0) || (changeJob.getSourceItem() != null))
                    && (changeJob.eResource() == null)) {
                descriptor.getEditorManager().markDirty(true);
            }

            // fixJob may repair the job in place, so the errors it reports are shown after the
            // editor has opened, and the editor is marked dirty so the repaired job gets saved.
            String consistencyErrors = getFixErrors();
            if ((consistencyErrors != null) && (consistencyErrors.length() != 0)) {
                // Show the errors asynchronously in the UI thread.
                UIJob showErrors = new UIJob("") {

                    public IStatus runInUIThread(IProgressMonitor monitor) {
                        MessageDialog.openError(Display.getDefault().getActiveShell(),
                                Messages.Invalid_Job_Title,
                                consistencyErrors + "\n"
                                        + Messages.bind(Messages.Job_Fix_Message, getChangeJob().getName()));
                        markDirty(true);
                        return Status.OK_STATUS;
                    }
                };
                showErrors.setSystem(true);
                showErrors.setPriority(Job.SHORT);
                showErrors.schedule();
            }

            runJobCommand = new RunJobCommand(getContentDesciptor().getActionService().getAction(
                    "com.lanronia.change.editor.action.compare"), this);
            stopJobCommand = new StopJobCommand(getContentDesciptor().getActionService().getAction(
                    "com.lanronia.change.editor.action.cancel"), this);
            cliJobCommand = new CommandLineBuilderJobCommand(getContentDesciptor().getActionService().getAction(
                    "com.lanronia.change.editor.action.export"), this);

            this.commands = new ArrayList<IWorkflowCommand>();
            commands.add(runJobCommand);
            commands.add(stopJobCommand);
            commands.add(cliJobCommand);
            // The schedule command exists only on Windows and clone only when its action is
            // registered, so getScheduleJobCommand and getCloneJobCommand may return null.
            if (CommonUtils.isWindowsOS()) {
                scheduleJobCommmand = new ScheduleJobCommand(getContentDesciptor().getActionService().getAction(
                        "com.lanronia.change.editor.action.schedule"), this);
                commands.add(scheduleJobCommmand);
            }

            IAction cloneAction = getContentDesciptor().getActionService().getAction(
                    "com.lanronia.change.editor.action.clone");
            if (cloneAction != null) {
                cloneJobCommand = new CloneJobCommand(cloneAction, this);
                commands.add(cloneJobCommand);
            }
            if (changeJob != null) {

                // The Job adapters are removed while missing notifier data is
                // created and put back afterwards.
                Adapter[] adapters = new Adapter[changeJob.eAdapters().size()];
                changeJob.eAdapters().toArray(adapters);
                boolean adaptersRemoved = false;

                setPartName(getChangeJob().getName());
                INotifierDescriptor nd = NotifierDescriptorFactory.createNotifierDescriptor();
                for (INotifier n : nd.getNotifiers()) {
                    INotifierDefaults defaults = nd.getNotifierDefaults(n.getId());
                    // A notifier gets default data only if the job has none for its id and
                    // defaults exist; adapters are cleared once, before the first such change, and
                    // are left alone if no notifier needs data.
                    if ((changeJob.getNotifierData(n.getId()) == null) && (defaults != null)) {
                        if (adaptersRemoved == false) {
                            changeJob.eAdapters().clear();
                            adaptersRemoved = true;
                        }
                        changeJob.setNotifierData(n.getId(), NotificationUtil.createNotifierData(defaults));
                    }
                }
                if (adaptersRemoved) {
                    for (int i = 0; i < adapters.length; i++) {
                        changeJob.eAdapters().add(adapters[i]);
                    }
                }
            }
        }
    }

    /**
     * Reads the job from the file behind the input and replaces the editor input with one that
     * wraps it; on failure the new input holds only the file, so getJob returns null and addPages
     * shows the error page.
     */
    private void doLoad(IEditorInput input) {
        ChangeFileEditorInput newInput = null;
        IFile file = input.getAdapter(IFile.class);
        try {
            Resource resource = ChangeEMFUtil.getResource(file.getLocation().toString(), true);
            ChangeJob job = null;
            // If the resource holds more than one ChangeJob, the last one in its contents is used.
            for (EObject obj : resource.getContents()) {
                if (obj instanceof ChangeJob) {
                    job = (ChangeJob) obj;
                }
            }
            assert (job != null);
            newInput = new ChangeFileEditorInput(job, input.getAdapter(IFile.class));
        } catch (MalformedXMLException e) {
            newInput = new ChangeFileEditorInput(input.getAdapter(IFile.class));
            LOG.error(e.getMessage(), e);
            malformedXMLForm = true;
        } catch (Exception e) {
            newInput = new ChangeFileEditorInput(input.getAdapter(IFile.class));
            LOG.error(Messages.bind(Messages.ChangeEditor_CorruptedFileError, newInput.getName()), e);
        }
        setInput(newInput);
    }

    @Override
    protected void addPages() {
        // The error page is shown when the XML could not be parsed or when no job could be read
        // from the file.
        if (malformedXMLForm || (getEditorInput().getJob() == null)) {
            openErrorPage();
        } else {
            loadContributedPages();
        }
    }

    /**
     * Builds a three-column grid: the three spacers fill the first row, and the icon, message and
     * button make up the second row, with the button taking the spare width.
     */
    private void openErrorPage() {
        try {
            Composite parent = getContainer();
            if (parent != null) {
                Composite comp = new Composite(parent, SWT.NONE);
                GridLayout layout = new GridLayout(3, false);
                comp.setLayout(layout);

                FormToolkit toolkit = getToolkit();

                ChangeEditorUtil.createSpacer(toolkit, comp);
                ChangeEditorUtil.createSpacer(toolkit, comp);
                ChangeEditorUtil.createSpacer(toolkit, comp);

                Label label = new Label(comp, SWT.NONE);
                label.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_ICON_ERROR));
                label.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));

                label = new Label(comp, SWT.NONE);
                label.setText(Messages.ChangeEditor_ProblemsOpening);
                label.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));

                Button button = new Button(comp, SWT.PUSH);
                button.setText(Messages.ChangeEditor_OpenWithTextEditor);
                button.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, true, true));
                button.addSelectionListener(new SelectionAdapter() {

                    public void widgetSelected(SelectionEvent e) {
                        IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                        try {
                            // MATCH_INPUT together with MATCH_ID brings forward a text editor
                            // already open on the same file instead of opening a second one.
                            page.openEditor(new FileEditorInput((IFile) getEditorInput().getAdapter(IFile.class)),
                                    "org.eclipse.ui.DefaultTextEditor", true,
                                    IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID);
                        } catch (PartInitException e1) {
                            LOG.error(e1.getLocalizedMessage(), e1);
                        }
                    }
                });
                int pageIndex = addPage(comp);
                setPageText(pageIndex, Messages.ChangeEditor_Error);
            }
        } catch (Exception e) {
            LOG.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * Each contributed page is bound to this editor before it is added; a page that fails to
     * initialize is logged and skipped, and the remaining pages are still added.
     */
    private void loadContributedPages() {
        List<IFormPage> pages = descriptor.getEditorPages();
        Iterator<IFormPage> iter = pages.iterator();

        while (iter.hasNext()) {
            IFormPage p = iter.next();
            p.initialize(this);
            try {
                addPage(p);
            } catch (PartInitException e) {
                LOG.error(e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * Runs the consistency utility's fixJob on the current job and joins its status messages so
     * that each ends with exactly one newline; for example "A" and "B\n" give "A\nB\n". It returns
     * an empty string, never null, when there are no errors.
     */
    private String getFixErrors() {
        String allConsistencyErrors = "";
        List<Status> consistencyErrors = descriptor.getEditorManager().getConsistencyUtility().fixJob(getChangeJob());
        if (!consistencyErrors.isEmpty()) {
            for (Status status : consistencyErrors) {
                if (status.getMessage().endsWith("\n")) {
                    allConsistencyErrors += status.getMessage();
                } else {
                    allConsistencyErrors += status.getMessage() + "\n";
                }
            }
            return allConsistencyErrors;
        }
        return allConsistencyErrors;
    }

    /**
     * Set TRUE by the background save job while it runs and FALSE when it finishes, so it marks a
     * save in progress rather than unsaved edits.
     */
    private Boolean dirty = Boolean.FALSE;

    public Boolean getDirty() {
        return dirty;
    }

    public void setDirty(Boolean dirty) {
        this.dirty = dirty;
    }

    @Override
    public void doSave(IProgressMonitor monitor) {
        // A save that is already in progress makes any further doSave call return without doing
        // anything.
        if (getDirty()) {
            return;
        }
        if (isComparisonJobRunning()) {
            MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                    Messages.ChangeEditor_UnableToSaveTitle, Messages.ChangeEditor_CantSaveJobWhileRunning);
            // Cancelling the monitor tells the workbench the save did not happen, so it will not
            // go on to close the editor as if the job had been saved.
            monitor.setCanceled(true);
            return;
        }

        // The checks run in order: running comparison, consistency errors, then validation; only
        // the first validation error is shown.
        String consistencyErrors = getFixErrors();
        if ((consistencyErrors != null) && (consistencyErrors.length() != 0) && (consistencyErrors != null)
                && (consistencyErrors.length() != 0)) {
            MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.Invalid_Job_Title,
                    consistencyErrors + "\n"
                            + Messages.bind(Messages.Job_Fix_Message, getChangeJob().getName()));
            monitor.setCanceled(true);
            return;
        }

        List<String> errors = descriptor.getEditorManager().validate();
        if (!errors.isEmpty()) {
            MessageDialog.openError(Display.getDefault().getActiveShell(),
                    Messages.ChangeEditor_UnableToSaveJob, errors.get(0));
            monitor.setCanceled(true);
            return;
        }

        // The write happens in a background job, and its flag is reset to FALSE even after a
        // failed save so that later saves are not blocked.
        saveJob = new ChangeSaveJob(MessageFormat.format(Messages.ChangeEditor_Saving, getChangeJob().getName())) {

            @Override
            protected IStatus run(IProgressMonitor monitor) {
                setDirty(Boolean.TRUE);
                try {
                    ChangeJob changeJob = getChangeJob();
                    monitor.beginTask(MessageFormat.format(Messages.ChangeEditor_Saving, changeJob.getName()), -1);
                    descriptor.getEditorManager().saveChangeJob(changeJob, monitor, false);
                    // After the job is written, the editor input is replaced with one built from
                    // the saved job, and the unsaved-version flag is cleared.
                    setInput(new ChangeFileEditorInput(changeJob));
                    isUnsavedVersionOpen = false;
                } catch (ChangeJobSaveException ex) {
                    LOG.error(ex.getLocalizedMessage(), ex);
                    // This code runs off the UI thread, so the error is shown through the
                    // asynchronous showMessageDialog.
                    showMessageDialog(Messages.ChangeEditor_UnableToSaveJob, ex.getLocalizedMessage());
                }
                setDirty(Boolean.FALSE);
                return Status.OK_STATUS;
            }
        };
        saveJob.setUser(true);
        saveJob.schedule();
    }

    @Override
    public ChangeFileEditorInput getEditorInput() {
        // Every input set by this class is a ChangeFileEditorInput, which is what makes this cast
        // hold.
        assert (super.getEditorInput() instanceof ChangeFileEditorInput);
        return (ChangeFileEditorInput) super.getEditorInput();
    }

    @Override
    public void doSaveAs() {
        String consistencyErrors = getFixErrors();
        if ((consistencyErrors != null) && (consistencyErrors.length() != 0) && (consistencyErrors != null)
                && (consistencyErrors.length() != 0)) {
            MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.Invalid_Job_Title,
                    consistencyErrors + "\n"
                            + Messages.bind(Messages.Job_Fix_Message, getChangeJob().getName()));
            return;
        }
        List<String> errors = descriptor.getEditorManager().validate();
        if (!errors.isEmpty()) {
            MessageDialog.openError(Display.getDefault().getActiveShell(),
                    Messages.ChangeEditor_UnableToSaveJob, errors.get(0));
            return;
        }
        final ChangeJob changeJob = getChangeJob();

        final SaveAsDialog dialog = new SaveAsDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                changeJob.getName(), changeJob.getJobType().getName(), changeJob.getProject());

        if (dialog.open() != Window.OK) {
            return;
        }

        final Resource finalResource;
        final String newJobName = dialog.getValue();
        // The job is renamed in place and its run date is reset to the epoch with its results
        // cleared, so the copy starts with no run history; cancelling the dialog leaves the job
        // unchanged.
        changeJob.setName(newJobName);
        changeJob.setRunDate(new Date(0));
        changeJob.getResults().clear();
        // Set the pages with new ChangeJob Object on Save as Action.
        setPagesOnSaveAs();

        final IResourceType resourceType = getContentDesciptor().getEditorManager().getResourceType();

        final ProjectsManager manager = new ProjectsManager(changeJob.getProject());

        // The new file sits in the job's project under the editor manager's resource type, and its
        // name is built by getNewFileName from the name typed in the dialog.
        IFile file = manager.getFile(resourceType, getNewFileName(newJobName));

        String filename = file.getLocation().toString();
        // create a resource in the project with the given filename
        Resource resource = ChangeEMFUtil.createResource(filename);
        finalResource = resource;

        // replace the editor input with the new one
        ChangeFileEditorInput newInput = new ChangeFileEditorInput(changeJob, file);
        // The input is switched to the new file before the background save, so later saves from
        // this editor also go to the new file.
        setInput(newInput);

        final ChangeSaveJob savingJob = new ChangeSaveJob(MessageFormat.format(Messages.ChangeEditor_Saving,
                getChangeJob().getName())) {

            @Override
            protected IStatus run(IProgressMonitor monitor) {
                // The save-as job is not kept in saveJob, so waitUntillJobIsSaved does not wait
                // for it.
                descriptor.getEditorManager().save(finalResource, new NullProgressMonitor(), true);
                return Status.OK_STATUS;
            }
        };
        savingJob.setUser(true);
        savingJob.schedule();
    }

    @Override
    public boolean isSaveAsAllowed() {
        return true;
    }

    @Override
    public int promptToSaveOnClose() {
        // DEFAULT lets the workbench ask the user about saving, NO closes without saving, and
        // CANCEL keeps the editor open; running jobs force a confirmation first, and declining it
        // cancels the close.
        int decision = ISaveablePart2.DEFAULT;

        if (jobsAreRunning() && !allowEditorClose()) {
            return ISaveablePart2.CANCEL;
        }

        if (!descriptor.getEditorManager().isDirty()) {
            decision = ISaveablePart2.NO;
        }

        return decision;
    }

    /**
     * Job.find returns the jobs whose belongsTo accepts this editor, so only jobs scheduled with
     * this editor as their family are counted.
     */
    private Job[] getEditorJobs() {
        return Job.getJobManager().find(this);
    }

    @Override
    public boolean isSaveOnCloseNeeded() {
        // isDirty also returns true while jobs run, so the workbench calls promptToSaveOnClose
        // even for an unmodified job that is still busy.
        return isDirty();
    }

    private boolean allowEditorClose() {
        return MessageDialog.openConfirm(getSite().getShell(), Messages.ChangeEditor_ConfirmJobCancelTitle,
                Messages.ChangeEditor_ConfirmJobCancelMessage);
    }

    @Override
    protected void pageChange(int newPageIndex) {
        // Flow validation applies only when a job is loaded; the error page opens with no checks.
        if (getEditorInput().getJob() != null) {
            int oldPage = getCurrentPage();
            IFormPage oldFormPage = null;

            IFormPage newPage = (IFormPage) pages.get(newPageIndex);
            // The old page is passed to the validator only when a current page exists, is a form
            // page and differs from the target; otherwise the validator receives null.
            if ((oldPage != -1) && ((pages.size() > oldPage) && (pages.get(oldPage) instanceof IFormPage))
                    && (oldPage != newPageIndex)) {
                oldFormPage = (IFormPage) pages.get(oldPage);
            }

            List<String> errors = descriptor.getFlowValidator().validate(this, oldFormPage, newPage);
            if (errors.size() > 0) {
                // validation fail
                setActivePage(oldPage);
                showMessageDialog(MessageFormat.format(Messages.ChangeEditor_Name, getTitle()),
                        errors.iterator().next());
                return;
            }
            super.pageChange(newPageIndex);
        } else {
            super.pageChange(newPageIndex);
        }
    }

    /**
     * Posts the dialog through a UIJob so it can be called from background threads;
     * Display.getCurrent is valid there because runInUIThread runs on the UI thread.
     */
    private static void showMessageDialog(final String title, final String msg) {
        UIJob uiJob = new UIJob(title) {
            @Override
            public IStatus runInUIThread(IProgressMonitor monitor) {
                MessageDialog.openInformation(Display.getCurrent().getActiveShell(), title, msg);
                return Status.OK_STATUS;
            }
        };
        uiJob.setPriority(Job.SHORT);
        uiJob.setSystem(true);
        uiJob.schedule();
    }

    @Override
    public boolean dependsOn(Object obj) {
        return false;
    }

    @Override
    protected FormToolkit createToolkit(Display display) {
        return new FormToolkit(ChangeEditorPlugin.getDefault().getFormColors(display));
    }

    @Override
    public void setFocus() {
        super.setFocus();
        descriptor.getActionService().fillActionBars(getEditorSite().getActionBars());
        // The consistency check runs again on every focus and shows its errors in a blocking
        // dialog before the job is marked dirty.
        String consistencyErrors = getFixErrors();
        if ((consistencyErrors != null) && (consistencyErrors.length() != 0)) {
            MessageDialog.openError(Display.getDefault().getActiveShell(),
                    Messages.Invalid_Job_Title,
                    consistencyErrors + "\n"
                            + Messages.bind(Messages.Job_Fix_Message, getChangeJob().getName()));
            markDirty(true);
        }

        ChangeJob job = getChangeJob();
        if (job != null) {
            // Content-changed items are written back only while the job is editable, which
            // setComparisonJobRunning turns off during a comparison; the source goes through
            // setSourceItem and each target back into its own index.
            if (job.isCanEdit()) {
                ChangeJobItem<?> source = job.getSourceItem();
                if ((source != null) && source.isContentChanged()) {
                    job.setSourceItem(source);
                }

                EList<ChangeJobItem<?>> items = job.getTargetItems();
                for (int i = 0; i < items.size(); i++) {
                    ChangeJobItem<?> currentItem = items.get(i);
                    if (currentItem.isContentChanged()) {
                        items.set(i, currentItem);
                    }
                }
            }
        }
    }

    /**
     * Returns null for a malformed file, and callers such as doSave and setComparisonJobRunning
     * call methods on the result without checking it.
     */
    public ChangeJob getChangeJob() {
        if (!malformedXMLForm) {
            return descriptor.getEditorManager().getChangeJob();
        } else {
            return null;
        }
    }

    public IChangeEditorContentDescriptor getContentDesciptor() {
        return descriptor;
    }

    public boolean isUnsavedVersionOpen() {
        return isUnsavedVersionOpen;
    }

    public void setUnsavedVersionOpen(boolean isUnsavedVersionOpen) {
        this.isUnsavedVersionOpen = isUnsavedVersionOpen;
    }

    public boolean isComparisonJobRunning() {
        return isComparisonJobRunning;
    }

    /**
     * Starting a comparison locks the job against edits and stopping it unlocks it; on stop the
     * dispose listeners are notified only if the editor was already disposed, and the list is
     * cleared either way.
     */
    public void setComparisonJobRunning(boolean isComparisonJobRunning) {
        this.isComparisonJobRunning = isComparisonJobRunning;
        if (!isComparisonJobRunning) {
            getChangeJob().setCanEdit(true);
            if (shouldAbort) {
                notifyDisposeListeners();
            }
            disposeListeners.clear();
        } else {
            getChangeJob().setCanEdit(false);
        }
    }

    private void notifyDisposeListeners() {
        for (IDisposeListener listener : disposeListeners) {
            listener.dispose();
        }
    }

    public void addDisposeListener(IDisposeListener listener) {
        disposeListeners.add(listener);
    }

    @Override
    public void dispose() {
        // The flags are set before anything is torn down, so a comparison that ends later notifies
        // its dispose listeners and jobNameChanged stops renaming the part.
        isDisposed = true;
        shouldAbort = true;
        if (getContentDesciptor() != null) {
            getContentDesciptor().getEditorManager().dispose();
            descriptor.dispose();
        }

        // Editor jobs are cancelled after the descriptor is disposed, and cancelEditorJobs still
        // asks that descriptor's action service for the compare action.
        if (jobsAreRunning()) {
            cancelEditorJobs();
        }

        super.dispose();
    }

    private boolean jobsAreRunning() {
        if (isComparisonJobRunning() || (getEditorJobs().length > 0)) {
            return true;
        }

        return false;
    }

    /**
     * The compare action is cancelled through its own cancel method first, then every job
     * belonging to this editor is cancelled; cancel only asks the jobs to stop and does not wait
     * for them.
     */
    private void cancelEditorJobs() {
        IAction action = getContentDesciptor().getActionService().getAction(
                "com.lanronia.change.editor.action.compare");

        if (action instanceof AbstractChangeAction) {
            ((AbstractChangeAction) action).cancel();
        }

        for (Job job : getEditorJobs()) {
            job.cancel();
        }
    }

    @Override
    public boolean isDirty() {
        if (descriptor.getEditorManager().isDirty() || jobsAreRunning()) {
            return true;
        }

        return false;
    }

    /**
     * Dirty-state changes can come from any thread, so the workbench is told through a UIJob at
     * DECORATE, the lowest job priority.
     */
    @Override
    public void dirtyStateChanged() {
        UIJob uiJob = new UIJob(Messages.ChangeEditor_UpdateDirtyState) {

            @Override
            public IStatus runInUIThread(IProgressMonitor monitor) {
                editorDirtyStateChanged();
                return Status.OK_STATUS;
            }
        };
        uiJob.setPriority(Job.DECORATE);
        uiJob.schedule();
    }

    @Override
    public IFormPage findPage(String pageId) {
        // The pages list may not exist yet during early initialization, and callers then get null
        // instead of an exception.
        if (pages == null) {
            return null;
        }
        return super.findPage(pageId);
    }

    /**
     * Does nothing until the descriptor and its editor manager exist, which lets init's error
     * dialog call it safely at any time.
     */
    public void markDirty(boolean dirty) {
        if ((descriptor != null) && (descriptor.getEditorManager() != null)) {
            descriptor.getEditorManager().markDirty(dirty);
        }
    }

    public List<IWorkflowCommand> getWorkflowCommands() {
        return commands;
    }

    public DefaultWorkflowCommand getRunJobCommand() {
        return runJobCommand;
    }
    
    public DefaultWorkflowCommand getStopJobCommand() {
        return stopJobCommand;
    }
    
    public DefaultWorkflowCommand getCliJobCommand() {
        return cliJobCommand;
    }

    public DefaultWorkflowCommand getScheduleJobCommand() {
        return scheduleJobCommmand;
    }

    public DefaultWorkflowCommand getCloneJobCommand() {
        return cloneJobCommand;
    }

    /**
     * Trims the name and appends the extension declared on the editor's extension; for example "
     * nightly " with extensions "ext" gives "nightly.ext".
     */
    public String getNewFileName(String filename) {
        String fileExtension = getConfigurationElement().getAttribute("extensions");
        String fileName = filename.trim() + "." + fileExtension;
        return fileName;
    }

    @Override
    public void setActivePage(int pageIndex) {
        // Unlike pageChange, a failed validation here only shows the first error and leaves the
        // current page unchanged.
        if (getEditorInput().getJob() != null) {
            int oldPage = getCurrentPage();
            IFormPage oldFormPage = null;

            IFormPage newPage = (IFormPage) pages.get(pageIndex);
            if ((oldPage != -1) && ((pages.size() > oldPage) && (pages.get(oldPage) instanceof IFormPage))
                    && (oldPage != pageIndex)) {
                oldFormPage = (IFormPage) pages.get(oldPage);
            }

            List<String> errors = descriptor.getFlowValidator().validate(this, oldFormPage, newPage);
            if (errors.size() > 0) {
                // validation fail
                showMessageDialog(MessageFormat.format(Messages.ChangeEditor_Name, getTitle()),
                        errors.iterator().next());
                return;
            }
        }
        super.setActivePage(pageIndex);
    }

    public boolean isDisposed() {
        return isDisposed;
    }

    @Override
    public void jobNameChanged(String oldName, final String newName) {
        // Scheduled as a UIJob so the rename can come from any thread; if the editor was disposed
        // in the meantime, the part name is left alone.
        UIJob job = new UIJob("") {
            @Override
            public IStatus runInUIThread(IProgressMonitor monitor) {
                if (!isDisposed()) {
                    setPartName(newName);
                }
                return Status.OK_STATUS;
            }
        };
        job.setPriority(Job.SHORT);
        job.schedule();
    }

    public boolean isOpeningResultPage() {
        return openingResultPage;
    }

    public void setOpeningResultPage(boolean openingResultPage) {
        this.openingResultPage = openingResultPage;
    }

    /**
     * Blocks the caller until the latest doSave job finishes; an interruption is logged and the
     * method returns without waiting.
     */
    public void waitUntillJobIsSaved() {
        if (saveJob != null) {
            try {
                saveJob.join();
            } catch (InterruptedException e) {
                LOG.error(e.getMessage(), e);
            }
        }
    }

    /**
     * Removes the pages that the editor manager added on top of the contributed ones, lets the
     * manager add pages for the renamed job, and then shows the overview page.
     */
    private void setPagesOnSaveAs() {
        List<Integer> pageIndexes = new LinkedList<Integer>();
        // Should not remove the pages which are contributed using extension
        // point.
        for (Object page : pages) {
            if (!descriptor.getEditorPages().contains(page)) {
                if (page != null) {
                    // Each index goes to the head of the list, so pages are removed from the
                    // highest index down; for indexes 3 and 5, page 5 goes first and index 3 still
                    // points at the right page.
                    pageIndexes.add(0, ((IFormPage) page).getIndex());
                }
            }
        }
        for (Integer pageIndex : pageIndexes) {
            removePage(pageIndex);
        }

        descriptor.getEditorManager().setPagesOnSaveAs();
        // setActivePage runs the page-flow validator, so leaving the current page for the overview
        // can be blocked and only shows an error.
        IFormPage overview = findPage("com.lanronia.change.common.editor.OverviewPage");
        setActivePage(overview.getIndex());
    }
}
