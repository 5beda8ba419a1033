/*
 * Builds the data comparison editor's content descriptor against the test registry and checks the
 * pages, actions, manager, item viewer and default job item it yields, then checks the populator
 * that the job descriptor factory offers for data comparison jobs. The registry is obtained once,
 * before either test runs. The editor is never initialised; it only hands out a stub site whose id
 * selects the contributions.
 */
package com.lanronia.change.data.comparison.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.internal.util.ChangeEditorContentDescriptor;
import com.lanronia.change.common.editor.page.OverviewPage;
import com.lanronia.change.common.editor.page.notify.NotificationPage;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;
import com.lanronia.change.common.ui.jobs.IChangeJobPopulator;
import com.lanronia.change.data.comparison.editor.action.CancelDataComparisonAction;
import com.lanronia.change.data.comparison.editor.action.DataComparisonAction;
import com.lanronia.change.data.comparison.editor.mapping.DataMappingPage;
import com.lanronia.change.data.comparison.editor.options.OptionsPage;
import com.lanronia.change.data.comparison.editor.view.DataEditorItemViewerContribution;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonFactory;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.dbconnection.ServerIdentifier;

import java.lang.reflect.Proxy;

import org.eclipse.ui.IEditorSite;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The data comparison editor takes its pages, job model, item viewers, actions and manager from
 * the changeEditor extension with its id, and data comparison jobs are a job type ("Comparison"
 * of the data model) of the job views and menus.
 */
public class DataComparisonEditorTest {

	/**
	 * Runs once for the class, so the registry exists before any descriptor or populator is built.
	 */
	@BeforeClass
	public static void registry() {
		TestRegistry.get();
	}

	@Test
	public void theDataComparisonEditorIsMadeOfItsContributedContent() {
		// Only getId gets a real answer, the editor id; every other method of the site returns
		// null.
		final IEditorSite site = (IEditorSite) Proxy.newProxyInstance(IEditorSite.class.getClassLoader(),
				new Class<?>[] { IEditorSite.class }, (proxy, method, args) -> method.getName().equals("getId")
						? DataCompareEditorConstants.EDITOR_ID : null);
		// Overriding getEditorSite is enough for the descriptor to see the stub site without
		// running the editor's init.
		ChangeEditor editor = new ChangeEditor() {
			@Override
			public IEditorSite getEditorSite() {
				return site;
			}
		};
		ChangeEditorContentDescriptor descriptor = new ChangeEditorContentDescriptor(editor);

		assertEquals("Data Comparison", descriptor.getEditorTitle());
		// Exactly four pages are expected and each index is checked on its own, so adding a
		// contributed page or changing their order breaks these assertions.
		assertEquals(4, descriptor.getEditorPages().size());
		assertTrue(descriptor.getEditorPages().get(0) instanceof OverviewPage);
		assertTrue(descriptor.getEditorPages().get(1) instanceof DataMappingPage);
		assertTrue(descriptor.getEditorPages().get(2) instanceof OptionsPage);
		assertTrue(descriptor.getEditorPages().get(3) instanceof NotificationPage);
		// Actions are found by their ids, so these id strings must match the ones the
		// contributions register.
		assertTrue(descriptor.getActionService().getAction("com.lanronia.change.editor.action.compare") instanceof DataComparisonAction);
		assertTrue(descriptor.getActionService().getAction("com.lanronia.change.editor.action.cancel") instanceof CancelDataComparisonAction);
		assertTrue(descriptor.getEditorManager() instanceof DataChangeEditorManager);
		assertTrue(descriptor.createItemViewerContribution() instanceof DataEditorItemViewerContribution);
		// Asking for a ServerIdentifier item must yield a datasource job item.
		assertTrue(descriptor.createDefaultChangeJobItem(ServerIdentifier.class) instanceof ChangeJobDatasourceItem);
	}

	@Test
	public void dataComparisonJobsAreTheComparisonJobsOfTheDataModel() {
		IChangeJobDescriptor jobs = ChangeJobDescriptorFactory.createChangeJobDescriptor();
		// The populator is looked up by the data comparison id rather than by job type.
		IChangeJobPopulator populator = jobs.getChangeJobPopulator("com.lanronia.change.data.comparison");

		// the New and Run menus of the job explorer offer the job types of these texts
		assertEquals("Comparison", populator.getJobType());
		assertEquals("Data", populator.getJobModel());
		assertEquals("Data Comparison", populator.getName());
		// A data comparison job allows one target only.
		assertEquals(1, populator.getMaxTargets());
		assertTrue(populator.supports(DataComparisonFactory.eINSTANCE.createNewDataComparisonJob()));
	}
}
