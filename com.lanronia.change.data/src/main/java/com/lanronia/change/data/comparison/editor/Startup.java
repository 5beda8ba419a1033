package com.lanronia.change.data.comparison.editor;

import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonPackage;

import org.eclipse.ui.IStartup;

/**
 * The workbench calls earlyStartup after it starts, off the UI thread.
 */
public class Startup implements IStartup {
    public void earlyStartup() {
        // Load the model, if we don't, the singleton won't have DataComparisonPackage in instance map.
    	DataComparisonPackage pack = DataComparisonPackage.eINSTANCE;
    }
}
