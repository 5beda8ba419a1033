/*
 * Checks the configuration comparison editor without a workbench. The editor job runs a comparison
 * of two in-memory archive versions, and the result is read through the results table model and
 * ComparisonResultContentProvider. The editor content is read from the descriptor for the
 * comparison editor id. The domain handler receives a save notification for an archive job whose
 * compared version was removed. Helpers build version 1 of a named archive job holding the given
 * properties, each on the core properties source and compared with EQUALS.
 */
package com.lanronia.change.config.comparison.editor.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.internal.util.ChangeEditorContentDescriptor;
import com.lanronia.change.common.editor.page.item.EnumChangeJobItemCount;
import com.lanronia.change.common.editor.page.item.EnumItemType;
import com.lanronia.change.common.editor.util.IChangeEditorManager;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.NotifierData;
import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.INotificationInfoFactory;
import com.lanronia.change.common.jobs.util.INotificationService;
import com.lanronia.change.config.comparison.ConfigComparator;
import com.lanronia.change.config.comparison.editor.ConfigChangeEditorManager;
import com.lanronia.change.config.comparison.editor.ConfigCompareEditorDomainHandler;
import com.lanronia.change.config.comparison.editor.ConfigComparisonEditorConstants;
import com.lanronia.change.config.comparison.editor.results.ComparisonResultContentProvider;
import com.lanronia.change.config.comparison.editor.results.model.IConfigComparisonResultsModel;
import com.lanronia.change.config.comparison.editor.results.table.model.IResultTreeTableModel;
import com.lanronia.change.config.comparison.editor.results.table.model.IResultTreeTableRow;
import com.lanronia.change.config.comparison.editor.results.table.model.ResultTreeTableModelFactory;
import com.lanronia.change.config.comparison.editor.view.ConfigEditorItemViewerContribution;
import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem;
import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonFactory;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardFactory;
import com.lanronia.change.config.emf.jobs.model.standard.ChangeJobStandardItem;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.notifications.api.NotificationPropertyEnum;
import com.lanronia.change.notifications.api.NotificationRunForEnum;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.dbconnection.ServerIdentifier;

import com.lanronia.change.CommonPlugin;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.NotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.IEditorSite;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The configuration comparison editor: its content from the changeEditor point, and the job it
 * runs, whose result its results table shows. The jobs compare archived versions, so no data
 * source is read.
 */
public class ComparisonEditorTest {

	/**
	 * The source identifier under which every test property is archived.
	 */
	private static final String CORE = "com.lanronia.change.config.coreproperties";

	@BeforeClass
	public static void registry() throws Exception {
		TestRegistry.get();
		// the run is judged against the thresholds in the change management preferences
		Field preferences = Plugin.class.getDeclaredField("preferences");
		preferences.setAccessible(true);
		preferences.set(new CommonPlugin(), new Preferences());
	}

	@Test
	public void theEditorRunsTheComparisonAndItsResultsTableShowsWhatDiffers() {
		// Source and target differ in work_mem (8192 against 4096) and agree on max_connections
		// (100). That gives the 50 percent match asserted at the end.
		ChangeJobArchiveItem target = version("Test", property("work_mem", "4096"), property("max_connections", "100"));
		final ConfigComparisonJob job = job(version("Prod", property("work_mem", "8192"), property("max_connections", "100")), target);
		final List<String> outcomes = new ArrayList<String>();
		// Only getChangeJob is overridden, because the run reaches the job through the editor.
		ChangeEditor editor = new ChangeEditor() {
			@Override
			public ChangeJob getChangeJob() {
				return job;
			}
		};
		// the editor's pages (which need the workbench) stay out, and the notification is caught:
		// the result goes to the job, the outcome to the notification
		ConfigComparisonEditorJob run = new ConfigComparisonEditorJob(editor) {
			// Returning null skips building the results model that the results page would show.
			@Override
			protected IConfigComparisonResultsModel initResultsModel(ConfigComparator comparator, ConfigComparisonJob comparisonJob) {
				return null;
			}

			@Override
			protected void openResultsPage() {
			}

			// Collects the job outcome from the properties the run passes to sendNotification. The
			// per-notifier overload does nothing, and shouldSendNotification always answers false.
			@Override
			protected INotificationService getNotificationService() {
				return new INotificationService() {
					public void sendNotification(ChangeJob notified, Map<String, String> properties, File report,
							INotificationInfoFactory factory, boolean includeLogs, boolean commandLine, NotificationRunForEnum runFor) {
						outcomes.add(properties.get(NotificationPropertyEnum.JOB_OUTCOME.getTag()));
					}

					public void sendNotification(ChangeJob notified, String notifier, Map<String, String> properties, File report,
							INotificationInfoFactory factory, boolean includeLogs, boolean commandLine, NotificationRunForEnum runFor) {
					}

					public boolean shouldSendNotification(NotifierData data, Map<String, String> properties, boolean commandLine,
							NotificationRunForEnum runFor) {
						return false;
					}
				};
			}
		};

		// Calling run directly executes the job in the test thread. The OK status, the stored
		// current result marked WORKBENCH and the single outcome all come from this one run.
		assertEquals(IStatus.OK, run.run(new NullProgressMonitor()).getSeverity());
		ComparisonResult result = job.getCurrentComparisonResult();
		assertNotNull(result);
		assertEquals(RunType.WORKBENCH, result.getRunType());
		// Exactly one notification was sent, with outcome Success, even though one of the two
		// properties failed.
		assertEquals("[Success]", outcomes.toString());

		// the results page's table
		IResultTreeTableModel table = ResultTreeTableModelFactory.createResultsTreeTableModel();
		// The table model is filled from the stored comparison result alone, not from the job.
		table.setComparisonResult(result);
		ComparisonResultContentProvider rows = new ComparisonResultContentProvider(table);
		IResultTreeTableRow workMem = null;
		// Rows come in two levels: the roots are groups and the property rows are their children.
		// Each child reports its own group as parent.
		for (Object group : rows.getElements(null)) {
			for (Object row : rows.getChildren(group)) {
				if ("work_mem".equals(((IResultTreeTableRow) row).getName())) {
					workMem = (IResultTreeTableRow) row;
					assertSame(group, rows.getParent(row));
				}
			}
		}
		// The job's only target; the work_mem values and result type below are looked up against
		// it.
		ChangeJobItem<?> shown = table.getTargets().get(0);
		// The source value is Prod's 8192, and the target value is Test's 4096.
		assertEquals("8192", workMem.getSourceValue());
		assertEquals("4096", workMem.getTargetValue(shown));
		// 0 = pass, 1 = fail
		assertEquals(Integer.valueOf(1), workMem.getComparisonResultType(shown));
		// One of two properties matches, so 1 / 2 = 50.0, checked with no tolerance.
		assertEquals(50.0, result.getPercentMatched(), 0.0);
	}

	@Test
	public void comparisonJobsOpenInTheChangeEditorWithTheComparisonContent() {
		// The same site proxy as in the archive editor test, here answering with the comparison
		// editor id.
		ChangeEditorContentDescriptor content = new ChangeEditorContentDescriptor(editor(ConfigComparisonEditorConstants.EDITOR_ID));
		assertEquals("Configuration Comparison", content.getEditorTitle());
		assertEquals(5, content.getEditorPages().size());
		assertTrue(content.getEditorManager() instanceof ConfigChangeEditorManager);
		assertTrue(content.createItemViewerContribution() instanceof ConfigEditorItemViewerContribution);

		// the source: a data source, an archive version or a standard; the targets: data sources
		// and archive versions
		ConfigComparisonJob job = ConfigComparisonFactory.eINSTANCE.createConfigComparisonJob();
		// Only the counts are checked: 3 source links for one source and 2 target links for many
		// targets.
		assertEquals(3, content.createItemSelectorLinks(job, EnumItemType.SOURCE, EnumChangeJobItemCount.ONE).size());
		assertEquals(2, content.createItemSelectorLinks(job, EnumItemType.TARGET, EnumChangeJobItemCount.MANY).size());
		ConfigurationStandard standard = ConfigStandardFactory.eINSTANCE.createConfigurationStandard();
		// The standard is passed by the runtime class of a created instance. Casting to Object
		// keeps the instanceof check legal whatever type createDefaultChangeJobItem declares.
		assertTrue((Object) content.createDefaultChangeJobItem(standard.getClass()) instanceof ChangeJobStandardItem);
		assertTrue((Object) content.createDefaultChangeJobItem(ConfigurationArchiveJobVersion.class) instanceof ChangeJobArchiveItem);
		// For a server identifier only a non-null item is required; its type is not checked.
		assertTrue(content.createDefaultChangeJobItem(ServerIdentifier.class) != null);
	}

	@Test
	public void aComparedVersionDeletedFromTheSavedArchiveJobLeavesTheItemAsItIs() throws Exception {
		// The source item points at version 1 of the Nightly archive job, holding work_mem 4096.
		ChangeJobArchiveItem source = version("Nightly", property("work_mem", "4096"));
		ConfigurationArchiveJob archiveJob = source.getConfigurationArchiveJobVersion().getConfigArchiveJob();
		// A temporary file with the .caj suffix, deleted when the JVM exits, holds the saved
		// archive job.
		File file = File.createTempFile("Nightly", ".caj");
		file.deleteOnExit();
		final Resource resource = ChangeEMFUtil.createResource(file.getPath());
		// The archive job becomes the resource's content, so saving the resource saves the job
		// whose version the item refers to.
		resource.getContents().add(archiveJob);
		// version 1 is deleted and the archive job saved
		archiveJob.getResults().clear();
		resource.save(Collections.EMPTY_MAP);
		final ConfigComparisonJob job = ConfigComparisonFactory.eINSTANCE.createConfigComparisonJob();
		job.setSourceItem(source);
		// A proxy manager that answers getChangeJob with the comparison job and null for every
		// other method. A method with a primitive return type would throw NullPointerException on
		// that null.
		IChangeEditorManager manager = (IChangeEditorManager) Proxy.newProxyInstance(IChangeEditorManager.class.getClassLoader(),
				new Class<?>[] { IChangeEditorManager.class }, (proxy, method, args) -> method.getName().equals("getChangeJob") ? job : null);

		// The first argument is null, and the notification is a SET whose only non-null part is
		// its notifier, the saved resource.
		new ConfigCompareEditorDomainHandler(manager).handleNotification(null, new NotificationImpl(Notification.SET, null, null) {
			@Override
			public Object getNotifier() {
				return resource;
			}
		});

		// The source is still the same item object, so the handler neither replaced nor cleared it
		// over the deleted version.
		assertSame(source, job.getSourceItem());
	}

	/**
	 * Builds a comparison job named Drift with one source and one target.
	 */
	private static ConfigComparisonJob job(ChangeJobArchiveItem source, ChangeJobArchiveItem target) {
		ConfigComparisonJob job = ConfigComparisonFactory.eINSTANCE.createConfigComparisonJob();
		job.setName("Drift");
		job.setSourceItem(source);
		job.getTargetItems().add(target);
		return job;
	}

	/** @return an item of version 1 of an archive job holding the properties */
	private static ChangeJobArchiveItem version(String name, ArchiveConfigurationProperty... properties) {
		// Each call creates a new archive job, so every item refers to a version of its own job.
		ConfigurationArchiveJob archiveJob = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob();
		archiveJob.setName(name);
		ConfigurationPropertyArchive archive = ConfigArchiveFactory.eINSTANCE.createConfigurationPropertyArchive();
		for (ArchiveConfigurationProperty property : properties) {
			archive.getArchiveProperties().add(property);
		}
		// The properties are reached from the version through its detail and then the detail's
		// property archive.
		ConfigurationArchiveJobVersionDetail detail = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersionDetail();
		detail.setConfigurationPropertyArchive(archive);
		ConfigurationArchiveJobVersion version = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersion();
		version.setVersionNumber(1);
		version.setChangeJobResultDetail(detail);
		version.setConfigArchiveJob(archiveJob);
		archiveJob.getResults().add(version);
		ChangeJobArchiveItem item = ConfigArchiveFactory.eINSTANCE.createChangeJobArchiveItem();
		item.setConfigurationArchiveJobVersion(version);
		return item;
	}

	/**
	 * Every property uses the core source, NUMERIC type and the EQUALS operator, so values compare
	 * for equality: 4096 against 8192 fails, and 100 against 100 passes.
	 */
	private static ArchiveConfigurationProperty property(String name, String value) {
		ArchiveConfigurationProperty property = ConfigArchiveFactory.eINSTANCE.createArchiveConfigurationProperty();
		property.setPropertyIdentifier(name);
		property.setPropertyName(name);
		property.setSourceIdentifier(CORE);
		property.setSourceName("Core Properties");
		property.setPropertyType("NUMERIC");
		property.setValue(value);
		property.setOperator(ComparisonOperator.EQUALS);
		return property;
	}

	/**
	 * Returns a ChangeEditor whose site answers getId with the given id and null for every other
	 * method, so the descriptor can be built without a workbench.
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
