/*
 * Holds localized dialog strings that NLS fills from a properties bundle when the class loads.
 * Each public static field takes the value of the key with the same name.
 */
package com.lanronia.change.data.comparison.editor.callback;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the bundle, so NLS looks up messages.properties and its locale variants in this
     * package.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.editor.callback.messages"; //$NON-NLS-1$
    public static String AbstractDataCompareCallback_CREATE_OBJECTS;
    public static String AbstractDataCompareCallback_CREATE_OBJECTS_ON_SERVER;
    public static String HashUploadingDialog_0;
    public static String HashUploadingDialog_1;
    public static String HashUploadingDialog_10;
    public static String HashUploadingDialog_18;
    public static String HashUploadingDialog_2;
    public static String HashUploadingDialog_20;
    public static String HashUploadingDialog_4;
    public static String HashUploadingDialog_6;
    public static String HashUploadingDialog_9;
    public static String HashUploadingDialog_UploadDropdownTitle;
    public static String HashProvider_DoNotShowAgain;
    public static String DB2HashProvider_EnableJavaInfo;
    /**
     * Used as a MessageFormat pattern whose placeholder receives either the DB2 Java note or an
     * empty string.
     */
    public static String HashProvider_EnableDialogText;
    public static String HashProvider_EnableDialogTitle;
    public static String DataCompareCallBack_19;
    public static String DataCompareCallBack_CLRJavaOneSourceToEnable;
    public static String DataCompareCallBack_CLRJavaTwoSourceToEnable;
    public static String DataCompareCallBack_EnableCLRDialogTitle;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is used only through its static fields.
     */
    private Messages() {
    }
}
