/*
 * Turns the nodes selected in a results viewer into checked nodes of the refinement tree.
 * computeSelected walks each selected ResultNode subtree and fills three collections: catalog
 * names mapped to owner names, object types, and instance identifiers. The overridden
 * selectOwnerTree, selectTypeTree and selectInstanceTree then walk RefinementNode trees and check,
 * through strategy, each node that matches those collections. Nothing is collected or checked
 * unless the manager is populated, and the collections are not cleared between select calls.
 */
package com.lanronia.change.schema.newrefinements.model.selector;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumGenericResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.population.EnumGenericOwnerNode;
import com.lanronia.change.schema.newrefinements.population.util.RefinementNodeUtil;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.viewers.TreeNode;

/**
 * 
 * This class updates model in refinement manager and current state of the view according to tree path objects
 * from the selected tree paths.
 *
 */
class TreePathRefinementSelector extends AbstractRefinementSelector
{
    private Object[] paths;
    /**
     * Keyed by catalog name, with a null key for owners that have no catalog parent. An empty set
     * means the catalog was selected without any particular owner.
     */
    private Map<String, Set<String>> owners;
    private Set<EnumObjectType> types;
    /**
     * A list, so the same identifier can appear more than once. Lookups use
     * ObjectIdentifier.equals.
     */
    private List<ObjectIdentifier> instances;

    protected TreePathRefinementSelector(IRefinementManager refinementManager, Object[] paths)
    {
        super(refinementManager);
        this.paths = paths;
        this.owners = new HashMap<String, Set<String>>();
        this.types = new HashSet<EnumObjectType>();
        this.instances = new ArrayList<ObjectIdentifier>();
        // Registers with the manager only after all three collections exist.
        refinementManager.setSelector(this);
    }

    @Override
    public void select()
    {
        if (refinementManager.isPopulated()) {
            // Must run before the inherited select, because the select*Tree hooks read the
            // collections filled here.
            computeSelected();
            super.select();
        }
    }

    @Override
    protected void selectOwnerTree(RefinementNode tree)
    {
        // Descends only into catalog nodes whose name is a key of owners. Those catalogs are not
        // checked themselves; only the matching owner nodes below them are.
        for (RefinementNode child : tree.getChildren()) {
            if (isCatalogRefinementNode(child)) {
                selectOwnerTree(child);
            }

            if (isOwnerRefinementNode(child)) {
                strategy.checkstateChanged(child, true);
            }
        }
    }

    @Override
    protected void selectTypeTree(RefinementNode tree)
    {
        // Any node that is not a selected type is descended, so selected types are found at any
        // depth. A matching type node is checked whole and not descended.
        for (RefinementNode child : tree.getChildren()) {
            if (isTypeRefinementNode(child)) {
                strategy.checkstateChanged(child, true);
            }
            else {
                selectTypeTree(child);
            }
        }
    }

    @Override
    protected void selectInstanceTree(RefinementNode tree)
    {
        for (RefinementNode child : tree.getChildren()) {
            if (isGenericRefinementNode(child) || isCatalogRefinementNode(child)
                    || isOwnerRefinementNode(child)) {
                selectInstanceTree(child);
            }
            else if (isTypeRefinementNode(child)) {
                // When any instance was selected, each matched type is populated and only its
                // listed instances are checked. For example, a type selected on its own alongside
                // an instance of another type is descended rather than checked whole.
                if (!instances.isEmpty()) { // with instances
                    populateNode(child); // we need to populate node so that we can select it's instances below
                    selectInstanceTree(child);
                }
                else { // without instances
                    strategy.checkstateChanged(child, true);
                }
            }
            else if (isInstanceRefinementNode(child)) {
                strategy.checkstateChanged(child, true);
            }
        }
    }

    private void computeSelected()
    {
        for (Object path : paths) {
            // Entries that are not TreeNodes, or whose value is not a ResultNode, are ignored.
            if (path instanceof TreeNode) {
                if (((TreeNode) path).getValue() instanceof ResultNode) {
                    computeSelected((ResultNode) ((TreeNode) path).getValue());
                }
            }
        }
    }

    private void computeSelected(ResultNode resultNode)
    {
        // A NONE scope prunes the node together with all of its descendants.
        if (resultNode.getScope() == EnumTreeNodeScope.NONE) {
            return;
        }

        if (resultNode.getNodeType() == EnumResultNodeType.CATALOG) {
            computeSelectedDatabase(resultNode);
        }

        else if (resultNode.getNodeType() == EnumResultNodeType.OWNER
                || ((resultNode.getNodeType() == EnumResultNodeType.GENERIC)
                    && resultNode.getName().equals(EnumGenericResultNode.DATABASE_OBJECTS.getName()))) {
            computeSelectedSchema(resultNode);
        }

        else if (resultNode.getNodeType() == EnumResultNodeType.TYPE) {
            computeSelectedType(resultNode);
        }

        else if (resultNode.getNodeType() == EnumResultNodeType.INSTANCE) {
            computeSelectedInstance(resultNode);
        }

        // Computing for children
        for (ResultNode child : resultNode.getChildren()) {
            computeSelected(child);
        }
    }

    private void computeSelectedDatabase(ResultNode resultNode)
    {
        // Registering the catalog with an empty set lets isCatalogRefinementNode match it even
        // when none of its owners were selected.
        if (!owners.containsKey(resultNode.getName())) { // sometimes catalog doesn't have child owner 
            owners.put(resultNode.getName(), new HashSet<String>());
        }
    }

    private void computeSelectedSchema(ResultNode resultNode)
    {
        String catalogName = null;
        // Assumes the owner has a parent. The catalog key is the parent's name only when that
        // parent is a CATALOG node; otherwise it is null.
        if (resultNode.getParent().getNodeType() == EnumResultNodeType.CATALOG) {
            catalogName = resultNode.getParent().getName();
        }
        addSchema(catalogName, resultNode.getName());
    }

    private void computeSelectedType(ResultNode resultNode)
    {
        types.add(resultNode.getObjectType());
    }

    private void computeSelectedInstance(ResultNode resultNode)
    {
        ObjectIdentifier objectId = resultNode.getObjectId();
        // Also records the instance's catalog and schema, so that the owner walk in
        // selectInstanceTree reaches it.
        addSchema(objectId.getCatalog(), objectId.getSchema());
        instances.add(resultNode.getObjectId());
    }

    private void addSchema(String catalogName, String name)
    {
        // Skipped only when both names are null. addSchema("DB1", null) gives owners {"DB1":
        // {null}}.
        if ((catalogName != null) || (name != null)) {
            Set<String> schemas = owners.get(catalogName);
            if (schemas == null) {
                schemas = new HashSet<String>();
                owners.put(catalogName, schemas);
            }
            schemas.add(name);
        }
    }

    /* ================================================= */
    /*         Methods for checking tree elements        */
    /* ================================================= */

    private boolean isCatalogRefinementNode(RefinementNode node)
    {
        if ((EnumRefinementNodeType.CATALOG == node.getType()) && owners.containsKey(node.getObjectIdentifier().getName())) {
            return true;
        }

        return false;
    }

    private boolean isOwnerRefinementNode(RefinementNode node)
    {
        if (node.getType() == EnumRefinementNodeType.OWNER) {
            String catalogName = null;
            // Uses the same null-catalog rule as computeSelectedSchema, so the lookup keys agree.
            if (node.getParent().getType() == EnumRefinementNodeType.CATALOG) {
                catalogName = node.getParent().getObjectIdentifier().getName();
            }
            return isOwnerRefinementNode(catalogName, node.getObjectIdentifier().getName());
        }

        // A generic DATABASE_OBJECTS node counts as an owner when at least one selected type is a
        // database type for the source's server.
        if ((node.getType() == EnumRefinementNodeType.GENERIC) &&
                (node.getObjectIdentifier().getName().equals(EnumGenericOwnerNode.DATABASE_OBJECTS.getName()))) {
            final ServerIdentifier serverId =
                ChangeEMFUtil.getServerId(refinementManager.getSource());
            for (EnumObjectType type : types) {
                if (RefinementNodeUtil.isDatabaseType(type, serverId)) {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean isOwnerRefinementNode(String catalogName, String owner_name)
    {
        if (owners.containsKey(catalogName)) {
            return owners.get(catalogName).contains(owner_name);
        }

        return false;
    }

    private boolean isTypeRefinementNode(RefinementNode node)
    {
        if ((EnumRefinementNodeType.TYPE == node.getType()) &&
                types.contains(node.getObjectIdentifier().getType_())) {
            return true;
        }

        return false;
    }

    private boolean isInstanceRefinementNode(RefinementNode node)
    {
        // A linear scan of the list, matching by ObjectIdentifier equality.
        if ((EnumRefinementNodeType.INSTANCE == node.getType()) &&
                instances.contains(node.getObjectIdentifier())) {
            return true;
        }

        return false;
    }


}
