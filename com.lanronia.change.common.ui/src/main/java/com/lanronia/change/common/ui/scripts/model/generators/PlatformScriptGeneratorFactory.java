/*
 * Turns a script type, or its numeric id, into a new platform generator; ids are compared with
 * getScriptTypeId, and an id with no match returns null.
 */
package com.lanronia.change.common.ui.scripts.model.generators;

public class PlatformScriptGeneratorFactory {

	protected PlatformScriptGeneratorFactory(){
	}
	
	public static IPlatformScriptGenerator createInstanceFromScriptType(ScriptTypes type){
		IPlatformScriptGenerator ret=type.getInstance();
		assert(ret!=null);
		return ret;
	}

	public static IPlatformScriptGenerator createInstanceFromId(int id){
		for(ScriptTypes current: ScriptTypes.values()){
			if (current.getScriptTypeId()==id){
				return createInstanceFromScriptType(current);
			}
		}
		return null;
	}
	
}
