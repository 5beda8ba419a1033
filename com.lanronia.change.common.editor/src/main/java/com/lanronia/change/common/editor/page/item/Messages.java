/*
 * NLS message holder for the item-page widgets. The static initializer binds each public static
 * String field to the key of the same name in the messages properties bundle named by BUNDLE_NAME.
 */
package com.lanronia.change.common.editor.page.item;

import org.eclipse.osgi.util.NLS;

/**
 *  Messages class.
 */
public class Messages extends NLS {

	/** Bundle name */
	private static final String BUNDLE_NAME = "com.lanronia.change.common.editor.page.item.messages"; //$NON-NLS-1$

	/**
	 * Field names must match the bundle keys exactly, because NLS fills each field by its name.
	 */
	public static String ChangeJobItemGroup_Host;
	public static String ChangeJobItemGroup_InvalidSelection;
	public static String ChangeJobItemGroup_Name;
	public static String ChangeJobItemGroup_Source;
	public static String ChangeJobItemGroup_Target;
	public static String ChangeJobItemGroup_Type;
	public static String ChangeJobItemGroup_UnknownComparisonType;
	public static String ChangeJobItemGroup_Unsupported;
	public static String EditorSourceLink_AddX;
	public static String EditorSourceLink_ChangeX;
	public static String EditorSourceLink_SelectX;
	public static String Invalid_Object_Informations;
	public static String Invalid_Object_Title;
	public static String ManyChangeJobItemViewer_Remove;
	public static String PreserveTargetMapping;
	public static String ServerControl_AddMoreTargets;
	public static String ServerControl_DisablingUIItemsJobId;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, because the class only holds static fields.
	 */
	private Messages() {
	}
}
