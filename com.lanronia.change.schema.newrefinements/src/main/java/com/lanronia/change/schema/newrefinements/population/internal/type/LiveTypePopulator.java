/*
 * Builds the three-level type refinement tree for a live source. At the top is a generic ALL_TYPES
 * root; below it is one generic category node per EnumGenericTypeNode value that has a provider;
 * under each category are TYPE leaves. populateTypes supplies the types shared by the source and
 * target servers. For each category, the provider from TypeProviderFactory filters that list, and
 * TypeValidator drops types invalid for the source server type. Categories left with no leaves are
 * not attached. Because populateTypes is protected, ArchiveTypePopulator can narrow the list to
 * types present in archived results.
 */
package com.lanronia.change.schema.newrefinements.population.internal.type;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.common.util.TypeValidator;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.population.EnumGenericTypeNode;
import com.lanronia.change.schema.newrefinements.population.internal.AbstractPopulator;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectTypeElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Provides a type refinements populator for a standard live source.
 * 
 */
public class LiveTypePopulator extends AbstractPopulator {
    //==========================================================================
    /**
     * Constructor.
     * 
     * @param refinementManager the refinement manager.
     */
    public LiveTypePopulator(final RefinementManager refinementManager) {
        super(refinementManager);
    }

    //==========================================================================
    /**
     * {@inheritDoc}
     */
    protected RefinementNode getOldTree() {
        // Returns the type tree the refinement manager currently holds.
        return this.refinementManager.getTypeTree();
    }

    //==========================================================================
    /**
     * {@inheritDoc}
     */
    protected RefinementNode getNewTree() throws Exception {
        // Like the category nodes, the root identifier carries only a name and no object type.
        RefinementNode rootNode = NewrefinementsFactory.eINSTANCE.createRefinementNode();
        rootNode.setType(EnumRefinementNodeType.GENERIC);
        rootNode.setObjectIdentifier(getObjectId(EnumGenericTypeNode.ALL_TYPES));
        rootNode.setScope(EnumTreeNodeScope.ALL);

        // Populated once and handed to every provider. The four providers shown each build a new
        // list, so this list is not changed by them.
        List<ObjectTypeElement> types = populateTypes();
        for (EnumGenericTypeNode genericTypeNode : EnumGenericTypeNode.values()) {
            // The factory may return null for a category value; such categories are skipped
            // entirely. The source server id is looked up again on each pass.
            ITypeProvider provider = TypeProviderFactory.getTypeProvider(genericTypeNode, types,
                    ChangeEMFUtil.getServerId(getSource()));
            if (provider != null) {
                RefinementNode category = getCategory(provider, genericTypeNode);
                // A category is attached only if at least one type survived both the provider and
                // isValidType. For example, if a provider returns two types and both fail
                // validation, the category has zero children and the root never shows it.
                if (category.getChildren() != null && !category.getChildren().isEmpty()) {
                    rootNode.getChildren().add(category);
                    // The child is added and its parent set, so the link holds in both directions.
                    category.setParent(rootNode);
                }
            }
        }

        return rootNode;
    }

    //==========================================================================
    /**
     * Get category.
     * 
     * @param provider
     *            the type provider
     * @param categoryType
     *            the category type
     * @return the category node
     */
    private RefinementNode getCategory(ITypeProvider provider, EnumGenericTypeNode categoryType) {
        RefinementNode category = NewrefinementsFactory.eINSTANCE.createRefinementNode();
        category.setType(EnumRefinementNodeType.GENERIC);
        category.setObjectIdentifier(getObjectId(categoryType));
        category.setScope(EnumTreeNodeScope.ALL);

        // Provider order is kept, so leaves appear in the order of the populated list.
        List<ObjectTypeElement> types = provider.getTypes();
        for (ObjectTypeElement type : types) {
            // Invalid types are dropped silently here rather than removed from the shared list.
            if (isValidType(type)) {
                RefinementNode node = NewrefinementsFactory.eINSTANCE.createRefinementNode();
                node.setType(EnumRefinementNodeType.TYPE);
                node.setObjectIdentifier(getObjectId(type));
                node.setScope(EnumTreeNodeScope.ALL);
                node.setParent(category);
                category.getChildren().add(node);
            }
        }

        return category;
    }

    //==========================================================================
    /**
     * Check type.
     * 
     * @param type
     *            ObjectTypeElement
     * @return boolean
     */
    private boolean isValidType(ObjectTypeElement type) {
        // Validity depends only on the object type and the source server's type; target servers
        // play no part in this check.
        return TypeValidator.isValidType(type.getObjectType(), ChangeEMFUtil.getServerId(getSource()).getServerType());
    }

    //==========================================================================

    /**
     * Fill all types.
     * 
     * @return the populated types
     */
    protected List<ObjectTypeElement> populateTypes() {
        // With no targets this yields the source server's types. With targets it yields the types
        // shared with each target, narrowed to the cross-platform set when platforms differ, with
        // duplicates removed. Copying into an ArrayList guarantees a mutable list, which
        // ArchiveTypePopulator relies on when it removes entries through an iterator.
        Collection<ObjectTypeElement> elements = TypePopulationUtils.populateTypes(ChangeEMFUtil.getServerId(getSource()), 
                                                     ChangeEMFUtil.getServerIds(getTargets()));
        return new ArrayList<ObjectTypeElement>(elements);
    }

    //==========================================================================
    /**
     * Returns the object id.
     * 
     * @param type
     *            the object type.
     * @return ObjectIdentifier
     */
    private ObjectIdentifier getObjectId(ObjectTypeElement type) {
        // Leaf identifiers carry both the plural display name and the object type, unlike category
        // identifiers.
        ObjectIdentifier identifier = GenericFactory.eINSTANCE.createObjectIdentifier();
        identifier.setName(type.getPluralDisplayName());
        identifier.setType_(type.getObjectType());
        return identifier;
    }

    //==========================================================================
    /**
     * Returns the object id.
     * 
     * @param categoryType
     *            the category type.
     * @return ObjectIdentifier
     */
    private ObjectIdentifier getObjectId(EnumGenericTypeNode categoryType) {
        // Category identifiers carry only the category's name, so they cannot be mistaken for a
        // concrete object type.
        ObjectIdentifier identifier = GenericFactory.eINSTANCE.createObjectIdentifier();
        identifier.setName(categoryType.getName());
        return identifier;
    }

}
