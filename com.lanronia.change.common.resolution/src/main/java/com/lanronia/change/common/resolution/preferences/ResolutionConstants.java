package com.lanronia.change.common.resolution.preferences;

/**
 * This class defines preference store key names used by the com.lanronia.change.common.resolution plug-in.
 * 
 * @see CommonResolution
 */
public final class ResolutionConstants {

	/**
	 * Keys are stored as written; changing one loses values users already saved under the old key.
	 */
	public static final String PREF_INCLUDE_HEADER = "scriptexecution.includeheader"; //$NON-NLS-1$
	
	public static final String PREF_CONNECTION_AUTOCOMMIT = "scriptexecution.autocommit"; //$NON-NLS-1$
	
	/**
	 * Also applied by the preference page when defaults are restored.
	 */
	public static final boolean DEFAULT_PREF_INCLUDE_HEADER = true;

	public static final boolean DEFAULT_PREF_CONNECTION_AUTOCOMMIT = true;
	
	/** There should be no instances of this class. */
	private ResolutionConstants() { }
	
}
