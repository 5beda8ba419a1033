package com.lanronia.change.schema.newrefinements.population;

/**
 * Listener interface to be implemented by classes that want to be aware of the
 * population event status.
 */
public interface IPopulationListener {

	/**
	 * Called with events whose type is START or FINISH.
	 */
	void notifyPopulation(PopulationEvent event);

}
