package com.lanronia.change.schema.newrefinements.population.internal.owner;

import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;

/**
 * Factory to obtain populator for database owner tree.
 * 
 */
public final class CatalogOwnerPopulatorFactory
{
   private CatalogOwnerPopulatorFactory ()
   {
      // Utility class use only.
   }

   /**
    * Get populator.
    * 
    * @param refinementManager
    *           The refinement model.
    * @return A CatalogOwnerPopulator
    */
   public static CatalogOwnerPopulator getPopulator (RefinementManager refinementManager)
   {
      // Static archive versions read owners from the stored result tree. Every other source is
      // populated live.
      if (SchemaArchiveUtils.isStaticVersion(refinementManager.getSource()))
      {
         return new ArchiveCatalogOwnerPopulator(refinementManager);
      }
      else
      {
         return new LiveCatalogOwnerPopulator(refinementManager);
      }
   }
}
