package com.lanronia.change.common.ui;

/**
 * Shared keys and IDs for the change UI. It holds only constants and cannot be instantiated.
 */
public final class ChangeUIConstants
{
	/**
	 * Extension contributions are read by these attribute names. Renaming one means contributions
	 * that use the old name are no longer found.
	 */
	public static final String COMMAND_LINE_EXT_POINT_ATTR_ID = "id";
	
	public static final String COMMAND_LINE_EXT_POINT_ATTR_ICON = "icon";
	
	public static final String COMMAND_LINE_EXT_POINT_ATTR_EXTRACTOR_CLASS = "extractor";
	
	public static final String COMMAND_LINE_EXT_POINT = "com.lanronia.change.common.ui.commandlineJobItem";

	public static final String COMPARE_TYPE_EXT_POINT = "com.lanronia.change.common.ui.compareType";

	public static final String CHANGE_JOB_EXT_POINT = "com.lanronia.change.common.ui.changeJob";
	
	public static final String CHANGE_DECORATION_EXT_POINT = "com.lanronia.change.common.ui.changeDecoration";

	public static final String ATTR_NAME = "name";
	
	public static final String ATTR_CLASS = "class";

	public static final String ATTR_VALIDATOR = "validator";

	public static final String ATTR_JOB_ID = "job-id";

	public static final String ATTR_ACTION_PROVIDER = "actionProvider";

	public static final String ATTR_ICON = "icon";

	public static final String ATTR_RESULT_IMAGE_PROVIDER = "resultImageProvider";

	public static final String ATTR_POPULATOR = "populator";
	
	public static final String ATTR_IMAGE = "image";
	
	public static final String ATTR_EDITOR_ID = "editorId";
	
    public static final String ATTR_COMPARE_ID = "compareId";
	
    public static final String ATTR_NEW_WIZARD = "newWizard";

	public static final String ATTR_DIALOG_PROVIDER = "comparisonDialogProvider";
	
	// action IDs
	public static final String M_TOOLS = "embt-tools-menu"; //$NON-NLS-1$
	/**
	 * These must stay equal to the IDs used wherever these actions are contributed.
	 */
	public static final String GENERATE_COMMANDLINE = "Workbench.embt-generate-commandline"; //$NON-NLS-1$
	public static final String SCHEDULE_JOB = "Workbench.embt-schedule-job"; //$NON-NLS-1$
	
	public static final String COMPLIANCE_VIEW_ID = "com.lanronia.change.ui.views.compliance";
	
	private ChangeUIConstants()
	{
		// private Constructor
	}

	

	/*
	 * The next 4 fields are used when be either generate script or schedule job::
	 * SCRIPT_FORMAT_DEFAULT: the default format which is determined by OS. SCRIPT_FORMAT_WINDOWS_BAT: use batch script if
	 * you are only using Windows SCRIPT_FORMAT_LINUX_SH: use shell script if your are only using Linux
	 * SCRIPT_FORMAT_ANT_XML: use ant xml if you are using both Windows and Linux
	 */
	public static final String SCRIPT_NAME_FORMAT = "script format default"; //$NON-NLS-1$
	/**
	 * -1 lets the format follow the OS, as the comment above describes. The explicit formats are 1
	 * to 3.
	 */
	public static final int SCRIPT_FORMAT_DEFAULT = -1;
	public static final int SCRIPT_FORMAT_WINDOWS_BAT = 1;
	public static final int SCRIPT_FORMAT_LINUX_SH = 2;
	public static final int SCRIPT_FORMAT_ANT_XML = 3;
	
	/**
	 * A negative sentinel meaning no limit on datasources. It is not a count.
	 */
	public static final int UNLIMITED_DATASOURCES = -1;



	/**
	 * Key names. Changing one makes values stored under the old name unreachable.
	 */
	public static final String ALWAYS_SCHEDULE  = "alwaysSchedule"; //$NON-NLS-1$
	public static final String BAT_LOCATION  = "batLocation"; //$NON-NLS-1$
}
