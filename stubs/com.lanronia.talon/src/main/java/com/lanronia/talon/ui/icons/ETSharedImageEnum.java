/* Stand-in for the maker's framework library (com.lanronia.talon): the shared images of its trees,
 * by key: one per kind of database object (its type name in upper case) and one for properties. */
package com.lanronia.talon.ui.icons;

public final class ETSharedImageEnum {

	private final String key;

	private ETSharedImageEnum(String key) {
		this.key = key;
	}

	/** @return the image of that key, e.g. TABLE or PROPERTIES */
	public static ETSharedImageEnum getEnum(String key) {
		return new ETSharedImageEnum(key);
	}

	String getKey() {
		return key;
	}
}
