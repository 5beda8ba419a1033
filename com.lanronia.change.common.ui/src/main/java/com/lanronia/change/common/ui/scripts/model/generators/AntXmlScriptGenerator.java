/*
 * Builds an Ant build file with one target that runs the base command through exec, giving each
 * argument name and option its own arg element and ending with the workspace location. The
 * encoding is fixed to UTF-8 and written into the XML declaration, so the declaration and
 * getCharacterEncoding agree.
 */
package com.lanronia.change.common.ui.scripts.model.generators;

import java.util.ArrayList;

import org.eclipse.core.resources.ResourcesPlugin;

public class AntXmlScriptGenerator  extends AbstractPlatformScriptGenerator{

	private static final String ENC="UTF-8";


	@Override
	public String[] getScriptFromBaseScript(CommandLineArgument[] arguments) {
		ArrayList<String> xmlLines=new ArrayList<String>();
		xmlLines.add("<?xml version=\"1.0\" encoding=\""+ENC+"\"?>");
		xmlLines.add("<project name=\"ChangecAntTask\"  default=\"changec\">");
		xmlLines.add("\t<target name=\"changec\">");
		xmlLines.add("\t\t<exec executable=\""+getCommandlineCall()+"\" >");
		// Each name gets a leading dash, and its options follow as separate, unquoted values in
		// order, because exec passes each value as one argument.
		for(CommandLineArgument argument : arguments){
			xmlLines.add("\t\t\t<arg value=\"-"+escapeXml(argument.getName())+"\"/>");
			for (CommandLineArgument.Option option : argument.getOptions()){
				xmlLines.add("\t\t\t<arg value=\""+escapeXml(option.getName())+"\"/>");
			}
		}
		// The -data workspace pair is always added, even when arguments is empty.
		xmlLines.add("\t\t\t<arg value=\"-data\"/>");
		xmlLines.add("\t\t\t<arg value=\""+escapeXml(ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString())+"\"/>");
		xmlLines.add("\t\t</exec>");
		xmlLines.add("\t</target>");
		xmlLines.add("</project>");
		return xmlLines.toArray(new String[xmlLines.size()]);
	}

	@Override
	public String getScriptFileName() {
		return Messages.AntXmlScriptGenerator_ScriptFileName;
	}

	@Override
	public String getScriptFileExtension() {
		return ".xml"; //$NON-NLS-1$
	}

	@Override
	public String getCharacterEncoding() {
		return ENC;
	} 

	/**
	 * Replaces & first so that the entities added after it are not escaped twice; apostrophes
	 * stay, since every attribute here uses double quotes.
	 */
	private static String escapeXml(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
	}

}
