package com.lanronia.change.schema.newrefinements.model.sync;

import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;

/**
 * This interface declares method for syncing two models (target and source) and returns the current state of the
 * target model.
 *
 */
public interface IModelSync
{
    /**
     * Sync target model with the source model.
     * @param targetTree
     * @param sourceTree
     * @return synced tree
     */
    public RefinementNode sync(RefinementNode targetTree, RefinementNode sourceTree);
}
