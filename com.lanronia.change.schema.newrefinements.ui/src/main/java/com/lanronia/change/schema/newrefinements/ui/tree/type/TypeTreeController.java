/*
 * Handles check-box changes in the type tree. Each change goes to a check-state strategy that
 * updates the refinement node, then the selected object types are recomputed from the manager's
 * type tree and the manager is notified. init must run before any check event or getSelectedTypes
 * call, because both use the manager, and the selected set is cached between events.
 */
package com.lanronia.change.schema.newrefinements.ui.tree.type;

import com.lanronia.change.common.ui.viewers.DefaultCheckstateStrategy;
import com.lanronia.change.common.ui.viewers.ICheckstateStrategy;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.ITypeTreeController;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.population.util.RefinementNodeUtil;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.Set;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.TreeNode;

public class TypeTreeController implements ITypeTreeController, ICheckStateListener
{
    private IRefinementManager refinementManager;
    private ICheckstateStrategy checkstateStrategy;
    private Set<EnumObjectType> selectedTypes;
    


    public void init(IRefinementManager refinementManager)
    {
        this.refinementManager = refinementManager;
        this.checkstateStrategy = new DefaultCheckstateStrategy();  
    }

    public void checkStateChanged(CheckStateChangedEvent event)
    {
        // The viewer element must be a TreeNode wrapping a RefinementNode, or the casts fail.
        TreeNode node = (TreeNode) event.getElement();
        checkstateStrategy.checkstateChanged((RefinementNode)node.getValue(), event.getChecked());
        // This runs after the strategy has changed the nodes, so the set holds the new check
        // state. It is stored so getSelectedTypes can return it without walking the tree again.
        selectedTypes = RefinementNodeUtil.getSelectedTypes(refinementManager.getTypeTree());
        refinementManager.notifyTypeTreeChanged(selectedTypes);
        refinementManager.notifyDirtyStateChanged();
    }

    public Set<EnumObjectType> getSelectedTypes()
    {
        // The set is computed lazily when no check event has happened yet, and later calls return
        // it until the next event replaces it.
        if (selectedTypes == null)
        {
            selectedTypes = RefinementNodeUtil.getSelectedTypes(refinementManager.getTypeTree());
        }
        return selectedTypes;
    }
}
