/*
 * Compares the archived copy of the selected object with the live database by wrapping a
 * CompareArchiveToLiveAction in a DelegateAction together with the archive version. The action is
 * enabled only for exactly one selected INSTANCE result node.
 */
package com.lanronia.change.schema.jobs.actions.archive.compare;

import com.lanronia.change.schema.archive.editor.action.CompareArchiveToLiveAction;
import com.lanronia.change.schema.archive.editor.action.DelegateAction;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;
import com.lanronia.change.schema.jobs.actions.archive.CommonArchiveAction;
import com.lanronia.change.schema.jobs.archive.ResultTreeNode;

public class CompareToLiveAction extends CommonArchiveAction
{
    
    public CompareToLiveAction()
    {
        
    }
    
    
    @Override
    public void run()
    {
        //Run the archive to live action, passing in the currently selected object.
        DelegateAction action = new DelegateAction(getVersion(), new CompareArchiveToLiveAction(getSelectedObject(nodeSelection)));
        action.run();
    }
    
    @Override
    public boolean enableAction()
    {
        
        // Every branch below overwrites this default, so the result depends only on the selection.
        boolean enabled = true;
        if (nodeSelection != null && nodeSelection.size() == 1)
        {
            // The cast assumes result-tree selections; any other element type throws
            // ClassCastException.
            ResultTreeNode treeNode = (ResultTreeNode)nodeSelection.getFirstElement();
            if (treeNode.getValue().getNodeType() == EnumResultNodeType.INSTANCE)
            {
                enabled = true;
            }
            else
            {
                enabled = false;
            }
        }
        else
        {
            enabled = false;
        }
        
        return enabled;
    }
}
