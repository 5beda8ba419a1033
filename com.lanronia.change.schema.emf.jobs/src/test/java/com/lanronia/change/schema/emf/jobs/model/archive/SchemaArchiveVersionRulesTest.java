/*
 * Exercises the rules for the versions of a schema archive job. Static versions are made by the
 * version helper, which links each to its job both ways. addDynamicArchiveVersions then appends
 * the dynamic ones after whatever static versions the job already holds. Lookups go through change
 * job items built from a version, so each check of a version's static counterpart, dynamic kind or
 * equality wraps it first. The last test builds a small result tree of owner, type and instance
 * nodes with scopes and checks which object identifiers count as chosen.
 */
package com.lanronia.change.schema.emf.jobs.model.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.schema.emf.jobs.SchemaPackages;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.Arrays;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of archive versions: the static versions an archive keeps, the dynamic versions (most
 * recent, second most recent, create and use new) that stand for one of them, their names, deleting
 * a version, and the objects chosen in an archive's result tree.
 */
public class SchemaArchiveVersionRulesTest {

	@BeforeClass
	public static void packages() {
		// Same registry setup as the other tests, so factories and their package instances resolve
		// consistently.
		SchemaPackages.register();
	}

	@Test
	public void dynamicVersionStandsForTheNewestStaticVersionOrTheOneBefore() {
		SchemaArchiveJob job = SchemaArchiveFactory.eINSTANCE.createSchemaArchiveJob();
		// Added out of numeric order (1, 3, 2) so that "most recent" can be shown to follow the
		// version number, not the position in the list.
		SchemaArchiveVersion first = version(job, 1);
		SchemaArchiveVersion third = version(job, 3);
		SchemaArchiveVersion second = version(job, 2);
		SchemaArchiveUtils.addDynamicArchiveVersions(job);
		// The three dynamic versions land after the three static ones, at indexes 3, 4 and 5, in
		// the order most recent, second most recent, create and use new.
		SchemaArchiveVersion mostRecent = (SchemaArchiveVersion) job.getResults().get(3);
		SchemaArchiveVersion secondMostRecent = (SchemaArchiveVersion) job.getResults().get(4);
		SchemaArchiveVersion createAndUseNew = (SchemaArchiveVersion) job.getResults().get(5);

		// Most recent resolves to number 3 even though version 2 was added after it.
		assertSame(third, SchemaArchiveUtils.getStaticArchiveVersion(item(mostRecent)));
		assertSame(second, SchemaArchiveUtils.getStaticArchiveVersion(item(secondMostRecent)));
		// Create and use new stands for no existing version, so it has no static counterpart.
		assertNull(SchemaArchiveUtils.getStaticArchiveVersion(item(createAndUseNew)));
		assertSame(first, SchemaArchiveUtils.getStaticArchiveVersion(item(first)));
		assertSame(first, SchemaArchiveUtils.getFirstStaticVersion(job));
		assertTrue(SchemaArchiveUtils.isDynamicArchiveVersion(item(createAndUseNew)));
		assertFalse(SchemaArchiveUtils.isDynamicArchiveVersion(item(second)));
		// Two separately made items of the same version count as equal.
		assertTrue(SchemaArchiveUtils.areArchiveVersionsEqual(item(second), item(second)));
		assertFalse(SchemaArchiveUtils.areArchiveVersionsEqual(item(second), item(third)));

		// with one static version there is no second most recent one
		SchemaArchiveJob young = SchemaArchiveFactory.eINSTANCE.createSchemaArchiveJob();
		SchemaArchiveVersion only = version(young, 1);
		// With one static version the dynamic ones sit at indexes 1 and 2; most recent gives the
		// only version and second most recent gives null.
		SchemaArchiveUtils.addDynamicArchiveVersions(young);
		assertSame(only, SchemaArchiveUtils.getStaticArchiveVersion(item((SchemaArchiveVersion) young.getResults().get(1))));
		assertNull(SchemaArchiveUtils.getStaticArchiveVersion(item((SchemaArchiveVersion) young.getResults().get(2))));
	}

	@Test
	public void versionsAreNamedByKindOrNumber() {
		SchemaArchiveJob job = SchemaArchiveFactory.eINSTANCE.createSchemaArchiveJob();
		// With no static versions, the dynamic ones occupy indexes 0 to 2.
		SchemaArchiveUtils.addDynamicArchiveVersions(job);
		assertEquals("Most Recent Version", SchemaArchiveUtils.getArchiveJobVersionDisplayName((SchemaArchiveVersion) job.getResults().get(0)));
		assertEquals("Second Most Recent Version", SchemaArchiveUtils.getArchiveJobVersionDisplayName((SchemaArchiveVersion) job.getResults().get(1)));
		assertEquals("Create and Use New Version", SchemaArchiveUtils.getArchiveJobVersionDisplayName((SchemaArchiveVersion) job.getResults().get(2)));
		assertEquals("Version 12", SchemaArchiveUtils.getArchiveJobVersionDisplayName(version(job, 12)));
		// A version with no number and no kind gets an empty name.
		assertEquals("", SchemaArchiveUtils.getArchiveJobVersionDisplayName(SchemaArchiveResultsFactory.eINSTANCE.createSchemaArchiveVersion()));
		// Surrounding spaces are trimmed before ".saj" is appended.
		assertEquals("Nightly.saj", SchemaArchiveUtils.generateNewFilename("  Nightly "));
	}

	@Test
	public void deletedVersionLeavesTheJobAndIsRememberedOnce() {
		SchemaArchiveJob job = SchemaArchiveFactory.eINSTANCE.createSchemaArchiveJob();
		SchemaArchiveVersion kept = version(job, 1);
		SchemaArchiveVersion deleted = version(job, 2);
		// The run date is what the job remembers of a deleted version, so it is set to a known
		// value (2000 ms) to compare at the end.
		deleted.setRunDate(new Date(2000));

		// Both forms are called on the same version; the job must end up with one recorded
		// identity, not two.
		SchemaArchiveUtils.deleteVersion(deleted);
		SchemaArchiveUtils.deleteVersion(deleted, job);

		assertEquals(Arrays.asList(kept), job.getResults());
		assertEquals(Arrays.asList(new Date(2000)), job.getDeletedResultsIdentities());
	}

	@Test
	public void itemOfAVersionWithoutANumberEqualsOnlyItemsOfThatVersion() {
		SchemaArchiveJob job = SchemaArchiveFactory.eINSTANCE.createSchemaArchiveJob();
		SchemaArchiveVersion numbered = version(job, 1);
		// Left without a version number or detail, unlike versions made by the helper.
		SchemaArchiveVersion unnumbered = SchemaArchiveResultsFactory.eINSTANCE.createSchemaArchiveVersion();
		unnumbered.setParentJob(job);
		job.getResults().add(unnumbered);

		// Items of a numbered and an unnumbered version differ, while two items of the unnumbered
		// one still match.
		assertFalse(item(numbered).equals(item(unnumbered)));
		assertTrue(item(unnumbered).equals(item(unnumbered)));
	}

	@Test
	public void objectsChosenInAResultTreeLeaveOutTheBranchesChosenNot() {
		// root, sales and tables are SPECIFIC, so they are walked into but not listed; orders is
		// ALL and its sibling is NONE.
		ResultNode root = node(null, EnumResultNodeType.GENERIC, EnumTreeNodeScope.SPECIFIC);
		ResultNode sales = node(root, EnumResultNodeType.OWNER, EnumTreeNodeScope.SPECIFIC);
		ResultNode tables = node(sales, EnumResultNodeType.TYPE, EnumTreeNodeScope.SPECIFIC);
		ResultNode orders = node(tables, EnumResultNodeType.INSTANCE, EnumTreeNodeScope.ALL);
		node(tables, EnumResultNodeType.INSTANCE, EnumTreeNodeScope.NONE);
		// hr is NONE, so its subtree is expected to be left out even though both nodes beneath it
		// are ALL.
		ResultNode hr = node(root, EnumResultNodeType.OWNER, EnumTreeNodeScope.NONE);
		node(node(hr, EnumResultNodeType.TYPE, EnumTreeNodeScope.ALL), EnumResultNodeType.INSTANCE, EnumTreeNodeScope.ALL);

		// Only the identifier of orders remains.
		assertEquals(Arrays.asList(orders.getObjectId()), SchemaArchiveUtils.getSelectedResults(root));
	}

	/**
	 * Sets a detail, a number and the parent link both ways, so the job's results list and the
	 * version agree.
	 */
	private static SchemaArchiveVersion version(SchemaArchiveJob job, int number) {
		SchemaArchiveVersion version = SchemaArchiveResultsFactory.eINSTANCE.createSchemaArchiveVersion();
		version.setChangeJobResultDetail(SchemaArchiveResultsFactory.eINSTANCE.createSchemaArchiveVersionDetail());
		version.setVersionNumber(number);
		version.setParentJob(job);
		job.getResults().add(version);
		return version;
	}

	private static ChangeJobSchemaArchiveItem item(SchemaArchiveVersion version) {
		ChangeJobSchemaArchiveItem item = SchemaArchiveFactory.eINSTANCE.createChangeJobSchemaArchiveItem();
		item.init(version);
		return item;
	}

	/**
	 * Shared by all tests and never reset, so every node made in this class gets a distinct name
	 * (object0, object1, ...).
	 */
	private static int objects;

	/**
	 * Every identifier is a TABLE, and its name doubles as the node label; the parent and child
	 * links are set both ways.
	 */
	private static ResultNode node(ResultNode parent, EnumResultNodeType type, EnumTreeNodeScope scope) {
		ObjectIdentifier id = GenericFactory.eINSTANCE.createObjectIdentifier();
		id.setType_(EnumObjectType.TABLE);
		id.setName("object" + objects++);
		ResultNode node = new ResultNode(id, id.getName(), type);
		node.setScope(scope);
		if (parent != null) {
			node.setParent(parent);
			parent.getChildren().add(node);
		}
		return node;
	}
}
