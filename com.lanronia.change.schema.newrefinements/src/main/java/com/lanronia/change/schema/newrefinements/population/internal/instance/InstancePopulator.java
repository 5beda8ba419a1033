/*
 * Builds a new instance refinement tree from the manager's type tree and owner tree, to stand
 * beside the stored instance tree that getOldTree returns. getNewTree first sorts the children of
 * the type tree's generic groups into server, database and remaining owner type lists. It then
 * adds a server-objects folder with one TYPE node per server type, and walks the owner tree.
 * Catalog nodes are mirrored and descended into. Each other owner-tree child gets a copy of the
 * database types if it is generic, or of the owner types otherwise. With no owner tree, both type
 * lists hang straight under the root.
 */
package com.lanronia.change.schema.newrefinements.population.internal.instance;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.model.sync.ModelSyncFactory;
import com.lanronia.change.schema.newrefinements.population.EnumGenericInstanceNode;
import com.lanronia.change.schema.newrefinements.population.EnumGenericTypeNode;
import com.lanronia.change.schema.newrefinements.population.internal.AbstractPopulator;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Populator for instance tree. The top level groups instances like Server Objects and all others
 * objects are under the database instances. Every database instance will have a folder for each
 * owner which encloses all objects of this type.
 * 
 */
public class InstancePopulator extends AbstractPopulator
{

   /**
    * Constructor
    * 
    * @param refinementManager
    *           refinement manager
    */
   public InstancePopulator (RefinementManager refinementManager)
   {
      // Unlike the owner populators shown, which call the one-argument super constructor, this one
      // also passes a model sync object that ModelSyncFactory builds for the same manager.
      super(refinementManager, ModelSyncFactory.getModelSync(refinementManager, true));
   }

   @Override
   protected RefinementNode getOldTree ()
   {
      return refinementManager.getInstanceTree();
   }

   @Override
   protected RefinementNode getNewTree () throws Exception
   {
      // The root has no parent and is named after the source. Its last argument is true, as for
      // every container node here, while leaf TYPE nodes pass false.
      RefinementNode rootNode = createRefinementNode(null, getSource().getName(), EnumRefinementNodeType.GENERIC, EnumTreeNodeScope.ALL, true);

      List<RefinementNode> serverTypeNodes = new ArrayList<RefinementNode>();
      List<RefinementNode> databaseTypeNodes = new ArrayList<RefinementNode>();
      List<RefinementNode> ownerTypeNodes = new ArrayList<RefinementNode>();
      // The three lists must be filled before either populate step, because both steps read them.
      // Their order follows the order of the type tree's children.
      populateTypeNodes(serverTypeNodes, databaseTypeNodes, ownerTypeNodes);
      populateServerInstanceNodes(rootNode, serverTypeNodes);
      populateInstanceNodes(rootNode, refinementManager.getOwnerTree(), databaseTypeNodes, ownerTypeNodes);

      return rootNode;
   }

   private void populateTypeNodes (List<RefinementNode> serverTypeNodes, List<RefinementNode> databaseTypeNodes, List<RefinementNode> ownerTypeNodes)
   {
      // Without a type tree all three lists stay empty. The result is then the root plus any
      // mirrored owner nodes, with no type children.
      RefinementNode typeNode = refinementManager.getTypeTree();
      if (typeNode != null)
      {
         for (RefinementNode child : typeNode.getChildren())
         {
            // Groups are matched by identifier name against the enum names. A generic group that
            // is neither the server group nor the database group feeds the owner list, and
            // non-generic children are ignored. Only the direct children of each group are taken.
            if (EnumRefinementNodeType.GENERIC.equals(child.getType()) && EnumGenericTypeNode.SERVER_TYPES.getName().equals(child.getObjectIdentifier().getName()))
            {
               serverTypeNodes.addAll(child.getChildren());
            }
            else if (EnumRefinementNodeType.GENERIC.equals(child.getType()) && EnumGenericTypeNode.DATABASE_TYPES.getName().equals(child.getObjectIdentifier().getName()))
            {
               databaseTypeNodes.addAll(child.getChildren());
            }
            else if (EnumRefinementNodeType.GENERIC.equals(child.getType()))
            {
               ownerTypeNodes.addAll(child.getChildren());
            }
         }
      }
   }

   private void populateServerInstanceNodes (RefinementNode rootNode, List<RefinementNode> serverTypeNodes)
   {
      // With no server types, no server-objects folder is created at all, not even an empty one.
      if (!serverTypeNodes.isEmpty())
      {
         RefinementNode serverObjects = createRefinementNode(rootNode, EnumGenericInstanceNode.SERVER_OBJECTS.getName(), EnumRefinementNodeType.GENERIC, EnumTreeNodeScope.ALL, true);
         for (RefinementNode child : serverTypeNodes)
         {
            // Each TYPE node gets its own clone of the type's identifier instead of the type
            // tree's instance.
            createRefinementNode(serverObjects, (ObjectIdentifier) child.getObjectIdentifier().clone(), EnumRefinementNodeType.TYPE, EnumTreeNodeScope.ALL, false);
         }
      }
   }

   /**
    * Mirrors the owner tree recursively, giving each child a container node of the same type with
    * a cloned identifier. A CATALOG child recurses with itself as the next owner root, so nesting
    * follows the owner tree. Any other child gets one TYPE node per database type if it is
    * generic, and per owner type otherwise.
    */
   private void populateInstanceNodes (RefinementNode instanceRootNode, RefinementNode ownerRootNode, List<RefinementNode> databaseTypeNodes, List<RefinementNode> ownerTypeNodes)
   {
      if (ownerRootNode != null)
      {
         for (RefinementNode node : ownerRootNode.getChildren())
         {
            RefinementNode instanceNode = createRefinementNode(instanceRootNode, (ObjectIdentifier) node.getObjectIdentifier().clone(), node.getType(), EnumTreeNodeScope.ALL, true);
            if (EnumRefinementNodeType.CATALOG.equals(node.getType()))
            {
               populateInstanceNodes(instanceNode, node, databaseTypeNodes, ownerTypeNodes);
            }
            else
            {
               populateInstanceNodes(instanceNode, EnumRefinementNodeType.TYPE, EnumRefinementNodeType.GENERIC.equals(node.getType()) ? databaseTypeNodes : ownerTypeNodes);
            }
         }
      }
      else
      {
         // With no owner tree, database types and then owner types attach directly to the root, so
         // each catalog comes from the root's identifier.
         populateInstanceNodes(instanceRootNode, EnumRefinementNodeType.TYPE, databaseTypeNodes);
         populateInstanceNodes(instanceRootNode, EnumRefinementNodeType.TYPE, ownerTypeNodes);
      }
   }

   /**
    * Builds fresh identifiers instead of cloning them, copying only type and name. Example: a type
    * node named T placed under an OWNER node named dbo whose identifier has catalog Sales yields
    * name T, catalog Sales and schema dbo.
    */
   private void populateInstanceNodes (RefinementNode parent, EnumRefinementNodeType type, List<RefinementNode> nodes)
   {
      for (RefinementNode node : nodes)
      {
         ObjectIdentifier objectId = GenericFactory.eINSTANCE.createObjectIdentifier();
         objectId.setType_(node.getObjectIdentifier().getType_());
         objectId.setName(node.getObjectIdentifier().getName());
         objectId.setCatalog(parent.getObjectIdentifier().getCatalog());
         // Schema is set only under OWNER parents. Under the generic database-objects node or the
         // root it stays unset.
         if (EnumRefinementNodeType.OWNER.equals(parent.getType()))
         {
            objectId.setSchema(parent.getObjectIdentifier().getName());
         }
         createRefinementNode(parent, objectId, type, EnumTreeNodeScope.ALL, false);
      }
   }
}
