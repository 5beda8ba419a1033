package com.lanronia.change.explorer.arrangements;

import com.lanronia.change.explorer.model.ChangeExplorerGroup;

/**
 * The group of one job type (or of one job string of AbstractJobArrangement): the type is the key
 * its arrangement finds it under, the name is what the explorer shows.
 */
public class TypeAndModuleGroup extends ChangeExplorerGroup {

	private String type;

	private String name;

	public TypeAndModuleGroup(String type, String name) {
		this.type = type;
		this.name = name;
	}

	public String getType() {
		return type;
	}

	@Override
	public String getName() {
		return name;
	}
}
