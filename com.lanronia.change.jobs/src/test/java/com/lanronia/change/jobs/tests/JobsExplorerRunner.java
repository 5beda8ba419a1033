/*
 * Registers two SQL Server data sources with explorer nodes, creates the Sales project and its
 * Jobs folder, and saves schema comparison jobs there as .scj files through EMF. After each save
 * or delete, waitFor polls until the change has reached the populator, a project group node or the
 * data source tree, and only then are the project and data source models read through tree. All
 * readings, including label decorations, file filter choices, folder texts and a generated job
 * name, go into one outcome map; any Throwable is stored under error instead.
 */
package com.lanronia.change.jobs.tests;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobNameUtil;
import com.lanronia.change.common.ui.jobs.AbstractChangeJobPopulator;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.DefaultChangeJob;
import com.lanronia.change.jobs.JobsPlugin;
import com.lanronia.change.jobs.decorators.ChangeJobLabelDecorator;
import com.lanronia.change.jobs.decorators.LabelDecoratorConstants;
import com.lanronia.change.jobs.explorer.model.AbstractChangeJobsExplorerModel;
import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.datasource.DatasourceChangeJobsExplorerModel;
import com.lanronia.change.jobs.explorer.model.project.ProjectChangeJobsExplorerModel;
import com.lanronia.change.jobs.explorer.provider.FolderDescriptorManager;
import com.lanronia.change.jobs.explorer.provider.project.ProjectJobsFileFilter;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.common.datasource.core.model.tree.IETDatasourceNode;
import com.lanronia.common.datasource.explorer.ui.tree.ETNodeFactory;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.apache.lucene.document.Document;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Runs inside the platform that JobsExplorerTest starts: saves jobs on two registered data sources
 * into the Jobs folder of a change management project and reports what the job explorer's project
 * and data source models show, before and after the index reports a saved and a deleted job.
 */
public class JobsExplorerRunner implements Function<Object, Map<String, Object>> {

	/** The populator of the job type that the test plugin.xml contributes. */
	public static class SchemaComparisons extends AbstractChangeJobPopulator<ChangeJob> {
		/**
		 * Every indexed document of this job type becomes a DefaultChangeJob wrapping that
		 * document.
		 */
		@Override
		protected DefaultChangeJob<?> createChangeJob(Document document) {
			return new DefaultChangeJob<ChangeJob>(document);
		}

		@Override
		protected EnumJobType getEnumJobType() {
			return EnumJobType.SCHEMA_COMPARE_LITERAL;
		}

		public String getJobType() {
			return "Comparison";
		}

		public String getJobModel() {
			return "schema";
		}

		public int getMaxTargets() {
			return 1;
		}
	}

	@Override
	public Map<String, Object> apply(Object unused) {
		Map<String, Object> outcome = new HashMap<String, Object>();
		try {
			// Nightly goes on prod and Weekly on test, so each data source's tree can be checked
			// on its own.
			IETDatasourceNode prod = register("uid-prod", "SALES_PROD");
			IETDatasourceNode test = register("uid-test", "SALES_TEST");
			ProjectsManager projects = new ProjectsManager("Sales");
			projects.createCurrentProject();
			IProject project = projects.getCurrentIProject();
			IFolder jobs = project.getFolder("Jobs");
			// The guard skips creation when the folder is already there, since IFolder.create
			// fails on an existing folder.
			if (!jobs.exists()) {
				jobs.create(true, true, null);
			}
			IFile nightly = save(jobs, "Nightly", "uid-prod");
			// Nightly must be in the index before the two models are built, so that they show it
			// from the start.
			waitFor(() -> ChangeJobDescriptorFactory.createChangeJobDescriptor().getChangeJobPopulator("test.schema.comparison")
					.getChangeJobs().size() == 1);

			ProjectChangeJobsExplorerModel projectModel = new ProjectChangeJobsExplorerModel();
			DatasourceChangeJobsExplorerModel datasourceModel = new DatasourceChangeJobsExplorerModel();
			// The first child of the Jobs folder is a group node; the later waits poll its
			// children to see saves and deletes arrive.
			IChangeJobsExplorerNode group = projectModel.getChildren(jobs).iterator().next();
			outcome.put("groups", tree(projectModel, jobs));
			outcome.put("prod", tree(datasourceModel, prod));
			outcome.put("test", tree(datasourceModel, test));

			// the project of a job shows beside it under its data source only
			JobsPlugin.getDefault().getPreferenceStore().setValue(LabelDecoratorConstants.KEY_JOB_PROJECT, true);
			ChangeJobLabelDecorator decorator = new ChangeJobLabelDecorator();
			IChangeJobsExplorerNode prodGroup = datasourceModel.getChildren(prod).iterator().next();
			// The same label "Nightly" is decorated twice, once for the job under the prod group
			// and once for the job under the project's group, so the two results can be compared.
			outcome.put("decorated", Arrays.asList(
					decorator.decorateText("Nightly", datasourceModel.getChildren(prodGroup).iterator().next()),
					decorator.decorateText("Nightly", projectModel.getChildren(group).iterator().next())));

			// the job files and what lies below the jobs folder are left to the job explorer
			ProjectJobsFileFilter filter = new ProjectJobsFileFilter();
			IFolder schema = jobs.getFolder("Schema");
			// Schema is a subfolder of Jobs; create fails if it already exists, so the run expects
			// a fresh workspace.
			schema.create(true, true, null);
			// The filter is asked about a job file, a folder inside Jobs, Jobs itself and a handle
			// to notes.txt at the project root, which need not exist.
			outcome.put("shown", Arrays.asList(filter.select(null, project, nightly), filter.select(null, project, schema),
					filter.select(null, project, jobs), filter.select(null, project, project.getFile("notes.txt"))));
			outcome.put("folders", Arrays.asList(FolderDescriptorManager.getInstance().getDisplayText(jobs),
					FolderDescriptorManager.getInstance().getDisplayText(schema)));

			IFile weekly = save(jobs, "Weekly", "uid-test");
			// The two models are waited for separately: both the project group's count and the
			// test tree's text must show Weekly before either is read.
			waitFor(() -> group.getChildren().size() == 2);
			waitFor(() -> tree(datasourceModel, test).toString().contains("Weekly"));
			outcome.put("savedProject", tree(projectModel, jobs));
			outcome.put("savedTest", tree(datasourceModel, test));

			// The deletion is awaited the same way, until both the group and the test tree have
			// dropped Weekly.
			weekly.delete(true, null);
			waitFor(() -> group.getChildren().size() == 1);
			waitFor(() -> !tree(datasourceModel, test).toString().contains("Weekly"));
			outcome.put("deletedProject", tree(projectModel, jobs));
			outcome.put("deletedTest", tree(datasourceModel, test));

			// a new job is offered the number after the highest that saved jobs of that name carry
			save(jobs, "thjob2", "uid-prod");
			// The group then holds Nightly and thjob2; waiting for it makes sure thjob2 is known
			// before the name is generated.
			waitFor(() -> group.getChildren().size() == 2);
			outcome.put("newName", ChangeJobNameUtil.generateDefaultNameWithDigits("thjob"));

			// a job whose source and target are the same data source stands once under it
			save(jobs, "Twin", "uid-prod", "uid-prod");
			// Three jobs now: Nightly, thjob2 and Twin.
			waitFor(() -> group.getChildren().size() == 3);
			waitFor(() -> tree(datasourceModel, prod).toString().contains("Twin"));
			outcome.put("sameSourceAndTarget", tree(datasourceModel, prod));
			// Both models are disposed only after their last reading.
			projectModel.dispose();
			datasourceModel.dispose();
		} catch (Throwable t) {
			outcome.put("error", t.toString());
			t.printStackTrace();
		}
		return outcome;
	}

	/** A data source registered in the workspace, and its node in the data source explorer. */
	private static IETDatasourceNode register(String uniqueIdentifier, String alias) throws Exception {
		ETDatasourceManager.getInstance().getServerManager()
				.addServer(new ServerIdentifier(uniqueIdentifier, alias, EnumServerType.SQLSERVER, new ServerOptionList()), null);
		// The node is created for the data source looked up by its unique identifier and is named
		// by its alias.
		return ETNodeFactory.getInstance().createDatasourceNode(alias, ETDatasourceManager.getInstance().getDatasource(uniqueIdentifier));
	}

	private static IFile save(IFolder folder, String name, String datasource, String... targets) throws Exception {
		ChangeJob job = ChangeJobFactory.eINSTANCE.createChangeJob();
		job.setName(name);
		job.setProject(folder.getProject().getName());
		job.setJobType(EnumJobType.SCHEMA_COMPARE_LITERAL);
		job.setCreationDate(new Date());
		ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		item.setUniqueIdentifier(datasource);
		job.setSourceItem(item);
		// Each target identifier becomes its own datasource item; with no targets given, the job
		// has a source only.
		for (String target : targets) {
			ChangeJobDatasourceItem targetItem = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
			targetItem.setUniqueIdentifier(target);
			job.getTargetItems().add(targetItem);
		}
		IFile file = folder.getFile(name + ".scj");
		Resource resource = ChangeEMFUtil.createResource(file.getLocation().toOSString());
		resource.getContents().add(job);
		resource.save(Collections.emptyMap());
		// The file was written outside the workspace API, so the folder is refreshed to make the
		// workspace see it and send the change the index reacts to.
		folder.refreshLocal(IResource.DEPTH_INFINITE, null);
		return file;
	}

	/** @return group name = job names, for each group under the element */
	private static List<String> tree(AbstractChangeJobsExplorerModel model, Object element) {
		List<String> groups = new ArrayList<String>();
		for (IChangeJobsExplorerNode group : model.getChildren(element)) {
			List<String> jobs = new ArrayList<String>();
			for (IChangeJobsExplorerNode job : model.getChildren(group)) {
				jobs.add(job.getName());
			}
			// Jobs are sorted by name so the listing does not depend on the model's child order;
			// groups keep the model's order.
			Collections.sort(jobs);
			groups.add(group.getName() + "=" + jobs);
		}
		return groups;
	}

	/** The index reports file changes through background jobs. */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 20000;
		// Polls every 100 ms for up to 20 s, then gives up without error, leaving the recorded
		// trees to show the state reached.
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
		}
	}
}
