/*
 * Gives every subclass that does not override getPath the fixed folder name "Custom Options" as
 * its path.
 */
package com.lanronia.change.common.options.project;

import com.lanronia.change.projects.IFolderProvider;

public abstract class CustomOptionsFolderProvider implements IFolderProvider {
	private static final String FOLDER_NAME = "Custom Options";

	public String getPath() {
		return FOLDER_NAME;
	}
}
