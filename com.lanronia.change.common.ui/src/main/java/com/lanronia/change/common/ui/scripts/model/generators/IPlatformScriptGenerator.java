package com.lanronia.change.common.ui.scripts.model.generators;

/**
 * Renders command line arguments into the lines of a script for one platform.
 * getCharacterEncoding() returns null to ask for the platform default encoding.
 */
public interface IPlatformScriptGenerator {

	
	/**
	 * 
	 * @param arguments the command line arguments of the script
	 * @return the lines of a completed platform-specific script
	 */
	public String[] getScriptFromBaseScript(CommandLineArgument[] arguments);
	
	/**
	 * @return the file extension including '.' of this script
	 */
	public String getScriptFileExtension();
	
	/**
	 * @return the default full file name
	 */
	public String getScriptFileName();
	
	/**
	 * @return the batch file extension including '.' of this script
	 */
	public String getBatchFileExtension();
	
	/**
	 * @return the character set encoding of the default script 
	 */
	public String getCharacterEncoding();

}
