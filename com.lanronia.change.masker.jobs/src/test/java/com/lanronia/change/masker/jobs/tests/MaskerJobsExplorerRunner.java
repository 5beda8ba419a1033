/*
 * Creates a change project named Sales inside a running platform and saves a new data set job as
 * an EMF resource in the file the masker resource type places there. It then reads back what the
 * job descriptors and a project jobs explorer model make of that job. Each observation goes into a
 * map under a fixed key ("path", "type", "newAction", "groups", "folder"), and any throwable is
 * stored under "error", so the caller asserts on plain values. The order matters: the file is
 * written and the workspace refreshed before the populator is polled for the job.
 */
package com.lanronia.change.masker.jobs.tests;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.jobs.ChangeJobActionType;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;
import com.lanronia.change.common.ui.jobs.IChangeJobPopulator;
import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.project.ProjectChangeJobsExplorerModel;
import com.lanronia.change.jobs.explorer.provider.FolderDescriptorManager;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetFactory;
import com.lanronia.change.masker.jobs.project.DataMaskerResorceType;
import com.lanronia.change.projects.ProjectsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Runs inside the platform that MaskerJobsExplorerTest starts: a data set job saved where the
 * masker keeps its jobs in a change management project, and what the job explorer makes of it.
 */
public class MaskerJobsExplorerRunner implements Function<Object, Map<String, Object>> {

	/**
	 * The same id is used for the populator lookup and the action provider lookup, so both answers
	 * concern one job type.
	 */
	private static final String JOB_ID = "com.lanronia.change.masker.jobs.dataSetJob";

	@Override
	public Map<String, Object> apply(Object unused) {
		// Filled step by step, so after a failure part way the keys written before it stay beside
		// "error".
		Map<String, Object> outcome = new HashMap<String, Object>();
		try {
			ProjectsManager projects = new ProjectsManager("Sales");
			projects.createCurrentProject();
			IProject project = projects.getCurrentIProject();
			ChangeJob job = DatasetFactory.eINSTANCE.createNewDataSetJob();
			job.setName("MaskNightly");
			job.setProject("Sales");
			job.setDescription("");
			job.setCreationDate(new Date());
			// The resource type picks the folder inside the project, and the caller expects
			// "Jobs/Masker/MaskNightly.dmj".
			IFile file = projects.getFile(DataMaskerResorceType.INSTANCE, "MaskNightly.dmj");
			// In a new project the parent folders may not exist yet, so the whole chain is made
			// before EMF writes the file.
			create(file.getParent());
			// The resource is opened on the file's OS path, so it is written outside the workspace
			// API.
			Resource resource = ChangeEMFUtil.createResource(file.getLocation().toOSString());
			resource.getContents().add(job);
			resource.save(Collections.emptyMap());
			// The job file was written through its OS path, so the workspace learns of it only
			// through this refresh.
			project.refreshLocal(IResource.DEPTH_INFINITE, null);
			outcome.put("path", file.getProjectRelativePath().toString());

			IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
			IChangeJobPopulator populator = descriptor.getChangeJobPopulator(JOB_ID);
			// Polls for up to twenty seconds until the populator lists exactly one job; if that
			// never happens the run goes on and the later values show it.
			waitFor(() -> populator.getChangeJobs().size() == 1);
			outcome.put("type", populator.getJobType());
			// Stores only whether a New action exists, as a Boolean.
			outcome.put("newAction", descriptor.getActionProvider(JOB_ID).getChangeJobAction(ChangeJobActionType.NEW) != null);

			ProjectChangeJobsExplorerModel model = new ProjectChangeJobsExplorerModel();
			IFolder jobs = project.getFolder("Jobs");
			List<String> groups = new ArrayList<String>();
			// Each child of the Jobs folder is a group, recorded as name=[child names], e.g. "Data
			// Sets=[MaskNightly]" for the one saved job.
			for (IChangeJobsExplorerNode group : model.getChildren(jobs)) {
				List<String> names = new ArrayList<String>();
				for (IChangeJobsExplorerNode node : model.getChildren(group)) {
					names.add(node.getName());
				}
				groups.add(group.getName() + "=" + names);
			}
			outcome.put("groups", groups);
			model.dispose();

			// The folder is created first, so its display text is taken from an existing folder.
			IFolder masking = project.getFolder("Data Masking");
			create(masking);
			outcome.put("folder", FolderDescriptorManager.getInstance().getDisplayText(masking));
		} catch (Throwable t) {
			outcome.put("error", t.toString());
			t.printStackTrace();
		}
		return outcome;
	}

	/**
	 * Recurses to the parent before creating, so missing folders are made top down; a project or
	 * the root is not an IFolder, and an existing folder ends the recursion as well.
	 */
	private static void create(IContainer container) throws Exception {
		if (container instanceof IFolder && !container.exists()) {
			create(container.getParent());
			((IFolder) container).create(true, true, null);
		}
	}

	/** The index reports file changes through background jobs. */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// The condition is checked every 100 ms up to a 20000 ms deadline, and the method returns
		// quietly when time runs out.
		long deadline = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
		}
	}
}
