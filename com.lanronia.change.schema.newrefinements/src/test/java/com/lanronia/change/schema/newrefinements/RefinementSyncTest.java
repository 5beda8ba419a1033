/*
 * Builds a source whose connection URL points at port 1 on localhost, which the test relies on not
 * answering, and a target without settings. It sets the source's catalog to master. An old
 * instance tree with two tables is then synced with a fresh tree whose table type node is
 * unpopulated. The sync must keep both old table nodes, with AUDIT still unchecked, and must leave
 * the source's catalog as it was, even though every node names the catalog sales.
 */
package com.lanronia.change.schema.newrefinements;

import static org.junit.Assert.assertEquals;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.model.sync.ModelSyncFactory;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import org.junit.Test;

/**
 * The instance tree is populated again (the user opens the refinements once more) while the source
 * cannot be read: the objects the user had in the tree stay, and the source keeps its catalog.
 */
public class RefinementSyncTest {

	@Test
	public void aTypeThatCannotBeReadKeepsItsObjects() {
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", "org.postgresql.Driver");
		options.setCustomOption("URL", "jdbc:postgresql://localhost:1/backend");
		ChangeJobDatasourceItem source = TestSources.datasource(EnumServerType.SQLSERVER, options);
		// The target needs no connection settings; only the source is read during the sync.
		SchemaComparisonJob job = TestSources.comparison(source, TestSources.datasource(EnumServerType.SQLSERVER, new ServerOptionList()));
		RefinementManager manager = new RefinementManager(job);
		// Set before the sync so the last assertion can show the sync does not leave the nodes'
		// catalog, sales, on the source.
		ChangeEMFUtil.getServerId(source).setCatalog("master");

		// the tree the user had: the tables ORDERS and AUDIT of sales.dbo, AUDIT unchecked
		RefinementNode old = node(null, EnumRefinementNodeType.GENERIC, null, null);
		RefinementNode tables = node(old, EnumRefinementNodeType.TYPE, EnumObjectType.TABLE, null);
		node(tables, EnumRefinementNodeType.INSTANCE, EnumObjectType.TABLE, "ORDERS");
		node(tables, EnumRefinementNodeType.INSTANCE, EnumObjectType.TABLE, "AUDIT").setScope(EnumTreeNodeScope.NONE);
		// the new tree, whose tables are read when it is compared with the old one
		RefinementNode fresh = node(null, EnumRefinementNodeType.GENERIC, null, null);
		// Marking the fresh type node unpopulated makes the sync read the source's tables, which
		// is the read that fails here.
		node(fresh, EnumRefinementNodeType.TYPE, EnumObjectType.TABLE, null).setPopulated(false);

		RefinementNode synced = ModelSyncFactory.getModelSync(manager, true).sync(old, fresh);

		// The table type node is the first child; both old instances stay, in their old order, so
		// index 1 is AUDIT.
		assertEquals(2, synced.getChildren().get(0).getChildren().size());
		assertEquals(EnumTreeNodeScope.NONE, synced.getChildren().get(0).getChildren().get(1).getScope());
		// The catalog set before the sync is still the source's catalog afterwards.
		assertEquals("master", ChangeEMFUtil.getServerId(source).getCatalog());
	}

	/**
	 * Every node gets catalog sales, scope ALL and populated true. Only named nodes, the
	 * instances, get schema dbo. Passing a parent links the node to it in both directions.
	 */
	private static RefinementNode node(RefinementNode parent, EnumRefinementNodeType type, EnumObjectType objectType, String name) {
		RefinementNode node = NewrefinementsFactory.eINSTANCE.createRefinementNode();
		ObjectIdentifier id = GenericFactory.eINSTANCE.createObjectIdentifier();
		id.setType_(objectType);
		id.setName(name);
		id.setCatalog("sales");
		id.setSchema(name == null ? null : "dbo");
		node.setObjectIdentifier(id);
		node.setType(type);
		node.setScope(EnumTreeNodeScope.ALL);
		node.setPopulated(true);
		node.setParent(parent);
		if (parent != null) {
			parent.getChildren().add(node);
		}
		return node;
	}
}
