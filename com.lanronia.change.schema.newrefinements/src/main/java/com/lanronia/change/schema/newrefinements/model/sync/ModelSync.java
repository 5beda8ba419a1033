/*
 * Reconciles a target refinement tree with a source tree, matching children level by level through
 * ObjectIdentifier equality. The first pass collects target subtrees that have no source
 * counterpart and detaches them. The second pass runs the same walk with the arguments swapped and
 * attaches each new source node under the target node whose identifier equals that of the node's
 * source parent. TYPE nodes with an empty counterpart are populated on demand, and a failed
 * population stops the walk below that node. Scope and check state of new nodes follow a
 * preference read once at construction.
 */
package com.lanronia.change.schema.newrefinements.model.sync;

import com.lanronia.change.common.ui.viewers.DefaultCheckstateStrategy;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.common.ui.viewers.ICheckstateStrategy;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.schema.newrefinements.population.internal.IPopulator;
import com.lanronia.change.schema.newrefinements.population.internal.Messages;
import com.lanronia.change.schema.newrefinements.population.internal.instance.InstancePopulationFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;

/**
 * implementation of IModelSync for Object based models
 *
 */
@SuppressWarnings({"unchecked", "rawtypes"})
class ModelSync implements IModelSync
{
    private static final Logger LOG = Logger.getLogger(ModelSync.class);
    private RefinementManager refinementManager;
    private ICheckstateStrategy strategy;
    // Nodes whose most recent population threw. Shared by both passes and cleared for a node when
    // a later attempt succeeds.
    private final Set<RefinementNode> unpopulated = new HashSet<RefinementNode>();
    // Taken from the INCLUDE_NEW_OBJECTS preference, which defaults to true.
    protected boolean includeNewElements;

    protected ModelSync(RefinementManager refinementManager)
    {
        this.refinementManager = refinementManager;
        this.strategy = new DefaultCheckstateStrategy();
        includeNewElements = includeNewElements();
    }

    @Override
    public RefinementNode sync(RefinementNode target, RefinementNode source)
    {
        // Returns the other tree object itself when either side is null.
        if (target == null) {
            return source;
        }
        if (source == null) {
            return target;
        }
        //First pass: Look for removed elements
        final Set removed = new HashSet<RefinementNode>();
        getElementsToRemove(target, source, removed);
        removeElements(target, removed);

        //Second pass: Look for new elements
        final Set added = new HashSet<RefinementNode>();
        // Runs after the removal, so it compares the source with the already pruned target.
        getElementsToAdd(target, source, added);
        addElements(target, added);
        //...and return this:
        return target;
    }

    protected void addElement(RefinementNode parentNode, RefinementNode node)
    {
        node.setParent(parentNode);
        // When includeNewElements is true the node gets scope ALL and is checked; when it is false
        // it gets NONE and is unchecked.
        node.setScope(includeNewElements ? EnumTreeNodeScope.ALL : EnumTreeNodeScope.NONE);
        parentNode.getChildren().add(node);
        strategy.checkstateChanged(node, includeNewElements);
    }

    //Found elements to be removed recursively
    private void getElementsToRemove(RefinementNode model, RefinementNode check,
        Set removed)
    {
        for (int i = 0; i < model.getChildren().size(); i++) {
            // populate nodes that have not been populated before
            populateNode(model, check);
            if (unpopulated.contains(check)) {
                // Leaves all of model's children unrecorded, so nothing below a node that failed
                // to populate is removed or added.
                return;
            }

            final RefinementNode childModel =
                model.getChildren().get(i);
            //childCheck is equal to the matching element from check.getChildren() -> null if no match
            final RefinementNode childCheck = exists(check.getChildren(), childModel);

            // A missing counterpart records the whole child subtree, and its descendants are not
            // visited. For example, owner X under catalog A in the target but not in the source
            // puts only X into removed.
            if (childCheck == null) {
                removed.add(childModel);
            }
            else if (!childModel.getChildren().isEmpty()) {
                getElementsToRemove(childModel, childCheck, removed);
            }
        }
    }

    //Found elements to be inserted recursively
    private void getElementsToAdd(RefinementNode target, RefinementNode source, Set added)
    {
        //Reverse the arguments:
        getElementsToRemove(source, target, added);
    }

    //Determines if an object type tree node has to be populated
    private void populateNode(RefinementNode target, RefinementNode source)
    {
        // Populates source, the second argument, only when both nodes are TYPE nodes of the same
        // object type and source has no children yet. In the add pass the roles swap, so the
        // target tree's node is the one populated.
        if ((target.getType() == EnumRefinementNodeType.TYPE)
            && target.getObjectIdentifier().getType_().equals(source.getObjectIdentifier().getType_())
            && source.getChildren().isEmpty()) {
            populateNode(source);
        }
    }

    private void populateNode(RefinementNode node)
    {
        IPopulator populator = InstancePopulationFactory.getNodePopulator(refinementManager, node);
        try {
            // A population failure is logged and the node's children are not compared.
            unpopulated.remove(node);
            node = populator.populate();
        }
        catch (Exception e) {
            unpopulated.add(node);
            LOG.error(Messages.ModelSync_InstancesError, e);
        }
    }

    //Determines whether an element exists in the input list
    private RefinementNode exists(List<RefinementNode> list, RefinementNode element)
    {
        for (RefinementNode one : list) {
            if (element.getObjectIdentifier().equals(one.getObjectIdentifier())) {
                return one;
            }
        }
        return null;
    }

    //Removes objects from the input model
    private void removeElements(RefinementNode model, Set removed)
    {
        if (removed.isEmpty()) {
            return;
        }

        boolean refreshCheckstate = false;
        // Removing through the iterator allows deletion while iterating. Detached subtrees are not
        // visited afterwards.
        for (Iterator iter = model.getChildren().iterator(); iter.hasNext();) {
            final RefinementNode one = (RefinementNode)iter.next();
            if (removed.contains(one)) {
                iter.remove();
                refreshCheckstate = true;
            }
        }
        if (refreshCheckstate) {
            // Refreshes once per parent, after all of its removals, so that its check state
            // reflects the children that remain.
            strategy.refreshCheckstate(model);
        }
        for (RefinementNode one : model.getChildren()) {
            removeElements(one, removed);
        }
    }

    //Adds new objects to the input model
    private void addElements(RefinementNode model, Set added)
    {
        if (added.isEmpty()) {
            return;
        }

        //Add objects whose parent matches model object
        for (Iterator iter = added.iterator(); iter.hasNext();) {
            final RefinementNode one = (RefinementNode)iter.next();
            // getParent still returns the node's source parent here, because addElement has not
            // yet reset it. That parent is matched to a target node by identifier.
            if (model.getObjectIdentifier().equals(one.getParent().getObjectIdentifier())) {
                addElement(model, one);
            }
        }
        //Apply across children recursively
        for (RefinementNode one : model.getChildren()) {
            addElements(one, added);
        }
    }

    private boolean includeNewElements()
    {
        final IEclipsePreferences prefs =
            new InstanceScope().getNode("com.lanronia.change.schema.newrefinements");
        return prefs.getBoolean("INCLUDE_NEW_OBJECTS", true);
    }
}
