/*
 * Tree-based import page that turns the job nodes the user fully checked into per-type sets of
 * importable job infos and imports them through the model's job info managers.
 * getSelectedImportable first rebuilds selectedTreeNodes from the tree viewer. It then keeps each
 * manager's job infos whose type and name appear there, stamping each with the project name and
 * the source workspace path. finish imports, per container type, every selected job's dependencies
 * before the selected set itself. A shared map of names already seen per type ensures each name of
 * a type reaches a manager at most once in one finish.
 */
package com.lanronia.change.common.jobs.importer.ui.wizard.pages;

import com.lanronia.change.common.jobs.importer.model.IDependencyManager;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoManager;
import com.lanronia.change.common.jobs.importer.model.ImportJobsDependencyManager;
import com.lanronia.change.common.jobs.importer.ui.wizard.IWorkspaceImportModel;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ResourceExtensionUtil;
import com.lanronia.change.common.ui.jobs.tree.GroupTreeNode;
import com.lanronia.change.common.ui.jobs.tree.JobTreeNode;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Jobs import wizard
 *
 */
public class WorkspaceImportJobsWizardPage extends ImportJobsTreeWizardPage<Map<EnumJobType, Set<IImportableJobInfo>>> {

	private Set<IImportableJobInfoManager> managers;
	private ImportJobsDependencyManager dependencyManager;
	/**
	 * Job type mapped to the names of job tree nodes whose scope is ALL; rebuilt from the viewer
	 * each time getSelectedImportable runs.
	 */
	private Map<EnumJobType, Set<String>> selectedTreeNodes;

	/**
	 * Constructor
	 * @param importModel
	 * @param projectName
	 */
	public WorkspaceImportJobsWizardPage(IWorkspaceImportModel importModel, String projectName) {
		super(importModel, projectName);
		this.managers = importModel.getJobInfoManagers();
		this.selectedTreeNodes = new HashMap<EnumJobType, Set<String>>();		
		this.dependencyManager = new ImportJobsDependencyManager(projectName, importModel);
	}

	@Override
	public void finish(IProgressMonitor monitor) {
		Map<EnumJobType, Set<IImportableJobInfo>> jobs = getSelectedImportable();
		Map<EnumJobType, Set<String>> importedJobs = new HashMap<EnumJobType, Set<String>>();
		
		String header = com.lanronia.change.common.jobs.importer.ui.wizard.Messages.JobsImportWizard_ImportJobTitle;
		// Total work equals the number of job types in the map, including types with an empty set;
		// the ticks themselves come from the managers' importJobs calls.
		monitor.beginTask(header, jobs.values().size());

		for (IImportableJobInfoManager manager : managers) {
			// Containers are only used here to pick which type's selected set to import; the job
			// infos themselves come from getSelectedImportable.
			for (IImportableJobInfoContainer container : manager.getImportableJobs(importModel.getWorkspace())) {				
				Set<IImportableJobInfo> jobsType = jobs.get(container.getJobType());
				if (jobsType == null || jobsType.isEmpty())
					continue;

				// Selected names are registered before any dependency, so a dependency that is
				// also selected is dropped from the dependency set below and imported once with
				// the selected set; a name already handled under an earlier container of the same
				// type is removed here.
				resolveDuplicates(importedJobs, jobsType);

				for (IImportableJobInfo job : jobsType) {
					Set<IImportableJobInfo> dependencies = dependencyManager.getDependencies(job);
					// A job type with no manager has no dependencies to import.
					if (dependencies == null)
						continue;
					resolveDuplicates(importedJobs, dependencies);
					// Each job's unseen dependencies go to the same manager before the selected
					// set is imported at the end of this container.
					manager.importJobs(dependencies, monitor);
				}
				manager.importJobs(jobsType, monitor);
			}
		}
	}
	
	@Override
	protected Map<EnumJobType, Set<IImportableJobInfo>> getSelectedImportable() {
		Map<EnumJobType, Set<IImportableJobInfo>> selectedJobs = new HashMap<EnumJobType, Set<IImportableJobInfo>>();
		
		loadSelectedTreeNodes();
		
		for (IImportableJobInfoManager manager : managers) {
			Set<IImportableJobInfoContainer> containers = manager.getImportableJobs(importModel.getWorkspace());
			for (IImportableJobInfoContainer container : containers) {
				// Every container's type gets an entry, even when none of its jobs is selected;
				// finish skips such empty sets.
				selectedJobs.put(container.getJobType(), new HashSet<IImportableJobInfo>());
				
				for (IImportableJobInfo jobInfo : container.getImportableJobs()) {
					// Matching uses only the job type and name, so any info with a checked name
					// passes.
					if (isImportableJobSelected(jobInfo)) {
						jobInfo.setProject(projectName);
						jobInfo.setWorkspace(importModel.getWorkspace().getAbsolutePath());
						
						selectedJobs.get(container.getJobType()).add(jobInfo);
					}
				}
			}
		}
		
		return selectedJobs;
	}

	@Override
	protected IDependencyManager<Map<EnumJobType, Set<IImportableJobInfo>>> getDependencyManager() {
		return dependencyManager;
	}

	private boolean isImportableJobSelected(IImportableJobInfo jobInfo) {
		EnumJobType jobType = jobInfo.getContainer().getJobType();
		if (selectedTreeNodes.containsKey(jobType)) {
			return selectedTreeNodes.get(jobType).contains(jobInfo.getName());
		}
		
		// Types with no fully selected node contribute nothing.
		return false;
	}
	
	private void loadSelectedTreeNodes() {
		selectedTreeNodes = new HashMap<EnumJobType, Set<String>>();
		
		for (GroupTreeNode groupTreeNode : jobsTreeViewer.getSelectedJobGroups()) {
			EnumJobType jobType = ResourceExtensionUtil.getEnumJobType(groupTreeNode.getExtension());
			for (JobTreeNode jobTreeNode : groupTreeNode.getChildren()) {
				// Only nodes with scope ALL are recorded; nodes with any other scope are left out
				// of the selection.
				if (jobTreeNode.getScope() == EnumTreeNodeScope.ALL) {
					if (!selectedTreeNodes.containsKey(jobType)) {
						selectedTreeNodes.put(jobType, new HashSet<String>());
					}
					selectedTreeNodes.get(jobType).add(jobTreeNode.getJobName());
				}
			}
		}
	}

	/**
	 * Removes in place each info whose name is already recorded for its type and records the rest,
	 * so later calls see them; e.g. importedJobs {T:[a]} and infos [a, b] of type T leaves [b] and
	 * records b. Two infos with the same name in one set keep only the first met.
	 */
	private void resolveDuplicates(Map<EnumJobType, Set<String>> importedJobs, Set<IImportableJobInfo> jobInfos) {
		Iterator<IImportableJobInfo> iterator = jobInfos.iterator();
		while (iterator.hasNext()) {
			IImportableJobInfo jobInfo = iterator.next();
			Set<String> importedJobNames = importedJobs.get(jobInfo.getContainer().getJobType());
			if (importedJobNames == null) {
				importedJobNames = new HashSet<String>();
				importedJobs.put(jobInfo.getContainer().getJobType(), importedJobNames);
			}

			if (importedJobNames.contains(jobInfo.getName())) {
				iterator.remove();
			}
			else {
				importedJobNames.add(jobInfo.getName());
			}
		}
	}

}
