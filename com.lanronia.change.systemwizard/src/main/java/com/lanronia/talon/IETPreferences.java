package com.lanronia.talon;

public final class IETPreferences {

	/**
	 * Default for the key below; keep it true to match that key's doc comment.
	 */
	public static final boolean SHOW_DATASOURCE_REGISTRATION_WIZARD_ADVANCED_GROUP_DEFAULT = true;
	/**
	 * Preference which controls whether the datasource registration wizard 'Advanced' group should be displayed or not. Defaults to true
	 */
	public static final String SHOW_DATASOURCE_REGISTRATION_WIZARD_ADVANCED_GROUP = "SHOW_DATASOURCE_REGISTRATION_WIZARD_ADVANCED_GROUP";
	
}
