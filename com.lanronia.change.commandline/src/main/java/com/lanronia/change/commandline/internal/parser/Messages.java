/*
 * Holds localized strings that NLS loads from this package's messages bundle into the public
 * static fields when the class loads. Each field is filled from the bundle key of the same name.
 */
package com.lanronia.change.commandline.internal.parser;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	/**
	 * This is the bundle base name that NLS resolves through the class loader.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.commandline.internal.parser.messages"; //$NON-NLS-1$

	public static String CommandLineExport_CSV_FORMAT;
	public static String CommandLineExport_PDF_FORMAT;
	public static String CommandLineExport_RTF_FORMAT;
	public static String CommandLineExport_HTML_FORMAT;
	public static String CommandLineExport_XML_FORMAT;

	public static String CommandLineParser_ArgumentsNotRecognized;
	public static String CommandLineParser_CommandLineArg;
	public static String CommandLineParser_CommandLineDescr;
	public static String CommandLineParser_Couldnotfindanyvalidoptions;
	public static String CommandLineParser_OutputDirArg;
	public static String CommandLineParser_OutputDirDescr;
	public static String CommandLineParser_OutputDirParam;

	public static String CommandLineParser_All_Arg;
	public static String CommandLineExport_OutputNumArgsError;
	public static String CommandLineExport_OutputFormatError;
	public static String CommandLineExport_UnknownFormatError;

	/**
	 * This names the option registered with the parser, whereas the next string is compared
	 * against whole raw argument tokens in CommandLineSaveService.
	 */
	public static String CommandLineParser_DontStoreArgValue;
	public static String CommandLineParser_DontStoreArg;
	/**
	 * These are also compared against whole tokens, and each is read together with the token that
	 * follows it.
	 */
	public static String CommandLineParser_BatchArg;
	public static String CommandLineParser_JobArg;

	public static String BatchJob_InvalidFile;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * No instances are created; the strings are read only through the static fields.
	 */
	private Messages() {
	}
}
