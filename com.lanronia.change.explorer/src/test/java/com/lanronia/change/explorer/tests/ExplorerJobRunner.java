/*
 * Sets up one registered SQL Server data source and the Sales project, then takes an explorer
 * arrangement manager through three states: a job saved before the manager exists, a second job
 * saved after it, and that second job deleted. Each state is read only once waitFor sees the
 * expected job count, because the index learns of file changes in the background. All readings go
 * into one outcome map under step keys. The table step records noDisplay and stops when SWT cannot
 * open a display, and any Throwable ends the run with its text under error.
 */
package com.lanronia.change.explorer.tests;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobPopulator;
import com.lanronia.change.explorer.arrangements.DBMSArrangement;
import com.lanronia.change.explorer.arrangements.SourceArrangement;
import com.lanronia.change.explorer.ktable.ChangeExplorerTableModel;
import com.lanronia.change.explorer.model.ChangeExplorerArrangementManager;
import com.lanronia.change.explorer.model.IChangeExplorerArrangement;
import com.lanronia.change.explorer.model.IChangeExplorerGroup;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.widgets.Display;

/**
 * Runs inside the platform that ExplorerJobTest starts: registers a data source in the workspace,
 * saves jobs on it into a change management project before and after the explorer's model opens,
 * and reports what the model shows (group name = job names) and how its table lays the rows out.
 */
public class ExplorerJobRunner implements Function<Object, Map<String, Object>> {

	@Override
	public Map<String, Object> apply(Object unused) {
		Map<String, Object> outcome = new HashMap<String, Object>();
		try {
			// The unique identifier is what save writes into each job's source item, and the alias
			// SALES_PROD is the group name the explorer is expected to show for it.
			ServerIdentifier server = new ServerIdentifier("uid-sales-prod", "SALES_PROD", EnumServerType.SQLSERVER,
					new ServerOptionList());
			ETDatasourceManager.getInstance().getServerManager().addServer(server, null);
			ProjectsManager projects = new ProjectsManager("Sales");
			projects.createCurrentProject();
			IProject project = projects.getCurrentIProject();

			save(project, "Nightly", server.getUniqueIdentifier());
			IChangeJobPopulator populator = ChangeJobDescriptorFactory.createChangeJobDescriptor()
					.getChangeJobPopulator("test.schema.comparison");
			// Waiting until the populator holds one job makes sure Nightly is in the index before
			// the manager is built, so opened shows a job read at start rather than one reported
			// later.
			waitFor(() -> populator.getChangeJobs().size() == 1);
			ChangeExplorerArrangementManager manager = new ChangeExplorerArrangementManager();
			// Recorded before any arrangement is switched, so it is the arrangement the manager
			// starts on.
			outcome.put("initial", manager.getCurrentArrangement().getID());
			outcome.put("opened", groups(manager, SourceArrangement.class));

			// Weekly reaches the manager only through its change notification, so the wait is on
			// the manager's own comparisons, not on the populator.
			IFile weekly = save(project, "Weekly", server.getUniqueIdentifier());
			waitFor(() -> manager.getAllComparisons().size() == 2);
			outcome.put("source", groups(manager, SourceArrangement.class));
			outcome.put("dbms", groups(manager, DBMSArrangement.class));

			rows(manager, outcome);

			weekly.delete(true, null);
			waitFor(() -> manager.getAllComparisons().size() == 1);
			outcome.put("deleted", groups(manager, SourceArrangement.class));
			manager.dispose();
		} catch (Throwable t) {
			// Stored as text so the test can show it in its assertion message.
			outcome.put("error", t.toString());
			t.printStackTrace();
		}
		return outcome;
	}

	/** The table rows of the data source arrangement: groups, their items, collapsing, sort order. */
	private static void rows(ChangeExplorerArrangementManager manager, Map<String, Object> outcome) {
		try {
			// Called only to learn whether SWT can open a display; without one it throws SWTError,
			// or UnsatisfiedLinkError when the native library is missing.
			Display.getDefault();
		} catch (SWTError | UnsatisfiedLinkError e) {
			outcome.put("noDisplay", e.toString());
			return;
		}
		ChangeExplorerTableModel model = new ChangeExplorerTableModel(manager);
		IChangeExplorerArrangement source = arrangement(manager, SourceArrangement.class);
		// The table lays out the current arrangement, so switching to the data source arrangement
		// makes its groups the rows.
		manager.setCurrentArrangement(source);
		List<String> rows = new ArrayList<String>();
		// Ascending order gives the SALES_PROD header, Nightly, Weekly and the trailing dummy row,
		// as "[SALES_PROD],Nightly,Weekly,".
		rows.add(layout(model));
		// Descending order reverses the items within the group, giving
		// "[SALES_PROD],Weekly,Nightly,".
		manager.setSortAscending(false);
		rows.add(layout(model));
		source.getGroups().get(0).setExpanded(false);
		// The group row indices are recomputed after collapsing, so the layout drops the group's
		// two items and leaves "[SALES_PROD],".
		model.populateGroupRowIndices();
		rows.add(layout(model));
		// Row 7 lies past the two rows that are left, and the test expects the model to report row
		// 0 afterwards.
		model.setCurrentRow(7);
		rows.add("current " + model.getCurrentRow());
		outcome.put("rows", rows);
	}

	/** @return the rows as "[group]" or item name, the dummy row last as "" */
	private static String layout(ChangeExplorerTableModel model) {
		List<String> rows = new ArrayList<String>();
		// Column 0 holds the row's object: a group on header rows and a job on item rows.
		for (int row = 0; row < model.getRowCount(); row++) {
			Object content = model.getContentAt(0, row);
			if (model.isGroupRow(row) && content instanceof IChangeExplorerGroup) {
				rows.add("[" + ((IChangeExplorerGroup) content).getName() + "]");
			} else {
				rows.add(content instanceof IChangeJob ? ((IChangeJob) content).getName() : String.valueOf(content));
			}
		}
		return String.join(",", rows);
	}

	private static IFile save(IProject project, String name, String datasource) throws Exception {
		ChangeJob job = ChangeJobFactory.eINSTANCE.createChangeJob();
		job.setName(name);
		job.setProject(project.getName());
		job.setJobType(EnumJobType.SCHEMA_COMPARE_LITERAL);
		job.setCreationDate(new Date());
		ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		item.setUniqueIdentifier(datasource);
		job.setSourceItem(item);
		IFile file = project.getFile(name + ".tjob");
		Resource resource = ChangeEMFUtil.createResource(file.getLocation().toOSString());
		resource.getContents().add(job);
		resource.save(Collections.emptyMap());
		// The file was written through EMF at its file system path, outside the workspace API, so
		// the refresh makes the workspace see it and send the change the index reacts to.
		project.refreshLocal(IResource.DEPTH_INFINITE, null);
		return file;
	}

	private static IChangeExplorerArrangement arrangement(ChangeExplorerArrangementManager manager, Class<?> type) {
		for (IChangeExplorerArrangement arrangement : manager.getArrangements()) {
			if (type.isInstance(arrangement)) {
				return arrangement;
			}
		}
		// Ends the run, recorded under error, when none of the manager's arrangements is of that
		// class.
		throw new IllegalStateException(type + " is not contributed");
	}

	/** @return group name = job names of the non-empty groups, in the arrangement's order */
	private static List<String> groups(ChangeExplorerArrangementManager manager, Class<?> type) {
		List<String> groups = new ArrayList<String>();
		for (IChangeExplorerGroup group : arrangement(manager, type).getGroups()) {
			// Empty groups are skipped, so a listing holds only groups with jobs, as in
			// "SALES_PROD=[Nightly]".
			if (!group.isEmpty()) {
				List<String> names = new ArrayList<String>();
				for (IChangeJob job : group.getItems()) {
					names.add(job.getName());
				}
				groups.add(group.getName() + "=" + names);
			}
		}
		return groups;
	}

	/** Resource change events may reach the index in a background notification. */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 20000;
		// Polls every 100 ms for up to 20 s; on timeout it returns without error, and the next
		// reading shows the state reached.
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
		}
	}
}
