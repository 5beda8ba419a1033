package com.lanronia.change.config.standard.editor.descriptors;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized Messages for this package.
 */
public class Messages extends NLS {
	private final static String BUNDLE_NAME = "com.lanronia.change.config.standard.editor.descriptors.messages"; //$NON-NLS-1$

	/**
   * Constructor
   */

	private Messages(){
		// prevent instantiation of this class
	}
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * NLS fills each field from the bundle key with the same name. A missing key leaves NLS's
	 * placeholder text.
	 */
	public static String DefaultStandardViewDescriptor_ArchiveVersionName;
	public static String DefaultStandardViewDescriptor_DatasourceName;
	public static String StandardName;
}
