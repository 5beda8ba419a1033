package com.lanronia.change.schema.newrefinements.ui.tree.instance;

import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.talon.ui.jobs.ETJob;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.Predicate;
import org.apache.commons.lang.StringUtils;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.swt.widgets.Display;

/**
 * A controller that contains logic necessary for filtering instances based on the user selection.
 * 
 */
public class InstanceByTypeTreeController extends AbstractInstanceTreeController {

    /**
     * {@inheritDoc} This implementation checks to see if the node has already been populated; if
     * not, schedules a job to populate any owner-level nodes corresponding to the type of selected
     * one.
     */
    @Override
    public void treeExpanded(TreeExpansionEvent event) {
        // Elements that are not InstanceTreeNode are ignored.
        if (!(event.getElement() instanceof InstanceTreeNode)) {
            return;
        }

        InstanceTreeNode treeNode = (InstanceTreeNode) event.getElement();
        // For a TYPE node under an OWNER, the same type is collected under every owner, so one
        // expansion populates that type for all owners in a single job. The predicate keeps only
        // unpopulated nodes.
        final RefinementNode[] nodes = getNodesForAllOwners(treeNode.getValue(), getUnpopulatedNodesPredicate());

        // When everything is already populated, no job is scheduled and no busy entry is created.
        if (nodes.length == 0) {
            return;
        }

        // The label is built once here so the job name and the busy-queue entry show the same
        // text.
        final String populateMessage = getPopulateMessage(treeNode.getValue());
        ETJob populateJob = new ETJob(populateMessage, null, familyId, null) {

            @Override
            protected IStatus run(IProgressMonitor monitor) {

                // Cancellation is checked only before populating. Once populate has started, the
                // UI notification always follows.
                if (monitor.isCanceled()) {
                    return Status.CANCEL_STATUS;
                }

                long busyQueueId = busyQueue.setBusyStart(populateMessage);
                try {
                    refinementManager.populate(nodes);
                } finally {
                    busyQueue.setBusyEnd(busyQueueId);

                    // Update the UI if not canceled
                    Display.getDefault().syncExec(new Runnable() {

                        @Override
                        public void run() {
                            refinementManager.notifyOwnerTreeChanged();
                        }
                    });
                }

                return Status.OK_STATUS;
            }

        };
        populateJob.schedule();
    }

    /**
     * Returns a collection of nodes related to the given one. In this particular case, if the node
     * is of TYPE VALUE, nodes of all types will be retrieved that are children of same type as given
     * one under all other Owners. If the node is of any other type, only this node will be
     * returned.
     * 
     * @param typeNode value of this node can be used to determine if node is of VALUE type
     * @param predicate an optional predicate used to filter unwanted nodes; may be null to indicate
     *            all nodes should be retrieved
     * @return
     */
    private RefinementNode[] getNodesForAllOwners(RefinementNode typeNode, Predicate predicate) {

        // Collects at most one node per OWNER. The result is empty when nothing matches or the
        // predicate rejects everything.
        List<RefinementNode> typesNodes = new ArrayList<RefinementNode>();

        // If type node and owner's level present add item - in any case wrapping node is of type
        // GENERIC
        if (EnumRefinementNodeType.TYPE.equals(typeNode.getType())
                && EnumRefinementNodeType.OWNER.equals(typeNode.getParent().getType())) {

            // Get both parent nodes for currently selected one
            RefinementNode owner = typeNode.getParent();
            // The owner's parent is expected to be the wrapper that holds all owners. An OWNER
            // with no parent fails here.
            RefinementNode ownersParent = owner.getParent();

            // Go through owners collection (all top level are OWNER nodes, GENERIC nodes are
            // children) and get the first child node of each owner that has the type of currently
            // selected node
            for (RefinementNode o : ownersParent.getChildren()) {
                // Siblings that are not OWNER nodes, such as GENERIC ones, are skipped.
                if (EnumRefinementNodeType.OWNER.equals(o.getType())) {
                    for (RefinementNode t : o.getChildren()) {

                        // Ensure we only return valid nodes; also, apply predicate if provided e.g.
                        // filtering unpopulated nodes
                        if (t.getObjectIdentifier().getType_().equals(typeNode.getObjectIdentifier().getType_())) {
                            // A same-type child rejected by the predicate does not end the search.
                            // If an owner has two same-type children and the first is already
                            // populated, the second is returned.
                            if (predicate == null || predicate.evaluate(t)) {
                                typesNodes.add(t);
                                break;
                            }
                        }
                    }
                }
            }
        } else {

            // Ensure we only return valid nodes; also, apply predicate if provided e.g. filtering
            // unpopulated nodes
            if (predicate == null || predicate.evaluate(typeNode)) {
                typesNodes.add(typeNode);
            }
        }

        return typesNodes.toArray(new RefinementNode[typesNodes.size()]);
    }

    /**
     * {@inheritDoc} This implementation will determine all nodes related to the given one that need
     * to be adjusted to match the ones that is explicitly selected by end-user.
     */
    @Override
    public void checkStateChanged(CheckStateChangedEvent event) {

        TreeNode node = (TreeNode) event.getElement();
        RefinementNode typeNode = (RefinementNode) node.getValue();
        // With no predicate, a check on a type node is applied to the same type under every owner,
        // keeping those copies in step.
        RefinementNode[] typesNodes = getNodesForAllOwners(typeNode, null);

        for (RefinementNode typeNodeForOwner : typesNodes) {
            checkstateStrategy.checkstateChanged(typeNodeForOwner, event.getChecked());
        }

        // The RefinementManager handles providing an "empty change" to the change processor when it
        // determines that the dirty state matches the original state.
        refinementManager.notifyDirtyStateChanged();
    }

    @Override
    protected void updateInstanceTree(RefinementNode typeNode, Set<ObjectIdentifier> selectedOwners,
            Set<EnumObjectType> selectedTypes) {
        // Children are updated first because owner and other non-type nodes take their visibility
        // from isAnyChildVisible.
        if (typeNode.getChildren() != null) {
            for (RefinementNode v : typeNode.getChildren()) {
                updateInstanceTree(v, selectedOwners, selectedTypes);
            }
        }

        boolean visibility = false;
        if (isTypeNode(typeNode)) {
            visibility = isTypeSelected(typeNode, selectedTypes, selectedOwners);
        } else if (isOwnerNode(typeNode)) {
            visibility = isOwnerSelected(typeNode, selectedOwners) && isAnyChildVisible(typeNode);
        } else {
            visibility = isAnyChildVisible(typeNode);
        }

        // Only adjust the check state if the visibility changed; otherwise, unselecting one
        // instance, may invert other types of instances, since their nodes are collapsed under
        // owner's for this tabs (you see all the selected types for a owner even if not necessary
        // visible for them at lower level of hierarchy -- for instance, procedure may appear under
        // some owners even if they have not been selected, since they belong to the same owner as
        // packages for instance, which were selected)
        if (typeNode.isVisible() != visibility) {
            typeNode.setVisible(visibility);

            // Owner nodes change visibility here, but their check state is left untouched.
            if (!isOwnerNode(typeNode)) {
                checkstateStrategy.checkstateChanged(typeNode, visibility);
            }
        }
    }

    @Override
    protected void updateTreeVisibility(RefinementNode instanceTree, Set<ObjectIdentifier> selectedOwners,
            boolean visible) {

        // Hide nodes whose parent is hidden; type nodes keep their own visibility
        if (!visible && !isTypeNode(instanceTree)) {
            instanceTree.setVisible(visible);
        }

        // getChildren is assumed non-null here, unlike in updateInstanceTree.
        for (RefinementNode child : instanceTree.getChildren()) {
            if (isTypeNode(instanceTree)) {
                if (isServerObjectType(instanceTree) || child.getObjectIdentifier().getSchema() == null) {
                    // Type is under 'Server Objects' or owners not support (Firebird)
                    updateTreeVisibility(child, selectedOwners, instanceTree.isVisible());
                } else {
                    // Type is under a valid owner (belongs to schema)
                    Set<String> ownersInCatalog = getOwnersInCatalog(child.getObjectIdentifier().getCatalog(),
                            selectedOwners);
                    boolean ownerSelected = ownersInCatalog.contains(child.getObjectIdentifier().getSchema());
                    updateTreeVisibility(child, selectedOwners, instanceTree.isVisible() && ownerSelected);
                }
            } else {
                updateTreeVisibility(child, selectedOwners, instanceTree.isVisible());
            }
        }
    }

    @Override
    protected boolean isTypeSelected(RefinementNode instanceType, Set<EnumObjectType> selectedTypes,
            Set<ObjectIdentifier> selectedOwners) {

        // This repeats the base rules and adds a catalog fallback for owners that have no node in
        // the tree.
        if (selectedTypes.contains(instanceType.getObjectIdentifier().getType_())) {
            if (isServerObjectType(instanceType)) {
                return true;
            }

            if (!hasOwners() || isOwnerSelected(instanceType.getParent(), selectedOwners)) {
                return true;
            }

            // Since we do not explicitly create the owner nodes that do not have corresponding
            // instances (since we do not load them up either), verify that at least one selected
            // owner belongs to the instance's catalog and then enable all instances under it
            String instanceTypeCatalog = instanceType.getObjectIdentifier().getCatalog();
            if (containsOwnersInCatalog(instanceTypeCatalog, selectedOwners)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if the given owners collection contains an owner with the specified catalog;
     * returns false otherwise.
     * 
     * @param catalog
     * @param owners
     * @return
     */
    private boolean containsOwnersInCatalog(String catalog, Set<ObjectIdentifier> owners) {
        for (ObjectIdentifier owner : owners) {
            // StringUtils.equals treats two nulls as equal, so a null catalog matches owners whose
            // catalog is also null.
            if (StringUtils.equals(owner.getCatalog(), catalog)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a set of owner names that belong to the specified catalog. If no owners could be
     * found with that catalog, an empty set will be returned.
     * 
     * @param catalog
     * @param owners
     * @return
     */
    private Set<String> getOwnersInCatalog(String catalog, Set<ObjectIdentifier> owners) {

        // Only owner names are kept, so the caller compares them with a schema name. The result is
        // never null.
        Set<String> result = new HashSet<String>();
        for (ObjectIdentifier owner : owners) {
            if (StringUtils.equals(owner.getCatalog(), catalog)) {
                result.add(owner.getName());
            }
        }
        return result;
    }

    /**
     * Utility method to retrieve a predicate used to filter unpopulated nodes.
     * 
     * @return
     */
    private Predicate getUnpopulatedNodesPredicate() {

        return new Predicate() {
            @Override
            public boolean evaluate(Object object) {

                // Populate only nodes not yet populated.
                if (object instanceof RefinementNode && !((RefinementNode) object).isPopulated()) {
                    return true;
                }
                return false;
            }
        };
    }
}
