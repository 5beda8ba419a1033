/*
 * Builds the top-level group nodes under a project's jobs folder or a datasource, with one
 * ChangeJobsGroupExplorerNode for each populator the change job descriptor returns. Each group
 * carries its populator's job identifier and the parent it was built for.
 * ChangeJobsNodePopulationFactory later reads both from the group node to create a
 * ChangeJobsJobNodePopulation for that group's jobs.
 */
package com.lanronia.change.jobs.explorer.model.population;

import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;
import com.lanronia.change.common.ui.jobs.IChangeJobPopulator;
import com.lanronia.change.jobs.explorer.model.ChangeJobsGroupExplorerNode;
import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;
import com.lanronia.change.jobs.explorer.provider.NodeDescriptorManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Implementation of IChangeJobsNodePopulation for retrieving the root group
 * nodes from a project or datasource
 */
public class ChangeJobsRootNodePopulation implements
		IChangeJobsNodePopulation {
	/**
	 * Either the project container or the ServerIdentifier, handed unchanged to every group node.
	 */
	private final Object parent;

	/**
	 * @param parent - The parent of the root nodes, this will be a IContainer
	 * (project) or a ServerIdentifier (datasource)
	 */
	public ChangeJobsRootNodePopulation(Object parent) {
		this.parent = parent;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.jobs.explorer.model.population.IChangeJobsNodePopulation#populateNodeChildren()
	 */
	public Collection<IChangeJobsExplorerNode> populateNodeChildren() {
		Collection<IChangeJobsExplorerNode> nodeList = new ArrayList<IChangeJobsExplorerNode>();
		IChangeJobDescriptor changeJobDescriptor = ChangeJobDescriptorFactory
				.createChangeJobDescriptor();
		Collection<IChangeJobPopulator> populators = changeJobDescriptor
				.getChangeJobPopulators();
		for (IChangeJobPopulator populator : populators) {
			ChangeJobsGroupExplorerNode node = new ChangeJobsGroupExplorerNode();
			node.setJobIdentifier(populator.getJobIdentifier());
			node.setName(populator.getName());
			// A name from NodeDescriptorManager for the "group" kind and this job identifier
			// replaces the populator's name; when it returns null, the populator's name stays.
			String nodeName = NodeDescriptorManager.getInstance().getName("group", populator.getJobIdentifier());
			if(nodeName != null){
				node.setName(nodeName);
			}
			// Storing the parent lets the job population under this group filter its jobs by
			// datasource or by project.
			node.setParent(parent);
			nodeList.add(node);
		}
		
		return nodeList;
	}
}
