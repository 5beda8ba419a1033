/*
 * Contract for a strategy that builds or fills a refinement tree and may throw while doing so.
 */
package com.lanronia.change.schema.newrefinements.population.internal;

import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;

/**
 * Population strategy interface.
 */
public interface IPopulator {
	RefinementNode populate() throws Exception;

}
