/*
 * Loads the localized strings for the sync mapping label provider. The static block has NLS fill
 * each public static String field from the messages bundle, matching keys to field names. The
 * private constructor prevents instances.
 */
package com.lanronia.change.data.sync.editor.mapping.providers;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.lanronia.change.data.sync.editor.mapping.providers.messages"; //$NON-NLS-1$

    public static String SyncTableMappingLabelProvider_MaskingRulesLabel;

    public static String SyncTableMappingLabelProvider_RandomizedRuleLabel;

    public static String SyncTableMappingLabelProvider_ShuffleRulesLabel;

    public static String SyncTableMappingLabelProvider_SyncFilerLabel;

    public static String SyncTableMappingLabelProvider_SyncFilterInfoLabel;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
