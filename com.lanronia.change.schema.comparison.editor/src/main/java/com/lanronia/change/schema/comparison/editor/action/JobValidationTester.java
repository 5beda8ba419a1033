/*
 * Validates a schema comparison job taken from an editor. When problems are found, it shows them
 * in a wizard that can delete invalid schema archive versions. performTest first collects errors
 * from the comparator's own validity check, and only if that gives none does it run the overall
 * job validation, then removes duplicates. Any error starts the wizard through a UI job, so
 * performTest returns false before the user has seen it. The errors field is shared state, and
 * getErrorMessages returns whatever the last performTest produced.
 */
package com.lanronia.change.schema.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.model.JobModelValidationUtils;
import com.lanronia.change.common.editor.page.history.wizard.InvalidArchiveVersionErrorDisplayer;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.archive.util.SchemaArchiveSaveService;
import com.lanronia.change.schema.comparison.algorithm.SchemaComparator;
import com.lanronia.change.schema.comparison.editor.action.utils.InvalidSchemaArchiveVersionColumnDescriptor;
import com.lanronia.change.schema.comparison.editor.action.utils.InvalidSchemaArchiveVersionContentProvider;
import com.lanronia.change.schema.comparison.editor.action.utils.InvalidSchemaArchiveVersionLabelProvider;
import com.lanronia.change.schema.comparison.validation.SchemaComparisonValidationUtils;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.progress.UIJob;

/**
 * Validator for the whole job model for a schema comparison.
 * 
 */
@SuppressWarnings("restriction")
public class JobValidationTester {

	/**
	 * Cast from the editor's job at construction, so the editor must hold a SchemaComparisonJob or
	 * construction throws ClassCastException.
	 */
	private SchemaComparisonJob job;
	private ChangeEditor editor;
	/**
	 * Replaced on each validation. It starts empty, so calling getErrorMessages before any test
	 * returns an empty list.
	 */
	private List<String> errors = new ArrayList<String>();

	private static final Logger LOG = Logger.getLogger(SchemaCompareAction.class);
		
	public JobValidationTester(ChangeEditor editor) {
		super();
		this.editor = editor;
		this.job = (SchemaComparisonJob) editor.getChangeJob();
	}
	
	/**
	 * Get the errors that are present in the model
	 * 
	 * @return the list of errors associated with the job, never
	 *         null
	 */
	private List<String> getJobErrors() {
		// Clearing is needed because the same instance can be validated again. The list filled
		// here is later replaced by a de-duplicated copy.
		errors.clear();
		boolean unknownError = false;
		// Validate the comparison model
		try {
			final SchemaComparator comparator = new SchemaComparator(job, new NullProgressMonitor());
			comparator.setUseErrorChecking(false);
			final List<Status> validationList = comparator.isValid();
			for (Status errorStatus : validationList) {
				errors.add(errorStatus.getMessage());
			}
            // Comparator errors end validation early, so the job-level checks are skipped and only
            // these messages are returned.
            if(!errors.isEmpty()) {
                return errors;
            }
		} catch (Exception e) {
			// A comparator failure is not reported directly. Job validation still runs, and the
			// generic unknown-error message is added only if that also finds nothing.
			unknownError = true;
		}
	
		// Errors from the overall job validation
		List<String> validationErrors = SchemaComparisonValidationUtils.getJobErrors(job);
		errors.addAll(validationErrors);
        // Copying into a new ArrayList gives a list of this class's own to which the unknown-error
        // message can be added below.
        errors = new ArrayList<String>(JobModelValidationUtils.filterDuplicates(errors));
	
		if(errors.isEmpty() && unknownError){
			errors.add(Messages.SchemaCompareAction_UnknownError);
		}
		
		return errors;
	}
	
    @SuppressWarnings("unchecked")
	public void showErrorWizard(final ChangeEditor jobEditor, final List<String> errors) {
        final Shell shell = jobEditor.getEditorSite().getShell();
        final InvalidSchemaArchiveVersionColumnDescriptor columnDescriptor = new InvalidSchemaArchiveVersionColumnDescriptor();
        final InvalidSchemaArchiveVersionLabelProvider labelProvider = new InvalidSchemaArchiveVersionLabelProvider(columnDescriptor);
        final InvalidSchemaArchiveVersionContentProvider contentProvider = new InvalidSchemaArchiveVersionContentProvider();
        final InvalidArchiveVersionErrorDisplayer errorDisplayer = new InvalidArchiveVersionErrorDisplayer(shell, job, Messages.SchemaCompareAction_InvalidArchiveWizardTitle,
                Messages.SchemaCompareAction_InvalidArchiveWizardDescription,
                Messages.SchemaCompareAction_InvalidArchiveWizardDescriptionNoArchives, errors.get(0), contentProvider, columnDescriptor, labelProvider) {

            @Override
            protected void wizardFinishPressed(final List<ChangeJobResult> results) {
                // Finishing with nothing selected leaves all archive jobs and the project
                // untouched.
                if (results.size() == 0) {
                    return;
                }
                
                // Save affected schema archive jobs
                final Set<SchemaArchiveJob> affectedJobs = new HashSet<SchemaArchiveJob>();
                final List<SchemaArchiveVersion> versionsList = new ArrayList<SchemaArchiveVersion>();
                final SchemaArchiveVersion[] versions = new SchemaArchiveVersion[results.size()];
                // Every selected result is cast to SchemaArchiveVersion. A version whose parent
                // job cannot be edited is skipped, so it is neither deleted nor the cause of a
                // save. The list check stops a version that appears twice from being deleted
                // twice.
                for (int i = 0; i < versions.length; i++) {
                    final SchemaArchiveVersion curVersion = (SchemaArchiveVersion) results.get(i);
                    versions[i] = curVersion;
                    final SchemaArchiveJob parentJob = (SchemaArchiveJob) curVersion.getParentJob();
                    // Check if job is editable
                    if (parentJob.isCanEdit()) {
                        if (!versionsList.contains(curVersion)) {
                            versionsList.add(curVersion);
                        }

                        if (!affectedJobs.contains(parentJob)) {
                            affectedJobs.add(parentJob);
                        }
                    }
                }
                
                // Only selected versions whose job can be edited are deleted. The collected
                // editable jobs are saved afterwards.
                for (SchemaArchiveVersion version : versionsList) {
                    // All versions are deleted before any save, so each affected job is saved
                    // once, after all of its versions have been removed.
                    SchemaArchiveUtils.deleteVersion(version, (SchemaArchiveJob) version.getParentJob());
                }

                saveAffectedJobs(affectedJobs);
                // The project refresh runs after every save attempt, including ones that failed
                // and were only logged.
                final ProjectsManager manager = new ProjectsManager(job.getProject());
                manager.refresh();
            }

            // Each archive job gets its own RefinementManager and save service. A failed save is
            // logged and does not stop the remaining jobs from being saved.
            private void saveAffectedSchemaArchiveJob(final SchemaArchiveJob archiveJob) {
                // Create Refinement manager (needed for the save
                // service)
                final IRefinementManager manager = new RefinementManager(
                        archiveJob);

                // Creating Schema Archive Editor version save service.
                final SchemaArchiveSaveService saveService = new SchemaArchiveSaveService(manager);

                // Creating a null progress monitor
                final NullProgressMonitor monitor = new NullProgressMonitor();

                // Trying to save editor
                try {
                    saveService.save(archiveJob, monitor, false, false);
                } catch (final ChangeJobSaveException e) {
                    LOG.error(e.getLocalizedMessage(), e);
                }
            }

            private void saveAffectedJobs(final Set<SchemaArchiveJob> jobs) {
                for (final SchemaArchiveJob archiveJob : jobs) {
                    saveAffectedSchemaArchiveJob(archiveJob);
                }
            }
        };

        // The wizard has to open on the UI thread, so it is shown from a short-priority UIJob.
        // This method therefore returns before the user responds.
        final UIJob uiJob = new UIJob(Messages.SchemaCompareAction_InvalidArchiveUIJobName) {

            @Override
            public IStatus runInUIThread(final IProgressMonitor monitor) {
                errorDisplayer.showErrorMessages();
                return Status.OK_STATUS;
            }
        };
        uiJob.setPriority(Job.SHORT);
        uiJob.schedule();
    }

	public List<String> getErrorMessages() {
		return errors;
	}
	
	/**
	 * Returns true only when no error message was produced. Otherwise it schedules the error
	 * wizard and returns false without waiting for it.
	 */
	public boolean performTest(){
		errors = getJobErrors();
		boolean result = errors == null || errors.isEmpty();
		if(!result){
			showErrorWizard(editor, errors);
		}
		return result;
	}
}
