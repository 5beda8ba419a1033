/*
 * Offers the ArchiveJob rows held by the config DTO service as importable jobs and imports the
 * ones the user selects. The constructor stores the dependency map, builds one container and fills
 * it at once, so the query runs during construction. getJobs reads the archive jobs only on
 * Windows, wrapping each in a BaseImportableJobInfo that belongs to that container. importJobs
 * passes the matching selected infos through one ConfigArchiveJobImporter, records the
 * dependencies it imported, and then refreshes the projects of those jobs on the SWT display
 * thread.
 */
package com.lanronia.change.config.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.model.BaseImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.BaseImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.ContainerComparator;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.ImportableJobsComparator;
import com.lanronia.change.common.jobs.importer.provider.BaseImportableJobInfoManager;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.config.jobs.importer.ConfigJobsImportImageRegistry;
import com.lanronia.change.config.jobs.importer.importers.ConfigArchiveJobImporter;
import com.lanronia.change.persistence.ServiceLocator;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.ems.config.intf.bean.ArchiveJob;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Display;

/**
 * The ConfigArchiveImportableJobInfoManager class definition.
 *
 */
public class ConfigArchiveImportableJobInfoManager extends BaseImportableJobInfoManager {

	private static final Logger LOG = Logger.getLogger(ConfigArchiveImportableJobInfoManager.class);

	/**
	 * Created once in the constructor and shared by getContainer, populateContainer and every info
	 * built in getJobs.
	 */
	private BaseImportableJobInfoContainer jobContainer;
	
	/**
	 * Constructor
	 * 
	 * @param dependencies Map of imported dependencies keyed by resource extension
	 */
	public ConfigArchiveImportableJobInfoManager(Map<EnumResourceExtension, Map<String, String>> dependencies) {
		super();
		// The importer receives this map in importJobs, so it is set before anything else in the
		// constructor.
		this.dependencies = dependencies;		
		this.jobContainer = new BaseImportableJobInfoContainer(getBaseContainerName(), getEnumJobType(), 
				null, null, null);
		this.jobContainer.setImage( ConfigJobsImportImageRegistry.getImage(ConfigJobsImportImageRegistry.ICON_CONFIG_ARCHIVE_JOBS) );		
		// The arguments are ignored here, because populateContainer always fills
		// this.jobContainer, so no workspace is needed.
		populateContainer(jobContainer, null);
	}
	
	public IImportableJobInfoContainer getContainer() {
		return this.jobContainer;
	}

	@Override
	protected String getBaseContainerName() {
		return Messages.ConfigImportableJobInfoManager_ConfigArchiveJobs;
	}

	@Override
	protected EnumJobType getEnumJobType() {
		return EnumJobType.CONFIG_ARCHIVE_LITERAL;
	}

	@Override
	protected void populateContainer(IImportableJobInfoContainer container, File workspace) {
		// When the container reports that it is already populated, the call does nothing, so a
		// second call does not repeat the query.
		if (!this.jobContainer.isPopulated()){
			this.jobContainer.setChildContainers( new TreeSet<IImportableJobInfoContainer>( new ContainerComparator()));
			this.jobContainer.setImportableJobs( getJobs() );
			// Used names are taken from the container only after its jobs are set, because they
			// are derived from that content.
			this.jobContainer.setUsedJobNames(super.getUsedJobNames(this.jobContainer));		
		}
	}

	@Override
	public String getJobTypeTitle() {
		return Messages.ConfigImportableJobInfoManager_ConfigJobs;
	}

	@Override
	public void importJobs(Set<IImportableJobInfo> selectedJobs, IProgressMonitor monitor) {
		// A set, so several jobs from one project cause only a single refresh of that project.
		Set<String> projects = new HashSet<String>();
		// Import implementation for config job to be used
		ConfigArchiveJobImporter importer = new ConfigArchiveJobImporter();
		importer.setImportedDependencies(this.dependencies);

		// An info whose container holds a different job type is skipped and adds no progress tick.
		for (IImportableJobInfo job:selectedJobs){
			// Cancelling only ends the loop; computeImportedDependencies and refresh still run for
			// the jobs handled so far.
			if (monitor.isCanceled()) {
				break;
			}
			if (job.getContainer().getJobType() == getEnumJobType()){
				if (job.getProject() != null) {
					// The project is added before the import is attempted, so the project is
					// refreshed even when that import fails.
					projects.add(job.getProject());
				}			
				try {
					job.setImportedJob(importer.importJob(job));
				} 
				catch (Exception e) {
					// A failure is logged and the loop goes on, and that info receives no imported
					// job.
					LOG.error(e.getLocalizedMessage(),e);
				}
				monitor.worked(1);
			}
		}
		
		// compute and load dependencies that were imported
		this.computeImportedDependencies(importer);
		// Runs after computeImportedDependencies and only for the non-null projects collected
		// above.
		refresh(projects);		
	}

	/**
	 * @return archive jobs available for import
	 */
	private Set<IImportableJobInfo> getJobs(){
		// Infos that the comparator ranks as equal collapse into one entry.
		Set<IImportableJobInfo> infos = new TreeSet<IImportableJobInfo>(ImportableJobsComparator.INSTANCE);
		// import archive only for windows.
		if(CommonUtils.isWindowsOS()){
			Set<ArchiveJob> jobs = ServiceLocator.getInstance().getConfigDTOService().
					getDTOByEJBQL("select A from ArchiveJob A ", null, true, ArchiveJob.class, new Class[]{}); //$NON-NLS-1$
			
			for (ArchiveJob archive:jobs){
				// The escaped name is cut to at most 128 characters, so a 200-character name keeps
				// only its first 128.
				String name = StringUtils.substring(CommonUtils.escapeString(archive.getName()), 0, 128);				
				// Every archive job is tagged as version CM_4_0_X, whatever its source.
				BaseImportableJobInfo info = new BaseImportableJobInfo(name, ApplicationVersion.CM_4_0_X, this.jobContainer);
				info.setJobToImport(archive);
				infos.add(info);
			}
		}		
		return infos;
	}

	/**
	 * Refresh opened workspaces/projects
	 * @param projects
	 */
	private void refresh(final Set<String> projects){
		// syncExec blocks the importing thread until the refresh has run on the display thread.
		Display.getDefault().syncExec(new Runnable(){
			
			@Override
			public void run() {
				// One manager is reused, and each project is made current before it is refreshed.
				ProjectsManager manager = new ProjectsManager(null);
				for (String project:projects){
					manager.setCurrentProject(project);
					manager.refresh();
				}
			}
		});
	}
	
	@Override
	public Set<IImportableJobInfo> resolveDependencies(IImportableJobInfo info, boolean isDependency) {
		// Returns null, not an empty set, so nothing is resolved through this manager.
		return null;
	}
}
