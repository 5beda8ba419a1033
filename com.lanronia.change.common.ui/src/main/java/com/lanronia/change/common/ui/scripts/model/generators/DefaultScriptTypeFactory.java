/*
 * Picks the first ScriptTypes constant whose isDefault accepts os.name, falling back to Windows
 * batch when none does, for example on macOS.
 */
package com.lanronia.change.common.ui.scripts.model.generators;

public final class DefaultScriptTypeFactory {

	protected static String osArch=System.getProperty("os.arch");	 //$NON-NLS-1$
	protected static String osName=System.getProperty("os.name");	 //$NON-NLS-1$

	private DefaultScriptTypeFactory(){}
	
	public static ScriptTypes getDefaultType(){
		for(ScriptTypes type : ScriptTypes.values()){
			if (type.isDefault(osName)){
				return type;
			}
		}
		return ScriptTypes.WINDOWS_BAT;
	}
}
