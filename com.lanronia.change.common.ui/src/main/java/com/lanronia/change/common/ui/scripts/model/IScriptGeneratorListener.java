package com.lanronia.change.common.ui.scripts.model;

import java.util.EventListener;

/**
 * Each callback receives the generator that changed, so one listener can observe several
 * generators.
 */
public interface IScriptGeneratorListener extends EventListener {

	/**
	 * Called when the script generator's script changes.
	 */
	void scriptChanged(IScriptGenerator workspaceGenerator);
	
	/**
	 * Called when the script generator's generator options change.
	 */
	void generatorOptionsChanged(IScriptGenerator workspaceGenerator);
}
