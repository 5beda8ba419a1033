package com.lanronia.change.common.ui.systemtray.options;

/**
 * One on/off option of the system tray: its preference key (id), the name and description the
 * preference page shows, its current value and the value it has by default.
 */
public class STOption {

	private String id;
	private String name;
	private String description;
	private boolean value;
	private boolean defaultValue;

	public STOption(String id, String name, String description, boolean value, boolean defaultValue) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.value = value;
		this.defaultValue = defaultValue;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public boolean getValue() {
		return value;
	}

	public void setValue(boolean value) {
		this.value = value;
	}

	public boolean getDefaultValue() {
		return defaultValue;
	}
}
