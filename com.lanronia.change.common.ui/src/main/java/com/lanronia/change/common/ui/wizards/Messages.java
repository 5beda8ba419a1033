package com.lanronia.change.common.ui.wizards;

import org.eclipse.osgi.util.NLS;

/**
 * Strings container to use in the source code via static import.
 */
public class Messages extends NLS {
    /**
     * NLS fills the static fields by matching names against keys in this bundle. Renaming a field
     * requires renaming its key.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.wizards.messages"; //$NON-NLS-1$

    private Messages() {
    }

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    
    /**
     * New CM Project Window Title
     */
    public static String NewCMProjectWindowTitle0;
    
    public static String CMWizardNewProjectCreationPage_InvalidCMProjectMessage;

    public static String NewCMProjectWizard_NewCMProjectDescription;

    public static String NewCMProjectWizard_NewCMProjectTitle;

	/**
	 * Bound with the maximum name length as its argument.
	 */
	public static String Invalid_Name_Lenght;
}
