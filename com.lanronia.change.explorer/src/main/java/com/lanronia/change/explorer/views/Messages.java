package com.lanronia.change.explorer.views;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the Change Explorer view, its arrange-by menu and its filters. NLS fills each
 * static field from the bundle key of the same name.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.explorer.views.messages"; //$NON-NLS-1$
	public static String ArrangeByMenuCreator_0;
	public static String ChangeExplorerView_0;
	public static String ChangeExplorerView_Arrange_By;
	public static String ChangeExplorerView_Ascending_Sort_Text;
	public static String ChangeExplorerView_Ascending_Sort_Tooltip;
	public static String ChangeExplorerView_Collapse_All_Text;
	public static String ChangeExplorerView_Descending_Sort_Text;
	public static String ChangeExplorerView_Descending_Sort_Tooltip;
	public static String ChangeExplorerView_Expand_All_Text;
	public static String ChangeExplorerView_New;
	public static String ChangeExplorerView_Open;
	public static String ChangeExplorerView_Run;
	public static String ChangeExplorerFilter_Project;
	public static String JobFilterType_0;
	public static String JobFilterType_1;
	public static String JobFilterType_2;
	public static String filterString_1;
	public static String filterString_2;
	public static String filterString_3;
	public static String filterString_4;
	public static String filterString_5;
	public static String filterString_6;
	public static String filterString_7;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
