/*
 * Supplies the user-visible strings for the email notification UI as public static fields that
 * Eclipse's NLS fills from a properties bundle. The first time the class is touched, the static
 * initializer passes the bundle name and this class to NLS.initializeMessages. That call assigns
 * each field the value whose key equals the field's name, and other code then reads the fields
 * directly. Each field therefore needs a matching bundle key, and the fields must stay public,
 * static and non-final so NLS can assign them.
 */
package com.lanronia.change.notifications.email;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS gives access to initializeMessages and its reflective field assignment; nothing
 * from NLS is overridden here.
 */
public class Messages extends NLS {
	/**
	 * The base name is resolved through the class loader as messages.properties in this package,
	 * and locale-suffixed variants such as messages_de.properties take priority for matching
	 * locales.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.notifications.email.messages"; //$NON-NLS-1$

	/**
	 * Keys are matched to field names case-sensitively, so this group's Email prefix must stay
	 * distinct from the EMail prefix of the contacts group below. A field whose key is missing
	 * gets NLS's missing-message text instead of causing a failure.
	 */
	public static String EmailAdvancedPreferencePage_AddButton;
	public static String EmailAdvancedPreferencePage_AddSettingMessage;
	public static String EmailAdvancedPreferencePage_AddSettingTitle;
	public static String EmailAdvancedPreferencePage_AdvancedDescription;
	public static String EmailAdvancedPreferencePage_NameColumn;
	public static String EmailAdvancedPreferencePage_RemoveButton;
	public static String EmailAdvancedPreferencePage_RemoveMessage;
	public static String EmailAdvancedPreferencePage_RemoveTitle;
	public static String EmailAdvancedPreferencePage_RestoreMessage;
	public static String EmailAdvancedPreferencePage_RestoreTitle;
	public static String EmailAdvancedPreferencePage_SettingExists;
	public static String EmailAdvancedPreferencePage_ValueColumn;
	/**
	 * Renaming any field in this group means renaming its key in every properties variant;
	 * otherwise the field falls back to the missing-message text.
	 */
	public static String EMailContactsPreferencePage_Add;
	public static String EMailContactsPreferencePage_AddContactMessage;
	public static String EMailContactsPreferencePage_AddContactTitle;
	public static String EMailContactsPreferencePage_AddMessage;
	public static String EMailContactsPreferencePage_AddressColumn;
	public static String EMailContactsPreferencePage_AddTitle;
	public static String EMailContactsPreferencePage_AliasColumn;
	public static String EMailContactsPreferencePage_AlreadyAdded;
	public static String EMailContactsPreferencePage_ContactExistsError;
	public static String EMailContactsPreferencePage_ContactPageDescription;
	public static String EMailContactsPreferencePage_ContactsGroupTitle;
	public static String EMailContactsPreferencePage_ContactValidError;
	public static String EMailContactsPreferencePage_Down;
	public static String EMailContactsPreferencePage_Export;
	public static String EMailContactsPreferencePage_Import;
	public static String EMailContactsPreferencePage_InvalidAddress;
	public static String EMailContactsPreferencePage_ListOfContacts;
	public static String EMailContactsPreferencePage_Remove;
	public static String EMailContactsPreferencePage_RemoveContactMessage;
	public static String EMailContactsPreferencePage_RemoveContactTitle;
	public static String EMailContactsPreferencePage_RemoveMessage;
	public static String EMailContactsPreferencePage_RemoveTitle;
	public static String EMailContactsPreferencePage_Up;
	public static String EmailContactsSelectionDialog_AddressColumn;
	public static String EmailContactsSelectionDialog_AliasColumn;
	public static String EmailContactsSelectionDialog_DialogTitle;
	public static String EmailContactsSelectionDialog_SelectAll;
	public static String EmailContactsSelectionDialog_SelectNone;
	/**
	 * NLS stores the bundle text as-is, so any placeholder filling in these labels and messages is
	 * left to the code that reads them.
	 */
	public static String EMailNotifier_CannotBeFound;
	public static String EMailNotifier_FromAddress;
	public static String EMailNotifier_HostName;
	public static String EMailNotifier_IsRequiredMessage;
	public static String EMailNotifier_LinkReports;
	public static String EMailNotifier_MessageBody;
	public static String EMailNotifier_MessageSubject;
	public static String EMailNotifier_NotifierRequired;
	public static String EMailNotifier_Password;
	public static String EMailNotifier_Port;
	public static String EMailNotifier_ToAddress;
	public static String EMailNotifier_UserName;
	public static String EMailNotifier_WebServerReportDirectory;
	/**
	 * The numbered suffixes in this group and in the settings page group are key names in their
	 * own right; for NLS the number carries no order or meaning, and only the exact text matters.
	 */
	public static String EMailNotifierViewerContribution_1;
	public static String EMailNotifierViewerContribution_CreateNewTemplateLink;
	public static String EMailNotifierViewerContribution_DotDotDot;
	public static String EMailNotifierViewerContribution_ShowNotifierLink;
	public static String EMailNotifierViewerContribution_TemplateLabel;
	public static String EMailNotifierViewerContribution_ToLabel;
	public static String EMailSettingsPreferencePage_2;
	public static String EMailSettingsPreferencePage_3;
	public static String EMailSettingsPreferencePage_4;
	public static String EMailSettingsPreferencePage_6;
	public static String EMailSettingsPreferencePage_7;
	public static String EMailSettingsPreferencePage_AddressLabel;
	public static String EMailSettingsPreferencePage_HostLabel;
	public static String EMailSettingsPreferencePage_HostSettings;
	public static String EMailSettingsPreferencePage_PasswordLabel;
	public static String EMailSettingsPreferencePage_PortLabel;
	public static String EMailSettingsPreferencePage_testEmail;
	public static String EMailSettingsPreferencePage_TestEmailBody;
	public static String EMailSettingsPreferencePage_TestEmailDialogMessage;
	public static String EMailSettingsPreferencePage_TestEmailDialogTitle;
	public static String EMailSettingsPreferencePage_TestEmailErrorMessage;
	public static String EMailSettingsPreferencePage_TestEmailErrorTitle;
	public static String EMailSettingsPreferencePage_TestEmailJobName;
	public static String EMailSettingsPreferencePage_TestEmailSubject;
	public static String EMailSettingsPreferencePage_testEmailToolTip;
	public static String EMailSettingsPreferencePage_UserInformationGroup;
	public static String EMailSettingsPreferencePage_UserNameLabel;
	public static String EMailTemplateDialog_BodyLabel;
	public static String EMailTemplateDialog_NameLabel;
	public static String EMailTemplateDialog_NameUniqueError;
	public static String EMailTemplateDialog_SubjectLabel;
	public static String EMailTemplateDialog_TemplateDescription;
	public static String EMailTemplateDialog_TemplateTitle;
	/**
	 * Like every field here, these are assigned once during class initialization, so changing the
	 * locale afterwards does not reload them.
	 */
	public static String EmailTemplateSelectionDialog_CreateNewTemplate;
	public static String EmailTemplateSelectionDialog_EditSelectedTemplate;
	public static String EmailTemplateSelectionDialog_Preferences;
	public static String EmailTemplateSelectionDialog_SelectTemplateDialogTitle;
	public static String EmailTemplateSelectionDialog_typeFilterMessage;
	public static String EMailTemplatesPreferencePage_AddTemplateDialogTitle;
	public static String EMailTemplatesPreferencePage_DefaultButton;
	public static String EMailTemplatesPreferencePage_DefaultTooltip;
	public static String EMailTemplatesPreferencePage_Edit;
	public static String EMailTemplatesPreferencePage_EditTemplateDialogTitle;
	public static String EMailTemplatesPreferencePage_PageDescription;
	public static String EMailTemplatesPreferencePage_RemoveTemplateMessage;
	public static String EMailTemplatesPreferencePage_RemoveTemplateTitle;
	public static String EMailTemplatesPreferencePage_RestoreDefaultMessage;
	public static String EMailTemplatesPreferencePage_RestoreDefaultTitle;
	public static String EMailTemplatesPreferencePage_TemplatesGroupTitle;
	/**
	 * These three web server fields and Insert_Template_Key below drop the page-class prefix, so
	 * their bundle keys are just the bare field names.
	 */
	public static String EmailWebServerGroupName;
	public static String EmailWebServerReportDirectory;
	public static String EmailWebURLPrefix;
	public static String Insert_Template_Key;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The constructor is private so that no instance is made. The fields are reached statically,
	 * and the first access to any of them triggers the static initializer that fills them all.
	 */
	private Messages() {
	}
}
