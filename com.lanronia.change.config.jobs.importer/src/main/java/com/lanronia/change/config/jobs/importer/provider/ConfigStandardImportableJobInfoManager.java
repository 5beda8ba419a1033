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
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.MalformedXMLException;
import com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigurationStandardImpl;
import com.lanronia.change.config.jobs.importer.ConfigJobsImportImageRegistry;
import com.lanronia.change.config.jobs.importer.importers.ConfigStandardJobImporter;
import com.lanronia.change.persistence.ServiceLocator;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.ems.config.intf.bean.ArchiveJob;
import com.lanronia.ems.config.intf.bean.ArchiveJobVersion;
import com.lanronia.ems.config.intf.bean.Standard;
import com.lanronia.ems.config.intf.bean.StandardSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Class to manage the configuration standard importable jobs.
 *
 */
public class ConfigStandardImportableJobInfoManager extends BaseImportableJobInfoManager {

	private static final Logger LOG = Logger.getLogger(ConfigStandardImportableJobInfoManager.class);
	private BaseImportableJobInfoContainer jobContainer;

	/**
	 * Constructs an instance of ConfigStandardImportableJobInfoManager
	 * 
	 * @param dependencies a map containing the identifier for an identifier that has
	 * been imported.
	 */
	public ConfigStandardImportableJobInfoManager (final Map<EnumResourceExtension, Map<String, String>> dependencies) {
		super();
		this.dependencies = dependencies;
		// The container must be assigned before populateContainer runs, because populateContainer
		// and getJobs read this.jobContainer rather than their arguments. No workspace is used, so
		// null is passed.
		this.jobContainer = new BaseImportableJobInfoContainer(this.getBaseContainerName(), this.getEnumJobType(), null, null, null);
		this.jobContainer.setImage(ConfigJobsImportImageRegistry.getImage(ConfigJobsImportImageRegistry.ICON_CONFIG_STANDARD_JOBS));
		// Both arguments are ignored. The container fields set here are what getContainer later
		// returns.
		populateContainer(this.jobContainer, null);
	}

	private Set<IImportableJobInfo> getJobs() {
		// The TreeSet orders jobs by ImportableJobsComparator. Two jobs that compare equal keep
		// only the first one added, so duplicates by that comparator are dropped.
		Set<IImportableJobInfo> infos = new TreeSet<IImportableJobInfo>(ImportableJobsComparator.INSTANCE);
		// On any OS other than Windows no query is run and the returned set is empty.
		if (CommonUtils.isWindowsOS()) {
			@SuppressWarnings("unchecked")
			final Set<Standard> jobs = (Set<Standard>) ServiceLocator.getInstance().getConfigDTOService().getDTOByEJBQL("select S from Standard S ",
					null, true, Standard.class, new Class[] { StandardSource.class, ArchiveJobVersion.class, ArchiveJob.class });
			for (final Standard standard : jobs) {
				// The name is escaped first and then cut to at most 128 characters. For example, a
				// 200-character escaped name keeps its first 128 characters.
				final String name = StringUtils.substring(CommonUtils.escapeString(standard.getName()), 0, 128);
				// Every job found here is tagged as CM_4_0_X, whatever the standard holds.
				final BaseImportableJobInfo info = new BaseImportableJobInfo(name, ApplicationVersion.CM_4_0_X, this.jobContainer);
				info.setJobToImport(standard);
				infos.add(info);
			}
			return infos;
		}
		return infos;
	}

	/**
	 * Returns the container
	 * 
	 * @return the container
	 */
	public IImportableJobInfoContainer getContainer () {
		return this.jobContainer;
	}

	/**
	 * Returns the base container name
	 * 
	 * @return the base container name
	 */
	@Override
	protected String getBaseContainerName () {
		return Messages.ConfigImportableJobInfoManager_ConfigStandardJobs;
	}

	/**
	 * Returns the importable job container type
	 * 
	 * @return the importable job container type
	 */
	@Override
	protected EnumJobType getEnumJobType () {
		return EnumJobType.CONFIG_STANDARD_LITERAL;
	}

	@Override
	/**
	 * Populates the container with the appropriate importable jobs
	 * 
	 * @param container the container used to populate importable jobs
	 * @param workspace the workspace location
	 */
	protected void populateContainer (final IImportableJobInfoContainer container, final File workspace) {
		// This guard means repeated calls do not query the service again once the container
		// reports itself populated.
		if (!this.jobContainer.isPopulated()) {
			this.jobContainer.setChildContainers(new TreeSet<IImportableJobInfoContainer>(new ContainerComparator()));
			this.jobContainer.setImportableJobs(getJobs());
			this.jobContainer.setUsedJobNames(getUsedJobNames());
		}

	}

	/**
	 * Returns the job type
	 * 
	 * @return the job type
	 */
	@Override
	public String getJobTypeTitle () {
		return Messages.ConfigImportableJobInfoManager_ConfigJobs;
	}

	/**
	 * Imports the selected jobs
	 * 
	 * @param selectedJobs the jobs to import
	 * @param monitor the progress monitor
	 */
	public void importJobs (final Set<IImportableJobInfo> selectedJobs, final IProgressMonitor monitor) {
		final ConfigStandardJobImporter importer = new ConfigStandardJobImporter();
		importer.setImportedDependencies(this.dependencies);
		for (final IImportableJobInfo selectedJob : selectedJobs) {
			// Cancelling stops before the next job. Jobs already imported stay imported, and
			// computeImportedDependencies still runs below.
			if (monitor.isCanceled()) {
				break;
			}
			// Jobs from containers of another type are skipped and do not advance the monitor.
			if (selectedJob.getContainer().getJobType() == getEnumJobType()) {
				try {
					selectedJob.setImportedJob(importer.importJob(selectedJob));
				} catch (final Exception e) {
					LOG.error(e.getLocalizedMessage(), e);
				}
				monitor.worked(1);
			}
		}
		// This runs after every exit from the loop, including cancellation, so the mappings
		// recorded for jobs imported so far are kept.
		computeImportedDependencies(importer);

	}

	@Override
	/**
	 * Resolves the dependencies of selected jobs
	 * 
	 * @param info the selected job to resolve dependencies
	 * @param isDependency indicates if the selected job is a dependency of
	 * other jobs
	 */
	public Set<IImportableJobInfo> resolveDependencies (final IImportableJobInfo info, final boolean isDependency) {
		return null;
	}
	
	/**
	 * Returns a collection of configuration standard names that are already used in the project.
	 * A new configuration standard name is adjusted if the project contains a configuration standard
	 * with that name.
	 * 
	 * @return a collection of configuration standard names that are already used in the
	 * project.
	 */
	private List<String> getUsedJobNames(){
		List<String> names = new ArrayList<String>();
		// Every CSO file in the projects is scanned. The list may hold the same name more than
		// once.
		final ProjectsManager manager = new ProjectsManager("Change Management"); //$NON-NLS-1$
		final List<IFile> configFiles = manager.getAllFiles(EnumResourceExtension.CSO.getExtension());
		for (final IFile file : configFiles) {
			// extract the absolute path including the file name. 
			final String filePath= file.getLocation().toString();
			Resource res = null;
			try {
				res = ChangeEMFUtil.getResource(filePath, true);
			} catch (final MalformedXMLException e) {
				LOG.error(e.getMessage(), e);
			}
			// res stays null when the file could not be parsed, and that file then adds no names.
			if (res != null) {
				final EList<EObject> objList = res.getContents();
				for (final EObject eObject : objList) {
					if (eObject instanceof ConfigurationStandardImpl){
						names.add(((ConfigurationStandardImpl)eObject).getName());
					}
				}
			}
		}
		return names;
	}

}
