/*
 * Checks the configuration archive editor through the extensions that TestRegistry provides. The
 * first test finds the editor declared for archive jobs and reads the
 * ChangeEditorContentDescriptor built from its id. The second test builds a job with two versions
 * by hand and reads them back through the history page's content provider and label provider. The
 * editor helper fakes the editor site with a dynamic proxy that answers only getId, so the
 * descriptor can be built without a running workbench.
 */
package com.lanronia.change.config.archive.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.internal.util.ChangeEditorContentDescriptor;
import com.lanronia.change.common.editor.page.OverviewPage;
import com.lanronia.change.common.editor.page.item.EditorSourceLink;
import com.lanronia.change.common.editor.page.item.EnumChangeJobItemCount;
import com.lanronia.change.common.editor.page.item.EnumItemType;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.config.archive.editor.history.ConfigArchiveHistoryPage;
import com.lanronia.change.config.archive.editor.history.impl.ConfigArchiveHistoryColumn;
import com.lanronia.change.config.archive.editor.history.impl.ConfigArchiveHistoryColumnDescriptor;
import com.lanronia.change.config.archive.editor.history.impl.ConfigArchiveHistoryContentProvider;
import com.lanronia.change.config.archive.editor.history.impl.ConfigArchiveHistoryLabelProvider;
import com.lanronia.change.config.archive.editor.history.impl.Messages;
import com.lanronia.change.config.archive.editor.refinements.ArchiveJobRefinementsPage;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.ui.IEditorSite;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The configuration archive editor: what the changeEditor point gives it for archive jobs, and the
 * versions its history page shows.
 */
public class ArchiveEditorTest {

	@BeforeClass
	public static void registry() {
		// Calling get up front sets up the shared test registry, so each test reads its extensions
		// from it.
		TestRegistry.get();
	}

	@Test
	public void archiveJobsOpenInTheChangeEditorWithTheArchiveContent() {
		String editorClass = null;
		// Scans every editor declared on the workbench editors point. If none matches the archive
		// id, editorClass stays null and the assertion below reports it.
		for (IConfigurationElement editor : TestRegistry.get().getConfigurationElementsFor("org.eclipse.ui.editors")) {
			if (ConfigArchiveEditorConstants.EDITOR_ID.equals(editor.getAttribute("id"))) {
				editorClass = editor.getAttribute("class");
				// Archive job files carry the caj extension, which the command-line test's
				// Nightly.caj file also uses.
				assertEquals("caj", editor.getAttribute("extensions"));
			}
		}
		// The archive editor is the shared ChangeEditor; the content looked up by its id is what
		// makes it an archive editor.
		assertEquals(ChangeEditor.class.getName(), editorClass);

		ChangeEditorContentDescriptor content = new ChangeEditorContentDescriptor(editor(ConfigArchiveEditorConstants.EDITOR_ID));
		assertEquals("Configuration Archive", content.getEditorTitle());
		// Of the four pages, only indices 0, 1 and 3 are pinned to a type; the page at index 2 is
		// not checked.
		assertEquals(4, content.getEditorPages().size());
		assertTrue(content.getEditorPages().get(0) instanceof OverviewPage);
		assertTrue(content.getEditorPages().get(1) instanceof ArchiveJobRefinementsPage);
		assertTrue(content.getEditorPages().get(3) instanceof ConfigArchiveHistoryPage);
		assertTrue(content.getEditorManager() instanceof ConfigArchiveManager);
		assertTrue(content.getFlowValidator() instanceof ConfigArchiveEditorFlowValidator);
		assertTrue(content.getActionService().getAction("com.lanronia.change.editor.action.compare") != null);

		// an archive job archives one data source
		ConfigurationArchiveJob job = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob();
		// A server identifier turns into a data source item, which is the kind of source an
		// archive job archives.
		assertTrue(content.createDefaultChangeJobItem(ServerIdentifier.class) instanceof ChangeJobDatasourceItem);
		// A single-item request gives one source link, and a many-item request gives none, so an
		// archive job never offers several sources.
		List<EditorSourceLink> links = content.createItemSelectorLinks(job, EnumItemType.SOURCE, EnumChangeJobItemCount.ONE);
		assertEquals(1, links.size());
		assertTrue(content.createItemSelectorLinks(job, EnumItemType.SOURCE, EnumChangeJobItemCount.MANY).isEmpty());
	}

	@Test
	public void theHistoryShowsTheArchivedVersionsAndWarnsOfMissingFiles() {
		ConfigurationArchiveJob job = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob();
		job.setName("Nightly");
		// Versions 1 and 2 get different run types, so the Run By column is checked for both of
		// its values.
		ConfigurationArchiveJobVersion first = version(job, 1, RunType.WORKBENCH);
		ConfigurationArchiveJobVersion second = version(job, 2, RunType.COMMANDLINE);
		// the versions other jobs point at (most recent, ...) are no history
		ArchiveUtils.addDynamicArchiveVersions(job);

		// Null is a valid input because the provider answers from the job it was built with. The
		// rows keep the order of the job's results and leave out the dynamic versions added just
		// above.
		Object[] rows = new ConfigArchiveHistoryContentProvider(job).getElements(null);
		assertEquals(2, rows.length);
		assertTrue(rows[0] == first && rows[1] == second);

		ConfigArchiveHistoryColumnDescriptor columns = new ConfigArchiveHistoryColumnDescriptor();
		ConfigArchiveHistoryLabelProvider labels = new ConfigArchiveHistoryLabelProvider(columns);
		// Column indices come from the descriptor, so the test holds whatever order the columns
		// are in.
		int version = columns.getColumnIndex(ConfigArchiveHistoryColumn.VERSION);
		int runBy = columns.getColumnIndex(ConfigArchiveHistoryColumn.RUN_BY);
		int file = columns.getColumnIndex(ConfigArchiveHistoryColumn.FILE);
		assertEquals("2", labels.getColumnText(second, version));
		assertEquals(Messages.ConfigArchiveHistoryColumn_WORKBENCH_VALUE,
				labels.getColumnText(first, runBy));
		assertEquals(Messages.ConfigArchiveHistoryColumn_COMMANDLINE_VALUE,
				labels.getColumnText(second, runBy));
		// a version whose file is gone says so in its cells
		assertEquals(Messages.ConfigArchiveHistoryColumn_FILE_NOT_AVAILABLE_VALUE,
				labels.getColumnText(first, file));
		// These versions exist only in memory and were never written to a file. So the file column
		// shows the not-available value, and the missing file also sets the tooltip of other
		// cells, here the version cell.
		assertEquals(Messages.ConfigArchiveHistoryLabelProvider_FILE_NOT_FOUND,
				labels.getColumnTooltipText(first, version));
		// An index past the last column gives an empty cell and a negative index gives a null
		// column. An unknown column name, by contrast, throws ETRuntimeException.
		assertEquals("", labels.getColumnText(first, 99));
		assertNull(columns.getColumn(-1));
		try {
			columns.getColumn("No such column");
			fail();
		} catch (ETRuntimeException expected) {
			// expected
		}
	}

	/**
	 * Creates a version with the given number and run type, dated now, with an empty detail, and
	 * adds it to the job's results.
	 */
	private static ConfigurationArchiveJobVersion version(ConfigurationArchiveJob job, int number, RunType runType) {
		ConfigurationArchiveJobVersion version = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersion();
		version.setVersionNumber(number);
		version.setRunDate(new Date());
		version.setRunType(runType);
		version.setChangeJobResultDetail(ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersionDetail());
		// Both sides of the link are set by hand: the version points at the job, and the next line
		// lists the version in the job.
		version.setConfigArchiveJob(job);
		job.getResults().add(version);
		return version;
	}

	/**
	 * Returns a ChangeEditor whose site answers getId with the given id and null for every other
	 * method. A site method with a primitive return type would throw NullPointerException when the
	 * proxy returns null.
	 */
	private static ChangeEditor editor(final String id) {
		final IEditorSite site = (IEditorSite) Proxy.newProxyInstance(IEditorSite.class.getClassLoader(),
				new Class<?>[] { IEditorSite.class }, (proxy, method, args) -> method.getName().equals("getId") ? id : null);
		return new ChangeEditor() {
			@Override
			public IEditorSite getEditorSite() {
				return site;
			}
		};
	}
}
