/*
 * Extends the refinement population listener so that, once population finishes, the mapping model
 * is built for the mapping reference given at construction. The build runs between a busy start
 * and a busy end on the busy queue, so the editor can show progress. When the reference holds a
 * saved mapping container, that container seeds the model. Otherwise the manager's no-argument
 * creation is used.
 */
package com.lanronia.change.schema.mapping.ui.editor;

import com.lanronia.change.common.mapping.IMappingReference;
import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.common.ui.util.BusyQueue;
import com.lanronia.change.schema.newrefinements.population.PopulationEvent;
import com.lanronia.change.schema.newrefinements.ui.page.RefinementPopulationListener;

public class MappingRefinementPopulationListener extends RefinementPopulationListener {

	private IMappingReference mappingReference;

	public MappingRefinementPopulationListener(BusyQueue busyQueue, IMappingReference mappingReference) {
		super(busyQueue);
		this.mappingReference = mappingReference;
	}
	
	@Override
	public void notifyPopulation(PopulationEvent event) {
		// The superclass handles the event first, so its reaction always comes before the mapping
		// model is built.
		super.notifyPopulation(event);
		if (event.getType() == PopulationEvent.PopulationEventType.FINISH) {
			// busyQueue is inherited from the superclass. The returned id must be passed back to
			// setBusyEnd to close exactly this busy entry.
			long populationBusyId = busyQueue.setBusyStart(Messages.SchemaMappingPage_InitializeRefinementsMapping);	
			MappingContainer savedMappingContainer = mappingReference.getMappingContainer();
			if (savedMappingContainer != null) {
				mappingReference.getMappingManager().createMappingModel(savedMappingContainer);
			} else {
				mappingReference.getMappingManager().createMappingModel();
			}
			busyQueue.setBusyEnd(populationBusyId);
		}
	}

}
