package com.lanronia.change.common.ui;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.runtime.CoreException;

/**
 * The nature com.lanronia.change.common.ui.nature of change management projects: projects that
 * hold jobs. It adds no builder, so configuring it changes nothing else in the project.
 */
public class CMProjectNature implements IProjectNature {

	private IProject project;

	@Override
	public void configure() throws CoreException {
		// nothing to set up
	}

	@Override
	public void deconfigure() throws CoreException {
		// nothing to remove
	}

	@Override
	public IProject getProject() {
		return project;
	}

	@Override
	public void setProject(IProject project) {
		this.project = project;
	}
}
