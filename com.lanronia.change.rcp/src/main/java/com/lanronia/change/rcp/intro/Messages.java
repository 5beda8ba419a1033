/*
 * Binds each public static String field, by its own name, to a key in the properties bundle named
 * by BUNDLE_NAME, so the action factory, the command-line application and the workspace setup job
 * can read localized text as plain fields. Renaming a field means renaming its key, or the lookup
 * no longer matches. The private constructor means the class is only used through its static
 * fields.
 */
package com.lanronia.change.rcp.intro;

import org.eclipse.osgi.util.NLS;

/** Message utility */
public class Messages extends NLS
{
    /** Message utility properties file */
    private static final String BUNDLE_NAME = "com.lanronia.change.rcp.intro.messages"; //$NON-NLS-1$

    public static String Application_1;

    public static String Application_2;

    public static String Application_CantReadAboutMappings;

    public static String Application_CantReadVersionFile;

    public static String Application_CantWriteVersionFile;

    public static String Application_DiffWorkspaceVersion;

    public static String Application_ProductAlreadyRunning;

    public static String Application_WorkspaceLocked;

    public static String Application_WorkspaceMandatory;

    public static String Application_WorkspaceMandatoryMessage;

    public static String Application_WorkspaceNull;

    public static String ApplicationActionBarAdvisor_0;

    public static String ApplicationActionBarAdvisor_1;

    public static String ApplicationActionBarAdvisor_10;

    public static String ApplicationActionBarAdvisor_2;

    public static String ApplicationActionBarAdvisor_3;

    public static String ApplicationActionBarAdvisor_5;

    public static String ApplicationActionBarAdvisor_EditMoveToLabel;

    public static String ApplicationActionBarAdvisor_GENERATE_COMMANDLINE_ACTION_LABEL;

    public static String ApplicationActionBarAdvisor_SCHEDULE_JOB_ACTION_LABEL;

    public static String ApplicationActionBarAdvisor_OpenPerspective;

    public static String ApplicationActionBarAdvisor_SaveAsTitle;

    public static String ApplicationActionBarAdvisor_SaveAsWindowTitle;

    public static String ApplicationActionBarAdvisor_TOOLS_MENU_LABEL;

    /**
     * Label and tooltip of the run-compare retarget action built in ChangeActionFactory.
     */
    public static String ChangeActionFactory_0;
    public static String ChangeActionFactory_1;
    public static String ApplicationStartedInGuiMode;
    public static String ApplicationStartedInCommandLineMode;
    public static String ApplicationStartedWithArgs;
    public static String Arg;
    public static String ShowView;
    public static String ChangeManager;
    /**
     * Logged and also printed to standard output when the edition does not allow command-line
     * execution, so a batch caller sees it without reading logs.
     */
    public static String CommandLineApplication_0;
    /**
     * Logged when the instance location check fails and the command-line processor is not run.
     */
    public static String Invalid_Workspace;
    /**
     * Task name for the whole three-step workspace setup; the other SetupWorkspaceJob keys name
     * its sub-tasks, jobs and restart dialog.
     */
    public static String SetupWorkspaceJob_Progress;
    public static String SetupWorkspaceJob_SetupJobs;
    public static String SetupWorkspaceJob_RestartTitle;
    public static String SetupWorkspaceJob_RestartMessage;
    public static String SetupWorkspaceJob_ImportPreferences;
    public static String SetupWorkspaceJob_ImportSyncScripts;


    /**
     * The fields have no initializers, so the values NLS assigns here by reflection are not
     * overwritten later in static initialization; a field with no matching key gets a
     * missing-message placeholder rather than null.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /** Constructor.*/
    private Messages()
    {
        // empty
    }
}
