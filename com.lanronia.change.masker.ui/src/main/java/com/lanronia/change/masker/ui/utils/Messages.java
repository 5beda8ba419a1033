package com.lanronia.change.masker.ui.utils;

import org.eclipse.osgi.util.NLS;

/**
 * Messages for the masker UI utilities. The messages are taken from <code>messages</code>
 *
 */
public final class Messages extends NLS {
    private static final String BUNDLE_NAME =
	"com.lanronia.change.masker.ui.utils.messages"; //$NON-NLS-1$
    
    /**
     * Field names must match keys in the messages bundle, because NLS assigns the values to these
     * fields by reflection when the class loads.
     */
    public static String ErrMsg_DatabaseNotSelected;
    public static String ErrMsg_NoTablesPublished;
    
    
    static {
	// initialize resource bundle
	NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
