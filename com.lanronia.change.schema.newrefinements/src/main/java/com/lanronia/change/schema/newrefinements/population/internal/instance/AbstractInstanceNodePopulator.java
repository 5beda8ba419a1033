/*
 * Shared state for populators that add instance children to existing refinement nodes.
 */
package com.lanronia.change.schema.newrefinements.population.internal.instance;

import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.population.internal.AbstractPopulator;

/**
 * Abstract class that contains common utilities for the population of instance nodes.
 */
public abstract class AbstractInstanceNodePopulator extends AbstractPopulator {

	/**
	 * The nodes to fill, in the order subclasses visit them.
	 */
	protected RefinementNode[] nodes;
	/**
	 * The node being filled; subclasses set it before each run of the base populate.
	 */
	protected RefinementNode currentNode;

	public AbstractInstanceNodePopulator(RefinementManager refinementManager, RefinementNode... nodes) {
		super(refinementManager);
		this.nodes = nodes;
	}

	/**
	 * There is no old tree, so the merge sees only the newly built children.
	 */
	@Override
	protected RefinementNode getOldTree() {
		return null;
	}

}
