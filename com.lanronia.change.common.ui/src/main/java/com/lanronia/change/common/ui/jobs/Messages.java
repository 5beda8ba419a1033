package com.lanronia.change.common.ui.jobs;

import org.eclipse.osgi.util.NLS;

/**
 * Supports job externalized strings
 */
public class Messages extends NLS {
	/**
	 * Bundle name
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.jobs.messages"; //$NON-NLS-1$
	/**
	 * NLS.initializeMessages fills each public static String field from the bundle key with the
	 * same name, so renaming a field requires renaming its key in the messages bundle.
	 */
	public static String AbstractChangeJobPopulator_LoadDocumentFailedMessage;
	public static String DefaultChangeJobDescriptor_ErrorLoadingResultImageProvider;
	public static String DeleteConfirmation;
	public static String DeleteConfirmationMessage;
	public static String JobNodeActionProvider_0;
	public static String ComparisonJobSource_UnknownSource;	
	public static String ChangeJobRenameAction_Title;
	public static String ChangeJobRenameAction_LoadFailed;
	public static String ChangeJobRenameAction_RenameFailed;
	
	/**
	 * Error when the job file path cannot be resolved
	 */
	public static String DefaultChangeJob_CanNotResolveJobPath;
	
	/**
	 * Defines unknown
	 */
	public static String DefaultChangeJob_Unknown;
	
	/**
	 * Error loading action providers
	 */
	public static String DefaultChangeJobDescriptor_ACTION_PROVIDER_LOADING_ERROR;
	
	/**
	 * Indicates that an error occured loading a populator
	 */
	public static String DefaultChangeJobDescriptor_FAILED_POPULATOR_INSTANTIATION_MESSAGE;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Prevent instances
	 */
	private Messages() {
	}
}
