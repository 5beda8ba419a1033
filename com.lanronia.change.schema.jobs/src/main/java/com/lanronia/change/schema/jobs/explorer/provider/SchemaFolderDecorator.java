/*
 * Recognises a folder named exactly Schema inside a valid project and supplies its localized
 * display name and schema icon. Every other folder gets null for both.
 */
package com.lanronia.change.schema.jobs.explorer.provider;

import com.lanronia.change.jobs.explorer.provider.AbstractFolderDecorator;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.jobs.SchemaJobsImageRegistry;

import org.eclipse.core.resources.IFolder;
import org.eclipse.swt.graphics.Image;

/**
 * The schema folder decorator is responsible for providing the overriding icon and text label
 * for the schema folder
 *
 */
public class SchemaFolderDecorator extends AbstractFolderDecorator {

	/**
	 * The match is case-sensitive and uses only the folder's own name, not its path.
	 */
	private static final String SCHEMA = "Schema"; //$NON-NLS-1$

	@Override
	public String getFolderDisplayName( IFolder folder) {
    	if ( SCHEMA.equals( folder.getName() ) ) {
    		return Messages.SchemaFolderDecorator_Schema;
    	}
    	else {
    		return null;
    	}
	}
	
	@Override
	public Image getImageForFolder( IFolder folder) {
    	if ( SCHEMA.equals( folder.getName() ) ) {
    		return SchemaJobsImageRegistry.getImage( SchemaJobsImageRegistry.ICON_SCHEMA );
    	}
    	else {
    		return null;
    	}
	}

	@Override
	public boolean isForFolder(IFolder model) {


		// Project validity is checked first, so a Schema folder in a project that
		// ProjectsManager.isValidCMProject rejects is not claimed. The name and image lookups
		// don't repeat this check.
		if (!ProjectsManager.isValidCMProject(model.getProject()))
		        return false;

		return SCHEMA.equals(model.getName());

	}
}
