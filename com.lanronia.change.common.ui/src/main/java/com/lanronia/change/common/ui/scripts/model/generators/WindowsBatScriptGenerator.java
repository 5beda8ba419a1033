package com.lanronia.change.common.ui.scripts.model.generators;

import org.eclipse.core.resources.ResourcesPlugin;

public class WindowsBatScriptGenerator  extends AbstractPlatformScriptGenerator{

	
	/**
	 * CHCP cannot take UTF-8 under any spelling, so "UTF-8", "utf8" and similar names become
	 * "1252". Other names pass through unchanged.
	 */
	public static String getDefaultWindowEncoding(){
		String ret=System.getProperty("file.encoding"); //$NON-NLS-1$
		/*
		 * CHCP cannot use UTF8, no matter what its name
		 * or ids are expressed as, so fall back to code page 1252.
		 */
		if(ret.toUpperCase().replace("-","").contains("UTF8")){ //$NON-NLS-1$ //$NON-NLS-2$
			ret="1252"; //$NON-NLS-1$
		}
		return ret;
	}
	
	@Override
	public String[] getScriptFromBaseScript(CommandLineArgument[] arguments) {
		// The whole script is one element holding both lines, joined by the system line separator.
		String[] ret=new String[1];
		StringBuffer line=new StringBuffer();
		
		String encoding=null;
		encoding=getDefaultWindowEncoding();
		// CHCP takes a number, so letters are stripped. For example, "Cp1252" becomes "1252".
		encoding=encoding.replaceAll("[a-zA-Z]",""); //$NON-NLS-1$ //$NON-NLS-2$

		// CHCP comes first so the code page is switched before the command runs.
		line.append("CHCP "+encoding+System.getProperty("line.separator")); //$NON-NLS-1$ //$NON-NLS-2$
		line.append(Messages.bind(Messages.DefaultChangeScriptGenerator_QUOTED_DIRECTORY_ARGUMENT, getCommandlineCall()));
		for(CommandLineArgument argument : arguments){
			line.append(" "+"-"+argument.getName()); //$NON-NLS-1$ //$NON-NLS-2$
			for(CommandLineArgument.Option option : argument.getOptions()){
				line.append(" "); //Space separates arguments!!! //$NON-NLS-1$
				if(option.getType()==CommandLineArgument.OptionType.DEFAULT){
					line.append(option.getName());
				} else if(option.getType()==CommandLineArgument.OptionType.STRING){
					//String options are quoted
					line.append("\""+option.getName()+"\""); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
		//there is always a workspace argument
		line.append(" -data \""+ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString()+"\""); //$NON-NLS-1$ //$NON-NLS-2$
		
		ret[0]=line.toString();

		return ret;
	}

	@Override
	public String getScriptFileName() {
		return Messages.WindowsBatScriptGenerator_BatchFileName;
	}


	@Override
	public String getBatchFileExtension() {
		return super.getBatchFileExtension();
	}


	@Override
	public String getScriptFileExtension() {
		return ".bat"; //$NON-NLS-1$
	}


	@Override
	public String getCharacterEncoding() {
		//due to CHCP turned on in the default script, we want the default encoding for this platform
		return null;
	}
}
