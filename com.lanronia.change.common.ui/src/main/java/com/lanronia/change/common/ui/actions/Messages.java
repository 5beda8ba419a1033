/*
 * At class load, each public static String field is filled from the key of the same name in the
 * actions messages bundle. A key missing from the bundle leaves a placeholder text rather than
 * null.
 */
package com.lanronia.change.common.ui.actions;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS 
{
  private static final String BUNDLE_NAME  = "com.lanronia.change.common.ui.actions.messages";

  public static String SelectExistingJobs_DialogDescription;

  public static String SelectExistingJobs_OpenJobsTitle;
  
  public static String GenerateCommandlineJobAction_Information;
  
  public static String LicenseDatasourcesAction_LicenseDatasourcesActionName;
  
  public static String DeleteObjectsCoreAction_ConfirmDialogTitle;

  public static String DeleteObjectsCoreAction_ConfirmMessageSingular;
  public static String DeleteObjectsCoreAction_ConfirmDialogMessagePlural;
  public static String DeleteObjectsCoreAction_FailedDialogTitle;
  public static String DeleteObjectsCoreAction_FailedDialogText;
  public static String DeleteObjectsCoreAction_ActionName;

  /**
   * Both texts are bound with NLS.bind to the job name, so each should contain a {0} placeholder.
   */
  public static String CommonUIActions_PleaseSpecifyASourceForTheJob;
  public static String CommonUIActions_PleaseSpecifyATargetForTheJob;
  
  public static String CommonScheduleJobAction_0;
  /**
   * Used as the confirm dialog text, bound to the job name, with CommonScheduleJobAction_0 as its
   * title.
   */
  public static String CommonScheduleJobAction_1;

  /**
   * Starts each generated SQL script file name. The datasource alias, a space, the current
   * date-time and ".sql" follow it.
   */
  public static String Sync_Prefix;
  public static String CommonScheduleJobActionAction_Information;
  
  static 
  {
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages() {}

}
