/*
 * Supplies the children of one configuration comparison job node; the factory builds one of these
 * for each job node it is asked to expand.
 */
package com.lanronia.change.config.jobs.explorer.model.population;

import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.jobs.explorer.model.IChangeComparisonJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.population.IChangeComparisonJobsNodePopulation;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.Assert;

public class ConfigCompareJobNodePopulation implements IChangeComparisonJobsNodePopulation {
	private ConfigComparisonJob parent = null;

	public ConfigCompareJobNodePopulation(ConfigComparisonJob parent) {
		// A null job fails here when the population is built, not later when its children are
		// requested.
		Assert.isNotNull(parent);
		this.parent = parent;
	}
	
	@Override
	public Collection<IChangeComparisonJobsExplorerNode> populateNodeChildren() {
		
		// A new empty list is returned on every call, so a job node expands to no children.
		Collection<IChangeComparisonJobsExplorerNode> nodes = new ArrayList<IChangeComparisonJobsExplorerNode>(); 
		return nodes;
	}

}
