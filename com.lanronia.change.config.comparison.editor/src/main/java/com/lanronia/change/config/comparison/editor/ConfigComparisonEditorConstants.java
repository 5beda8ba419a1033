package com.lanronia.change.config.comparison.editor;

/**
 * <p>
 * Identifiers used by the configuration comparison editor.
 * </p>
 */
public final class ConfigComparisonEditorConstants {

    /**
     * Identifier for the Change editor.
     */
    public static final String EDITOR_ID = "com.lanronia.change.config.comparisonEditor"; //$NON-NLS-1$

    /**
     * Identifier for the results page.
     */
    public static final String RESULTS_PAGE_ID = "com.lanronia.change.config.comparison.results.ConfigCompareResultsPage"; //$NON-NLS-1$

}
