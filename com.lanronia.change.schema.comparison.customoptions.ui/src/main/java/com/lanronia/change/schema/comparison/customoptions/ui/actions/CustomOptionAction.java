/*
 * Runs either the edit or the delete command on a list of custom options chosen in the navigator,
 * depending on the action type it was built with. Editing opens a dialog on the first option in
 * the list only. Deleting first asks the user to confirm, with the option's name in the prompt
 * when exactly one is selected. It then removes each option's backing file from the workspace. The
 * option list is fixed when the action is constructed, while the action type can still be changed
 * through the setter before run is called.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.actions;

import com.lanronia.change.schema.comparison.customoptions.model.CustomOption;
import com.lanronia.change.schema.comparison.customoptions.ui.wizards.EditCustomOptionDialog;

import java.text.MessageFormat;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Action class that performs Edit and Delete actions on custom option(s)
 *
 */
public class CustomOptionAction extends Action
{

    /**
     * Chooses the branch taken in run; a value that is neither edit nor delete makes run do
     * nothing.
     */
    private CustomOptionActionType actionType;

    /**
     * Options taken from the selected navigator nodes; the provider builds this list and may pass
     * an empty one.
     */
    private List<CustomOption> customOptions;

    private final static Logger LOG = Logger.getLogger(CustomOptionAction.class);

    /**
     * Constructor
     * @param customOptions
     * @param actionType
     */
    public CustomOptionAction(List<CustomOption> customOptions, CustomOptionActionType actionType)
    {
        this.customOptions = customOptions;
        this.actionType = actionType;
    }

    public CustomOptionActionType getActionType()
    {
        return actionType;
    }

    public void setActionType(CustomOptionActionType actionType)
    {
        this.actionType = actionType;
    }

    @Override
    public void run()
    {
        // Edit reads get(0), so it needs a non-empty list; the provider enables edit only when
        // exactly one node is selected.
        if (actionType == CustomOptionActionType.CUSTOMOPTION_EDIT)
        {
            EditCustomOptionDialog editDialog = new EditCustomOptionDialog(PlatformUI.getWorkbench()
                    .getActiveWorkbenchWindow().getShell(), customOptions.get(0));
            editDialog.open();
        }
        else if (actionType == CustomOptionActionType.CUSTOMOPTION_DELETE)
        {
            deleteOption();
        }
    }

    private void deleteOption()
    {
        // If the user declines, nothing is deleted.
        if (!preDeleteWarning())
            return;

        for (CustomOption currentOption : customOptions)
        {
            // Options with no containing resource have no file to delete and are skipped.
            if (currentOption != null && currentOption.eResource() != null)
            {
                IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();

                // The EMF resource URI is turned into a file-system path and then matched to a
                // workspace file; getFileForLocation yields null when that path lies outside the
                // workspace, and such options are skipped.
                IPath copiedFilePath = Path.fromOSString(currentOption.eResource().getURI().toFileString());
                IFile copiedFile = workspaceRoot.getFileForLocation(copiedFilePath);
                IResource[] resources = { copiedFile };
                
                if (copiedFile != null)
                {
                    try
                    {
                        // Passing true forces the delete even when the workspace is out of sync
                        // with the file system. A failure is logged and the loop goes on to the
                        // next option.
                        ResourcesPlugin.getWorkspace().delete(resources, true, new NullProgressMonitor());
                    }
                    catch (CoreException e)
                    {
                        LOG.error(e.getMessage(), e);
                    }                    
                }
            }
        }
    }

    /*
     * Ask the user to confirm deletion of the selected option(s)
     */
    private boolean preDeleteWarning()
    {
        boolean result = false;
        // With exactly one option its name is put into the prompt through MessageFormat; any other
        // count, including zero, gets the generic prompt.
        if (customOptions.size() == 1)
        {
            result = MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                    Messages.CustomOptionAction_DeleteConfirmation,
                    MessageFormat.format(Messages.CustomOptionAction_AreYouSureOptionName,
                            customOptions.get(0).getName()));
        }
        else
        {
            result = MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                    Messages.CustomOptionAction_DeleteConfirmation,
                    Messages.CustomOptionAction_AreYouSure);
        }

        if (result)
            return true;

        return false;
    }

}
