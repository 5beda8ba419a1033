/*
 * Holds two string constants for the automatic purge category and option names; each value is
 * identical to its constant's identifier.
 */
package com.lanronia.change.common.jobs.model.options;

public final class CommonOptionsConstants {
	public static final String AUTOMATIC_PURGE_CATEGORY_NAME = "AUTOMATIC_PURGE_CATEGORY_NAME";
	public static final String AUTOMATIC_PURGE_OPTION_NAME = "AUTOMATIC_PURGE_OPTION_NAME";
	
	private CommonOptionsConstants() {
		//Enforce uninstantability 
	}
}
