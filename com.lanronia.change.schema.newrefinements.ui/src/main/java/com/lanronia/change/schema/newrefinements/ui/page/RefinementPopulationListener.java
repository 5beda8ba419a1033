/*
 * Links population events to the shared busy queue. A START event opens a busy entry with the
 * initializing-refinements message, and a FINISH event closes it.
 */
package com.lanronia.change.schema.newrefinements.ui.page;

import com.lanronia.change.common.ui.util.BusyQueue;
import com.lanronia.change.schema.newrefinements.population.IPopulationListener;
import com.lanronia.change.schema.newrefinements.population.PopulationEvent;

/**
 * This listener marks the busy queue as busy while population runs.
 * 
 */
public class RefinementPopulationListener implements IPopulationListener {

	protected BusyQueue busyQueue;

	/**
	 * Holds the id the busy queue returned for the START entry, so that the next FINISH ends that
	 * same entry.
	 */
	private long populationBusyId;

	public RefinementPopulationListener(BusyQueue busyQueue) {
		this.busyQueue = busyQueue;
	}
	@Override
	public void notifyPopulation(PopulationEvent event) {
		if (event.getType() == PopulationEvent.PopulationEventType.START) {
			populationBusyId = busyQueue.setBusyStart(Messages.SchemaNewRefinementsPage_InitializeRefinements);
		} else if (event.getType() == PopulationEvent.PopulationEventType.FINISH) {
			busyQueue.setBusyEnd(populationBusyId);
		}
	}

}
