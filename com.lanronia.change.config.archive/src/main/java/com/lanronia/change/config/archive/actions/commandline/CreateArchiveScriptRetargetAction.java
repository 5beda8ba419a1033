package com.lanronia.change.config.archive.actions.commandline;

import com.lanronia.change.common.systemmodel.model.IModeledObject;
import com.lanronia.change.common.ui.actions.GenerateCommandlineJobAction;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * CreateArchiveScriptRetargetAction
 */
public class CreateArchiveScriptRetargetAction extends Action implements ISelectionChangedListener {

    private ISelectionProvider provider = null;

    /**
     * Constructor.
     * 
     * @param provider the selection provider to read the selected job from; must not be null.
     */
    public CreateArchiveScriptRetargetAction(ISelectionProvider provider) {
        Assert.isNotNull(provider);
        this.provider = provider;
        // The action registers itself as a listener. Nothing in this class removes that listener,
        // so the provider keeps a reference to the action.
        provider.addSelectionChangedListener(this);
        
    }

    /**
     * Executes the command.
     */
    public void run() {
    	// The selection is read when the action runs, not cached, which is why selectionChanged
    	// can stay empty.
    	ConfigurationArchiveJob bean = getSelection(provider.getSelection());
    	
    	
        if (bean != null) {
            GenerateCommandlineJobAction cmdLineAction = new GenerateCommandlineJobAction(bean);
            cmdLineAction.run();
        }
    }

    /**
     * Returns the archive job modeled by the first selected element, or null.
     */
    static ConfigurationArchiveJob getSelection(ISelection selection) {
        if ((selection != null) && (selection instanceof IStructuredSelection)) {
            IStructuredSelection strSel = (IStructuredSelection) selection;
            if (strSel.getFirstElement() instanceof IModeledObject) {
                // Only the first selected element counts. The cast assumes its model object is a
                // ConfigurationArchiveJob; any other type throws ClassCastException.
                return (ConfigurationArchiveJob) ((IModeledObject) strSel.getFirstElement())
                        .getModelObject();
            }
        }
        return null;
    }

    /**
     * Does nothing; the selection is read when the action runs.
     */
    public void selectionChanged(SelectionChangedEvent event) {
    }

}
