/*
 * Tells each listener whether a population run is starting or has finished.
 */
package com.lanronia.change.schema.newrefinements.population;

/**
 * The population event to notify population listeners.
 */
public class PopulationEvent {

	public static enum PopulationEventType {
		START, FINISH
	}

	private PopulationEventType type;

	public PopulationEvent(PopulationEventType type) {
		this.type = type;
	}

	public PopulationEventType getType() {
		return type;
	}

}
