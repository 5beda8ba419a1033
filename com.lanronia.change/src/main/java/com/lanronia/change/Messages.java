package com.lanronia.change;

import org.eclipse.osgi.util.NLS;

/**
 * NLS sets each public static String from the key of the same name in
 * com.lanronia.change.messages; renaming a field needs the matching key renamed.
 */
public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.messages"; //$NON-NLS-1$

    public static String LicenseActivator_ClassLoadError;

    public static String LicenseActivator_GenericError;

    public static String LicenseActivator_IssuerVerificationError;

    public static String LicenseActivator_MissingSignatureError;

    public static String LicenseActivator_SignatureVerificationError;

    public static String LicenseActivator_TargetVerificationError;

    public static String LicenseActivator_UnknownCertificationAuthority;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
