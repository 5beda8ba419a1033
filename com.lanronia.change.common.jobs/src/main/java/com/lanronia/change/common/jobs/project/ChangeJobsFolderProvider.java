/*
 * Abstract folder provider whose path is always the relative name "Jobs".
 */
package com.lanronia.change.common.jobs.project;

import com.lanronia.change.projects.IFolderProvider;

public abstract class ChangeJobsFolderProvider implements IFolderProvider {

	@Override
	public String getPath() {
		return "Jobs";
	}

}
