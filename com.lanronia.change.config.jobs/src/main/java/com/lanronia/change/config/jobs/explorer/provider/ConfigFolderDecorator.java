/*
 * Gives the Config folder of a project its own display name and icon in the explorer. isForFolder
 * decides whether the decorator applies, and it also requires ProjectsManager to accept the
 * project as valid. The name and image methods check only the folder name.
 */
package com.lanronia.change.config.jobs.explorer.provider;

import com.lanronia.change.config.jobs.ConfigComparisonJobsImageRegistry;
import com.lanronia.change.jobs.explorer.provider.AbstractFolderDecorator;
import com.lanronia.change.projects.ProjectsManager;

import org.eclipse.core.resources.IFolder;
import org.eclipse.swt.graphics.Image;

/**
 * The decorator associated with the Config folder of a project
 */
public class ConfigFolderDecorator extends AbstractFolderDecorator {

    /**
     * Compared exactly and case-sensitively against IFolder.getName().
     */
    private static final String CONFIG = "Config"; //Internationalization not needed here.

    /* (non-Javadoc)
     * @see com.lanronia.change.jobs.explorer.provider.AbstractFolderDecorator#getFolderDisplayName(org.eclipse.core.resources.IFolder)
     */
    @Override
    public String getFolderDisplayName(IFolder folder) {
        if(CONFIG.equals(folder.getName())) {
            return Messages.ConfigFolderDecorator_Config;
        }

        // Any folder not named Config gets null.
        return null;
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.jobs.explorer.provider.AbstractFolderDecorator#getImageForFolder(org.eclipse.core.resources.IFolder)
     */
    @Override
    public Image getImageForFolder(IFolder folder) {
        if(CONFIG.equals(folder.getName())) {
            return ConfigComparisonJobsImageRegistry.getImage(ConfigComparisonJobsImageRegistry.ICON_CONFIG);
        }
        return null;
    }

    public boolean isForFolder(IFolder folder) {
        // The project check runs first, so a folder named Config in a project that ProjectsManager
        // rejects is not decorated.
        if(!ProjectsManager.isValidCMProject(folder.getProject())) {
            return false;
        }
        return CONFIG.equals(folder.getName());
    }

}
