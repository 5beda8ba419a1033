/*
 * Decides whether a configuration comparison job may run, and offers to repair it when it may not.
 * performTest first requires a source and at least one target, then gathers errors from the
 * validation utilities and, only if those find none, from a ConfigComparator. When any error
 * exists it builds an error wizard and schedules it on the UI thread, returning false right away
 * without waiting for the user. If the user finishes the wizard, the selected archive versions
 * with editable parent jobs are deleted, those parent jobs are saved, and the overview page and
 * the project folder are refreshed.
 */
package com.lanronia.change.config.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.page.OverviewPage;
import com.lanronia.change.common.editor.page.history.wizard.InvalidArchiveVersionErrorDisplayer;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.config.archive.editor.action.DeleteConfigArchiveVersionsAction;
import com.lanronia.change.config.archive.save.ConfigArchiveSaveService;
import com.lanronia.change.config.comparison.ConfigComparator;
import com.lanronia.change.config.comparison.editor.action.utils.InvalidConfigArchiveVersionColumnDescriptor;
import com.lanronia.change.config.comparison.editor.action.utils.InvalidConfigArchiveVersionContentProvider;
import com.lanronia.change.config.comparison.editor.action.utils.InvalidConfigArchiveVersionLabelProvider;
import com.lanronia.change.config.comparison.validation.ConfigurationComparisonValidationUtils;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.projects.ProjectsManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.progress.UIJob;

/**
 * Implementation of the {@link IJobValidationTester} that will be used for {@link ConfigComparisonJob}s
 */
public class JobValidationTester implements IJobValidationTester
{

    /** Log4j Logger */
    private static final Logger LOG = Logger.getLogger(JobValidationTester.class);

    /**
     * The job under test; the finish handler also reads it to choose the project to refresh.
     */
    private ConfigComparisonJob job;
    /**
     * The editor supplies the shell for the wizard, the job handed to the error displayer, the
     * delete action's context and the overview page lookup.
     */
    private ChangeEditor editor;

    /**
     * Constructs a new {@link JobValidationTester}
     *
     * @param job - The {@link ConfigComparisonJob} to process
     * @param editor - The {@link ChangeEditor} to process
     */
    public JobValidationTester(final ConfigComparisonJob job, final ChangeEditor editor)
    {
        this.job = job;
        this.editor = editor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean performTest()
    {
        // These first two checks open their dialog directly rather than through a UIJob, so under
        // SWT this method has to be called on the UI thread.
        if (job.getSourceItem() == null)
        {
            MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.ConfigComparisonAction_ComparisonFailure,
                    Messages.ConfigComparisonAction_PleaseSpecifyASourceForTheConfigComparison);
            return false;
        }
        // A null target list and an empty one both count as having no target.
        if ((job.getTargetItems() == null) || (job.getTargetItems().size() == 0))
        {
            MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.ConfigComparisonAction_ComparisonFailure,
                    Messages.ConfigComparisonAction_PleaseSpecifyATargetForTheConfigComparison);
            return false;
        }

        // We now need to go through the job and look for errors.
        List<String> errorList = ConfigurationComparisonValidationUtils.getJobErrors(job);
        // The comparator runs only when the utility checks found nothing. For example, if
        // getJobErrors returns ["x"], the comparator is skipped and "x" is reported; if it returns
        // null and isValid returns two statuses, a new list holds those two messages.
        if ((errorList == null) || (errorList.isEmpty()))
        {
            ConfigComparator configComparator = new ConfigComparator(job, new NullProgressMonitor());
            List<Status> comparatorErrors = configComparator.isValid();
            if ((comparatorErrors != null) && (!comparatorErrors.isEmpty()))
            {
                comparatorErrors = configComparator.isValid();
                // getJobErrors may return null, so a list is created before the comparator
                // messages are added.
                if (errorList == null)
                {
                    errorList = new ArrayList<String>();
                }
                // Only each status's message is kept, so severity and any exception are lost.
                for (Status s : comparatorErrors)
                {
                    errorList.add(s.getMessage());
                }
            }
        }
        // There was an invalid source, and/or target, so notify user and pop-up
        // to fix it
        if ((errorList != null) && (!errorList.isEmpty()))
        {
            // Only the first error message is passed to the displayer below, while the content,
            // column and label providers define how it lists the archive versions.
            final InvalidConfigArchiveVersionContentProvider contentProvider = new InvalidConfigArchiveVersionContentProvider();
            final InvalidConfigArchiveVersionColumnDescriptor columnDescriptor = new InvalidConfigArchiveVersionColumnDescriptor();
            final ITableLabelProvider labelProvider = new InvalidConfigArchiveVersionLabelProvider(columnDescriptor);
            Shell shell = editor.getSite().getShell();
            final InvalidArchiveVersionErrorDisplayer errorDisplayer = new InvalidArchiveVersionErrorDisplayer(shell, editor
                    .getChangeJob(), Messages.ConfigComparisonAction_InvalidArchiveWizardTitle,
                    Messages.ConfigComparisonAction_InvalidArchiveWizardDescription,
                    Messages.ConfigComparisonAction_InvalidArchiveWizardDescriptionNoArchives, errorList.get(0), contentProvider,
                    columnDescriptor, labelProvider)
            {

                // Receives the results the user chose to remove; on a null or empty list nothing
                // is deleted, saved or refreshed.
                @Override
                protected void wizardFinishPressed(List<ChangeJobResult> victims)
                {
                    Set<ChangeJob> affectedJobs = new HashSet<ChangeJob>();
                    if ((victims != null) && (victims.size() > 0))
                    {
                        final List<ConfigurationArchiveJobVersion> versionsList = new ArrayList<ConfigurationArchiveJobVersion>();
                        ConfigurationArchiveJobVersion curVersion;
                        ChangeJob parentJob;

                        // Each victim is cast to ConfigurationArchiveJobVersion, so the list must
                        // hold only archive versions. Versions whose parent is null or not
                        // editable are skipped, and their parents are not saved.
                        for (int i = 0; i < victims.size(); i++)
                        {
                            curVersion = (ConfigurationArchiveJobVersion) victims.get(i);
                            parentJob = curVersion.getParentJob();
                            if ((parentJob != null) && (parentJob.isCanEdit()))
                            {
                                versionsList.add(curVersion);
                                // The set collects each parent job once, so a parent of several
                                // removed versions is saved only once.
                                if (!affectedJobs.contains(parentJob))
                                {
                                    affectedJobs.add(parentJob);
                                }
                            }
                        }
                        // If every victim was skipped, the delete, save and refresh steps below do
                        // not run.
                        if (versionsList.size() > 0)
                        {
                            final ConfigurationArchiveJobVersion[] versions = new ConfigurationArchiveJobVersion[versionsList
                                    .size()];

                            // The list is copied into an array because the delete action takes its
                            // versions as an array.
                            for (int i = 0; i < versions.length; i++)
                            {
                                versions[i] = versionsList.get(i);
                            }
                            // Remove the invalid versions
                            DeleteConfigArchiveVersionsAction deleteAction = new DeleteConfigArchiveVersionsAction(
                                    JobValidationTester.this.editor, versions);
                            // Deletion runs before the saves, so each parent job is written as it
                            // stands after its versions are removed.
                            deleteAction.run();

                            // Save the parent jobs
                            for (ChangeJob affectedJob : affectedJobs)
                            {
                                try
                                {
                                    ConfigArchiveSaveService saveService = new ConfigArchiveSaveService();
                                    // Each parent job is cast to ConfigurationArchiveJob, so
                                    // parents are expected to be archive jobs.
                                    saveService.save((ConfigurationArchiveJob) affectedJob, new NullProgressMonitor(), false,
                                            false);
                                }
                                catch (ChangeJobSaveException e)
                                {
                                    // A failed save is only logged; the remaining jobs are still
                                    // saved, and the overview and refresh steps still run.
                                    LOG.error(e.getLocalizedMessage(), e);
                                }
                            }

                            // Notify the OverviewPage of changes
                            // to the resulting archives
                            OverviewPage overviewPage = (OverviewPage) JobValidationTester.this.editor
                                    .findPage("com.lanronia.change.common.editor.OverviewPage");
                            // findPage returns null when the editor has no page with that id, and
                            // the notification is then skipped.
                            if (overviewPage != null)
                            {
                                overviewPage.notifyChanged(null);
                            }

                            // Force a refresh of the filesystem
                            ProjectsManager manager = new ProjectsManager(job.getProject());
                            // The refresh uses the comparison job's project, not the projects of
                            // the saved parent jobs.
                            manager.refresh();
                        }
                    }
                }
            };

            UIJob uiJob = new UIJob(Messages.ConfigComparisonAction_RemoveInvalidArchiveJobName)
            {

                @Override
                public IStatus runInUIThread(IProgressMonitor monitor)
                {
                    // Notify user of invalid data accounting for versions
                    // what wont be removed
                    errorDisplayer.showErrorMessages();
                    return Status.OK_STATUS;
                }
            };

            // The wizard appears later on the UI thread, so performTest cannot report what the
            // user chose.
            uiJob.schedule();
            // The job counts as failed even if the user then repairs it, so it has to be validated
            // again.
            return false;
        }
        // Reached only when there is a source and a target, and neither check reported an error.
        return true;
    }
}
