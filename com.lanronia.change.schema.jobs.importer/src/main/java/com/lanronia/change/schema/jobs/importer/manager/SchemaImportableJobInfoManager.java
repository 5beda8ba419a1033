/*
 * Lists schema jobs from an external application as importable entries and imports a chosen set of
 * them. getImportableJobs asks the application for every job and sorts each one into an archive
 * container ("Capture" type) or a comparison container ("Compare" type), attaching the raw job
 * structure to each entry. importJobs takes those structures back from the selected entries,
 * stamps each with the entry's project and name, and hands the list to one import run, reporting
 * failures in dialogs. Both containers are rebuilt on each listing call and kept in fields.
 */
package com.lanronia.change.schema.jobs.importer.manager;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.model.BaseImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.BaseImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.ContainerComparator;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoManager;
import com.lanronia.change.common.jobs.importer.model.ImportableJobsComparator;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.CMJobStructure;
import com.lanronia.change.schema.jobs.importer.CMImportJob;
import com.lanronia.change.schema.jobs.importer.CMImportListener;
import com.lanronia.change.schema.jobs.importer.SchemaJobsImageRegistry;
import com.lanronia.change.schema.jobs.importer.utils.IChangeManagerApplication;
import com.lanronia.change.schema.jobs.importer.utils.LegacyChangeManagerApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

public class SchemaImportableJobInfoManager implements
		IImportableJobInfoManager {

	/**
	 * The same instance supplies both the job list and the import run.
	 */
	private IChangeManagerApplication application = new LegacyChangeManagerApplication();
	/**
	 * Cleared by the first non-empty import, so the information dialog appears at most once per
	 * manager instance.
	 */
	private boolean showInformationDialog = true;
	/**
	 * Replaced on every getImportableJobs call; entries created there name these containers as
	 * their parents.
	 */
	private IImportableJobInfoContainer archiveContainer;
	private IImportableJobInfoContainer comparisonContainer;

	public SchemaImportableJobInfoManager() {
		super();
	}

	@Override
	public Set<IImportableJobInfoContainer> getImportableJobs(File workspace) {
		ContainerComparator comparator = new ContainerComparator();
		String filepath = application.getApplicationPath();
		Set<IImportableJobInfoContainer> containers = new TreeSet<IImportableJobInfoContainer>(
				comparator);
		// A null path ends the listing with an empty set before any container is built, so the
		// container fields keep their earlier values (null on a first call).
		if (filepath == null)
			// Could not find Change Manager
			return containers;
		archiveContainer = new BaseImportableJobInfoContainer(
				Messages.SchemaImportableJobInfoManager_ArchiveJobs,
				EnumJobType.SCHEMA_ARCHIVE_LITERAL, new TreeSet<IImportableJobInfo>(
						ImportableJobsComparator.INSTANCE),
				new TreeSet<IImportableJobInfoContainer>(comparator), null);
		archiveContainer.setImage(SchemaJobsImageRegistry
				.getImage(SchemaJobsImageRegistry.ICON_SCHEMA_ARCHIVE));
		comparisonContainer = new BaseImportableJobInfoContainer(
				Messages.SchemaImportableJobInfoManager_ComparisonJobs,
				EnumJobType.SCHEMA_COMPARE_LITERAL,
				new TreeSet<IImportableJobInfo>(
						ImportableJobsComparator.INSTANCE),
				new TreeSet<IImportableJobInfoContainer>(comparator), null);
		comparisonContainer.setImage(SchemaJobsImageRegistry
				.getImage(SchemaJobsImageRegistry.ICON_SCHEMA_COMPARISON));
		containers.add(archiveContainer);
		containers.add(comparisonContainer);

		List<CMJobStructure> jobs = application.getAllJobs();
		// Type matching ignores case, and a type that is neither "Capture" nor "Compare" makes no
		// entry: a "compare" job lands in the comparison container, while a "Sync" job is skipped.
		for (CMJobStructure structure : jobs) {
			String jobType = structure
					.getProperty(CMJobStructure.JobProperty.JOB_TYPE);
			BaseImportableJobInfo baseImportableJobInfo = null;
			if (jobType.equalsIgnoreCase("Capture")) { //$NON-NLS-1$
				baseImportableJobInfo = new BaseImportableJobInfo(
						structure
								.getProperty(CMJobStructure.JobProperty.JOB_NAME),
						ApplicationVersion.CM_4_0_X, archiveContainer);
				archiveContainer.getImportableJobs().add(baseImportableJobInfo);
			}
			if (jobType.equalsIgnoreCase("Compare")) { //$NON-NLS-1$
				baseImportableJobInfo = new BaseImportableJobInfo(
						structure
								.getProperty(CMJobStructure.JobProperty.JOB_NAME),
						ApplicationVersion.CM_4_0_X, comparisonContainer);
				comparisonContainer.getImportableJobs().add(
						baseImportableJobInfo);
			}
			// importJobs later casts this payload back to CMJobStructure, so every selected entry
			// must carry one.
			if (baseImportableJobInfo != null)
				baseImportableJobInfo.setJobToImport(structure);
		}
		return containers;
	}

	@Override
	public String getJobTypeTitle() {
		return Messages.SchemaImportableJobInfoManager_SchemaJobs;
	}

	@Override
	public void importJobs(Set<IImportableJobInfo> selectedJobs,
			IProgressMonitor monitor) {

		List<CMJobStructure> jobs = new ArrayList<CMJobStructure>();
		// The size check keeps an empty selection from using up the one-time dialog.
		if ((selectedJobs.size() > 0) && this.showInformationDialog) {
			this.showInformationDialog = false;
			// Display.getCurrent() returns null off the SWT UI thread, so this and the other
			// dialogs here expect importJobs to run on that thread.
			MessageDialog.openInformation(Display.getCurrent()
					.getActiveShell(), Messages.SchemaImportableJobInfoManager_0,
					Messages.SchemaImportableJobInfoManager_1);
		}
		// The entry's project and name overwrite what the structure held, so values set on the
		// entry before import are the ones the run uses.
		for (IImportableJobInfo inf : selectedJobs) {
			CMJobStructure structure = (CMJobStructure) inf.getJobToImport();
			structure.setProject(inf.getProject());
			structure.addProperty(CMJobStructure.JobProperty.JOB_NAME,
					inf.getName());
			jobs.add(structure);
		}
		// Only jobCantBeImported reacts, with one error dialog per failed job; the other callbacks
		// do nothing.
		CMImportJob importJob = new CMImportJob(jobs, application,
				new CMImportListener() {

					@Override
					public void mostRecentVersionUsed(String archiveName,
							int versionNumberThatCouldNotBeFound) {
					}

					@Override
					public void jobCantBeImported(final String jobName,
							final String message) {
						MessageDialog.openError(Display.getCurrent()
								.getActiveShell(), NLS.bind(
								Messages.SchemaImportableJobInfoManager_SchemaImportableJobInfoManager,
								jobName), message);

					}

					@Override
					public void importFinised() {
					}

					@Override
					public void currentJobChanged(String newJobName) {
					}
				});
		// All selected jobs go through one run; any status other than OK adds a single general
		// error dialog after it ends.
		IStatus status = importJob.importJobs(monitor);
		if (status.getSeverity() != IStatus.OK)
			MessageDialog.openError(Display.getCurrent().getActiveShell(),
					Messages.SchemaImportableJobInfoManager_0,
					Messages.SchemaImportableJobInfoManager_2);
	}

	@Override
	public Set<IImportableJobInfo> resolveDependencies(IImportableJobInfo info,
			boolean isDependency) {
		// Jobs from this source declare no dependencies; a new empty set is returned on each call.
		return new HashSet<IImportableJobInfo>();
	}

	@Override
	public ApplicationVersion getApplicableVersion() {
		return ApplicationVersion.CM_4_0_X;
	}

	@Override
	public boolean requiresEclipseWorkspace() {
		return false;
	}

}
