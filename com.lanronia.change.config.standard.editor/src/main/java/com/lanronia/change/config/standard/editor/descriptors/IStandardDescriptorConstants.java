package com.lanronia.change.config.standard.editor.descriptors;

/**
 * Constants for the extension point schemas that are contributed to the standard editor contribution
 */
final class IStandardDescriptorConstants {

	/**
	 * These values must match the extension point id and the element and attribute names in the
	 * schema. If one is changed only here, lookups find nothing.
	 */
	public static final String EXT_EDITOR_CONTRIBUTION = "com.lanronia.change.standard.standardEditor"; //$NON-NLS-1$
	
	public static final String ELEM_EDITOR_CONTRIBUTION = "standard-editor-contribution"; //$NON-NLS-1$
	public static final String ELEM_MODEL = "model"; //$NON-NLS-1$
	public static final String ELEM_SOURCE = "source"; //$NON-NLS-1$
	public static final String ELEM_SOURCE_ICON = "source-icon"; //$NON-NLS-1$
	public static final String ELEM_VIEW = "view"; //$NON-NLS-1$
	public static final String ELEM_PAGE_CONTRIBUTION = "page-contribution"; //$NON-NLS-1$
	
	public static final String ATTR_NAME = "name"; //$NON-NLS-1$
	public static final String ATTR_EDITOR_ID = "editorId"; //$NON-NLS-1$
	public static final String ATTR_CLASS = "class"; //$NON-NLS-1$
	
	public static final String ATTR_MODEL_CLASS = "modelClass"; //$NON-NLS-1$
	public static final String ATTR_SOURCE_CLASS = "sourceClass"; //$NON-NLS-1$
	public static final String ATTR_ICON = "icon"; //$NON-NLS-1$
	public static final String ATTR_SOURCE_EDITOR = "source-editor"; //$NON-NLS-1$
	
	public static final String ATTR_SOURCE_ITEM = "itemSource"; //$NON-NLS-1$
}
