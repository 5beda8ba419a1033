package com.lanronia.change.config.archive.explorer.model.population;

import com.lanronia.change.config.archive.explorer.model.ConfigArchiveModelStrings;
import com.lanronia.change.config.archive.explorer.model.population.nodes.AbstractConfigArchiveExplorerNode;
import com.lanronia.change.config.archive.explorer.model.population.nodes.ConfigArchiveRootExplorerNode;
import com.lanronia.change.config.archive.explorer.model.population.nodes.IConfigArchiveExplorerNode;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Populates the top level node in the configuration archive explorer
 */
public class ConfigArchiveRootNodePopulation implements IConfigArchiveNodePopulation
{
	/**
	 * Kept as Object because it becomes the root node's parent. The factory later casts it back to
	 * ServerIdentifier.
	 */
	private final Object parent;
	
	/**
	 * Constructor
	 * 
	 * @param server
	 *            the server the root node will represent
	 */
	public ConfigArchiveRootNodePopulation(ServerIdentifier server)
	{
		this.parent = server;
	}
	
	/**
	 * Populates the children of the root node
	 * 
	 * @return the root node
	 */
	@Override
	public Collection<IConfigArchiveExplorerNode> populateNodeChildren()
	{
		// Always exactly one child is returned: the root node for this server.
		Collection<IConfigArchiveExplorerNode> nodeList = new ArrayList<IConfigArchiveExplorerNode>();
		AbstractConfigArchiveExplorerNode node = new ConfigArchiveRootExplorerNode();
		node.setName(ConfigArchiveModelStrings.CONFIG_ROOT_NODE_NAME);
		// Save the server the root node is for
		node.setParent(this.parent);
		nodeList.add(node);
		return nodeList;
	}

}
