/*
 * Gives the folder named Data in valid CM projects its own localized label and icon. isForFolder
 * chooses which folders to decorate, checking the project first and the name second. The two
 * getters map only the name Data to a value and return null for every other name.
 */
package com.lanronia.change.data.jobs.explorer.provider;

import com.lanronia.change.data.jobs.DataComparisonJobsImageRegistry;
import com.lanronia.change.jobs.explorer.provider.AbstractFolderDecorator;
import com.lanronia.change.projects.ProjectsManager;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.swt.graphics.Image;

/**
 * Decorates the Data folder of CM projects.
 */
public class DataFolderDecorator extends AbstractFolderDecorator
{
    
    /**
     * The name comparison is case-sensitive, so a folder named data or DATA does not match.
     */
    private static final String  DATA    = "Data"; //$NON-NLS-1$

    public String getFolderDisplayName(IFolder originalFolder)
    {
        String folderName = originalFolder.getName();
        
        if (DATA.equals(folderName))
        {
            return Messages.DataFolderDecorator_Data;
        }
        
        return null;
    }

    public Image getImageForFolder(IFolder originalFolder)
    {
        String folderName = originalFolder.getName();

        if (DATA.equals(folderName))
        {
            return DataComparisonJobsImageRegistry.getImage(DataComparisonJobsImageRegistry.ICON_DATA);
        }

        return null;
    }

    public boolean isForFolder(IFolder originalFolder)
    {
        IProject folderProject = originalFolder.getProject();
        
        // The project is checked first, so a Data folder outside a valid CM project is never
        // decorated.
        if (!ProjectsManager.isValidCMProject(folderProject))
        {
            return false;
        }

        String folderName = originalFolder.getName();
        
        if (DATA.equals(folderName))
        {
            return true;
        }
        
        return false;
    }
}
