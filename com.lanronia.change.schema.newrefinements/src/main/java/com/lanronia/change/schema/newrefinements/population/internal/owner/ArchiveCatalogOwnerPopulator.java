/*
 * Builds the owner tree for an archived job from the stored result tree instead of querying a
 * server. Each CATALOG result under the root becomes a catalog node, with a cloned identifier
 * retyped to the database type. Each OWNER result beneath it becomes an owner node whose
 * identifier is linked to a retyped copy of its result parent. Top-level results that are not
 * catalogs are skipped. The tree that getOldTree returns and the type getters come from
 * CatalogOwnerPopulator.
 */
package com.lanronia.change.schema.newrefinements.population.internal.owner;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;
import com.lanronia.change.schema.emf.jobs.model.results.IResultNodeRepository;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.population.EnumGenericOwnerNode;
import com.lanronia.dbobject.generic.ObjectIdentifier;

/**
 * Populator to generate owner tree nodes for archive jobs.
 * 
 */
public class ArchiveCatalogOwnerPopulator extends CatalogOwnerPopulator
{
   /**
    * Constructor
    * 
    * @param refinementManager
    *           refinement manager
    */
   public ArchiveCatalogOwnerPopulator (RefinementManager refinementManager)
   {
      super(refinementManager);
   }

   @Override
   protected RefinementNode getNewTree () throws Exception
   {
      RefinementNode rootNode = createRefinementNode(null, EnumGenericOwnerNode.ALL_OWNERS.getName(), EnumRefinementNodeType.GENERIC, EnumTreeNodeScope.ALL, true);

      // The cast expects an archive item. CatalogOwnerPopulatorFactory picks this class only when
      // the source is a static version.
      IResultNodeRepository<ObjectIdentifier, ResultNode> repository = ((ChangeJobSchemaArchiveItem) getSource()).getSchemaArchiveVersion()
            .getChangeJobResultDetail().getResultNodeRepository();
      ResultNode root = repository.getResultNodeTree();
      for (ResultNode database : root.getChildren())
      {
         if (database.getNodeType() == EnumResultNodeType.CATALOG)
         {
            ObjectIdentifier objectId = (ObjectIdentifier) database.getObjectId().clone();
            objectId.setType(getDatabaseType());
            RefinementNode databaseNode = createRefinementNode(rootNode, objectId, EnumRefinementNodeType.CATALOG, EnumTreeNodeScope.ALL, true);
            boolean databaseUserNodeCreated = false;
            for (ResultNode user : database.getChildren())
            {
               if (user.getNodeType() == EnumResultNodeType.OWNER)
               {
                  objectId = (ObjectIdentifier) user.getObjectId().clone();
                  objectId.setType(getOwnerType());

                  // The parent identifier is cloned from the owner result's own parent. Its name
                  // becomes the owner's catalog.
                  ObjectIdentifier parent = (ObjectIdentifier) user.getParent().getObjectId().clone();
                  parent.setType(getDatabaseType());
                  objectId.setParent(parent);
                  objectId.setCatalog(parent.getName());
                  // Owner nodes are added in result order. The database-objects node appears where
                  // the first non-owner child is met, so it can follow some owner nodes, while the
                  // live populator always puts it first.
                  createRefinementNode(databaseNode, objectId, EnumRefinementNodeType.OWNER, EnumTreeNodeScope.ALL, true);                  
               }
               else
               {
                  // The first child that is not an owner adds the one database-objects node. A
                  // catalog with no such child gets none.
                  if (!databaseUserNodeCreated)
                  {
                     createDatabaseUserNode(databaseNode);
                     databaseUserNodeCreated = true;
                  }
               }
            }
         }
      }
      // A catalog result with no children leaves an empty catalog node.
      return rootNode;
   }
}
