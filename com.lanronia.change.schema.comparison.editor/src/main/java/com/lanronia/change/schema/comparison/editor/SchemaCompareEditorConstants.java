package com.lanronia.change.schema.comparison.editor;

/**
 * Constants associated with the schema compare editor.
 */
public final class SchemaCompareEditorConstants
{
	/**
	 * Prevent instantiation.
	 */
	private SchemaCompareEditorConstants()
	{
		// Do nothing.
	}

	/**
	 * The id this editor is referenced by; it must equal the id the editor is registered under.
	 */
	public static final String	EDITOR_ID						= "com.lanronia.change.schema.compareEditor"; //$NON-NLS-1$

	// preference ids
	public static final String	PREF_NO_REFINEMENTS_OK_ID		= "NO_REFINEMENTS_OK"; //$NON-NLS-1$

}
