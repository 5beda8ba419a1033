package com.lanronia.change.jobs.explorer.model.population;

import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;

import java.util.Collection;

/**
 * Interface used to allow populating nodes with objects required in the Change
 * Jobs Explorer UI.
 * 
 */
public interface IChangeJobsNodePopulation {
	/**
	 * Inspects the model or UI nodes (depending on the implementation) and
	 * retrieves a collection of jobs to be represented as a nodes.
	 * 
	 * @return collection of jobs for the nodes
	 */
	public Collection<IChangeJobsExplorerNode> populateNodeChildren();
}
