/*
 * Checks, with the test registry loaded, that the schema comparison and archive editors resolve by
 * editor id to their titles, pages, managers and job items. It also checks that both job types
 * appear in the job explorer with their groups and exporters, and that a report action stays
 * disabled for a result without data. Editors are built by editor(id), which answers only getId
 * through a proxy site, and page lists are compared as strings built by pages.
 */
package com.lanronia.change.schema.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.internal.util.ChangeEditorContentDescriptor;
import com.lanronia.change.common.jobs.exporter.model.ExporterFactory;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;
import com.lanronia.change.common.ui.jobs.IChangeJobPopulator;
import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.population.ChangeJobsRootNodePopulation;
import com.lanronia.change.schema.archive.editor.SchemaArchiveEditorFlowValidator;
import com.lanronia.change.schema.archive.editor.SchemaArchiveManager;
import com.lanronia.change.schema.comparison.editor.SchemaComparisonManager;
import com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.jobs.comparison.SchemaComparisonJobActionProvider;
import com.lanronia.change.schema.jobs.exporter.SchemaArchiveExporter;
import com.lanronia.change.schema.jobs.exporter.SchemaComparisonExporter;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.forms.editor.IFormPage;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The schema jobs as the program reaches them: their editors through the changeEditor point, their
 * types in the job explorer, and what writes them to job archives.
 */
public class SchemaJobTypesTest {

	/**
	 * Runs once for the whole class before the first test; only its effect is wanted, and its
	 * return value is dropped.
	 */
	@BeforeClass
	public static void registry() {
		TestRegistry.get();
	}

	@Test
	public void schemaEditorsAreFoundThroughTheChangeEditorPoint() {
		// The descriptor learns which contribution to load from the editor site's id, the only
		// thing the editor built by editor supplies.
		ChangeEditorContentDescriptor comparison = new ChangeEditorContentDescriptor(editor("com.lanronia.change.schema.compareEditor"));
		assertEquals("Schema Comparison", comparison.getEditorTitle());
		// Order matters: pages are compared by simple class name in the order the descriptor
		// returns them.
		assertEquals("[OverviewPage, SchemaComparisonNewRefinements, SchemaComparisonMappingPage, ComparisonOptionsPage, NotificationPage]",
				pages(comparison.getEditorPages()));
		assertTrue(comparison.getEditorManager() instanceof SchemaComparisonManager);
		// a comparison takes data sources and archive versions
		assertTrue(comparison.createDefaultChangeJobItem(ServerIdentifier.class) instanceof ChangeJobDatasourceItem);
		// The Object cast lets instanceof compile whatever the declared return type is; the check
		// itself runs on the runtime class.
		assertTrue((Object) comparison.createDefaultChangeJobItem(SchemaArchiveVersion.class) instanceof ChangeJobSchemaArchiveItem);
		// Each descriptor is disposed before the next one is built.
		comparison.dispose();

		ChangeEditorContentDescriptor archive = new ChangeEditorContentDescriptor(editor("com.lanronia.change.schema.archiveEditor"));
		assertEquals("Schema Archive", archive.getEditorTitle());
		assertEquals("[OverviewPage, SchemaArchiveNewRefinements, SchemaArchiveOptionsPage, NotificationPage, SchemaArchiveHistoryPage]",
				pages(archive.getEditorPages()));
		assertTrue(archive.getEditorManager() instanceof SchemaArchiveManager);
		assertTrue(archive.getFlowValidator() instanceof SchemaArchiveEditorFlowValidator);
		archive.dispose();
	}

	@Test
	public void schemaJobTypesAreGroupedInTheJobExplorer() {
		IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
		IChangeJobPopulator comparisons = descriptor.getChangeJobPopulator("change.schema.comparison");
		IChangeJobPopulator archives = descriptor.getChangeJobPopulator("change.schema.archive");
		// the New and Run menus of a data source offer these types by these names
		assertEquals("Comparison", comparisons.getJobType());
		assertEquals("Archive", archives.getJobType());
		assertEquals("Schema", comparisons.getJobModel());
		assertEquals("Schema", archives.getJobModel());

		// A DB2 server with an empty option list; the root population of its explorer node yields
		// the group nodes whose names are collected below.
		ServerIdentifier server = new ServerIdentifier("uid-dev", "SALES_DEV", EnumServerType.DB2, new ServerOptionList());
		// A sorted set, so a failure message lists the group names in order; containsAll tolerates
		// groups other than the two schema ones.
		TreeSet<String> groups = new TreeSet<String>();
		for (IChangeJobsExplorerNode group : new ChangeJobsRootNodePopulation(server).populateNodeChildren()) {
			groups.add(group.getName());
		}
		assertTrue(groups.toString(), groups.containsAll(List.of("Schema Archives", "Schema Comparisons")));

		assertTrue((Object) ExporterFactory.getInstance().getExporter(EnumResourceExtension.SCJ) instanceof SchemaComparisonExporter);
		assertTrue((Object) ExporterFactory.getInstance().getExporter(EnumResourceExtension.SAJ) instanceof SchemaArchiveExporter);
	}

	@Test
	public void reportOfAComparisonResultWithoutItsVersionStaysDisabled() {
		// A proxy that answers null to every call stands for a result with no version or other
		// data.
		IChangeJobResult result = (IChangeJobResult) Proxy.newProxyInstance(IChangeJobResult.class.getClassLoader(),
				new Class<?>[] { IChangeJobResult.class }, (proxy, method, args) -> null);
		IAction report = new SchemaComparisonJobActionProvider().createOpenExportWizardAction(result);
		// Enabling by hand must not stick: the action keeps itself disabled, and run below must
		// still return without throwing.
		report.setEnabled(true);
		assertFalse(report.isEnabled());
		report.run();
	}

	/**
	 * Formats simple class names as "[A, B]"; the first name opens the bracket, so an empty list
	 * gives just "]".
	 */
	private static String pages(List<IFormPage> pages) {
		StringBuilder names = new StringBuilder();
		for (IFormPage page : pages) {
			names.append(names.length() == 0 ? "[" : ", ").append(page.getClass().getSimpleName());
		}
		return names.append("]").toString();
	}

	private static ChangeEditor editor(final String id) {
		// Only getId answers, with the given id; every other site call returns null.
		final IEditorSite site = (IEditorSite) Proxy.newProxyInstance(IEditorSite.class.getClassLoader(),
				new Class<?>[] { IEditorSite.class }, (proxy, method, args) -> method.getName().equals("getId") ? id : null);
		// Only getEditorSite is overridden, so the descriptor sees the proxy site.
		return new ChangeEditor() {
			@Override
			public IEditorSite getEditorSite() {
				return site;
			}
		};
	}
}
