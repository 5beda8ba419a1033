/*
 * Loads the localized strings used by the overview table models. NLS.initializeMessages reads the
 * bundle named by BUNDLE_NAME once, in the static initializer, and assigns each property to the
 * public static field of the same name.
 */
package com.lanronia.change.data.export.report.builder.overview;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the properties bundle; each key in it must match a field name below.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.data.export.report.builder.overview.messages"; //$NON-NLS-1$
    public static String DATA_COMPARISON_REPORT;
    public static String DatabaseRowsModel_Source;
    public static String DatabaseRowsModel_Target;
    public static String DatabaseTableSyncModel_DATA_SYNC_ERROR_COUNT;
    public static String DatabaseTableSyncModel_DATA_SYNC_ROW_COUNT;
    public static String DatabaseTableSyncRowsModel_DATA_SYNC_ERROR_COUNT;
    public static String DatabaseTableSyncRowsModel_DATA_SYNC_ROW_COUNT;
    public static String DataOverviewReportBuilder_RowsMoved;
    public static String OVERVIEW_TITLE;
    public static String SYNC_TITLE;
    /**
     * Pattern formatted with Messages.bind and the offending column index when a column index is
     * not recognized.
     */
    public static String COLUMN_INDEX_NOT_NAMED;
    public static String PROGRESS;
    public static String COMPARE_INDEX;
    public static String NOTHING_TO_COMPARE;
    public static String DONE;
    public static String COMPARE_INDEX_MATCH;
    public static String MATCHED;
    public static String ONLY_IN_SOURCE;
    public static String ONLY_IN_TARGET;
    public static String DIFFERENT;
    public static String ROWS_MATCHED;
    public static String ROWS_NOT_MATCHED;
    public static String ROWS_MATCH_STRING;
    public static String CANCELLED;
    public static String FAILED;
    public static String SyncOverviewTableModel_DATA_SYNC_ERROR_COUNT;
    public static String SyncOverviewTableModel_DATA_SYNC_TOTAL_ROWS;

    static {
        // initialize resource bundle
        NLS.initializeMessages (BUNDLE_NAME, Messages.class);
    }

    /**
     * Private because the class is only a holder for static strings.
     */
    private Messages () {
    }
}
