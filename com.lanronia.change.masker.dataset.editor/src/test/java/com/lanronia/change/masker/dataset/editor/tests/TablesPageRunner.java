package com.lanronia.change.masker.dataset.editor.tests;

import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.masker.ui.editors.PublishTableEditor;
import com.lanronia.change.masker.ui.editors.PublishTablePage;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Runs inside the platform that MaskerExtractTest starts: the tables page of a masked data source
 * of a MariaDB database (under the Sybase type) is switched to once, and the table loads that the
 * switch starts and the tables the data source then holds are reported.
 */
public class TablesPageRunner implements Function<Map<String, String>, Map<String, Object>> {

	@Override
	public Map<String, Object> apply(Map<String, String> in) {
		Map<String, Object> outcome = new HashMap<String, Object>();
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			ServerIdentifier server = MaskerChainRunner.registerMariaDb(in, "uid-masker-tables", "MASKER_MARIADB");
			final PublishedDataSource ds = MaskerFactory.eINSTANCE.createPublishedDataSource();
			ds.setName("Tables");
			ds.setProject("Change Management");
			ds.setSourceType("DSTypeDatabase");
			ds.setServerIdentifier(server.getUniqueIdentifier());
			ds.setDatabase(in.get("database"));
			// the editor's parts that its pages read; the workbench gives it its site and toolkit
			final FormToolkit toolkit = new FormToolkit(display);
			PublishTableEditor editor = new PublishTableEditor() {
				public FormToolkit getToolkit() { return toolkit; }
				public Image getTitleImage() { return null; }
				public PublishedDataSource getDataSourceModel() { return ds; }
			};
			PublishTablePage page = new PublishTablePage(editor);
			page.createPartControl(shell);

			// one switch to the page: FormEditor.setActivePage activates it through pageChange and again itself
			Job.getJobManager().suspend();
			page.setActive(true);
			page.setActive(true);
			List<Job> loads = new ArrayList<Job>();
			for (Job job : Job.getJobManager().find(null)) {
				if ("Populating tables".equals(job.getName())) {
					loads.add(job);
				}
			}
			Job.getJobManager().resume();
			outcome.put("loads", loads.size());
			long end = System.currentTimeMillis() + 60000;
			for (Job load : loads) {
				while (load.getState() != Job.NONE && System.currentTimeMillis() < end) {
					if (!display.readAndDispatch()) {
						Thread.sleep(20);
					}
				}
			}
			List<String> tables = new ArrayList<String>();
			for (PublishedTableInfo table : ds.getMTables()) {
				tables.add(table.getMTable().getTableName());
			}
			outcome.put("tables", tables);
		} catch (Throwable t) {
			outcome.put("error", t.toString());
			t.printStackTrace();
		} finally {
			shell.dispose();
		}
		return outcome;
	}
}
