/*
 * Chooses the populator for a refinement manager. Node population reads archived results when the
 * source is a static archive version and queries the live datasource otherwise.
 */
package com.lanronia.change.schema.newrefinements.population.internal.instance;

import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.population.internal.IPopulator;

public final class InstancePopulationFactory {

	private InstancePopulationFactory() {
	}

	/**
	 * Returns a new InstancePopulator for the whole manager, whatever kind of source it has.
	 */
	public static IPopulator getPopulator(RefinementManager refinementManager) {
		return new InstancePopulator(refinementManager);
	}

	public static IPopulator getNodePopulator(RefinementManager refinementManager, RefinementNode... nodes) {
		if (SchemaArchiveUtils.isStaticVersion(refinementManager.getSource())) {
			return new ArchiveInstanceNodePopulator(refinementManager, nodes);
		} else {
			return new InstanceNodePopulator(refinementManager, nodes);
		}
	}

}
