package com.lanronia.change.jobs.explorer.model.population;

/**
 * Factory class used to return a population object for a given object.
 * 
 */
public interface IChangeJobsNodePopulationFactory {
	/**
	 * @param parentObj - The object that will be used to derive the objects
	 * that need to be retrieved to populate any child nodes.
	 * @return IChangeJobsNodePopulation implementation
	 */
	public IChangeJobsNodePopulation getPopulation(Object parentObj);
}
