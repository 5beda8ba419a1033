package com.lanronia.change.notifications.api;

public enum ThresholdEnum {
	PASS("Pass"), 
	WARN("Warn"), 
	FAIL("Fail");
	
	private String name;

	ThresholdEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the threshold object.
	 *
	 * @param name the name of the threshold.
	 * @return threshold for given name or FAIL if none.
	 */
	public static ThresholdEnum getType(String name) {
		// Compares names ignoring case. Any unknown or null name yields FAIL.
		for(ThresholdEnum t : values()){
			if(t.getName().equalsIgnoreCase(name)){
				return t;
			}
		}
		return FAIL;
	}
	
}
