/*
 * An Eclipse action delegate, usable both from a view and as an object contribution, that forwards
 * to an inner action. The inner action decides its enablement and what to open from the current
 * selection of a captured selection provider. setActivePart installs a fresh inner action and, for
 * a view part, captures that view's selection provider. selectionChanged copies the inner action's
 * isEnabled result onto the proxy action. isEnabled and run read provider directly, so it must be
 * non-null before either is called.
 */
package com.lanronia.change.config.archive.editor.action;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.config.archive.explorer.model.ConfigArchiveNodeType;
import com.lanronia.change.config.archive.explorer.model.population.nodes.AbstractConfigArchiveExplorerNode;
import com.lanronia.change.config.archive.explorer.model.population.nodes.ConfigArchiveJobExplorerNode;
import com.lanronia.change.jobs.actions.delegate.ChangeJobActionDelegateBase;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Action delegate to open an archive job
 *
 */
public class OpenJobActionDelegate extends ChangeJobActionDelegateBase<OpenJobActionDelegate.OpenJobAction> implements IViewActionDelegate, IObjectActionDelegate
{
    protected void init()
    {
        // Gives the delegate an inner action before any part is active; setActivePart replaces it
        // later.
        setDelegatedAction(new OpenJobAction());
    }

    public void setActivePart(IAction action, IWorkbenchPart targetPart)
    {
        // A new inner action is cheap because it keeps no selection of its own; it reads provider
        // each time it is asked.
        setDelegatedAction(new OpenJobAction());
        // Only a view part yields a selection provider here; for any other part the previously
        // captured provider stays in use.
        if (targetPart instanceof IViewPart)
        {
            provider = ((IViewPart) targetPart).getViewSite().getSelectionProvider();
        }
    }

    public void selectionChanged(IAction action, ISelection selection)
    {
        // The proxy's state is refreshed on every selection change, whether it is currently
        // enabled or not.
        if (getDelegatedAction() != null)
        {
            // The inner isEnabled recomputes from provider's selection, not from the selection
            // argument passed to this method.
            action.setEnabled(getDelegatedAction().isEnabled());
        }
    }

    protected class OpenJobAction extends Action
    {
        @Override
        public boolean isEnabled()
        {
            ISelection selection = provider.getSelection();
            // A selection that is empty or not structured falls through to disabled.
            if (!selection.isEmpty() && selection instanceof IStructuredSelection)
            {
                IStructuredSelection structSel = (IStructuredSelection) selection;
                // For a selection of an archive node of some other type followed by a JOB_NODE,
                // the first element is skipped and the second one enables the action; one match is
                // enough.
                for (Object obj : structSel.toList())
                {
                    if (obj instanceof AbstractConfigArchiveExplorerNode)
                    {
                        AbstractConfigArchiveExplorerNode node = (AbstractConfigArchiveExplorerNode) obj;
                        if (node.getType() == ConfigArchiveNodeType.JOB_NODE || node.getType() == ConfigArchiveNodeType.ROOT_NODE)
                        {
                            // Keeps Action's own enabled flag in step with the returned value.
                            setEnabled(true);
                            return true;
                        }
                    }
                }
            }
            setEnabled(false);
            return false;
        }

        @Override
        public void run()
        {
            // Only the first selected JOB_NODE or ROOT_NODE archive node decides what opens. A
            // JOB_NODE that is not a ConfigArchiveJobExplorerNode opens nothing.
            ISelection selection = provider.getSelection();
            // The cast relies on isEnabled having already seen a structured selection.
            Object[] obj = ((IStructuredSelection) selection).toArray();

            AbstractConfigArchiveExplorerNode node = null;
            for (Object element : obj)
            {
                if (element instanceof AbstractConfigArchiveExplorerNode)
                {
                    AbstractConfigArchiveExplorerNode candidate = (AbstractConfigArchiveExplorerNode) element;
                    if (candidate.getType() == ConfigArchiveNodeType.JOB_NODE || candidate.getType() == ConfigArchiveNodeType.ROOT_NODE)
                    {
                        node = candidate;
                        break;
                    }
                }
            }
            if (node == null)
            {
                return;
            }
            // open stays null for a JOB_NODE that is not a ConfigArchiveJobExplorerNode, so
            // nothing runs.
            OpenNewArchiveJobAction open = null;
            if (node.getType() == ConfigArchiveNodeType.JOB_NODE)
            {
                if (node instanceof ConfigArchiveJobExplorerNode)
                {
                    // The job node's model object is cast to ChangeJob and passed to the open
                    // action.
                    open = new OpenNewArchiveJobAction((ChangeJob) node.getModelObject());
                }
            }
            else if (node.getType() == ConfigArchiveNodeType.ROOT_NODE)
            {
                // A root node opens with no job argument.
                open = new OpenNewArchiveJobAction();
            }
            if (open != null)
            {
                open.run();
            }
        }

        @Override
        public void runWithEvent(Event event)
        {
            // The event carries nothing this action uses, so it behaves exactly like run.
            run();
        }
    }
}
