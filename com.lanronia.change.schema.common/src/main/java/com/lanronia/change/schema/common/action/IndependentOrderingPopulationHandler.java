/*
 * Gives population an INDEPENDENT ordering. When the handler is set to ignore case, it switches to
 * the lower-case variant.
 */
package com.lanronia.change.schema.common.action;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.dependencymanager.framework.AbstractIterativePopulationHandler;
import com.lanronia.dbobject.facilities.dependencymanager.framework.IterativeLegacyDependencyManager;
import com.lanronia.dbobject.facilities.dependencymanager.framework.OrderingDependenciesUsedBy;
import com.lanronia.dbobject.facilities.objectpopulation.EnumOrderingType;

/* dependency population ordering handler */
public class IndependentOrderingPopulationHandler extends AbstractIterativePopulationHandler {

	public IndependentOrderingPopulationHandler(IterativeLegacyDependencyManager dependencyManager, ServerIdentifier serverIdentifer) {
		// Binds the handler to the given dependency manager and server, using
		// OrderingDependenciesUsedBy for the dependency step.
		super(dependencyManager, serverIdentifer, new OrderingDependenciesUsedBy(), 0);
	}

	protected EnumOrderingType getOrdering() {
		// PrepopulatedDependencyManager sets ignore case to true, so handlers built there return
		// INDEPENDENT_TOLOWER.
		if (isIgnoreCase()) {
			return EnumOrderingType.INDEPENDENT_TOLOWER;
		} else {
			return EnumOrderingType.INDEPENENDENT;
		}
	}
}
