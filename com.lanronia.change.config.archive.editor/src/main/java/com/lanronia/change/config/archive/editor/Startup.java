package com.lanronia.change.config.archive.editor;

import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchivePackage;

import org.eclipse.ui.IStartup;

/**
 * StartUp for the archive editor
 */
public class Startup implements IStartup
{
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IStartup#earlyStartup()
	 */
	public void earlyStartup() 
	{
		// ensure the emf packages have been registered
		@SuppressWarnings("unused")
        ConfigArchivePackage eINSTANCE = ConfigArchivePackage.eINSTANCE;
	}

}
