/*
 * Holds the license texts for this package as static strings, filled once when the class is first
 * loaded.
 */
package com.lanronia.change.common.licensing;

import org.eclipse.osgi.util.NLS;

/**
 * NLS fills each field from the key of the same name in
 * com.lanronia.change.common.licensing.messages. The LicenseActivator_* names repeat those in
 * com.lanronia.change.Messages but read a different bundle, so the texts can differ.
 * CMLicenseManager reads CMLicenseManager_LanroniaLicenseException for the missing-license
 * report.
 */
public final class Messages extends NLS {

    /**
     * Base name of the properties bundle; NLS looks up the messages file and its locale variants
     * under this package path.
     */
    private static final String BUNDLE_NAME =
            "com.lanronia.change.common.licensing.messages"; //$NON-NLS-1$

    public static String ChangeLicenseManager_LicenseCheckInFailed;

    public static String ChangeLicenseManager_LicenseFeatureCheckInFailed;

    public static String CMLicenseManager_2;

    public static String CMLicenseManager_LanroniaLicenseException;

    public static String CMLicenseManager_FailedToCheckIn;

    public static String CMLicenseManager_LicenseChangedRestartMsg;

    public static String CMLicenseManager_LicenseDialogTitle;

    public static String CMLicenseManager_ReplaceExisting;

    public static String CMLicenseManager_UnlicensingAll;

    public static String CMLicenseUtil_NOT_LICENSED_DIALOG_TITLE;

    public static String LicenseValidator_InvalidLicense;

    public static String LicenseValidator_LicenseCheckoutFailed;

    public static String LicenseValidator_LicenseValidationFailure;

    public static String LicenseValidator_NoLicenseProvider;

    /**
     * Keys are matched by field name only, so the order of these declarations does not matter.
     */
    public static String ChangeDatasourceLicensingManager_InvalidLicenseStatus;

    public static String ChangeDatasourceLicensingManager_CapacityNotPresent;

    public static String ChangeDatasourceLicensingManager_CapacityNumberFormat;

    public static String CMLicenseUtil_CHECKOUT_NOTEXIST;

    public static String CMLicenseUtil_CHECKOUT_INVALIDLICENSE;

    public static String CMLicenseUtil_CHECKOUT_NOTAVAILABLE;

    public static String CMLicenseUtil_CHECKOUT_EXPIRED;

    public static String CMLicenseUtil_CHECKOUT_INVALID_UID;

    public static String CMLicenseUtil_CHECKOUT_LICENSE_TAMPERED;

    public static String CMLicenseUtil_CHECKOUT_RESTRICTED;

    /**
     * These six keys must also exist in this package's bundle, since this class never reads the
     * bundle behind com.lanronia.change.Messages.
     */
    public static String LicenseActivator_ClassLoadError;

    public static String LicenseActivator_MissingSignatureError;

    public static String LicenseActivator_SignatureVerificationError;

    public static String LicenseActivator_IssuerVerificationError;

    public static String LicenseActivator_UnknownCertificationAuthority;

    public static String LicenseActivator_TargetVerificationError;

    public static String CMLicenseActivator_ExceptionOccured;


    static {
        // Runs on the first access to any field, before its value is returned, so every public
        // static String is assigned the text of its key before a caller reads it.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so no instances exist; all state lives in the static fields.
     */
    private Messages() {
        // empty
    }
}
