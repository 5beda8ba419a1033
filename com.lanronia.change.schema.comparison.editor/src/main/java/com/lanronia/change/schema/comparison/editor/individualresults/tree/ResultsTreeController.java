/*
 * Drives the results tree of the individual comparison results view, adding a sync-script action
 * to its context menu and keeping tree check states in step with the table. The menu listener
 * builds the action from the tree's current selection and from the result and version held by the
 * IIndividualResultsManager given at construction. When checks change in the table,
 * notifyTableCheckstateChanged updates the check strategy either node by node or from the root,
 * then refreshes the tree viewer.
 */
package com.lanronia.change.schema.comparison.editor.individualresults.tree;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.comparison.editor.action.GenerateSyncScriptAction;
import com.lanronia.change.schema.comparison.editor.individualresults.IIndividualResultsManager;
import com.lanronia.change.schema.comparison.editor.utils.SchemaComparisonUtil;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ComparisonResultNodeAdapter;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.ui.results.tree.CommonResultsTreeController;

import java.util.Collection;
import java.util.List;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;

public class ResultsTreeController extends CommonResultsTreeController
{

    public ResultsTreeController(IIndividualResultsManager manager)
    {
        super(manager);
    }

    @Override
    public IMenuListener createMenuListener(final String project, final String folder)
    {
        return new IMenuListener()
        {

            public void menuAboutToShow(IMenuManager manager)
            {
                // With no selected node this listener adds nothing to the menu.
                if (selectedNode != null)
                {
                    //create sync action
                    List<ResultNode> selected = SchemaComparisonUtil.getSelectedResultNodes(((ComparisonResultNodeAdapter) selectedNode).getNode());
                    // A new action is created each time the menu opens, from the result nodes
                    // SchemaComparisonUtil returns for the selected node, the manager's result and
                    // source name, and the project and folder given to createMenuListener.
                    manager.add(new GenerateSyncScriptAction(getManager().getResult(), selected, getManager().getVersion().getSourceName(), project, folder));
                }
            }
        };
    }

    public void notifyTableCheckstateChanged(Collection<AbstractResultNode<?>> changedItems)
    {
        // If a small number of changes made, update tree items individually.
        // If an excessive number of changes made, update entire tree in one batch.
        if (changedItems.size() < 500)
        {
            for (AbstractResultNode<?> node : changedItems)
            {
                // A node is reported checked when its scope is ALL and unchecked for any other
                // scope.
                checkstateStrategy.checkstateChanged(node, node.getScope() == EnumTreeNodeScope.ALL);
            }
        }
        else
        {
            ResultNode rootResultNode = getManager().getResult().getResultNodeRepository().getResultNodeTree();
            // The root from the result's node repository is wrapped in a new adapter so the
            // strategy can recompute scopes from the leaves across the full tree.
            checkstateStrategy.updateScopeBasedOnLeafs(new ComparisonResultNodeAdapter(rootResultNode));
        }

        // Runs after either branch so the viewer shows the new check states.
        treeViewer.refresh();
    }

    private IIndividualResultsManager getManager()
    {
        // The cast relies on manager being the IIndividualResultsManager that the constructor
        // passed to the superclass.
        return (IIndividualResultsManager) manager;
    }
}
