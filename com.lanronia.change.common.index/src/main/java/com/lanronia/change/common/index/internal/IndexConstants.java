package com.lanronia.change.common.index.internal;

/**
 * Attribute names read from the first configuration element of each indexEntry extension.
 */
public final class IndexConstants {
	
	/**
	 * IndexEntry extension point Id
	 */
	public static final String EXT_POINT_INDEX_ENTRY = 
			"com.lanronia.change.common.index.indexEntry";
	
	/**
	 * class attribute for extension
	 */
	public static final String ATTR_CLASS = "class";
	
	/**
	 * extension attribute for extension
	 */
	public static final String ATTR_EXTENSION = "extension";

}
