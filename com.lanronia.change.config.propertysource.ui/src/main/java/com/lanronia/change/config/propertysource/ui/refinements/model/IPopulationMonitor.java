package com.lanronia.change.config.propertysource.ui.refinements.model;

/** A tree table row population monitor listener. */
public interface IPopulationMonitor {
	/** Called when the row is starting its population. */
	public void startPopulation(final IRefinementTableRow row);
	
	/** Called when the row completed its population. */
	public void populationCompleted(final IRefinementTableRow row);
}
