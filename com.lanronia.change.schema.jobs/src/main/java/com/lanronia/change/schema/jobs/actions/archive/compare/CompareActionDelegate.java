/*
 * Adapts one CompareToLiveAction to the workbench object-contribution interface. A selection
 * change passes the selection to the wrapped action and sets the menu item's enablement from it,
 * and run forwards the call.
 */
package com.lanronia.change.schema.jobs.actions.archive.compare;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Delegate action for Compare live from the archive job
 * 
 * 
 */
public class CompareActionDelegate implements
    IObjectActionDelegate
{
    
    /**
     * A single instance is reused for every selection, so its cached objectRoot survives between
     * run calls until the next selection change.
     */
    private CompareToLiveAction compareAction = new CompareToLiveAction();
    
    /**
     * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction,
     *      org.eclipse.ui.IWorkbenchPart)
     */
    public void setActivePart(
        IAction action,
        IWorkbenchPart targetPart)
    {
        //nothing to do.
    }
    
    /**
     * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
     */
    public void run(
        IAction action)
    {
        compareAction.run();
    }
    
    /**
     * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
     *      org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(
        IAction action,
        ISelection selection)
    {
        
        // setSelection must come before enableAction so enablement is judged on the new selection
        // with a cleared cache.
        compareAction.setSelection(selection);
        action.setEnabled(compareAction.enableAction());
        
    }
    
}
