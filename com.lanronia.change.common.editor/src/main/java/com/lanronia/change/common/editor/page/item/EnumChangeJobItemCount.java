package com.lanronia.change.common.editor.page.item;

/**
 * Enumeration to indicate whether the user can select one or many objects for a given role in 
 * the change activity
 *
 */
public enum EnumChangeJobItemCount {
	/**
	 * Decides the link wording: ONE offers change or select, MANY offers add.
	 */
	ONE, MANY
}
