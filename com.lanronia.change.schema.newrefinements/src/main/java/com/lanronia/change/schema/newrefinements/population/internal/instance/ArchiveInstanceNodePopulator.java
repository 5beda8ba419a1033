/*
 * Fills refinement nodes with instance children read from a static schema archive version rather
 * than a live server. For each unfilled node, populate runs the base merge. Its new tree walks the
 * archived result tree and keeps instance entries that match the node's type, schema and catalog
 * and that pass the datasource filters for that type. Each match is cloned and added under the
 * node, and the node is then marked populated.
 */
package com.lanronia.change.schema.newrefinements.population.internal.instance;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;
import com.lanronia.change.schema.emf.jobs.model.results.IResultNodeRepository;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.population.util.RefinementNodeUtil;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.common.datasource.core.ETDatasourceImpl;
import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.common.datasource.sqlfilter.manager.ui.preferences.ETFilterProvider;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.objectpopulation.archive.filter.ArchivedDSFilterModel;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectTypeElement;

import java.util.ArrayList;
import java.util.List;

public class ArchiveInstanceNodePopulator extends AbstractInstanceNodePopulator {

	public ArchiveInstanceNodePopulator(RefinementManager refinementManager, RefinementNode... nodes) {
		super(refinementManager, nodes);
	}

	@Override
	public RefinementNode populate() throws Exception {
		// Nodes that are already populated are skipped. The merged tree from super.populate is
		// discarded and null is returned, because the nodes are filled in place.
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
		// The archive version and its result tree are read again for every unfilled node.
		SchemaArchiveVersion version = SchemaArchiveUtils.getStaticArchiveVersion(getSource());
		IResultNodeRepository<ObjectIdentifier, ResultNode> repository = version
				.getChangeJobResultDetail()
				.getResultNodeRepository();

		ResultNode rootNode = repository.getResultNodeTree();
		List<ObjectIdentifier> instances = getInstances(rootNode);

		for(ObjectIdentifier object : instances) {
			createRefinementNode(currentNode, (ObjectIdentifier) object.clone(), EnumRefinementNodeType.INSTANCE, currentNode.getScope(),
					true);
		}

		// The node is marked populated even when no instance matched, so an empty node is not
		// searched again.
		currentNode.setPopulated(true);
		
		return this.currentNode;
	}

	/**
	 * Server-type objects are matched without their catalog. The filter provider must be
	 * initialized before its filters for the node's type are read.
	 */
	private List<ObjectIdentifier> getInstances(ResultNode node) {
		ObjectTypeElement element = new ObjectTypeElement(currentNode.getObjectIdentifier().getType_());
		ServerIdentifier serverId = ChangeEMFUtil.getServerId(getSource());
		boolean isServerType = RefinementNodeUtil.isServerType(element, serverId);

		IETDatasource ds = new ETDatasourceImpl(serverId);
		ETFilterProvider provider = new ETFilterProvider(ds);
		provider.initialize();
		List<Filter> filters = provider.getFilters(currentNode.getObjectIdentifier().getType_());

		ArchivedDSFilterModel filterModel = new ArchivedDSFilterModel(filters);
		
		return getInstances(node, filterModel, isServerType);
	}

	private List<ObjectIdentifier> getInstances(ResultNode node, ArchivedDSFilterModel filterModel, boolean isServerType) {
		List<ObjectIdentifier> instances = new ArrayList<ObjectIdentifier>();

		// An instance entry stops the descent. Any other entry is searched through all its
		// children, and their matches are gathered in order.
		if (node.getNodeType() == EnumResultNodeType.INSTANCE) {
			if(isInstanceForCurrentNode(node, filterModel, isServerType)) {
				instances.add(node.getObjectId());
			}
		} else {
			for (ResultNode child : node.getChildren()) {
				instances.addAll(getInstances(child, filterModel, isServerType));
			}
		}
		
		return instances;
	}

	private boolean isInstanceForCurrentNode(ResultNode node, ArchivedDSFilterModel filterModel, boolean isServerType) {
		// Example: for a node of type TABLE in schema HR and catalog A, an archived TABLE in HR
		// under catalog B matches only when TABLE is a server type, and even then only if the
		// filter model includes it.
		if (node.getObjectType().equals(currentNode.getObjectIdentifier().getType_()) &&
				CommonUtils.equals(node.getObjectId().getSchema(), currentNode.getObjectIdentifier().getSchema())
				&& (isServerType || CommonUtils.equals(node.getObjectId().getCatalog(), currentNode.getObjectIdentifier().getCatalog()))
				&& filterModel.isObjectIncluded(node.getObjectId())) {
			return true;
		} else {
			return false;
		}
	}
	
}
