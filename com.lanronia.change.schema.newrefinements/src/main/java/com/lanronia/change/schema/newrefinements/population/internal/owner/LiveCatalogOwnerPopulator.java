/*
 * Live-server variant that removes databases flagged offline or for load from the inherited
 * database list before owner nodes are built. Everything else is inherited.
 */
package com.lanronia.change.schema.newrefinements.population.internal.owner;

import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.dbobject.generic.Database;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.Collection;
import java.util.Iterator;

/**
 * Populator for live model. 
 * 
 */
public class LiveCatalogOwnerPopulator extends CatalogOwnerPopulator
{
   /**
    * Constructor
    * 
    * @param refinementManager
    *           refinement manager model
    */
   public LiveCatalogOwnerPopulator (RefinementManager refinementManager)
   {
      super(refinementManager);
   }
   
   /**
    * Override this method to remove offline and forload databases. 
    */
   @Override
   protected Collection<ObjectRoot> populateDatabases ()
   {
      Collection<ObjectRoot> databases = super.populateDatabases();
      for (Iterator<ObjectRoot> iterator = databases.iterator(); iterator.hasNext();)
      {
         // The cast expects the population to return Database objects. A null flag does not match
         // TRUE, so only an explicit TRUE removes a database.
         Database database = (Database)iterator.next();
         if (Boolean.TRUE.equals(database.isOffline()) || Boolean.TRUE.equals(database.isForLoad()))
         {
            iterator.remove();
         }
      }
      return databases;
   }
}
