/*
 * Checks that the controllers a RefinementManager hands out for the owner, type and instance trees
 * are of the expected classes. It also checks that unchecking an owner in the owner tree reaches
 * both the instance tree and the filters the comparison is translated into. The test builds a
 * comparison job whose source and target are unconnected DB2 data sources, and fills its
 * refinement model with hand-made trees via node(). It then fires a check-state event on the owner
 * controller and reads the results back through the trees and RefinementTranslatorFactory.
 */
package com.lanronia.change.schema.newrefinements.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.ui.viewers.ChangeCheckedTreeViewer;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.translator.RefinementTranslatorFactory;
import com.lanronia.change.schema.newrefinements.ui.tree.instance.AbstractInstanceTreeController;
import com.lanronia.change.schema.newrefinements.ui.tree.instance.InstanceByTypeTreeController;
import com.lanronia.change.schema.newrefinements.ui.tree.instance.InstanceTreeController;
import com.lanronia.change.schema.newrefinements.ui.tree.owner.OwnerTreeController;
import com.lanronia.change.schema.newrefinements.ui.tree.type.TypeTreeController;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * The controllers of the refinement page's trees: the refinements find them at the points this
 * plug-in contributes them to, and they keep the instance tree (which the comparison reads its
 * objects by) to the owners the user checks.
 */
public class RefinementControllersTest {

	@Test
	public void theContributedControllersLeaveAnUncheckedOwnerOutOfTheComparison() throws Exception {
		// TestRegistry.get() is called before the manager is asked for any controller, since the
		// controllers checked below are expected to be the contributed ones.
		TestRegistry.get();
		SchemaComparisonJob job = SchemaComparisonFactory.eINSTANCE.createSchemaComparisonJob();
		job.setSourceItem(item());
		job.getTargetItems().add(item());
		// The manager is built from the job before the trees exist; the trees are put into the
		// same job's refinement model afterwards, and the controllers are only requested once they
		// are there.
		RefinementManager manager = new RefinementManager(job);
		// the trees a population of a server with the owners SALES and HR gives, all checked
		RefinementNode owners = node(null, EnumRefinementNodeType.GENERIC, null, "Owners");
		RefinementNode hr = node(owners, EnumRefinementNodeType.OWNER, null, "HR");
		node(owners, EnumRefinementNodeType.OWNER, null, "SALES");
		RefinementNode types = node(null, EnumRefinementNodeType.GENERIC, null, "All Types");
		// The type tree holds one TABLE type node under Schema Objects, with no schema, so TABLE
		// is the only type the comparison can read.
		node(node(types, EnumRefinementNodeType.GENERIC, null, "Schema Objects"), EnumRefinementNodeType.TYPE, EnumObjectType.TABLE, null);
		RefinementNode instances = node(null, EnumRefinementNodeType.GENERIC, null, "source");
		for (String owner : new String[] { "HR", "SALES" }) {
			// Each owner node of the instance tree gets a TABLE type node whose identifier carries
			// the owner as its schema and has no name. That schema is what the filter checked at
			// the end reports.
			node(node(instances, EnumRefinementNodeType.OWNER, null, owner), EnumRefinementNodeType.TYPE, EnumObjectType.TABLE, owner)
					.getObjectIdentifier().setName(null);
		}
		job.getNewrefinementModel().setOwnerTree(owners);
		job.getNewrefinementModel().setTypeTree(types);
		job.getNewrefinementModel().setInstanceTree(instances);

		OwnerTreeController ownerController = (OwnerTreeController) manager.getOwnerTreeContoller();
		assertTrue(manager.getTypeTreeController() instanceof TypeTreeController);
		assertTrue(manager.getInstanceTreeController(true) instanceof InstanceByTypeTreeController);
		// Every node starts with scope ALL, so before the event both HR and SALES are fully
		// checked.
		AbstractInstanceTreeController instanceController = (InstanceTreeController) manager.getInstanceTreeController(false);

		Shell shell = new Shell(Display.getDefault());
		try {
			ChangeCheckedTreeViewer viewer = new ChangeCheckedTreeViewer(shell);
			// The viewer is attached before the event is fired, so the instance controller has a
			// viewer to update when the owner check changes.
			instanceController.setInstanceTreeViewer(viewer);
			// the user unchecks HR in the owner tree
			ownerController.checkStateChanged(new CheckStateChangedEvent(viewer, new TreeNode(hr), false));
		} finally {
			// The shell is disposed in finally, so the SWT resources are freed even when the event
			// handling throws.
			shell.dispose();
		}

		// names() gives the List toString form. Only SALES remains after HR was unchecked.
		assertEquals("[SALES]", names(ownerController.getSelectedOwners()));
		// Child 0 of the instance root is HR's node, because the loop adds HR before SALES. Its
		// scope has dropped from ALL to NONE.
		assertEquals(EnumTreeNodeScope.NONE, instances.getChildren().get(0).getScope());
		// the comparison reads the tables of SALES alone
		Map<EnumObjectType, List<Filter>> filters = RefinementTranslatorFactory.create(manager, false).getFilters();
		// Exactly one TABLE filter is expected, from SALES's type node alone, since HR's is now
		// out of scope.
		assertEquals(1, filters.get(EnumObjectType.TABLE).size());
		assertEquals("SALES", filters.get(EnumObjectType.TABLE).get(0).getIdentifier().getSchema());
	}

	/**
	 * For TYPE nodes the name goes into the identifier's schema, and for all others into its name.
	 * Every node gets scope ALL, and both the parent link and the parent's child list are set, so
	 * the tree can be walked either way.
	 */
	private static RefinementNode node(RefinementNode parent, EnumRefinementNodeType type, EnumObjectType objectType,
			String name) {
		RefinementNode node = NewrefinementsFactory.eINSTANCE.createRefinementNode();
		ObjectIdentifier id = GenericFactory.eINSTANCE.createObjectIdentifier();
		id.setType_(objectType);
		if (type == EnumRefinementNodeType.TYPE) {
			id.setSchema(name);
		} else {
			id.setName(name);
		}
		node.setObjectIdentifier(id);
		node.setType(type);
		node.setScope(EnumTreeNodeScope.ALL);
		node.setParent(parent);
		if (parent != null) {
			parent.getChildren().add(node);
		}
		return node;
	}

	/**
	 * Collects the owners' names in iteration order, e.g. one owner SALES gives "[SALES]".
	 */
	private static String names(Iterable<ObjectIdentifier> owners) {
		List<String> names = new ArrayList<String>();
		for (ObjectIdentifier owner : owners) {
			names.add(owner.getName());
		}
		return names.toString();
	}

	/** @return an item of a new DB2 data source (which is not connected to) */
	private static ChangeJobDatasourceItem item() throws Exception {
		// A random UUID gives each call its own identifier, so the source and target items name
		// two distinct registered servers.
		String uid = UUID.randomUUID().toString();
		ETDatasourceManager.getInstance().getServerManager()
				.addServer(new ServerIdentifier(uid, "ds " + uid, EnumServerType.DB2, new ServerOptionList()), null);
		ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		item.setUniqueIdentifier(uid);
		return item;
	}
}
