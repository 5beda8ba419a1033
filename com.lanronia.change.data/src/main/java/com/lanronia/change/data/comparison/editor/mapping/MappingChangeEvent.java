/*
 * Carries one int kind, meant to be one of the four constants 0 to 3; the constructor stores any
 * value unchecked.
 */
package com.lanronia.change.data.comparison.editor.mapping;

public class MappingChangeEvent {
	
	public static final int MAPPING_LOADING = 0;
	public static final int MAPPING_CHANGED = 1;
	public static final int MAPPING_RELOADED = 2;
	public static final int MAPPING_ERROR = 3;

	private int type;
	
	public MappingChangeEvent(int type) {
		this.type = type;
	}
	
	public int getType() {
		return type;
	}
}
