/*
 * Shared base for the platform generators: supplies the batch-file extension and the localized
 * base command that each shown subclass invokes.
 */
package com.lanronia.change.common.ui.scripts.model.generators;

public abstract class AbstractPlatformScriptGenerator implements IPlatformScriptGenerator {

	public String getBatchFileExtension(){
		return ".cmb";  //$NON-NLS-1$
	}
	
	protected static String getCommandlineCall(){
		return com.lanronia.change.common.ui.scripts.model.impl.Messages.DefaultChangeScriptGenerator_CHANGE_BASE_COMMAND;
	}
}
