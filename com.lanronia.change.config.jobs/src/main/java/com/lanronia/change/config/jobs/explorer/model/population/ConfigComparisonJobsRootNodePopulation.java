/*
 * Produces the single top-level group node under a server in the configuration comparison jobs
 * explorer.
 */
package com.lanronia.change.config.jobs.explorer.model.population;

import com.lanronia.change.config.jobs.explorer.model.ConfigComparisonGroupExplorerNode;
import com.lanronia.change.jobs.explorer.model.IChangeComparisonJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.population.IChangeComparisonJobsNodePopulation;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.Collection;

public class ConfigComparisonJobsRootNodePopulation implements IChangeComparisonJobsNodePopulation {

	/**
	 * Stored as Object because it is passed to setParent; the factory later casts the group node's
	 * parent back to ServerIdentifier to list that server's jobs.
	 */
	private final Object parent;
	
	public ConfigComparisonJobsRootNodePopulation(ServerIdentifier parent) {
		this.parent = parent;
	}
	
	@Override
	public Collection<IChangeComparisonJobsExplorerNode> populateNodeChildren() {
		// Each call returns a new list holding one named group node.
		Collection<IChangeComparisonJobsExplorerNode> nodeList = new ArrayList<IChangeComparisonJobsExplorerNode>();
		
		ConfigComparisonGroupExplorerNode node = new ConfigComparisonGroupExplorerNode();
		node.setName(com.lanronia.change.config.jobs.explorer.model.Messages.CONFIG_ROOT_NODE_NAME);
		node.setParent(parent);
		nodeList.add(node);
		
		return nodeList;
	}

}
