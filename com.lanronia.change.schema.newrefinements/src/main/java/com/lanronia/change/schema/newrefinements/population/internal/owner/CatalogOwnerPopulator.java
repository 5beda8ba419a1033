/*
 * Builds the owner tree for catalog-based servers by querying the server: a generic all-owners
 * root, one CATALOG node per database, and under each catalog a database-objects node followed by
 * one OWNER node per owner. Databases are fetched once by attribute population, requesting only
 * the ForLoad and IsOffline properties. Owners are then fetched per database by identifier
 * population, which briefly points the server identifier at that database. Subclasses can change
 * the object types, the database list, the owner filters or the whole tree build.
 */
package com.lanronia.change.schema.newrefinements.population.internal.owner;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.population.EnumGenericOwnerNode;
import com.lanronia.change.schema.newrefinements.population.internal.AbstractPopulator;
import com.lanronia.change.schema.newrefinements.population.util.PopulationUtils;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.translator.FactoryTranslator;
import com.lanronia.dbobject.translator.Translator;
import com.lanronia.dbobject.translator.properties.EnumDatabaseProperties;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Database owner populator
 * 
 */
public class CatalogOwnerPopulator extends AbstractPopulator
{
   /** Logger for this class. */
   private static final Logger LOG = Logger.getLogger(CatalogOwnerPopulator.class);
   
   /**
    * Constructor
    * 
    * @param refinementManager
    *           refinement model
    */
   public CatalogOwnerPopulator (RefinementManager refinementManager)
   {
      super(refinementManager);
   }

   /**
    * Get DATABASE type
    * 
    * @return The DATABASE type, cannot be null
    */
   protected EnumObjectType getDatabaseType ()
   {
      // Used for the database query, and by the archive subclass to retype archived catalog
      // identifiers.
      return EnumObjectType.DATABASE;
   }

   /**
    * Get OWNER type
    * 
    * @return The OWNER type, cannot be null
    */
   protected EnumObjectType getOwnerType ()
   {
      // Owners are queried as USER, and the database-objects identifier is typed as USER, unless a
      // subclass overrides this.
      return EnumObjectType.USER;
   }

   /*
    * @see com.lanronia.change.schema.newrefinements.population.internal.AbstractPopulator#getOldTree()
    */
   @Override
   protected RefinementNode getOldTree ()
   {
      return refinementManager.getOwnerTree();
   }

   /*
    * @see com.lanronia.change.schema.newrefinements.population.internal.AbstractPopulator#getNewTree()
    */
   @Override
   protected RefinementNode getNewTree () throws Exception
   {
      RefinementNode rootNode = createRefinementNode(null, EnumGenericOwnerNode.ALL_OWNERS.getName(), EnumRefinementNodeType.GENERIC, EnumTreeNodeScope.ALL, true);
      // Each database is handled on its own, so a runtime failure for one is logged and the loop
      // goes on with the rest.
      for (ObjectRoot database : populateDatabases())
      {
         createDatabaseRefinementNode(rootNode, database);
      }

      return rootNode;
   }
   
   /**
    * Populate databases to generate the tree.
    * 
    * @return The collection of databases.
    */
   protected Collection<ObjectRoot> populateDatabases() 
   {
      if (LOG.isInfoEnabled())
      {
         LOG.info(Messages.CatalogOwnerPopulator_StartPopulateDatabases);
      }

      Translator translator = FactoryTranslator.create(ChangeEMFUtil.getServerId(getSource()), EnumObjectType.DATABASE);
      // Clearing first leaves only ForLoad and IsOffline requested. LiveCatalogOwnerPopulator
      // reads these two to drop databases.
      translator.clearAllRequestedProperties();
      translator.setRequestedProperty(EnumDatabaseProperties.ForLoad);
      translator.setRequestedProperty(EnumDatabaseProperties.IsOffline);
      
      ObjectIdentifier objectId = GenericFactory.eINSTANCE.createObjectIdentifier();
      objectId.setType_(getDatabaseType());
      // Only the type is set on the query identifier, so no name or catalog narrows the request.
      Collection<ObjectRoot> databases = PopulationUtils.populate(getSource(), objectId, EnumPopulationType.ATTRIBUTES, translator, null, false);
      if (LOG.isInfoEnabled())
      {
         LOG.info(Messages.CatalogOwnerPopulator_FinishPopulateDatabases);
      }

      return databases;
   }

   /**
    * Create database refinement node.
    * 
    * @param rootNode
    *           The parent node
    * @param database
    *           The database object
    */
   private void createDatabaseRefinementNode(RefinementNode rootNode, ObjectRoot database)
   {
      // Owners are fetched before the catalog node is created, so if populateUsers throws, no node
      // appears for that database. A failure after creation leaves the node with the children
      // added so far.
      try
      {
         Collection<ObjectRoot> users  = populateUsers(database.getName());
         RefinementNode databaseNode = createRefinementNode(rootNode, (ObjectIdentifier)database.getObjectIdentifier().clone(), EnumRefinementNodeType.CATALOG, EnumTreeNodeScope.ALL, true);
         // The database-objects node is always the catalog's first child, even when the database
         // has no owners.
         createDatabaseUserNode(databaseNode);
         for (ObjectRoot user: users)
         {
            ObjectIdentifier objectId = (ObjectIdentifier)user.getObjectIdentifier().clone();
            // Each owner's parent is a separate clone of the database identifier, not the database
            // object's own identifier.
            objectId.setParent((ObjectIdentifier)database.getObjectIdentifier().clone());
            createRefinementNode(databaseNode, objectId, EnumRefinementNodeType.OWNER, EnumTreeNodeScope.ALL, true);
         }
      }
      catch (RuntimeException e)
      {
         LOG.error(MessageFormat.format(Messages.CatalogOwnerPopulator_PopulateUsersError, database.getName()), e);
      }
   }
   
   /**
    * Populates owner objects of the type provided by getOwnerType for the supplied database and ServerIdentifier. 
    */
   private Collection<ObjectRoot> populateUsers(String database)
   {
      if (LOG.isDebugEnabled())
      {
         LOG.debug(Messages.bind(Messages.CatalogOwnerPopulator_StartPopulateUsersForDatabase, database));
      }

      // populate roots
      ServerIdentifier serverId = ChangeEMFUtil.getServerId(getSource());
      // The server identifier is changed in place. The old catalog is saved so that the finally
      // block restores it whether population succeeds or throws.
      String catalog = serverId.getCatalog();
      serverId.setCatalog(database);
      ObjectIdentifier oid = GenericFactory.eINSTANCE.createObjectIdentifier();
      oid.setType_(getOwnerType());
      oid.setCatalog(database);
      Collection<ObjectRoot> roots;
      try
      {
         // The catalog is set both on the server identifier and on the query identifier, and the
         // owner filters from getOwnerFilters apply.
         roots = PopulationUtils.populate(getSource(), oid, EnumPopulationType.IDENTIFIERS, null, getOwnerFilters(), null, false);
      }
      finally
      {
         serverId.setCatalog(catalog);
      }
      
      if (LOG.isDebugEnabled())
      {
         LOG.debug(Messages.bind(Messages.CatalogOwnerPopulator_FinishPopulateUsersForDatabase, database));
      }

      return roots;
   }
   
   /**
    * Create artificial database object instance node. 
    * 
    * @param parent
    *           parent database node
    */
   protected void createDatabaseUserNode(RefinementNode parent)
   {
      // The identifier uses the owner type and the database-objects name, with the catalog and a
      // cloned parent taken from the database node. The node type itself is GENERIC.
      ObjectIdentifier objectId = GenericFactory.eINSTANCE.createObjectIdentifier();
      objectId.setType_(getOwnerType());
      objectId.setName(EnumGenericOwnerNode.DATABASE_OBJECTS.getName());
      objectId.setCatalog(parent.getObjectIdentifier().getName());
      objectId.setParent((ObjectIdentifier)parent.getObjectIdentifier().clone());
      createRefinementNode(parent, objectId, EnumRefinementNodeType.GENERIC, EnumTreeNodeScope.ALL, true);      
   }
   
   /**
    * Get filters for the owner population. 
    */
   protected Collection<Filter> getOwnerFilters()
   {
      // Returns a new empty list on each call, so no filter applies unless a subclass overrides
      // this.
      return new ArrayList<Filter>();
   }   
}
