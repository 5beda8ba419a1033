/*
 * Supplies localized texts for the cancelled, done and failed progress states, which NLS assigns
 * to the static fields from the bundle when the class loads.
 */
package com.lanronia.change.editor.composites.ktable.renderers;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	
    private static final String BUNDLE_NAME = "com.lanronia.change.editor.composites.ktable.renderers.messages"; //$NON-NLS-1$
    /**
     * Each field name must match a key in the bundle for NLS to fill it.
     */
    public static String ProgressRenderer_Cancelled;
	public static String ProgressRenderer_Done;
	public static String ProgressRenderer_Failed;
    
    private Messages() {
    }
    
    static {
        NLS.initializeMessages(Messages.BUNDLE_NAME, Messages.class);
    }
}
