package com.lanronia.change.schema.newrefinements.population.internal.type;

import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.population.internal.IPopulator;

//******************************************************************************
/**
 * Factory for type populator
 * 
 * This factory create populators for archive and live refinement data.
 */

public final class TypePopulationFactory {

    //==========================================================================
    /**
     * Constructor
     */
    private TypePopulationFactory(){
        
    }
    
    //==========================================================================
    /**
     * Returns the populator.
     * @param refinementManager the refinement manager
     * @return TypePopulator.
     */
    public static IPopulator getPopulator( RefinementManager refinementManager ){
        // Static archive versions get ArchiveTypePopulator, which narrows the live type list to
        // the types present in the archived results; all other sources use LiveTypePopulator.
        if( SchemaArchiveUtils.isStaticVersion(refinementManager.getSource()) ){
            return new ArchiveTypePopulator(refinementManager);
        }
        return new LiveTypePopulator(refinementManager);
    }
}
