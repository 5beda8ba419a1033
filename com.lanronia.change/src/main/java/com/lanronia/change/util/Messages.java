/*
 * Holds the localized texts for this package as public static String fields. When the class loads,
 * the static block calls NLS.initializeMessages with the bundle name, which fills each field from
 * the bundle entry whose key matches the field name, so a renamed field needs its key renamed too.
 * Other classes read the fields directly; CommonUtils uses them as log text, as a fallback value,
 * and through Messages.bind with an argument.
 */
package com.lanronia.change.util;

import org.eclipse.osgi.util.NLS;

/**
 * Messages bundle.
 */
public final class Messages extends NLS {

	/** The identifier of the bundle */
	private static final String BUNDLE_NAME = "com.lanronia.change.util.messages"; //$NON-NLS-1$

	/**
	 * {@link ArgumentOutsideDomainException}
	 */
	public static String ArgumentOutsideDomainException_0;

	public static String ChangeLogZipFileService_NoLogContentForThisFile;

	public static String CommandLineUtils_0;
	
	/**
	 * Logged with the IOException when readWorkspaceVersion cannot read the version properties
	 * file; the method then returns null.
	 */
	public static String CommonUtils_CouldntReadVersion;

	/**
	 * Passed to Messages.bind with the directory path as its single argument when the Windows file
	 * browser cannot be launched.
	 */
	public static String CommonUtils_ErrorOpenDirectory;

	/**
	 * Returned by getLocalHostName as the host name when InetAddress.getLocalHost throws
	 * UnknownHostException.
	 */
	public static String CommonUtils_hostnameFailure;

	public static String Pair_ToString;

	public static String RepoStringUtil_ConfigPropertySrc_custom;

	public static String RepoStringUtil_ConfigPropertySrc_registry;

	public static String RepoStringUtil_ConfigPropertySrc_sql;

	public static String RepoStringUtil_ConfigPropGroup_sql;

	public static String RepoStringUtil_Error_NoBean;

	public static String RepoStringUtil_Error_NoOperator;

	public static String RepoStringUtil_Error_NoPropGroup;

	public static String RepoStringUtil_Error_NoPropSource;

	public static String RepoStringUtil_Error_NoResultType;

	public static String RepoStringUtil_Error_NoTranslation;

	public static String RepoStringUtil_ManagedDatasources;

	public static String RepoStringUtil_MicrosoftSQLServer;
	
	public static String RepoStringUtil_Sybase;

	public static String RepoStringUtil_Operator_equals;

	public static String RepoStringUtil_Operator_greaterthan;

	public static String RepoStringUtil_Operator_gtorequal;

	public static String RepoStringUtil_Operator_lessthan;

	public static String RepoStringUtil_Operator_ltorequal;

	public static String RepoStringUtil_Operator_notequal;

	public static String RepoStringUtil_Operator_patternmatch;

	public static String RepoStringUtil_PropType_boolean;

	public static String RepoStringUtil_PropType_number;

	public static String RepoStringUtil_PropType_string;

	public static String RepoStringUtil_ResultType_error;

	public static String RepoStringUtil_ResultType_fail;

	public static String RepoStringUtil_ResultType_pass;

	public static String ThresholdUtil_FailRangeAlways;

	public static String ThresholdUtil_PassRangeSpecified;

	public static String ThresholdUtil_WarnRangeSpecified;

	public static String ThresholdUtil_AllMatchOnly;

	public static String ThresholdUtil_WarnOnly;

	public static String TimeFormat_ElapsedHour;

	public static String TimeFormat_ElapsedMinute;

	public static String RepoStringUtil_ServerVersion;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/** Prevents instantiation */
	private Messages() {
		// Do nothing
	}

}
