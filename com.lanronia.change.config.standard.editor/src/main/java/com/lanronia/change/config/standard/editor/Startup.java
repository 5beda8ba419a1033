package com.lanronia.change.config.standard.editor;

import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage;

import org.eclipse.ui.IStartup;

/**
 * This class is a startup class for this plugin. It serves as means to
 * preload the EMF model.
 */
public class Startup implements IStartup
{

    /**
     * Reading eINSTANCE initializes and registers the EMF package early; the local itself is never
     * used.
     */
    public void earlyStartup()
    {
        // load the emf model
        ConfigStandardPackage pkg = ConfigStandardPackage.eINSTANCE;

    }
}
