/*
 * Holds the localized strings for the empty-report notice and the report job name, filled from the
 * messages bundle when the class loads.
 */
package com.lanronia.change.common.ui.export;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS 
{
    private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.export.messages"; //$NON-NLS-1$

    public static String EmptyReportMessage;

    public static String EmptyReportTitle;
    
    public static String ViewReportListener_GENERATING;
    
	/* (non-Javadoc)
	 * @see org.eclipse.osgi.util.NLS#initializeMessages(java.lang.String, java.lang.Class)
	 */
	static 
	{
		// Sets each public static field to the bundle value whose key matches the field name.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	/**
	 * Prevent instantiation
	 */
	private Messages() 
	{
		// EMPTY
	}
}
