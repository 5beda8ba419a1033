package com.lanronia.change.config.archive.explorer.model.population;

import com.lanronia.change.config.archive.explorer.model.population.nodes.IConfigArchiveExplorerNode;

import java.util.Collection;

/**
 * Interface for a populating children node for node
 */
public interface IConfigArchiveNodePopulation
{
	/**
	 * Populate children of a node
	 * 
	 * @return collection of populated children nodes
	 */
	public Collection<IConfigArchiveExplorerNode> populateNodeChildren();
}
