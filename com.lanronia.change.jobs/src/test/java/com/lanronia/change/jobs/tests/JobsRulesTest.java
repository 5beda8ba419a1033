/*
 * Checks the job explorer's model without a running platform. After the test registry is set up,
 * the node descriptor manager names groups by node type and job identifier, and a data source's
 * root population yields its groups with the server as parent. Group and job nodes report loading
 * and their data source ID through the parent chain. The sorter orders groups by name and result
 * nodes by run date, ascending for comparisons and newest first for archives. The helper methods
 * build bare group nodes, and result nodes backed by a one-field Lucene document and a job result.
 */
package com.lanronia.change.jobs.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.ui.jobs.DefaultChangeJob;
import com.lanronia.change.common.ui.jobs.DefaultChangeJobResult;
import com.lanronia.change.jobs.explorer.model.ChangeJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.ChangeJobsGroupExplorerNode;
import com.lanronia.change.jobs.explorer.model.ChangeJobsResultExplorerNode;
import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.population.ChangeJobsRootNodePopulation;
import com.lanronia.change.jobs.explorer.provider.NodeDescriptorManager;
import com.lanronia.change.jobs.sorters.ChangeJobsSorter;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field.Store;
import org.apache.lucene.document.StringField;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The job explorer's groups and nodes: names from the node descriptors, the data source a node
 * belongs to, loading, and the order of groups and results.
 */
public class JobsRulesTest {

	@BeforeClass
	public static void registry() {
		// Called once for the class before any test, so the descriptor lookups and the population
		// below see whatever it registers.
		TestRegistry.get();
	}

	@Test
	public void groupsPerJobTypeNamedByTheirDescriptors() {
		NodeDescriptorManager descriptors = NodeDescriptorManager.getInstance();
		// A name comes back only when both the node type and the job identifier match, so an
		// unknown identifier or the node type "job" gives null.
		assertEquals("Schema Comparisons", descriptors.getName(NodeDescriptorManager.NODE_TYPE_GROUP, "test.schema.comparison"));
		assertNull(descriptors.getName(NodeDescriptorManager.NODE_TYPE_GROUP, "other"));
		assertNull(descriptors.getName("job", "test.schema.comparison"));

		// The population yields exactly one group here, and assertSame shows that the group's
		// parent is this very server object.
		ServerIdentifier server = new ServerIdentifier("uid-prod", "SALES_PROD", EnumServerType.SQLSERVER, new ServerOptionList());
		Collection<IChangeJobsExplorerNode> groups = new ChangeJobsRootNodePopulation(server).populateNodeChildren();
		assertEquals(1, groups.size());
		ChangeJobsGroupExplorerNode group = (ChangeJobsGroupExplorerNode) groups.iterator().next();
		assertEquals("Schema Comparisons", group.getName());
		assertEquals("test.schema.comparison", group.getJobIdentifier());
		assertSame(server, group.getParent());
	}

	@Test
	public void nodesLoadAndBelongToTheirDataSource() {
		ChangeJobsGroupExplorerNode group = new ChangeJobsGroupExplorerNode();
		ChangeJobsExplorerNode job = new ChangeJobsExplorerNode();
		// a node not yet loaded offers children, so that expanding it loads them
		assertTrue(group.hasChildren());
		// Setting a child list marks the group loaded, and from then on hasChildren answers from
		// that list, so an empty list gives false.
		group.setChildren(new ArrayList<IChangeJobsExplorerNode>());
		assertTrue(group.isLoaded());
		assertFalse(group.hasChildren());

		group.setParent(new ServerIdentifier("uid-prod", "SALES_PROD", EnumServerType.SQLSERVER, new ServerOptionList()));
		job.setParent(group);
		// The ID is read up the parent chain: job to group to server, whose uid is "uid-prod". A
		// parent that is neither a node nor a server, such as a String, gives an empty string
		// rather than null.
		assertEquals("uid-prod", group.getDatasourceID());
		assertEquals("uid-prod", job.getDatasourceID());
		job.setParent("elsewhere");
		assertEquals("", job.getDatasourceID());

		// the action filter: a job node answers its own type
		assertTrue(job.testAttribute(job, "type", "JobNode"));
		// The group answers the "node_type" attribute but not "type", and a target that is not a
		// node gives false whatever the value.
		assertTrue(group.testAttribute(group, "node_type", "JobGroup"));
		assertFalse(group.testAttribute(group, "type", "JobGroup"));
		assertFalse(job.testAttribute("not a node", "node_type", "JobNode"));
	}

	@Test
	public void groupsByNameResultsByRunArchivesNewestFirst() {
		ChangeJobsSorter sorter = new ChangeJobsSorter();
		// The names compare case-sensitively, so "Zeta" sorts before "alpha" because upper-case
		// letters come before lower-case ones.
		assertTrue(sorter.compare(null, group("Archives"), group("Comparisons")) < 0);
		// upper case before lower case
		assertTrue(sorter.compare(null, group("Zeta"), group("alpha")) < 0);

		// The direction depends on the job identifier. Comparison results put 1000 before 2000,
		// while both archive identifiers put 2000 before 1000.
		ChangeJobsResultExplorerNode older = result("change.schema.comparison", 1000);
		ChangeJobsResultExplorerNode newer = result("change.schema.comparison", 2000);
		assertTrue(sorter.compare(null, older, newer) < 0);
		assertTrue(sorter.compare(null, result("change.schema.archive", 1000), result("change.schema.archive", 2000)) > 0);
		assertTrue(sorter.compare(null, result("change.config.archive", 2000), result("change.config.archive", 1000)) < 0);
		// results after other nodes
		assertTrue(sorter.compare(null, group("Zeta"), older) < 0);
	}

	private static ChangeJobsGroupExplorerNode group(String name) {
		ChangeJobsGroupExplorerNode group = new ChangeJobsGroupExplorerNode();
		group.setName(name);
		return group;
	}

	private static ChangeJobsResultExplorerNode result(String jobIdentifier, long runDate) {
		// The document holds only the NAME field, "Nightly"; init is given the identifier as both
		// of its first two arguments.
		Document document = new Document();
		document.add(new StringField(EnumChangeJobDocumentFields.NAME.toString(), "Nightly", Store.YES));
		DefaultChangeJob<?> job = new DefaultChangeJob<>(document);
		job.init(jobIdentifier, jobIdentifier, null);
		ChangeJobResult<ChangeJobResultDetail> result = ChangeJobFactory.eINSTANCE.createChangeJobResult();
		result.setRunDate(new Date(runDate));
		ChangeJobsResultExplorerNode node = new ChangeJobsResultExplorerNode();
		node.setModelObj(new DefaultChangeJobResult(result, job));
		return node;
	}
}
