/*
 * Holds the localized strings for the comparison report builders. When the class is first loaded,
 * the static block runs NLS.initializeMessages, which fills each public static String field from
 * the bundle, matching bundle keys to field names. Several values are MessageFormat patterns:
 * RESULTS_GRID_TITLE receives source name, target name and compare index; RESULTS_GRID_TYPE_TITLE
 * receives type and target job name; COLUMN_INDEX_ERROR receives a column index.
 */
package com.lanronia.change.schema.export.report.builder.comparison;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the properties bundle. Keys in it must match the field names below exactly,
     * because NLS binds values by field name.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.export.report.builder.comparison.messages"; //$NON-NLS-1$

    public static String COLUMN_INDEX_ERROR;
    public static String DIFF_COLUMN_NAME;
    public static String NOTHING_TO_COMPARE;

    public static String RESULTS_GRID_TITLE;
    public static String RESULTS_GRID_TYPE_TITLE;
    public static String NAME_LABEL;
    public static String SchemaCompareReportGroup_SYNC_ERRORS;    
    public static String SchemaCompareReportGroup_SYNC_ROWS;
    public static String SchemaCompareReportGroup_SYNC_OUTCOME_LABEL;
    public static String SchemaCompareResultModel_SYNC_FAILED;
    public static String SchemaCompareResultModel_SYNC_NO_ERROR;
    public static String SchemaCompareResultModel_SYNC_PASSED;
    public static String SchemaCompareResultModel_SYNC_NO_ROWS;
    public static String SchemaObjectTypeCompareResultsTableModel_SYNC_OUTCOME;
    public static String SchemaOverviewResultsTableModel_SYNC_FAILURES;
    public static String TYPE_LABEL;
    public static String EXISTS_LABEL;
    public static String ACTION_LABEL;
    public static String ALTER_SECTION_SHORT;
    public static String DDL_DIFF;
    public static String SCHEMA_COMPARISON_REPORT;
    public static String SCHEMA_COMPARISON_REPORT_COLUMN_NAME;
    public static String SCHEMA_COMPARISON_REPORT_COLUMN_SYNC;
    public static String EXISTS_ON_SOURCE;
    public static String DOES_NOT_EXIST_ON_SOURCE;
    public static String EXISTS_ON_TARGET;
    public static String DOES_NOT_EXIST_ON_TARGET;
    public static String TYPE;
    public static String ONLY_IN_SOURCE;
    public static String MATCHED;
    public static String DIFFERENT;
    public static String ONLY_IN_TARGET;
    public static String SYNC_SCRIPT_FOR;
    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Kept private because the class is used only through its static fields.
     */
    private Messages() {
    }
}
