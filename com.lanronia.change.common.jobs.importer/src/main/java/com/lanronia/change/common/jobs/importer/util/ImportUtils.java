package com.lanronia.change.common.jobs.importer.util;

import com.lanronia.change.common.jobs.importer.ui.wizard.WorkspaceImportWizard;
import com.lanronia.change.projects.IResourceType;
import com.lanronia.change.projects.ProjectsManager;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * This class includes utility functions used during import of jobs,
 */
public final class ImportUtils
{
    private ImportUtils()
    {
    }

    /**
     * Retrieves a valid file name for a job file, in case a file with the same name already exists.
     *
     * @param fileName the name of the file to check
     * @param resourceType the resource type specifying the location where the file is supposed
     *                     to be located
     * @param project the name of the project
     * @return a valid file name
     */
    public static String getNewFileName(String fileName, IResourceType resourceType, String project)
    {
    	String result = fileName;
        int suffix = 1;
        // fileName must contain a '.'. Without one, lastIndexOf gives -1 and substring throws.
        int extensionIndex = result.lastIndexOf('.');
        String fileNoExtension = result.substring(0, extensionIndex);
        String extension = result.substring(extensionIndex + 1, result.length());
        ProjectsManager manager = new ProjectsManager(project);
        IFile file = manager.getFile(resourceType, result);
    	
    	// For example, if "job.caj" is taken, "job_1.caj", then "job_2.caj" and so on are tried
    	// until a free name is found. The suffix always goes on the original base name.
    	while (file.exists())
    	{
    		result = fileNoExtension + "_" + suffix + "." + extension;
    		file = manager.getFile(resourceType, result);
    		suffix++;
    	}
    	
        return result;
    }
    
    /**
     * Opens the workspace import wizard.
     */
    public static void openWorkspaceImportWizard()
    {
        // Display.getCurrent() is only non-null on the UI thread, so this must be called from
        // there.
        WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), new WorkspaceImportWizard());

        wizardDialog.create();
        wizardDialog.open();
    }
}
