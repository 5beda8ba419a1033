package com.lanronia.change.data.mapping.validation.impl;

/**
 * How a problem a sub-validator finds counts: as an error (the atom is left out of the
 * comparison), as a warning, or not at all.
 */
public enum SeverityLevel {
	ERROR(Messages.SeverityLevel_Error),
	WARNING(Messages.SeverityLevel_Warning),
	IGNORE(Messages.SeverityLevel_Ignore);

	private final String name;

	SeverityLevel(String name) {
		this.name = name;
	}

	/**
	 * @return the name shown to the user
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name shown to the user, or the name of the constant
	 * @return the severity of that name, or null
	 */
	public static SeverityLevel getSeverity(String name) {
		for (SeverityLevel level : values()) {
			if (level.getName().equals(name) || level.name().equals(name)) {
				return level;
			}
		}
		return null;
	}
}
