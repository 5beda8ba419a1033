package com.lanronia.change.config.comparison.editor;

import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonPackage;

import org.eclipse.ui.IStartup;

/**
 * Makes sure that the configuration comparison package is initialized at
 * workbench startup.
 */
public class Startup implements IStartup {

    /**
     * Startup constructor.
     */
    public Startup() {
        super();
    }

    @Override
    public void earlyStartup() {
        // Reading eINSTANCE forces the EMF package to initialize and register itself. The local
        // variable serves no other purpose.
        ConfigComparisonPackage eINSTANCE = ConfigComparisonPackage.eINSTANCE;
    }
}
