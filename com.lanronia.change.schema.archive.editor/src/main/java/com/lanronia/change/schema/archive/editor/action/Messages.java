/*
 * Holds the localized UI strings for the archive editor actions. When the class loads, NLS fills
 * each public static String field from the properties bundle named by BUNDLE_NAME, matching each
 * field to the key with the same name. Classes in this package, such as CancelAction and
 * NoRefinementJob, read the fields directly as dialog titles and messages.
 */
package com.lanronia.change.schema.archive.editor.action;

import org.eclipse.osgi.util.NLS;

/**
 * UI messages in the com.lanronia.change.schema.archive.editor.action package
 */
public final class Messages
  extends NLS
{
  /**
   * The bundle name is the package path plus "messages", so NLS loads messages.properties and its
   * locale variants from beside this class; if the package or file is moved without updating this
   * value, the fields lose their texts.
   */
  private static final String BUNDLE_NAME 							= "com.lanronia.change.schema.archive.editor.action.messages"; //$NON-NLS-1$
  /**
   * CancelAction_0 and CancelAction_1 are the title and question of CancelAction's confirmation
   * dialog; since fields bind by name, renaming any field here also requires renaming its key in
   * the bundle.
   */
  public static String CancelAction_0;
  public static String CancelAction_1;
  public static String Job_Failure;
  public static String Job_Success;
  public static String NewArchiveJobAction_OpenArchiveJobMessage;
  public static String OpenDDLsAction_OpenDDLScript;
  public static String OpenDDLsAction_OpenDDLScriptQuestion;
  public static String OpenDDLsAction_OpenDDLScriptDirectory;
  public static String OpenDDLsAction_ExtractDDLScripts;
  public static String RunSchemaArchiveJob_SendNotification;
  public static String SchemaArchiveAction_0;
  public static String SchemaArchiveAction_10;
  public static String SchemaArchiveAction_11;
  public static String SchemaArchiveAction_2;
  public static String SchemaArchiveAction_3;
  public static String SchemaArchiveAction_4;
  public static String SchemaArchiveAction_6;
  public static String SchemaArchiveAction_7;
  public static String SchemaArchiveAction_9;
  public static String SchemaArchiveAction_ArchivingSchemaNow;
  public static String SchemaArchiveAction_SchemaArchiveJobRunning;
  public static String SchemaArchiveAction_UnableToConnect;
  public static String SchemaArchiveJob_ArchiveCreationCanceled;
  public static String SchemaArchiveJob_ArchiveCreationEnded;
  public static String SchemaArchiveJob_ArchiveCreationFailed;
  public static String SchemaArchiveJob_ArchiveCreationStarted;
  public static String SchemaArchiveJob_ErrorCreatingSchemaArchive;
  public static String SchemaArchiveJob_PopulationStarted;
  public static String SchemaArchiveJob_PopulationEnded;
  public static String SchemaArchiveJob_PersistenceStarted;
  public static String SchemaArchiveJob_PersistenceEnded;
  public static String SchemaArchiveJob_InvalidType;
  public static String CreateSchemaArchiveAction_CreateJobName;
  public static String ErrorOpeningEditorWithReason;
  public static String CreateSchemaArchiveJobAction_InvalidArchiveLicense;
  public static String OpenSchemaArchiveVersionAction_LoadingArchiveJobVersionLabel;
  public static String OpenSchemaArchiveVersionAction_LoadingArchiveVersionErrorTitle;
  public static String OpenSchemaArchiveVersionAction_ShowHistoryError;
  public static String OpenSchemaArchiveVersionAction_OpenVersionsPageLabel;
  public static String OpenSchemaArchiveVersionAction_LoadingVersionLabel;
  public static String OpenSchemaArchiveVersionAction_OpenArchiveErrorDialogTitle;
  public static String OpenSchemaArchiveVersionAction_OpenArchiveErrorDialogMessage;
  public static String RestoreArchiveAction_SQLEditorName;
  public static String RestoreArchiveAction_NoDifferences;
  public static String Schema_Type;
  public static String ViewSchemaArchiveReportAction_ReportName;
  

  /**
   * The static block runs once, when the class is first loaded, so every field is filled before
   * any caller can read it.
   */
  static
  {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }
  
  /**
   * The private constructor keeps this holder of static fields from being instantiated.
   */
  private Messages()
  {
  }
}
