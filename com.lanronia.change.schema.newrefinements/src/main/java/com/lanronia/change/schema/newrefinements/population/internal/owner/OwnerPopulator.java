/*
 * Builds a two-level refinement tree of database owners: a generic root named after ALL_OWNERS,
 * with one OWNER child for each schema identifier populated from the source. getNewTree builds
 * this tree fresh on each call from populateOwners. getOldTree hands back the owner tree already
 * held by the refinement manager. The refinementManager field and getSource() both come from
 * AbstractPopulator, so the manager passed to the constructor decides which source is read and
 * which old tree is returned.
 */
package com.lanronia.change.schema.newrefinements.population.internal.owner;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.population.EnumGenericOwnerNode;
import com.lanronia.change.schema.newrefinements.population.internal.AbstractPopulator;
import com.lanronia.change.schema.newrefinements.population.util.PopulationUtils;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.Collection;

import org.apache.log4j.Logger;

public class OwnerPopulator extends AbstractPopulator {
    
    /**
     * Used only for the info messages logged before and after owner population.
     */
    private final static Logger LOG = Logger.getLogger(OwnerPopulator.class);

    public OwnerPopulator(final RefinementManager refinementManager) {
        super(refinementManager);
    }

    /**
     * Returns whatever owner tree the refinement manager currently holds, so the result reflects
     * the manager's state at call time.
     */
    protected RefinementNode getOldTree() {
        return this.refinementManager.getOwnerTree();
    }

    protected RefinementNode getNewTree() throws Exception {
        // The root is GENERIC with scope ALL, and its identifier carries only the ALL_OWNERS name
        // and no object type, so it stands for the whole set rather than a database object.
        RefinementNode rootNode = NewrefinementsFactory.eINSTANCE.createRefinementNode();
        rootNode.setType(EnumRefinementNodeType.GENERIC);
        ObjectIdentifier objectId = GenericFactory.eINSTANCE.createObjectIdentifier();
        objectId.setName(EnumGenericOwnerNode.ALL_OWNERS.getName());
        rootNode.setObjectIdentifier(objectId);
        rootNode.setScope(EnumTreeNodeScope.ALL);

        // An empty result still yields a valid root; it simply has no children.
        Collection<ObjectRoot> owners = populateOwners();
        for (ObjectRoot owner : owners) {
            RefinementNode node = NewrefinementsFactory.eINSTANCE.createRefinementNode();
            node.setType(EnumRefinementNodeType.OWNER);
            // Each child gets a clone of the owner's identifier instead of the owner's own
            // instance, so the tree node does not share that identifier object with the populated
            // ObjectRoot.
            node.setObjectIdentifier((ObjectIdentifier) owner.getObjectIdentifier().clone());
            node.setScope(EnumTreeNodeScope.ALL);
            // Both the parent reference and the child list are set, so the link can be walked from
            // either side.
            node.setParent(rootNode);
            rootNode.getChildren().add(node);
        }
        
        return rootNode;
    }

    /**
     * Fill all owners.
     * 
     * @return the populated owners
     */
    private Collection<ObjectRoot> populateOwners() {
        if (OwnerPopulator.LOG.isInfoEnabled()) {
            OwnerPopulator.LOG.info(Messages.OwnerPopulator_StartPopulateUsers);
        }

        // The template identifier sets only the SCHEMA type. With the IDENTIFIERS population type,
        // the owners returned here are schema objects described by their identifiers. The null
        // arguments and false flag are passed through unchanged.
        ObjectIdentifier objectId = GenericFactory.eINSTANCE.createObjectIdentifier();
        objectId.setType_(EnumObjectType.SCHEMA);
        Collection<ObjectRoot> owners = PopulationUtils.populate(getSource(), objectId,
                EnumPopulationType.IDENTIFIERS, null, null, false);

        if (OwnerPopulator.LOG.isInfoEnabled()) {
            OwnerPopulator.LOG.info(Messages.OwnerPopulator_FinishPopulateUsers);
        }

        return owners;
    }
}
