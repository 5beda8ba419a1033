/*
 * Holds the localized strings for the mapping editor page. NLS fills them from the bundle named in
 * BUNDLE_NAME when the class is first loaded. Each public static field is matched by name to a key
 * in that bundle, so renaming a field means renaming its key as well.
 */
package com.lanronia.change.schema.mapping.ui.editor;

import org.eclipse.osgi.util.NLS;

/**
 * Provides NLS message bindings.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.mapping.ui.editor.messages"; //$NON-NLS-1$
	public static String SchemaMappingPage_AutomaticallyMap;
	public static String SchemaMappingPage_AutomaticMappingAction;

	public static String SchemaMappingPage_InitializeRefinementsMapping;

	public static String SchemaMappingPage_PageName;

	public static String SchemaMappingPage_Refresh_Databases_and_Owners;

	public static String SchemaMappingPage_Restore_Default_Mapping;

	public static String SchemaMappingPage_UpdatingBusyMsg;

	public static String SchemaMappingTableLabelProvider_OwnersMappedIndependently;
	
	

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is never instantiated; only its static fields are read.
	 */
	private Messages() {
	}
}
