package com.lanronia.change.config.standard.editor;

/**
 * Holds identifiers shared by the standard editor. The private constructor stops anyone from
 * creating an instance, so use the constants statically.
 */
public final class ConfigurationStandardEditorConstants {

    /**
     * Identifier for the refinement page.
     */
    public static final String       REFINEMENT_PAGE_ID  = "com.lanronia.change.config.standard.editor.refinement"; //$NON-NLS-1$

    /**
     * The FormEditor ID.
     */
    public static final String       EDITOR_ID           = "com.lanronia.change.config.standard.editor"; //$NON-NLS-1$
    
    /**
     * The standard extension.
     */
    public static final String		 STANDARD_EXTENSION  = "cso"; //$NON-NLS-1$

	private ConfigurationStandardEditorConstants() {
		// NOP
	}

}
