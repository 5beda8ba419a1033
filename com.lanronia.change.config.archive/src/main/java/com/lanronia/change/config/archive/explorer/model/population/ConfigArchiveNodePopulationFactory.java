package com.lanronia.change.config.archive.explorer.model.population;

import com.lanronia.change.config.archive.explorer.model.population.nodes.AbstractConfigArchiveExplorerNode;
import com.lanronia.change.config.archive.explorer.model.population.nodes.ConfigArchiveJobExplorerNode;
import com.lanronia.change.config.archive.explorer.model.population.nodes.ConfigArchiveRootExplorerNode;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.ETRuntimeException;

/**
 * Factory for populating children node
 */
public final class ConfigArchiveNodePopulationFactory
{
	/**
	 * Private Constructor
	 */
	private ConfigArchiveNodePopulationFactory()
	{
		// no constructing here
	}

	/**
	 * Get the population strategy for the object type.
	 * 
	 * @param parentObj
	 *            used to determine which population strategy to use
	 * @return the population strategy for the given parentObj.
	 */
	public static IConfigArchiveNodePopulation getPopulation(Object parentObj)
	{
		IConfigArchiveNodePopulation pop = null;

		// A bare server identifier produces the population that builds the single root node.
		if (parentObj instanceof ServerIdentifier)
		{
			pop = new ConfigArchiveRootNodePopulation((ServerIdentifier) parentObj);
		}
		else if (parentObj instanceof AbstractConfigArchiveExplorerNode)
		{
			// Root and job nodes are tested inside the abstract-node branch. Any other node type,
			// such as a version node, selects no population.
			if (parentObj instanceof ConfigArchiveRootExplorerNode)
			{
				// The root node's parent is the ServerIdentifier stored by
				// ConfigArchiveRootNodePopulation. Any other parent type fails this cast.
				ServerIdentifier server = (ServerIdentifier) ((AbstractConfigArchiveExplorerNode) parentObj).getParent();
				pop = new ConfigArchiveJobNodePopulation(server.getUniqueIdentifier());
			}
			else if (parentObj instanceof ConfigArchiveJobExplorerNode)
			{
				ConfigurationArchiveJob job = ((ConfigArchiveJobExplorerNode) parentObj).getModelObject();
				pop = new ConfigArchiveNodePopulation(job);
			}
		}

		// Null and every unmatched type end here. Concatenation prints a null argument as "null".
		if (pop == null)
		{
			throw new ETRuntimeException("Unable to find population for object: " + parentObj);
		}

		return pop;
	}
}
