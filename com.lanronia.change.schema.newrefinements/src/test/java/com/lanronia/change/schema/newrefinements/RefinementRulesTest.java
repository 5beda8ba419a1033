/*
 * Checks three rules about refinement trees. First, which types getSelectedTypes returns for a
 * tree built by hand. Second, which population filters the translator builds, without
 * dependencies, from the instance tree of a PostgreSQL-backed job. Third, how setting the type
 * tree again merges with the user's earlier check states. The helper node links each new node to
 * its parent in both directions. The @After method clears the INCLUDE_NEW_OBJECTS preference that
 * the third test writes.
 */
package com.lanronia.change.schema.newrefinements;

import static com.lanronia.change.schema.newrefinements.RefinementComparisonTest.typeNode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.ui.viewers.DefaultCheckstateStrategy;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.population.util.RefinementNodeUtil;
import com.lanronia.change.schema.newrefinements.translator.RefinementTranslatorFactory;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.SetFilter;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.junit.After;
import org.junit.Test;

public class RefinementRulesTest {

	@After
	public void includeNewObjectsAgain() {
		// Runs after every test, even a failing one, so the false value written by the
		// repopulation test does not carry over into other tests in the same workspace.
		new InstanceScope().getNode("com.lanronia.change.schema.newrefinements").remove("INCLUDE_NEW_OBJECTS");
	}

	/** Only wholly checked types count; a group the user unchecked hides every type in it. */
	@Test
	public void selectedTypesAreTheWhollyCheckedOnesOfCheckedGroups() {
		// The root and the schema types group are partly checked; the tables group below is
		// unchecked.
		RefinementNode root = node(null, EnumRefinementNodeType.GENERIC, null, EnumTreeNodeScope.SPECIFIC);
		RefinementNode schemaTypes = node(root, EnumRefinementNodeType.GENERIC, null, EnumTreeNodeScope.SPECIFIC);
		// Trace: VIEW is ALL under a SPECIFIC group, so it counts. SEQUENCE is only SPECIFIC and
		// FUNCTION is NONE, so they do not. TABLE is ALL but sits in a NONE group, so it is
		// hidden. The result is {VIEW}.
		node(schemaTypes, EnumRefinementNodeType.TYPE, EnumObjectType.VIEW, EnumTreeNodeScope.ALL);
		node(schemaTypes, EnumRefinementNodeType.TYPE, EnumObjectType.SEQUENCE, EnumTreeNodeScope.SPECIFIC);
		node(schemaTypes, EnumRefinementNodeType.TYPE, EnumObjectType.FUNCTION, EnumTreeNodeScope.NONE);
		RefinementNode tables = node(root, EnumRefinementNodeType.GENERIC, null, EnumTreeNodeScope.NONE);
		node(tables, EnumRefinementNodeType.TYPE, EnumObjectType.TABLE, EnumTreeNodeScope.ALL);

		assertEquals(new HashSet<EnumObjectType>(Arrays.asList(EnumObjectType.VIEW)), RefinementNodeUtil.getSelectedTypes(root));
		// A null tree gives an empty set rather than an exception.
		assertTrue(RefinementNodeUtil.getSelectedTypes(null).isEmpty());
	}

	/**
	 * The population filters of the refinements: a wholly checked type is read whole, a partly
	 * checked one as the set of its checked objects, an unchecked one not at all.
	 */
	@Test
	public void filtersReadWholeTypesAndTheCheckedObjectsOfPartlyCheckedOnes() throws Exception {
		SchemaComparisonJob job = TestSources.comparison(TestSources.postgres(EnumServerType.INTERBASE), TestSources.postgres(EnumServerType.INTERBASE));
		RefinementManager manager = new RefinementManager(job);
		job.getNewrefinementModel().setTypeTree(
				new TestSources.DatabaseTypes(manager, EnumObjectType.TABLE, EnumObjectType.VIEW, EnumObjectType.SEQUENCE).populate());
		// the instance tree follows the type tree (the licence stops the type step, which keeps the tree set above)
		manager.populate();
		// The instance tree must count as populated even though the type step stops at the licence
		// check.
		assertTrue(manager.isPopulated());

		DefaultCheckstateStrategy checks = new DefaultCheckstateStrategy();
		// With the VIEW type unchecked in the instance tree, no VIEW entry appears in the filters.
		checks.checkstateChanged(typeNode(manager.getInstanceTree(), EnumObjectType.VIEW), false);
		RefinementNode tables = typeNode(manager.getInstanceTree(), EnumObjectType.TABLE);
		// the tables the instance population found; the user unchecks one
		node(tables, EnumRefinementNodeType.INSTANCE, EnumObjectType.TABLE, EnumTreeNodeScope.ALL).getObjectIdentifier().setName("ORDERS");
		// Two instance nodes are added under the tables type node, both ALL. Unchecking AUDIT
		// leaves one checked and one not, so the type node turns SPECIFIC.
		RefinementNode audit = node(tables, EnumRefinementNodeType.INSTANCE, EnumObjectType.TABLE, EnumTreeNodeScope.ALL);
		audit.getObjectIdentifier().setName("AUDIT");
		checks.checkstateChanged(audit, false);
		assertEquals(EnumTreeNodeScope.SPECIFIC, tables.getScope());

		// false builds the filters without dependencies, so each type's filters follow its own
		// check state alone.
		Map<EnumObjectType, List<Filter>> filters = RefinementTranslatorFactory.create(manager, false).getFilters();

		assertFalse(filters.containsKey(EnumObjectType.VIEW));
		Filter sequences = filters.get(EnumObjectType.SEQUENCE).get(0);
		assertEquals(Filter.EnumFilterType.IDENTIFIER, sequences.getType());
		// The wholly checked sequences type gives an identifier filter with no name, covering the
		// whole type.
		assertNull(sequences.getIdentifier().getName());
		// The partly checked tables type becomes a set filter holding only its checked instance,
		// ORDERS.
		SetFilter tableSet = (SetFilter) filters.get(EnumObjectType.TABLE).get(0);
		assertEquals(1, tableSet.getCollection().size());
		assertEquals("ORDERS", tableSet.getCollection().iterator().next().getName());
	}

	/**
	 * Populated again (the targets changed, say), the type tree keeps what the user unchecked, drops
	 * the types no longer offered and takes in new ones - checked, unless the preference says new
	 * objects stay out.
	 */
	@Test
	public void repopulationKeepsTheUsersChoicesAndTakesInNewTypes() throws Exception {
		SchemaComparisonJob job = TestSources.comparison(EnumServerType.INTERBASE);
		RefinementManager manager = new RefinementManager(job);
		job.getNewrefinementModel().setTypeTree(
				new TestSources.DatabaseTypes(manager, EnumObjectType.TABLE, EnumObjectType.VIEW, EnumObjectType.SEQUENCE).populate());
		// The user's choice to keep is VIEW unchecked in the first type tree of TABLE, VIEW and
		// SEQUENCE.
		new DefaultCheckstateStrategy().checkstateChanged(typeNode(manager.getTypeTree(), EnumObjectType.VIEW), false);

		// The second population offers TABLE, VIEW and FUNCTION. VIEW keeps NONE, SEQUENCE is
		// dropped, and FUNCTION is new, so it comes in as ALL. The selected types are therefore
		// {TABLE, FUNCTION}.
		job.getNewrefinementModel().setTypeTree(
				new TestSources.DatabaseTypes(manager, EnumObjectType.TABLE, EnumObjectType.VIEW, EnumObjectType.FUNCTION).populate());

		assertEquals(EnumTreeNodeScope.NONE, typeNode(manager.getTypeTree(), EnumObjectType.VIEW).getScope());
		assertEquals(EnumTreeNodeScope.ALL, typeNode(manager.getTypeTree(), EnumObjectType.FUNCTION).getScope());
		assertNull(typeNode(manager.getTypeTree(), EnumObjectType.SEQUENCE));
		assertEquals(new HashSet<EnumObjectType>(Arrays.asList(EnumObjectType.TABLE, EnumObjectType.FUNCTION)),
				RefinementNodeUtil.getSelectedTypes(manager.getTypeTree()));

		// With the preference false, PROCEDURE, the only new type in this population, comes in
		// unchecked, while FUNCTION, already present, keeps ALL.
		new InstanceScope().getNode("com.lanronia.change.schema.newrefinements").putBoolean("INCLUDE_NEW_OBJECTS", false);
		job.getNewrefinementModel().setTypeTree(
				new TestSources.DatabaseTypes(manager, EnumObjectType.TABLE, EnumObjectType.VIEW, EnumObjectType.FUNCTION,
						EnumObjectType.PROCEDURE).populate());
		assertEquals(EnumTreeNodeScope.NONE, typeNode(manager.getTypeTree(), EnumObjectType.PROCEDURE).getScope());
		assertEquals(EnumTreeNodeScope.ALL, typeNode(manager.getTypeTree(), EnumObjectType.FUNCTION).getScope());
	}

	/**
	 * The identifier carries only the object type; callers set names afterwards. The parent link
	 * and the parent's children list are both set, so searches from the root and walks up from a
	 * node agree.
	 */
	private static RefinementNode node(RefinementNode parent, EnumRefinementNodeType type, EnumObjectType objectType,
			EnumTreeNodeScope scope) {
		RefinementNode node = NewrefinementsFactory.eINSTANCE.createRefinementNode();
		ObjectIdentifier id = GenericFactory.eINSTANCE.createObjectIdentifier();
		id.setType_(objectType);
		node.setObjectIdentifier(id);
		node.setType(type);
		node.setScope(scope);
		node.setParent(parent);
		if (parent != null) {
			parent.getChildren().add(node);
		}
		return node;
	}
}
