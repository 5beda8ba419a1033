/*
 * Holds localized text for the invalid archive version table; when the class first loads, NLS
 * assigns each public static field the value of the same-named key in the messages bundle beside
 * this class.
 */
package com.lanronia.change.config.comparison.editor.action.utils;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	private static final String BUNDLE_NAME = "com.lanronia.change.config.comparison.editor.action.utils.messages"; //$NON-NLS-1$
	
	public static String InvalidConfigArchiveVersionColumn_FileNotAvailableValue;
	public static String InvalidConfigArchiveVersionColumn_LabelFile;
	public static String InvalidConfigArchiveVersionColumn_LabelJob;
	public static String InvalidConfigArchiveVersionColumn_LabelVersion;
	public static String InvalidConfigArchiveVersionColumn_VersionValue;
	public static String InvalidConfigArchiveVersionContentProvider_ConfigArchiveExtension;
	
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	/**
	 * Private, so the class is never instantiated.
	 */
	private Messages() {}

}
