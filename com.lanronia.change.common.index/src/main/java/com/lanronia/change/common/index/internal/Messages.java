/*
 * Holds localized log messages. When the class loads, NLS fills each public static String field
 * from the properties bundle entry whose key matches the field name.
 */
package com.lanronia.change.common.index.internal;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.common.index.internal.messages"; //$NON-NLS-1$
	
	private Messages() {
		
	}
	
	public static String IndexManagerImpl_NoDocumentCreator;
	
	public static String IndexManagerImpl_UnindexedFile;
	
	public static String IndexManagerImpl_ShutdownError;
	
	public static String IndexManagerImpl_NotifyMessage;
	
	public static String IndexManagerImpl_UnloadedIndex;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
