/*
 * Fills refinement nodes with instance children fetched from the live datasource of the manager's
 * source. The objects are fetched once, for the node that is current at the first fetch. The query
 * uses the datasource filters and default filters for that node's type, and the result is cached.
 * Each node then receives the cached objects whose schema equals its own. With a single node the
 * query is limited to that node's schema; otherwise it covers the whole catalog.
 */
package com.lanronia.change.schema.newrefinements.population.internal.instance;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.schema.common.filters.SchemaDefaultFilterFactory;
import com.lanronia.change.schema.emf.jobs.errorhandling.SchemaErrorObserverImpl;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.population.util.PopulationUtils;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.common.datasource.core.ETDatasourceImpl;
import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.common.datasource.sqlfilter.manager.ui.preferences.ETFilterProvider;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.Collection;
import java.util.LinkedList;

public class InstanceNodePopulator extends AbstractInstanceNodePopulator {

	/**
	 * The cached query result. It is null until the first fetch and stays null if the fetch
	 * returns null.
	 */
	private Collection<ObjectRoot> objRoots;
	
	public InstanceNodePopulator(RefinementManager refinementManager, RefinementNode... nodes) {
		super(refinementManager, nodes);
		// At least one node is required, because nodes[0] is read here so that currentNode is set
		// before populate runs.
		this.currentNode = nodes[0];
	}

	@Override
	public RefinementNode populate() throws Exception {
		for(RefinementNode node : this.nodes) {
			currentNode = node;
			if(!currentNode.isPopulated()) {
				super.populate();
			}
		}
		return null;
	}

	@Override
	protected RefinementNode getNewTree() throws Exception {
		validateObjects();

		// When nothing was fetched, the node is returned unfilled and unpopulated, and a later
		// call tries the fetch again.
		if (objRoots != null) {
			for (ObjectRoot or : objRoots) {
				if (CommonUtils.equals(or.getSchema(), currentNode.getObjectIdentifier().getSchema())) {
					createRefinementNode(currentNode, (ObjectIdentifier) or.getObjectIdentifier().clone(), EnumRefinementNodeType.INSTANCE, currentNode.getScope(),
							true);
				}
			}
			
			// The node is marked populated even when no object matched its schema.
			currentNode.setPopulated(true);
		}
		
		return currentNode;
	}

	private void validateObjects() {
		if (objRoots == null) {
			objRoots = populateObjects();
		}

	}

	private Collection<ObjectRoot> populateObjects() {
		Collection<Filter> filters = new LinkedList<Filter>();
		ServerIdentifier serverId = ChangeEMFUtil.getServerId(getSource());
		IETDatasource ds = new ETDatasourceImpl(serverId);
		ETFilterProvider provider = new ETFilterProvider(ds);
		provider.initialize();
		filters.addAll(provider.getFilters(currentNode.getObjectIdentifier().getType_()));
		filters.addAll(SchemaDefaultFilterFactory.INSTANCE.getAllDefaultFilters(currentNode.getObjectIdentifier().getType_(),
				serverId.getServerType()));

		// We need to adjust the catalog to get the object for that instance only.
		String catalog = serverId.getCatalog();
		// The source's server identifier is switched to the node's catalog for the query. It is
		// restored in finally, even when population throws.
		serverId.setCatalog(currentNode.getObjectIdentifier().getCatalog());

		Collection<ObjectRoot> objects;
		try {
			objects = PopulationUtils.populate(getSource(), getObjectIdentifier(),
					EnumPopulationType.IDENTIFIERS_PREDICATE, null, filters, new SchemaErrorObserverImpl(), false);
		} finally {
			serverId.setCatalog(catalog);
		}

		return objects;
	}

	/**
	 * Type and catalog always come from the current node; the schema is set only for a one-node
	 * populator. Example: nodes for HR and SALES in one catalog give a catalog-wide query, whose
	 * results getNewTree then splits by schema.
	 */
	private ObjectIdentifier getObjectIdentifier() {
		ObjectIdentifier objectId = GenericFactory.eINSTANCE.createObjectIdentifier();
		objectId.setType_(currentNode.getObjectIdentifier().getType_());
		objectId.setCatalog(currentNode.getObjectIdentifier().getCatalog());

		if (populateForSchema()) {
			objectId.setSchema(currentNode.getObjectIdentifier().getSchema());
		}

		return objectId;
	}

	/*
	 * If the populator has only one node means that is doing population at the schema level.
	 */
	private boolean populateForSchema() {
		if(nodes.length == 1) {
			return true;
		}
		else {
			return false;
		}
	}
}
