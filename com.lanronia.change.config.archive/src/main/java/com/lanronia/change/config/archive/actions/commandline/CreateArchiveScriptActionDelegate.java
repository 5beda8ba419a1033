package com.lanronia.change.config.archive.actions.commandline;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.systemmodel.model.IModeledObject;
import com.lanronia.change.common.ui.actions.GenerateCommandlineJobAction;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * CreateArchiveScriptActionDelegate
 */
public class CreateArchiveScriptActionDelegate implements IViewActionDelegate {

    /**
     * Cached from the last selectionChanged call; it is null when the first selected element is
     * not a modeled object, and run then does nothing.
     */
    private ChangeJob                 job                   = null;

    /**
     * Constructor.
     */
    public CreateArchiveScriptActionDelegate() {
        super();
    }

    /**
     * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
     */
    public void run(IAction action) {
        if (job != null) {
            @SuppressWarnings("restriction")
            GenerateCommandlineJobAction jobAction = new GenerateCommandlineJobAction(job);
            jobAction.run();
        }
    }

    /**
     * A selection method hook that allows the delegate to be aware of the current selection in the view
     * @param action the action proxy
     * @param selection the current selection
     */
    public void selectionChanged(IAction action, ISelection selection) {
        job = getSelection(selection);
    }

    /**
     * Returns the job modeled by the first selected element, or null.
     */
    protected static ChangeJob getSelection(ISelection selection) {
        if ((selection != null) && (selection instanceof IStructuredSelection)) {
            IStructuredSelection strSel = (IStructuredSelection) selection;
            // Only the first element is used, so a multi-selection acts on a single job.
            if (strSel.getFirstElement() instanceof IModeledObject) {
                // The cast assumes the modeled object is a ChangeJob; any other model type throws
                // ClassCastException.
                return (ChangeJob) ((IModeledObject) strSel.getFirstElement()).getModelObject();
            }
        }
        return null;
    }

    /**
     * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
     */
    @Override
    public void init(IViewPart view) {
        // Do nothing
    }
}
