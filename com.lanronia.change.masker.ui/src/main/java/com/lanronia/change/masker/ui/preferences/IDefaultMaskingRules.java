package com.lanronia.change.masker.ui.preferences;

/**
 * Keys for the plug-in preference store and data type names. The page stores DEFAULT_RULES as a
 * string, APPLY_FOR_UNMASKED_ONLY and WARN_ON_OVERRIDE as booleans, and PREVIEW_ROWS as an int.
 * WARN_ON_OVERRIDE matters only when APPLY_FOR_UNMASKED_ONLY is false.
 */
public final class IDefaultMaskingRules {

	/**
	 * Data types
	 */
	public static final String DATATYPE_INT = "INTEGER";                  //$NON-NLS-1$
	public static final String DATATYPE_CHAR = "CHAR";                    //$NON-NLS-1$
	public static final String DATATYPE_DATE = "DATE";                    //$NON-NLS-1$
	public static final String DATATYPE_VARCHAR = "VARCHAR";              //$NON-NLS-1$
	public static final String DATATYPE_LONG = "LONG";                    //$NON-NLS-1$
	public static final String DATATYPE_OTHERS = "OTHER";                 //$NON-NLS-1$
	
	/**
	 * Well-known properties
	 */
	public static final String NAME_PATTERN = "Name_Pattern";  //$NON-NLS-1$
	public static final String TYPE_PATTERN = "Type_Pattern";  //$NON-NLS-1$
	
	/**
	 * The "Default rules" set on the preference page to use for masking. 
	 */
	public static final String DEFAULT_RULES = "Default_Rules";
	
	/**
	 * Should the rules be applied only for those columns which were not masked earlier?
	 * If set to true, rules will not override the earlier rules.
	 * If set to false, rules will override the earlier masking rules. 
	 */
	public static final String APPLY_FOR_UNMASKED_ONLY = "Apply_For_Unmasked_Only";
	
	/**
	 * Should the rules be applied on all columns -- even those for which masking rules were applied earlier. 
	 * If set to true, rules will always override the earlier masked rules.
	 */
	public static final String OVERRIDE_MASKING = "Override_Masking";
	
	/**
	 * Warn the user on overriding earlier masked rules. 
	 */
	public static final String WARN_ON_OVERRIDE = "Warn_on_Override";
	
	/**
	 * Number of rows to get for preview data. 
	 */
	public static final String PREVIEW_ROWS = "Preview_Rows";
	
	// prevent instantiation
	private IDefaultMaskingRules() {
		
	}
}
