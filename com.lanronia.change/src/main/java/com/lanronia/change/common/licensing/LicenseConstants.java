package com.lanronia.change.common.licensing;

/**
 * Holder of license name and identifier strings; the private constructor blocks instances.
 */
public final class LicenseConstants {
    private LicenseConstants() {
        // empty
    }

    /**
     * Product display name
     */
    public static final String LICENSE_PRODUCT_DISPLAY_NAME =
            "DB Change Manager"; //$NON-NLS-1$

    /**
     * Product display identifier
     */
    public static final String LICENSE_PRODUCT_DISPLAY_IDENTIFIER =
            "5.0"; //$NON-NLS-1$

    /**
     * Feature name
     */
    public static final String LICENSE_FEATURE_NAME = "DB Change Manager"; //$NON-NLS-1$

    /**
     * Feature identifier
     */
    public static final String LICENSE_FEATURE_IDENTIFIER = "5.0"; //$NON-NLS-1$

    /**
     * Feature display name
     */
    public static final String LICENSE_FEATURE_DISPLAY_NAME = "DB Change Manager"; //$NON-NLS-1$

    /**
     * Feature display identifier
     */
    public static final String LICENSE_FEATURE_DISPLAY_IDENTIFIER =
            "5.0"; //$NON-NLS-1$

    /**
     * License increment data
     */
    public static final String LICENSE_INCREMENT_DATA = "CM/Data"; //$NON-NLS-1$

    /**
     * License increment config
     */
    public static final String LICENSE_INCREMENT_CONFIG = "CM/Config"; //$NON-NLS-1$

    /**
     * License increment schema
     */
    public static final String LICENSE_INCREMENT_SCHEMA = "CM/Schema"; //$NON-NLS-1$

    /**
     * License on sql server
     */
    public static final String LICENSE_INCREMENT_SQLSERVER =
            "SQLServerSupport"; //$NON-NLS-1$
    /**
     * License on oracle
     */
    public static final String LICENSE_INCREMENT_ORACLE = "OracleSupport"; //$NON-NLS-1$
    /**
     * License on db2
     */
    public static final String LICENSE_INCREMENT_DB2 = "DB2Support"; //$NON-NLS-1$
    /**
     * License on sybase
     */
    public static final String LICENSE_INCREMENT_SYBASE = "SybaseSupport"; //$NON-NLS-1$
    /**
     * License on jdbc
     */
    public static final String LICENSE_INCREMENT_JDBC = "JDBCSupport"; //$NON-NLS-1$
}
