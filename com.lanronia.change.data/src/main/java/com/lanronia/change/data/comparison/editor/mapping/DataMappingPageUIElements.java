/*
 * Lists the mapping page's links and busy-queue form, each constant holding a fixed dotted string
 * key that getName returns unchanged.
 */
package com.lanronia.change.data.comparison.editor.mapping;

public enum DataMappingPageUIElements {
	
	TOP_SELECT_ALL("mappingpage.link.topselectall"),
	TOP_SELECT_NONE("mappingpage.link.topselectnone"),
	BOTTOM_SELECT_ALL("mappingpage.link.bottomselectall"),
	BOTTOM_SELECT_NONE("mappingpage.link.bottomselectnone"),
	BUSY_QUEUE("mappingpage.form.busyqueue"),
	INSPECT_PAIRS("mappingpage.link.inspectpairs"),
	RESTORE_MAPPING("mapmappingpageping.link.restoredatabases"),
	REFRESH_DATABASE("mappingpage.link.refreshdatabases"),
	RETRIEVE_PAIRS("mappingpage.link.retrievepairs");
	
	/**
	 * Set once by the constructor; there is no setter.
	 */
	private String name;
	
	private DataMappingPageUIElements(String aName) {
		name = aName;
	}
	
	public String getName() {
		return name;
	}
}
