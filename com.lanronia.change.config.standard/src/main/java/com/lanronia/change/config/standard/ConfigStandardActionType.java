package com.lanronia.change.config.standard;

/**
 * Defines the actions that a configuration standard can perform.
 */
public enum ConfigStandardActionType {

    /**
     * Create a new Configuration Standard.
     */
    CONFIGSTANDARD_NEW,

    /**
     * Open a existing Configuration Standard.
     */
    CONFIGSTANDARD_OPEN,

    /**
     * Delete a existing configurationStandard
     */
    CONFIGSTANDARD_DELETE,

    /**
     * Rename a configurationStandard
     */
    CONFIGSTANDARD_RENAME,

    /**
     * Compare a configurationStandard
     */
    CONFIGSTANDARD_COMPARE
}
