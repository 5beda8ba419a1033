/*
 * Chooses the owner populator for a refinement manager. When the manager's source is a static
 * archive version it returns an ArchiveOwnerPopulator; otherwise it returns the live
 * OwnerPopulator. Both come back as OwnerPopulator.
 */
package com.lanronia.change.schema.newrefinements.population.internal.owner;

import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;

//******************************************************************************
/**
 * Owner populator factory
 */
public final class OwnerPopulatorFactory {

    //==========================================================================
    /**
     * Constructor
     */
    private OwnerPopulatorFactory(){
        
    }
    
    //==========================================================================
    /**
     * Returns the populator.
     * @param refinementManager the refinement manager
     * @return OwnerPopulator.
     */
    public static OwnerPopulator getPopulator( RefinementManager refinementManager ){
        // The decision rests only on the manager's source, so a manager whose source changes later
        // can get a different populator on its next call.
        if( SchemaArchiveUtils.isStaticVersion(refinementManager.getSource()) ){
            return new ArchiveOwnerPopulator(refinementManager);
        }
        return new OwnerPopulator(refinementManager);
    }
}
