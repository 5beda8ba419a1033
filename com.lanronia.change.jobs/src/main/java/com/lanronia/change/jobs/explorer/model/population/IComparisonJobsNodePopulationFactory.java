package com.lanronia.change.jobs.explorer.model.population;

/**
 * Counterpart of IChangeJobsNodePopulationFactory that returns comparison job populations.
 */
public interface IComparisonJobsNodePopulationFactory {
	/**
	 * @param parentObj - The object that will be used to derive the objects
	 * that need to be retrieved to populate any child nodes.
	 * @return IChangeComparisonJobsNodePopulation implementation
	 */
	public IChangeComparisonJobsNodePopulation getPopulation(Object parentObj);
}
