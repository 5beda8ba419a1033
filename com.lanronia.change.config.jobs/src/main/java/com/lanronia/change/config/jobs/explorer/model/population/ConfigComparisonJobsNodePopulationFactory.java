/*
 * Chooses the population that fills a node's children in the configuration comparison jobs
 * explorer, based on the runtime type of the parent object. A ServerIdentifier gets the root
 * population, which creates the group node with that server as its parent. The group node then
 * yields a population over the server's jobs, and a job node yields a population over the job
 * itself.
 */
package com.lanronia.change.config.jobs.explorer.model.population;

import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.jobs.explorer.model.ConfigComparisonGroupExplorerNode;
import com.lanronia.change.config.jobs.explorer.model.ConfigComparisonJobNode;
import com.lanronia.change.config.jobs.explorer.model.ConfigComparisonJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.population.IChangeComparisonJobsNodePopulation;
import com.lanronia.change.jobs.explorer.model.population.IComparisonJobsNodePopulationFactory;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.ETRuntimeException;

public final class ConfigComparisonJobsNodePopulationFactory implements IComparisonJobsNodePopulationFactory {
	private static ConfigComparisonJobsNodePopulationFactory instance = null;
	
	private ConfigComparisonJobsNodePopulationFactory() {
		
	}
	
	/**
	 * Returns the singleton instance of this class
	 */
	public static IComparisonJobsNodePopulationFactory getInstance() {
		if(instance == null) {
			instance = new ConfigComparisonJobsNodePopulationFactory();
		}
		return instance;
	}

	@Override
	public IChangeComparisonJobsNodePopulation getPopulation(Object parentObj) {
		IChangeComparisonJobsNodePopulation pop = null;

		if(parentObj instanceof ServerIdentifier) {
			pop = new ConfigComparisonJobsRootNodePopulation((ServerIdentifier)parentObj);
		} else if(parentObj instanceof ConfigComparisonGroupExplorerNode) {
			// Relies on the root population having set the group node's parent to the
			// ServerIdentifier; any other kind of parent makes this cast throw ClassCastException.
			ServerIdentifier server = (ServerIdentifier)((ConfigComparisonJobsExplorerNode)parentObj).getParent();
			pop = new ConfigComparisonJobsNodePopulation(server); 
		} else if(parentObj instanceof ConfigComparisonJobNode) {
			ConfigComparisonJobNode node = (ConfigComparisonJobNode)parentObj;
			pop = new ConfigCompareJobNodePopulation((ConfigComparisonJob) node.getModelObject());
		}
		// Null and any parent type not matched above both end up here.
		if(pop == null) {
			 throw new ETRuntimeException(Messages.bind(Messages.ConfigComparisonJobsNodePopulationFactory_POPULATION_FAILED_ERR_MSG,  parentObj));
		}
		
		return pop;
	}

}
