/*
 * Lazily created singleton for tracking dependencies between workbench objects and standards; both
 * registration methods have empty bodies, and hasDependency always returns false.
 */
package com.lanronia.change.config.standard.editor.model;

import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;

public final class StandardHierarchyManager {
	
	private static StandardHierarchyManager instance = null;
	
	public static StandardHierarchyManager getInstance() {
		if(instance == null) {
			instance = new StandardHierarchyManager();
		}
		return instance;
	}
	
	/**
	 * The private constructor leaves getInstance as the only way to get an instance.
	 */
	private StandardHierarchyManager() {
	}
	
	public void registerWorkbenchDependency(Object adaptableObj, ConfigurationStandard rawStandard) { 
		
	}
	
	public void unregisterWorkbenchDependency(Object adaptableObj, ConfigurationStandard rawStandard) {
		
	}

	public boolean hasDependency(ConfigurationStandard rawStandard) {
		// Dependency tracking is not implemented; no dependencies are reported
		return false;
	}
}
