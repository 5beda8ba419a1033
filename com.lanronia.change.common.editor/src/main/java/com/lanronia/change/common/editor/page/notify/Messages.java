/*
 * Holds the localized strings for the notification editor page and its notifier panels. At class
 * load, Eclipse NLS fills each public static String field from the properties bundle named below,
 * matching each field name to a key.
 */
package com.lanronia.change.common.editor.page.notify;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; the package path and file name of the bundle must match
	 * it for the lookup to find it.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.common.editor.page.notify.messages"; //$NON-NLS-1$

	/**
	 * Binding is by name, so renaming a field means renaming its key in the bundle too, or the
	 * field gets no message.
	 */
	public static String NotificationPage_NotificationPageName;
	public static String NotificationPage_PageInstruction;
	public static String Notifier_Not_Licensed;

	public static String NotificationPage_EnableNotification;
	public static String NotificationPage_EnableNotifier;

	public static String NotifierComposite_NotifyGroupTitle;
	public static String NotifierComposite_AttachmentsGroupTitle;
	public static String NotifierComposite_ReportGroupTitle;
	public static String NotifierComposite_Reports;
	public static String NotifierComposite_Attach;
	public static String NotifierComposite_LogFilesGroupTitle;
	public static String NotifierComposite_AttachLogFiles;
	public static String NotifierComposite_SendNotificationGroupTitle;
	public static String NotifierComposite_EnableToShowBody;
	public static String NotifierComposite_NotificationSendForGroup;
	public static String NotifierComposite_AttachLogsAlways;
	public static String NotifierComposite_AttachLogsOnError;
	public static String NotifierComposite_PublishOnWebServer;
	public static String NotifierComposite_openCompliancePage;
	
	public static String NotifierComposite_ThresholdGroup;

	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is only used through its static fields.
	 */
	private Messages() {
	}
}
