/*
 * Holds fixed string identifiers: a handler root name, element and attribute names for inputs and
 * their arguments, and a logger category id.
 */
package com.lanronia.change.commandline;

public final class ICommandLineConstants {
	public static final String EXT_HANDLER_ROOT = "com.lanronia.change.commandline.commandLineHandler";
	public static final String EXT_HANDLER_ATTR_CLASS = "class";
	
	public static final String EXT_INPUT_ELEMENT_NAME = "commandLineInput";
	public static final String EXT_INPUT_ATTR_NAME = "name";
	public static final String EXT_INPUT_ATTR_DESCR = "description";
	
	public static final String EXT_INPUTARG_ELEMENT_NAME = "commandLineArg";
	public static final String EXT_INPUTARG_ATTR_NAME = "name";
	public static final String EXT_INPUTARG_ATTR_MULTIPLE = "allowMultiple";
	
	/**
	 * CommandLineProcessor builds its main log from this id.
	 */
	public static final String LOGGER_CATEGORY_ID = "com.embt.change.commandline";
}
