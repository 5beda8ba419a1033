/*
 * Base for history actions on archive versions. It narrows the enablement set by the superclass:
 * when exactly one item is selected, the action stays enabled only if that version's detail has a
 * file.
 */
package com.lanronia.change.config.archive.editor.action;

import com.lanronia.change.common.editor.page.history.GenericHistoryAction;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * An event listener that is the superclass for all the Archive Job History
 * action Items
 * 
 * 
 */
public abstract class GenericConfigArchiveHistoryAction extends GenericHistoryAction
{

    /**
     * Constructor
     * 
     * @param actionName
     *            the action message
     */
    public GenericConfigArchiveHistoryAction(String actionName)
    {
        super(actionName);
    }

    @Override
    public void selectionChanged(SelectionChangedEvent event)
    {
        super.selectionChanged(event);
        // An empty selection, a null event or a multi-selection returns early, so the superclass's
        // enablement stands unchanged.
        if (!isEnabled())
        {
            return;
        }
        if ((event == null) || event.getSelection().isEmpty())
        {
            return;
        }

        IStructuredSelection selection = (IStructuredSelection) event.getSelection();

        if (selection.size() != 1)
        {
            return;
        }

        boolean isVersionValid = true;
        // Any exception, such as a selected element that is not a ConfigurationArchiveJobVersion
        // or a failed detail lookup, disables the action.
        try
        {
            ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion) selection.getFirstElement();
            isVersionValid = ChangeEMFUtil.objectHasFile(version.getChangeJobResultDetail());
        }
        catch (Exception e)
        {
            isVersionValid = false;
        }

        setEnabled(isVersionValid);
    }
}
