/*
 * Checks the arrangements and filters without a running platform, on jobs built straight from
 * Lucene documents in the form the index hands them out. Each arrangement test builds jobs with
 * job, hands them to arranged, and reads them back through groups as "name=[jobs]" strings,
 * ascending or descending, so grouping, group order and item order are checked together. The
 * filter test changes the static state of ChangeExplorerFilter and switches it back in a finally
 * block.
 */
package com.lanronia.change.explorer.tests;

import static com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields.CREATED;
import static com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields.NAME;
import static com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields.PROJECT;
import static com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields.SOURCE_NAME;
import static com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields.SOURCE_VERSION;
import static com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields.TARGET_NAME;
import static com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields.TARGET_VERSION;
import static com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields.URI;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.ui.jobs.DefaultChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.explorer.arrangements.CreatedArrangement;
import com.lanronia.change.explorer.arrangements.DBMSArrangement;
import com.lanronia.change.explorer.arrangements.JobTypeArrangement;
import com.lanronia.change.explorer.arrangements.NameArrangement;
import com.lanronia.change.explorer.arrangements.ProjectArrangement;
import com.lanronia.change.explorer.arrangements.SourceArrangement;
import com.lanronia.change.explorer.arrangements.TypeAndModuleArrangement;
import com.lanronia.change.explorer.ktable.ChangeExplorerFilter;
import com.lanronia.change.explorer.model.ChangeExplorerArrangementContentDescriptor;
import com.lanronia.change.explorer.model.IChangeExplorerArrangement;
import com.lanronia.change.explorer.model.IChangeExplorerGroup;
import com.lanronia.change.explorer.views.Messages;
import com.lanronia.change.tests.TestRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field.Store;
import org.apache.lucene.document.StringField;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * How the explorer's arrangements group and order jobs, which arrangements its extension point
 * brings, and how its filters switch.
 */
public class ExplorerRulesTest {

	/**
	 * The L makes the product a long, so 400 * DAY (34,560,000,000 ms) in the dates test does not
	 * overflow an int.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	@BeforeClass
	public static void registry() {
		// Runs once before any test; the tests read arrangements and job types through the
		// extension registry.
		TestRegistry.get();
	}

	@Test
	public void arrangementPointAndJobTypeGroups() {
		List<String> ids = new ArrayList<String>();
		for (IChangeExplorerArrangement arrangement : new ChangeExplorerArrangementContentDescriptor().getArrangements()) {
			// Each ID loses the shared prefix and is paired with its class, so
			// "com.lanronia.change.explorer.arrangements.type" becomes
			// "type:TypeAndModuleArrangement"; the list keeps the descriptor's order.
			ids.add(arrangement.getID().substring("com.lanronia.change.explorer.arrangements.".length()) + ":"
					+ arrangement.getClass().getSimpleName());
		}
		assertEquals(asList("type:TypeAndModuleArrangement", "jobType:JobTypeArrangement", "jobModel:JobModelArrangement",
				"name:NameArrangement", "project:ProjectArrangement", "source:SourceArrangement", "dbms:DBMSArrangement",
				"created:CreatedArrangement", "lastModified:LastModifiedArrangement", "lastRun:LastRunArrangement"), ids);

		// Two jobs use the schema comparison job type and one uses the data comparison job type;
		// both test populators give the job string "comparison", which is why the job type
		// arrangement puts all three jobs in one group.
		List<IChangeJob> jobs = asList(job("Nightly", "test.schema.comparison"), job("Weekly", "test.data.comparison"),
				job("Audit", "test.schema.comparison"));
		// one group per job type, empty ones too, in the order of the job types
		assertEquals(asList("Data Comparison=[Weekly]", "Schema Comparison=[Audit, Nightly]"),
				groups(arranged(new TypeAndModuleArrangement(), jobs), true));
		// job types sharing a job string share a group
		assertEquals(asList("comparison=[Audit, Nightly, Weekly]"), groups(arranged(new JobTypeArrangement(), jobs), true));
	}

	@Test
	public void jobsGroupedBySourceDbmsNameAndProject() {
		// alpha has a source on Microsoft SQL Server and two targets, one on Oracle and one,
		// SALES_PROD again, with no version, so by server it stands under SQL Server, Oracle and
		// Unknown; Beta has no data source fields; apple has one target without a version, so it
		// is Unknown too.
		IChangeJob alpha = job("alpha", "test.schema.comparison", "Sales", SOURCE_NAME, "SALES_PROD", SOURCE_VERSION,
				"Microsoft SQL Server", TARGET_NAME, "SALES_TEST", TARGET_VERSION, "Oracle", TARGET_NAME, "SALES_PROD");
		IChangeJob beta = job("Beta", "test.schema.comparison", "HR");
		IChangeJob apple = job("apple", "test.schema.comparison", "Sales", TARGET_NAME, "hr_db");
		List<IChangeJob> jobs = asList(alpha, beta, apple);

		// a job stands once under each of its data sources' names, without any under the default
		IChangeExplorerArrangement sources = arranged(new SourceArrangement(), jobs);
		// The expected order is case-insensitive: "hr_db" comes before "No Data Source", which a
		// plain String comparison would put first.
		assertEquals(asList("hr_db=[apple]", "No Data Source=[Beta]", "SALES_PROD=[alpha]", "SALES_TEST=[alpha]"),
				groups(sources, true));
		assertEquals(asList("SALES_TEST=[alpha]", "SALES_PROD=[alpha]", "No Data Source=[Beta]", "hr_db=[apple]"),
				groups(sources, false));
		// by server: the vendor's name as the program shows it, a target without a version as unknown
		assertEquals(asList("No Data Source=[Beta]", "Oracle=[alpha]", "SQL Server=[alpha]", "Unknown=[alpha, apple]"),
				groups(arranged(new DBMSArrangement(), jobs), true));
		// Names group by their first letter in upper case: alpha and apple under A, Beta under B.
		assertEquals(asList("A=[alpha, apple]", "B=[Beta]"), groups(arranged(new NameArrangement(), jobs), true));
		IChangeExplorerArrangement projects = arranged(new ProjectArrangement(), jobs);
		assertEquals(asList("HR=[Beta]", "Sales=[alpha, apple]"), groups(projects, true));

		// a removed job leaves every group it stood in, in both orders
		sources.removeItem(alpha);
		assertEquals(asList("hr_db=[apple]", "No Data Source=[Beta]"), groups(sources, true));
		assertEquals(asList("No Data Source=[Beta]", "hr_db=[apple]"), groups(sources, false));
		// addItem on an arrangement that is already built adds the new Archive group in sorted
		// place, ahead of HR.
		projects.addItem(job("zeta", "test.schema.comparison", "Archive"));
		assertEquals(asList("Archive=[zeta]", "HR=[Beta]", "Sales=[alpha, apple]"), groups(projects, true));
	}

	@Test
	public void datesFallIntoRelativeGroups() {
		long now = System.currentTimeMillis();
		// Today is 1 ms newer than Older, so it sorts first within This Week; a creation time of 0
		// lands in Never, and one 400 days back lands in Earlier.
		List<IChangeJob> jobs = asList(job("Today", now), job("Older", now - 1), job("Never", 0), job("LastYear", now - 400 * DAY));
		IChangeExplorerArrangement created = arranged(new CreatedArrangement(), jobs);
		// newest first within a group; descending turns both orders round
		assertEquals(asList("This Week=[Today, Older]", "Earlier=[LastYear]", "Never=[Never]"), groups(created, true));
		// Descending reverses the group order and the items within each group, so Older now comes
		// before Today.
		assertEquals(asList("Never=[Never]", "Earlier=[LastYear]", "This Week=[Older, Today]"), groups(created, false));
		// One minute ahead of now, Latest is the newest job and leads This Week.
		created.addItem(job("Latest", now + 60000));
		assertEquals("This Week=[Latest, Today, Older]", groups(created, true).get(0));
	}

	@Test
	public void filtersSwitchByName() {
		// Builds the live filter list; two of its four filters start switched on.
		ChangeExplorerFilter.initFilterList();
		assertEquals(asList(Messages.filterString_1, Messages.filterString_5, Messages.filterString_2,
				Messages.ChangeExplorerFilter_Project), filterNames());
		assertEquals(2, ChangeExplorerFilter.getNumberOfFiltersTurnedOn());

		// setFilter takes the filter's name, which is first() of its pair; called again with the
		// same name in finally, it switches the filter back.
		ChangeExplorerFilter.setFilter(ChangeExplorerFilter.LASTRUNFILTER.first());
		try {
			// the switched filter keeps its place
			assertEquals(2, ChangeExplorerFilter.getFilterId(ChangeExplorerFilter.LASTRUNFILTER));
			// The live list holds its own pairs: the live copy reads on while the LASTRUNFILTER
			// constant still reads off.
			assertTrue(ChangeExplorerFilter.getLiveFilter(ChangeExplorerFilter.LASTRUNFILTER).second());
			assertFalse(ChangeExplorerFilter.LASTRUNFILTER.second());
			assertEquals(3, ChangeExplorerFilter.getNumberOfFiltersTurnedOn());
			ChangeExplorerFilter.setFilter("no such filter");
			assertEquals(3, ChangeExplorerFilter.getNumberOfFiltersTurnedOn());
			// filters that are never offered are not live
			assertNull(ChangeExplorerFilter.getLiveFilter(ChangeExplorerFilter.RESULTFILTER));
			assertEquals(-1, ChangeExplorerFilter.getFilterId(ChangeExplorerFilter.OSFILTER));
		} finally {
			// Switches the filter back off, because ChangeExplorerFilter's state is static and
			// shared with anything else run in this JVM.
			ChangeExplorerFilter.setFilter(ChangeExplorerFilter.LASTRUNFILTER.first());
		}
		assertEquals(2, ChangeExplorerFilter.getNumberOfFiltersTurnedOn());
		assertTrue(ChangeExplorerFilter.getJobFilter(Messages.JobFilterType_1));
		assertFalse(ChangeExplorerFilter.getJobFilter("Other"));
	}

	private static List<String> filterNames() {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < ChangeExplorerFilter.LIVE_FILTER_LIST.size(); i++) {
			names.add(ChangeExplorerFilter.LIVE_FILTER_LIST.get(i).first());
		}
		return names;
	}

	private static IChangeExplorerArrangement arranged(IChangeExplorerArrangement arrangement, List<IChangeJob> jobs) {
		// A fresh ArrayList is passed, so the arrangement never receives the fixed-size list from
		// asList.
		arrangement.createArrangement(new ArrayList<IChangeJob>(jobs));
		return arrangement;
	}

	/** @return group name = job names of the non-empty groups, in the chosen order */
	private static List<String> groups(IChangeExplorerArrangement arrangement, boolean ascending) {
		List<String> groups = new ArrayList<String>();
		// The flag picks both the group order and, through getItems(ascending), the item order
		// within each group.
		for (IChangeExplorerGroup group : ascending ? arrangement.getGroupsAscending() : arrangement.getGroupsDescending()) {
			if (!group.isEmpty()) {
				List<String> names = new ArrayList<String>();
				for (IChangeJob job : group.getItems(ascending)) {
					names.add(job.getName());
				}
				groups.add(group.getName() + "=" + names);
			}
		}
		return groups;
	}

	private static IChangeJob job(String name, long created) {
		// CREATED is stored as decimal milliseconds, so job("Never", 0) carries "0".
		return job(name, "test.schema.comparison", "Sales", CREATED, Long.toString(created));
	}

	private static IChangeJob job(String name, String jobId) {
		return job(name, jobId, "Sales");
	}

	/** A job as the index hands it out, with its fields given as field, value pairs. */
	private static IChangeJob job(String name, String jobId, String project, Object... fields) {
		Document document = new Document();
		document.add(new StringField(NAME.toString(), name, Store.YES));
		document.add(new StringField(PROJECT.toString(), project, Store.YES));
		// The URI is that of a file in the working directory named after the job; the file itself
		// is never created.
		document.add(new StringField(URI.toString(), new File(name + ".tjob").getAbsoluteFile().toURI().toString(), Store.YES));
		// fields must alternate a field constant and a String value: an odd count throws
		// ArrayIndexOutOfBoundsException and a wrong type throws ClassCastException. A field may
		// repeat, as alpha's TARGET_NAME does, and each value is added as a field of its own.
		for (int i = 0; i < fields.length; i += 2) {
			document.add(new StringField(((EnumChangeJobDocumentFields) fields[i]).toString(), (String) fields[i + 1], Store.YES));
		}
		DefaultChangeJob<?> job = new DefaultChangeJob<>(document);
		// The populator ID is given as both first arguments of init; the type arrangements group
		// jobs by it.
		job.init(jobId, jobId, null);
		return job;
	}
}
