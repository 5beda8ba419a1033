package com.lanronia.change.schema.newrefinements.ui.tree.instance;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.util.BusyQueue;
import com.lanronia.change.common.ui.viewers.ChangeCheckedTreeViewer;
import com.lanronia.change.common.ui.viewers.DefaultCheckstateStrategy;
import com.lanronia.change.common.ui.viewers.ICheckstateStrategy;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.IInstanceTreeController;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.population.EnumGenericInstanceNode;
import com.lanronia.change.schema.newrefinements.population.EnumGenericOwnerNode;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.text.MessageFormat;
import java.util.Set;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeNode;

/**
 * Base class for a controller that contains common logic necessary for filtering instances based on
 * the user selection.
 * 
 */
public abstract class AbstractInstanceTreeController implements IInstanceTreeController, ICheckStateListener,
        ITreeViewerListener {

    /**
     * These fields are filled by init and the setters and are never checked for null. init,
     * setInstanceTreeViewer, setBusyQueue and setFamilyId must all run before any tree event
     * reaches this controller.
     */
    protected IRefinementManager refinementManager;
    protected ICheckstateStrategy checkstateStrategy;
    protected ChangeCheckedTreeViewer instanceTreeViewer;
    protected BusyQueue busyQueue;
    protected Object familyId;

    @Override
    public void init(IRefinementManager refinementManager) {
        this.refinementManager = refinementManager;
        // Each call to init replaces the check-state strategy with a fresh
        // DefaultCheckstateStrategy.
        checkstateStrategy = new DefaultCheckstateStrategy();
    }

    public void setInstanceTreeViewer(ChangeCheckedTreeViewer instanceTreeViewer) {
        this.instanceTreeViewer = instanceTreeViewer;
    }

    public void setBusyQueue(BusyQueue busyQueue) {
        this.busyQueue = busyQueue;
    }

    public void setFamilyId(Object familyId) {
        this.familyId = familyId;
    }

    @Override
    public void treeCollapsed(TreeExpansionEvent event) {
        // Override if necessary
    }

    @Override
    public void checkStateChanged(CheckStateChangedEvent event) {

        TreeNode node = (TreeNode) event.getElement();
        // The event element must be a TreeNode whose value is a RefinementNode; any other element
        // fails the cast.
        checkstateStrategy.checkstateChanged(((RefinementNode) node.getValue()), event.getChecked());

        // The RefinementManager handles providing an "empty change" to the change processor when it
        // determines that the dirty state matches the original state.
        refinementManager.notifyDirtyStateChanged();
    }

    @Override
    public void notifyOwnerTypeTreeCheckStateChanged(Set<ObjectIdentifier> selectedOwners,
            Set<EnumObjectType> selectedTypes) {
        // The order matters here. updateInstanceTree first sets each node's own visibility
        // bottom-up. updateTreeVisibility then hides the subtrees of hidden parents, with the root
        // treated as visible. The viewer is refreshed only after both passes.
        RefinementNode instanceTree = refinementManager.getInstanceTree();
        updateInstanceTree(instanceTree, selectedOwners, selectedTypes);
        updateTreeVisibility(instanceTree, selectedOwners, true);
        instanceTreeViewer.refresh();
    }

    /**
     * Updates the given tree so that instances are made visible or invisible according to the given
     * set of selected owners and types.
     * 
     * @param instanceTree the tree to update
     * @param selectedOwners the set of owners to use
     * @param selectedTypes the set of Types to use
     */
    protected abstract void updateInstanceTree(RefinementNode instanceTree, Set<ObjectIdentifier> selectedOwners,
            Set<EnumObjectType> selectedTypes);

    /**
     * Updates the viewing state of the nodes in this tree.
     * 
     * @param instanceTree
     * @param selectedOwners
     * @param visible true if the parent is visible
     */
    protected abstract void updateTreeVisibility(RefinementNode instanceTree, Set<ObjectIdentifier> selectedOwners,
            boolean visible);

    /**
     * Returns true if any of the children of the given node are visible.
     * 
     * @param parent
     * @return
     */
    protected boolean isAnyChildVisible(RefinementNode parent) {

        // A leaf, meaning a null or empty child list, counts as having a visible child, so it
        // never forces its parent hidden. A parent whose children are all hidden gets false.
        if (parent.getChildren() == null || parent.getChildren().size() == 0) {
            return true;
        }

        for (RefinementNode child : parent.getChildren()) {
            if (child.isVisible()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true if the given node is a node of TYPE VALUE.
     * 
     * @param node
     * @return
     */
    protected boolean isTypeNode(RefinementNode node) {
        if (node.getType() == EnumRefinementNodeType.TYPE) {
            return true;
        }
        return false;
    }

    /**
     * Indicates whether query returns owner level.
     * @return
     */
    protected boolean hasOwners() {
        // This is evaluated on every call from the source's server id. Sources for which
        // Utils.isInterBaseFirebird is true are treated as having no owner level.
        ServerIdentifier serverIdentifier = ChangeEMFUtil.getServerId(refinementManager.getSource());
        return !Utils.isInterBaseFirebird(serverIdentifier);
    }

    /**
     * Returns true if the given owner node's identifier matches any of the given set of owner
     * identifiers. This is used when determining if an instance node's owner matches.
     * 
     * @param ownerNode OWNER nodes or any node that is equivalent, such as "Database Objects".
     * @param selectedOwners
     * @return
     */
    protected boolean isOwnerSelected(RefinementNode ownerNode, Set<ObjectIdentifier> selectedOwners) {
        // Matching relies on ObjectIdentifier equality, so the owner's whole identifier must equal
        // an entry in the set, not just its name.
        return selectedOwners.contains(ownerNode.getObjectIdentifier());
    }

    /**
     * Returns true if the given type instance belongs to the Server Objects.
     * 
     * @param typeNode
     * @return
     */
    protected boolean isServerObjectType(RefinementNode typeNode) {
        // The node must have a parent. Only a parent of type GENERIC whose name equals
        // SERVER_OBJECTS qualifies.
        if (typeNode.getParent().getType() == EnumRefinementNodeType.GENERIC
                && typeNode.getParent().getObjectIdentifier().getName()
                        .equals(EnumGenericInstanceNode.SERVER_OBJECTS.getName())) {
            return true;
        }
        return false;
    }

    /**
     * Returns true if the given node is a node of TYPE OWNER or Database Objects.
     * 
     * @param node
     * @return
     */
    protected boolean isOwnerNode(RefinementNode node) {
        if (node.getType() == EnumRefinementNodeType.OWNER || isDatabaseObjectsNode(node)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true if the given node is a node of TYPE GENERIC and the name matches "Database
     * Objects".
     * 
     * @param node
     * @return
     */
    protected boolean isDatabaseObjectsNode(RefinementNode node) {
        if (node.getType() == EnumRefinementNodeType.GENERIC
                && node.getObjectIdentifier().getName().equals(EnumGenericOwnerNode.DATABASE_OBJECTS.getName())) {
            return true;
        }
        return false;
    }

    /**
     * Returns true if the given instance type is part of the selected types and the instance's
     * owner is selected; returns false otherwise.
     * 
     * @param instanceType a node of TYPE VALUE
     * @param selectedValues
     * @param selectedOwners
     * @return
     */
    protected boolean isTypeSelected(RefinementNode instanceType, Set<EnumObjectType> selectedValues,
            Set<ObjectIdentifier> selectedOwners) {
        // Server-object types are shown on their type alone. Other types also need their parent
        // owner selected, unless the source has no owner level.
        if (selectedValues.contains(instanceType.getObjectIdentifier().getType_())) {
            if (isServerObjectType(instanceType)) {
                return true;
            }

            if (!hasOwners() || isOwnerSelected(instanceType.getParent(), selectedOwners)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Utility method to retrieve a descriptive name for a node that includes its catalog and name.
     * The label follows the pattern: [catalog.]model name
     * 
     * @param node
     * @return
     */
    protected String getPopulateMessage(RefinementNode node) {
        String catalog = node.getObjectIdentifier().getCatalog();
        String name = node.getObjectIdentifier().getName();

        StringBuffer sb = new StringBuffer();
        // A null catalog is left out, so the label is "name" or "catalog" +
        // Messages.InstanceTreeController_Dot + "name".
        if (catalog != null) {
            sb.append(catalog).append(Messages.InstanceTreeController_Dot);
        }
        sb.append(name);

        return MessageFormat.format(Messages.InstanceTreeController_Populating, sb.toString());
    }
}
