/*
 * Builds a flat owner tree for an archived job: a generic all-owners root with one OWNER node per
 * OWNER result directly under the archive's result root. populateObjectsFromArchive reads the
 * result tree, cloning each identifier and retyping it as a schema. getNewTree then wraps each
 * identifier in a node, cloning it again. Nodes are made by hand with the factory, so parent links
 * and child lists are set explicitly here. Anything not overridden comes from OwnerPopulator.
 */
package com.lanronia.change.schema.newrefinements.population.internal.owner;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.population.EnumGenericOwnerNode;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 
 * Specialized owner populator, which reads the owners from the archive result tree.
 * 
 */
public class ArchiveOwnerPopulator
   extends OwnerPopulator
{
   /* (non-Javadoc)
    * Logger
    */
   private static final Logger LOG = Logger.getLogger(ArchiveOwnerPopulator.class);

   /**
    * Class constructor.
    * 
    * @param refinementManager
    *           The refinement model to work with.
    */
   public ArchiveOwnerPopulator (RefinementManager refinementManager)
   {
      super(refinementManager);      
   }

   /*
    * @see com.lanronia.change.schema.newrefinements.population.internal.AbstractPopulator#getNewTree()
    */
   @Override
   protected RefinementNode getNewTree () throws Exception
   {
      // The root has no parent, and its identifier carries only the all-owners name.
      RefinementNode rootNode = NewrefinementsFactory.eINSTANCE.createRefinementNode();
      rootNode.setType(EnumRefinementNodeType.GENERIC);
      ObjectIdentifier objectId = GenericFactory.eINSTANCE.createObjectIdentifier();
      objectId.setName(EnumGenericOwnerNode.ALL_OWNERS.getName());      
      rootNode.setObjectIdentifier(objectId);
      rootNode.setScope(EnumTreeNodeScope.ALL);
      
      // Populate users.
      if (LOG.isInfoEnabled())
      {
         LOG.info(Messages.OwnerPopulator_StartPopulateUsers);
      }      
      Collection<ObjectIdentifier> owners =  populateObjectsFromArchive();
      if (LOG.isInfoEnabled())
      {
         LOG.info(Messages.OwnerPopulator_FinishPopulateUsers);
      }   
      for (ObjectIdentifier owner: owners)
      {
         RefinementNode node = NewrefinementsFactory.eINSTANCE.createRefinementNode();
         node.setType(EnumRefinementNodeType.OWNER);
         // The identifier is cloned again, so the node does not hold the instance that
         // populateObjectsFromArchive returned.
         node.setObjectIdentifier((ObjectIdentifier) owner.clone());
         node.setScope(EnumTreeNodeScope.ALL);
         // Both sides of the link are set by hand: the parent reference and the root's child list.
         node.setParent(rootNode);
         rootNode.getChildren().add(node);
      }
      
      return rootNode;
   }

   /**
    * Obtain owner objects from the archive result tree
    */
   private Collection<ObjectIdentifier> populateObjectsFromArchive ()
   {
      List<ObjectIdentifier> owners = new ArrayList<ObjectIdentifier> ();
      ResultNode resultNode = (((ChangeJobSchemaArchiveItem)getSource()).getSchemaArchiveVersion().getChangeJobResultDetail()).getResultNodeRepository().getResultNodeTree();
      // Only direct children are scanned, so owners nested under catalog results are not reached.
      // An empty result root gives an empty list and a root with no children.
      for (ResultNode node: resultNode.getChildren())
      {
         if (node.getNodeType() == EnumResultNodeType.OWNER)
         {
            ObjectIdentifier objectId = (ObjectIdentifier)node.getObjectId().clone();
            // Retyped as SCHEMA whatever type the archived identifier carried.
            objectId.setType(EnumObjectType.SCHEMA);
            owners.add(objectId);
         }
      }
      return owners;
   }
}
