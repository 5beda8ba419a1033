/*
 * Holds localized message strings for the comparison algorithm as public static fields, which the
 * static initializer fills from a properties resource bundle through the Eclipse NLS mechanism.
 */
package com.lanronia.change.schema.comparison.algorithm;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

    /**
     * Base name of the properties bundle; NLS matches each key in it to the public static String
     * field of the same name, so renaming a field needs the matching key renamed too.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.algorithm.messages"; //$NON-NLS-1$

    public static String SchemaComparator_AlterType;
    public static String SchemaComparator_ComparisonRestrictionWarning;
    public static String SchemaComparator_ConnectionFailedMessage;
    public static String SchemaComparator_ErrorCreatingRepositorySchema;
    public static String SchemaComparator_ErrorDroppingRepositorySchema;
    public static String SchemaComparator_ErrorGeneratingAlterResults;
    public static String SchemaComparator_GeneratingResults;
    public static String SchemaComparator_Synced;

	public static String SchemaComparison_StartTimeError;
	public static String SchemaComparison_ElapsedTimeError;
	public static String SchemaComparison_CurrentlyComparing;
	public static String SchemaComparisonAlgorithm_PreparingSourceAndTargets;
	public static String SchemaComparison_StartExecuteSyncScript;
	public static String SchemaComparison_ExecuteSyncScriptFail;
	public static String SchemaComparison_ExecuteSyncScriptSuccess;
	
    public static String SchemaComparison_ComparedObjectProgress;
    public static String SchemaComparison_AutosyncObjectProgress;
    

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is only used through its static fields.
     */
    private Messages() {
    }
}
