/*
 * Picks the owner-tree populator from the numeric server type of the source's server identifier.
 * Codes 1 to 3 share OwnerPopulatorFactory, 4 and 5 each use their own factory, and 11 and 13 get
 * an EmptyPopulator. Any other code, or a missing identifier, throws.
 */
package com.lanronia.change.schema.newrefinements.population.internal.owner;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.population.internal.EmptyPopulator;
import com.lanronia.change.schema.newrefinements.population.internal.IPopulator;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.ETRuntimeException;

/**
 * Factory to retrieve owner model populator.
 *  
 */
public final class OwnerPopulationFactory
{
   private OwnerPopulationFactory ()
   {
      // Utility class use only.
   }
   
   /**
    * Get populator.
    * 
    * @param refinementManager
    *           The refinement model.
    * @return An IPopulator
    */
   public static IPopulator getPopulator (RefinementManager refinementManager)
   {
      ServerIdentifier serverId = ChangeEMFUtil.getServerId(refinementManager.getSource());
      if (serverId == null)
      {
         // A source without a server identifier fails here, before the switch, with null bound as
         // the message argument.
         throw new ETRuntimeException(Messages.bind(Messages.FactoryPopulation_DBMSNotSupported, null));
      }        
      
      // Dispatch on the numeric server type code
      switch (serverId.getServerType().getType())
      {
         case 1:
         case 2:
         case 3:
            return OwnerPopulatorFactory.getPopulator(refinementManager);
         case 4:
            return SqlServerPopulatorFactory.getPopulator(refinementManager);
         case 5:
            // Code 5 goes on to choose the archive or live catalog populator, depending on whether
            // the source is a static version.
            return CatalogOwnerPopulatorFactory.getPopulator(refinementManager);
         case 11:
         case 13:
            return new EmptyPopulator();
         default:
            // Any other code throws, naming the server type by its literal.
            throw new ETRuntimeException(Messages.bind(Messages.FactoryPopulation_DBMSNotSupported, serverId.getServerType().getLiteral()));
      }
   }
}
