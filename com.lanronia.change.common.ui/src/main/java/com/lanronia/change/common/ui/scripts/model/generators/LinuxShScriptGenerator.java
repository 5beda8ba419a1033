/*
 * Builds a two-line bash script: a shebang, then one command made of the bound base-command
 * message, every argument with its options, and the workspace location as -data.
 */
package com.lanronia.change.common.ui.scripts.model.generators;

import org.eclipse.core.resources.ResourcesPlugin;

public class LinuxShScriptGenerator extends AbstractPlatformScriptGenerator {


	@Override
	public String[] getScriptFromBaseScript(CommandLineArgument[] arguments) {
		
		String[] ret=new String[] {
			"#!/bin/bash",//$NON-NLS-1$
			Messages.bind(Messages.DefaultChangeScriptGenerator_QUOTED_DIRECTORY_ARGUMENT, getCommandlineCall())
		};
		
		// Names get a leading dash and options are separated by spaces; STRING options are wrapped
		// in double quotes, DEFAULT ones written bare, e.g. -out "a b".
		StringBuffer buf=new StringBuffer();
		for(CommandLineArgument argument : arguments){
			buf.append(" "+"-"+argument.getName()); //$NON-NLS-1$ //$NON-NLS-2$
			for(CommandLineArgument.Option option : argument.getOptions()){
				buf.append(" "); //Space separates arguments!!! //$NON-NLS-1$
				if(option.getType()==CommandLineArgument.OptionType.DEFAULT){
					buf.append(option.getName());
				} else if(option.getType()==CommandLineArgument.OptionType.STRING){
					//String options are quoted
					buf.append("\""+option.getName()+"\""); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
		
		//there is always a workspace argument
		buf.append(" -data \""+ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString()+"\""); //$NON-NLS-1$ //$NON-NLS-2$
		
		// Appends to the second line so the whole command, workspace included, stays on a single
		// line after the shebang.
		ret[1]+=buf.toString();

		return ret;
	}

	@Override
	public String getScriptFileName() {
		return Messages.LinuxShScriptGenerator_LinuxBatchName;
	}


	@Override
	public String getScriptFileExtension() {
		return ".sh";
	}


	@Override
	public String getCharacterEncoding() {
		return null;
	}

}
