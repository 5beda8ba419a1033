package com.lanronia.change.schema.newrefinements.ui.tree.instance;

import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.population.EnumGenericInstanceNode;
import com.lanronia.change.schema.newrefinements.ui.tree.PopulatingTreeNode;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.jface.viewers.TreeNodeContentProvider;

/**
 * A {@link TreeNodeContentProvider} that contains logic necessary for instances to be retrieved
 * according to the scope and type of the requested node.
 * 
 */
public class InstanceTreeByTypeContentProvider extends TreeNodeContentProvider {

    @Override
    public Object[] getChildren(Object parentElement) {
        if (parentElement instanceof InstanceTreeNode) {
            InstanceTreeNode treeNode = (InstanceTreeNode) parentElement;

            // Add child to root node in order to proceed with regular flow for building tree
            if (treeNode.isRoot()) {
                InstanceTreeNode child = new InstanceTreeNode(treeNode.getValue());
                child.setParent(treeNode);

                return new TreeNode[] {child};
            }

            // Reset the children list if the node is a CATALOG or a top-level GENERIC node that
            // contains owners.
            boolean shouldResetChildren = shouldResetChildren(treeNode);
            // Only CATALOG nodes, top-level GENERIC nodes with owners and TYPE nodes rebuild their
            // children. All other nodes return what is already stored.
            if (shouldResetChildren || treeNode.getValue().getType().equals(EnumRefinementNodeType.TYPE)) {
                // Until the value is populated, a single placeholder built from the node's scope
                // is shown instead of children.
                if (treeNode.getValue().isPopulated()) {
                    List<TreeNode> children = new ArrayList<TreeNode>();
                    // Retrieve children for all the owners if Node is of TYPE VALUE by getting the
                    // values from the same type under all owners or resetting if GENERIC type (since
                    // refinement manager has only to deal with populated nodes, so if a
                    // wrapping node such as GENERIC got successfully populated and
                    // new objects came along in any of its children, they will be still properly
                    // returned)
                    Set<RefinementNode> children4Type = shouldResetChildren ? getRefinementNodes(treeNode)
                            : getChildrenForAllOwners(treeNode.getValue());
                    // Hidden nodes are dropped. New wrappers are made on every call, replacing the
                    // previous ones.
                    for (RefinementNode child : children4Type) {
                        if (child.isVisible()) {
                            InstanceTreeNode childNode = new InstanceTreeNode(child);
                            childNode.setParent(treeNode);
                            children.add(childNode);
                        }
                    }

                    // The rebuilt wrappers are stored on the node as well as returned, so later
                    // reads of its children see the same set.
                    treeNode.setChildren(children.toArray(new TreeNode[children.size()]));
                    return children.toArray(new TreeNode[children.size()]);
                } else {
                    PopulatingTreeNode populatingNode = new PopulatingTreeNode(
                            treeNode.getPopulatingNode(treeNode.getValue().getScope()));
                    populatingNode.setParent(treeNode);
                    return new TreeNode[] {populatingNode};
                }
            } else {

                // In this case, the node that's getting expanded needs no reset and is not a node
                // of TYPE VALUE, so its current children are returned.
                return treeNode.getChildren();
            }
        }
        return super.getChildren(parentElement);
    }

    /**
     * Retrieve aggregated instances for given node.
     * 
     * @param wrapperNode a head node containing only owners (or catalog if no owner support)
     * @return
     */
    private Set<RefinementNode> getRefinementNodes(InstanceTreeNode wrapperNode) {

        // A HashSet removes nodes reached through several owners, and child order is not
        // preserved.
        Set<RefinementNode> children = new HashSet<RefinementNode>();

        // Nothing is returned unless the node contains owners or database objects
        boolean skipAggregators = false;
        // A node with neither OWNER children nor a DATABASE/USER GENERIC child yields an empty
        // set.
        if (hasOwners(wrapperNode) || hasOnlyDatabaseObjects(wrapperNode)) {

            // Go through all children and retrieve data from all *visible* owners nodes; also,
            // skip duplicated OWNER nodes since those nodes already contain all aggregated
            // objects so just making sure first one will be retrieved
            for (RefinementNode owner : wrapperNode.getValue().getChildren()) {
                // Hidden owners contribute nothing.
                if (owner.isVisible()) {

                    // Do not go through server objects level since it has only instances
                    if (EnumRefinementNodeType.GENERIC.equals(owner.getType())
                            && EnumGenericInstanceNode.SERVER_OBJECTS.getName()
                                    .equals(owner.getObjectIdentifier().getName())) {
                        // The Server Objects node itself is added, not its children.
                        children.add(owner);
                    }
                    else if (EnumRefinementNodeType.GENERIC.equals(owner.getType())
                            && EnumGenericInstanceNode.DATABASE_OBJECTS.getName()
                                    .equals(owner.getObjectIdentifier().getName())) {

                        // If it is more aggregated node just copy all the *valid* children nodes
                        children.addAll(owner.getChildren());
                    } else if (!skipAggregators && EnumRefinementNodeType.OWNER.equals(owner.getType())) {

                        // If it is more aggregated node just copy all the *valid* children nodes
                        children.addAll(owner.getChildren());

                        // Prevent duplicated OWNER nodes
                        skipAggregators = true;
                    }
                }
            }
        }

        return children;
    }

    /**
     * Retrieve aggregated values node children for all owners.
     * 
     * @param typeNode
     * @return
     */
    private Set<RefinementNode> getChildrenForAllOwners(RefinementNode typeNode) {

        Set<RefinementNode> instancesNodes = new HashSet<RefinementNode>();

        // The type node must have a parent. Only an OWNER parent triggers merging across owners;
        // otherwise just this node's children are used.
        if (EnumRefinementNodeType.OWNER.equals(typeNode.getParent().getType())) {
            // Get owners nodes where currently requested values node resides
            RefinementNode owner = typeNode.getParent();
            RefinementNode ownersParent = owner.getParent();

            // Go through owners collection and get children of the first node of the same type as
            // given one under each owner in order to return all the data under all the owners
            for (RefinementNode o : ownersParent.getChildren()) {
                if (EnumRefinementNodeType.OWNER.equals(o.getType())) {
                    for (RefinementNode t : o.getChildren()) {
                        // Only the first same-type child under each owner contributes; later
                        // same-type siblings are not read.
                        if (t.getObjectIdentifier().getType_().equals(typeNode.getObjectIdentifier().getType_())) {
                            instancesNodes.addAll(t.getChildren());
                            break;
                        }
                    }
                }
            }
        } else {
            instancesNodes.addAll(typeNode.getChildren());
        }

        return instancesNodes;
    }

    /**
     * Indicates whether this tree node's children collection requires a reset (Always true for:
     * CATALOG or top level GENERIC when it contains owners).
     * 
     * @param node
     * 
     * @return
     */
    private boolean shouldResetChildren(InstanceTreeNode node) {
        // "Top level" means the value has no parent.
        return EnumRefinementNodeType.CATALOG.equals(node.getValue().getType())
                || (EnumRefinementNodeType.GENERIC.equals(node.getValue().getType())
                        && node.getValue().getParent() == null && hasOwners(node));
    }

    /**
     * Indicates whether the given node contains any child of type OWNER.
     * 
     * @param currentNode
     *    
     * @return
     */
    private boolean hasOwners(InstanceTreeNode currentNode) {
        // The value's child list is assumed non-null.
        for (RefinementNode child : currentNode.getValue().getChildren()) {
            if (EnumRefinementNodeType.OWNER.equals(child.getType())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Indicates whether the given node contains any GENERIC child of object type DATABASE or USER.
     * 
     * @param currentNode
     *    
     * @return
     */
    private boolean hasOnlyDatabaseObjects(InstanceTreeNode currentNode) {
        // True as soon as any GENERIC child has type DATABASE or USER; other children do not
        // affect the result.
        for (RefinementNode child : currentNode.getValue().getChildren()) {
            if (EnumRefinementNodeType.GENERIC.equals(child.getType())
                    && (((child.getObjectIdentifier().getType_()).equals(EnumObjectType.DATABASE)
                            || (child.getObjectIdentifier().getType_()).equals(EnumObjectType.USER)))) {
                return true;
            }
        }

        return false;
    }

    @Override
    public Object[] getElements(Object inputElement) {
        if (inputElement instanceof InstanceTreeNode) {
            InstanceTreeNode node = (InstanceTreeNode) inputElement;
            return node.getChildren();
        }
        return super.getElements(inputElement);
    }

    @Override
    public boolean hasChildren(Object element) {
        // This calls getChildren, so for rebuilding nodes it also rebuilds and stores their
        // children, and for the root it creates a new wrapper.
        Object[] children = getChildren(element);
        if (children != null && children.length > 0) {
            return true;
        }
        return false;
    }
}
