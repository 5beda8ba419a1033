package com.lanronia.change.common.editor.page.item;

/**
 * The EnumItemType enum represents the available item types for a change job
 *
 */
public enum EnumItemType {
	/**
	 * SOURCE means the job's single source item; TARGET its target list.
	 */
	SOURCE, TARGET;
}
