package com.lanronia.change.common.jobs.importer.model;

import com.lanronia.change.common.jobs.importer.ui.wizard.IWorkspaceImportModel;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.util.ResourceExtensionUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Composite class responsible to manage the dependencies. It will use the IImportableJobInfoManager
 * responsibles for a specific jobtype to aggregate the dependencies.
 * 
 */
public class ImportJobsDependencyManager implements IDependencyManager<Map<EnumJobType, Set<IImportableJobInfo>>> {
	
	/**
	 * Built on first use. Maps each job type to the last manager that returned a container of that
	 * type.
	 */
	private Map<EnumJobType, IImportableJobInfoManager> managers;
	private String projectName;
	private IWorkspaceImportModel importModel;
		
	/**
	 * Default construtor.
	 * 
	 * @param importModel
	 */
	public ImportJobsDependencyManager(String projectName, IWorkspaceImportModel importModel) {
		this.projectName = projectName;
		this.importModel = importModel;
	}
	
	/* (non-Javadoc)
	 * @see com.lanronia.change.common.jobs.importer.model.IDependencyManager#getDependencies(java.lang.Object)
	 */
	@Override
	public Map<String, Collection<String>> getDependencies(Map<EnumJobType, Set<IImportableJobInfo>> importable) {
		Map<String, Collection<String>> dependencies = new HashMap<String, Collection<String>>();
		
		// The dependencies of all selected jobs, across every job type, are merged into one map.
		for (Set<IImportableJobInfo> jobsForType : importable.values()) {
			for (IImportableJobInfo job : jobsForType) {
				Set<IImportableJobInfo> dependentJobs = getDependencies(job);
				if (dependentJobs == null) {
					continue;
				}
				addToDependencies(dependencies, dependentJobs);				
			}
		}
		
		return dependencies;
	}
	
	/**
	 * Search for the dependencies of the specific job.
	 * 
	 * @return
	 */
	public Set<IImportableJobInfo> getDependencies(IImportableJobInfo job) {
		// A job whose container type has no manager yields null instead of a set.
		IImportableJobInfoManager manager = getManagers().get(job.getContainer().getJobType());
		if (manager == null) {
			return null;
		}
		
		// true asks for the full recursive set of dependencies, not only the ones not yet
		// imported.
		Set<IImportableJobInfo> dependencies = manager.resolveDependencies(job, true);
		for (IImportableJobInfo dependency : dependencies) {
			// Every dependency is assigned this manager's project, so it is imported into the same
			// project as the selected job.
			dependency.setProject(this.projectName);
		}
		
		return dependencies;
	}
	
	/**
	 * Lazy loaded getter. 
	 * 
	 * @return
	 */
	private Map<EnumJobType, IImportableJobInfoManager> getManagers() {
		if (managers == null) {
			initManagers(importModel);
		}
		
		return managers;
	}
	
	/**
	 * Initializes the managers.
	 * 
	 * @param importModel
	 */
	private void initManagers(IWorkspaceImportModel importModel) {
		managers = new HashMap<EnumJobType, IImportableJobInfoManager>();
		// Each manager scans the workspace here once; later calls reuse the map.
		for (IImportableJobInfoManager manager : importModel.getJobInfoManagers()) {
			for (IImportableJobInfoContainer container : manager.getImportableJobs(importModel.getWorkspace())) {
				managers.put(container.getJobType(), manager);
			}
		}
	}
	
	/**
	 * Adds the dependencies to the map return by the interface, grouping the job names by the resource extension.
	 * 
	 * @param dependencies
	 * @param dependentJobs
	 */
	private void addToDependencies(Map<String, Collection<String>> dependencies, Set<IImportableJobInfo> dependentJobs) {
		for (IImportableJobInfo job : dependentJobs) {			
			EnumJobType jobType = job.getContainer().getJobType();
			EnumResourceExtension extension = ResourceExtensionUtil.getResourceExtension(jobType);
			
			// Job types without a resource extension are left out of the result.
			if (extension != null) {
				// The dependencies are grouped by the resource extension
				if (dependencies.containsKey(extension.getName())) {
					dependencies.get(extension.getName()).add(job.getName());
				} else {
					// A LinkedHashSet drops a job name that is seen twice and keeps the first-seen
					// order.
					Set<String> values = new LinkedHashSet<String>();
					values.add(job.getName());
					dependencies.put(extension.getName(), values);
				}
			}
		}
	}
}
