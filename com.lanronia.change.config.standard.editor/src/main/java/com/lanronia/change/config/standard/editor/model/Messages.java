package com.lanronia.change.config.standard.editor.model;

import org.eclipse.osgi.util.NLS;

/**
 * Class that contains externalized messages.
 */
public class Messages extends NLS {

	/**
	 * BUNDLE_NAME - The name of the bundle file where messages can be found.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.config.standard.editor.model.messages"; //$NON-NLS-1$

	/**
	 * Return the error message for a duplicate standard file name.
	 */
	public static String AbstractStandardModel_DUPLICATION_NAME_MESSAGE;

	/**
	 * When the standard name edit box causes a modify, and the name is blank,
	 * we should issue the following message.
	 */
	public static String AbstractStandardModel_EMPTY_NAME_MESSAGE;

	/**
	 * When the standard name is validated and the name is not allowed by the
	 * merge framework, we should issue the following message
	 */
	public static String AbstractStandardModel_NameContainsInvalidCharacter;
	
	/**
	 * Define the filename label for the standards file creation page.
	 */
	public static String AbstractStandardModel_StandardFileName;

	/**
	 * Define error output if the template information cannot be commited.
	 */
		public static String AbstractStandardModel_RefinementTemplateCommitError;

	/**
	 * Define error output if the standards file cannot be commited.
	 */
	public static String AbstractStandardModel_StandardFileCommitError;

	/**
	 * Specifies the message that should be presented when there is a
	 * warning associated with a nested standard.
	 */
	public static String AbstractStandardModel_NESTED_STANDARD_VALIDATION_WARNING;

	/**
	 * Specifies the message that should be presented when a JDBC system
	 * is adding a standards file.
	 */
	public static String AbstractStandardModel_JDBCSystemsNotSupported;

	/**
	 * Label for the linked source type.
	 */
	public static String SourceType_LINKED_LABEL;
	/**
	 * Label for the static source type.
	 */
	public static String SourceType_STATIC_LABEL;

	/**
	 * Specifies the cyclical standard error message
	 */
	public static String AbstractStandardModel_CYCLICAL_REFERENCE_ERROR_MSG;

	/**
	 * Contains the logic to initialize and retrieve the messages from the
	 * properties file.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages( BUNDLE_NAME, Messages.class );
	}

	/**
	 * Prevents instantiation.
	 */
	@SuppressWarnings( "unused" )
	private Messages()
	{}

}
