package com.lanronia.change.schema.newrefinements.population.internal.owner;

import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;

//******************************************************************************
/**
 * Factory for SqlServer Populator
 * 
 * This factory create populators for archive and live refinement data.
 */
public final class SqlServerPopulatorFactory {

    //==========================================================================
    /**
     * Constructor
     */
    private SqlServerPopulatorFactory(){
        
    }
    
    //==========================================================================
    /**
     * Returns the populator.
     * @param refinementManager the refinement manager
     * @return CatalogOwnerPopulator.
     */
    public static CatalogOwnerPopulator getPopulator( RefinementManager refinementManager ){
        // Same split as OwnerPopulatorFactory: static archive versions read owners from the
        // archive, anything else from the live catalog through SQLServerOwnerPopulator.
        if( SchemaArchiveUtils.isStaticVersion(refinementManager.getSource()) ){
            return new ArchiveCatalogOwnerPopulator(refinementManager);
        }
        return new SQLServerOwnerPopulator(refinementManager);
    }
}
