package com.lanronia.change.jobs.explorer.model.population;

import com.lanronia.change.jobs.explorer.model.ChangeJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.ChangeJobsGroupExplorerNode;
import com.lanronia.change.jobs.explorer.model.project.ProjectChangeJobsExplorerModel;
import com.lanronia.dbconnection.ServerIdentifier;

/**
 * Provided implementation for the population factory interface. This class
 * inspects the model object of previously created nodes and will return a
 * changes jobs population implementation to perform population on the given
 * node.
 * 
 */
public final class ChangeJobsNodePopulationFactory implements
		IChangeJobsNodePopulationFactory {
	private static ChangeJobsNodePopulationFactory instance = null;

	private ChangeJobsNodePopulationFactory() {
	}

	/**
	 * Created on the first call, and the same instance is returned afterwards.
	 */
	public static IChangeJobsNodePopulationFactory getInstance() {
		if (instance == null) {
			instance = new ChangeJobsNodePopulationFactory();
		}
		return instance;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia.change.jobs.explorer.model.population.
	 * IChangeJobsNodePopulationFactory#getPopulation(java.lang.Object)
	 */
	@Override
	public IChangeJobsNodePopulation getPopulation(Object parentObj) {
		// Returns null for any parent not matched below, so callers must handle a missing
		// population. A jobs root folder and a datasource both get group nodes. A group gets its
		// jobs, filtered by the group's own parent. A job node gets its results.
		IChangeJobsNodePopulation pop = null;
		if (ProjectChangeJobsExplorerModel.isJobsRoot(parentObj)
				|| (parentObj instanceof ServerIdentifier)) {
			pop = new ChangeJobsRootNodePopulation(parentObj);
		} else if (parentObj instanceof ChangeJobsGroupExplorerNode) {
			ChangeJobsGroupExplorerNode groupExplorerNode = (ChangeJobsGroupExplorerNode) parentObj;
			Object parent = groupExplorerNode.getParent();
			pop = new ChangeJobsJobNodePopulation(
					groupExplorerNode.getJobIdentifier(), parent);
		} else if (parentObj instanceof ChangeJobsExplorerNode) {
			ChangeJobsExplorerNode jobsExplorerNode = (ChangeJobsExplorerNode) parentObj;
			pop = new ChangeJobsJobResultNodePopulation(jobsExplorerNode.getModelObject());
		}
		return pop;
	}

}
