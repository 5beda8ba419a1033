/*
 * Loads localized strings for this package: NLS fills each public static field from the key of the
 * same name in the bundle named by BUNDLE_NAME.
 */
package com.lanronia.change.notifications.email.impl;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS{

    private static final String BUNDLE_NAME = "com.lanronia.change.notifications.email.impl.messages"; //$NON-NLS-1$
    
    public static String EmailAdderDynamicMenu_AddNewContactSINGULAR;
    public static String EmailAdderDynamicMenu_AddNewContactsPLURAL;
    public static String EmailAdderDynamicMenu_Clear;
    public static String StyledTextContactValidator_ErrorUnderlineToolTip;
    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private, so the class is used only through its static fields.
     */
    private Messages() {
    }
}
