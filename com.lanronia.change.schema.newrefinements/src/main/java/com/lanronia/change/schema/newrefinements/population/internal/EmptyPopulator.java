/*
 * Populator with no manager whose old and new trees are both null, so populate returns whatever
 * the model sync gives for two null trees.
 */
package com.lanronia.change.schema.newrefinements.population.internal;

import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;

public class EmptyPopulator extends AbstractPopulator {
	
	public EmptyPopulator() {
		super(null);	
	}

	@Override
	protected RefinementNode getOldTree() {
		return null;
	}

	@Override
	protected RefinementNode getNewTree() throws Exception {
		return null;
	}

}
