/*
 * Marks a menu separator; it carries no action, so getAction returns null.
 */
package com.lanronia.change.common.mapping.ui.component.action;

public class SeparatorMappingMenuItemDescriptor implements
		IMappingMenuItemDescriptor {

	public SeparatorMappingMenuItemDescriptor() {
	}

	public MappingAction getAction() {
		return null;
	}

	public boolean isSeparator() {
		return true;
	}
}
