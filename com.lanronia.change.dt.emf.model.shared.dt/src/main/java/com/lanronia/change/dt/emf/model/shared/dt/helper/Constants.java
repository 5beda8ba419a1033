/*
 * Holds shared constants: numeric data-type codes, message keys built from a severity prefix and a
 * code, XML element and attribute names, and the directory and file names used to build paths
 * under the engine directory.
 */
package com.lanronia.change.dt.emf.model.shared.dt.helper;

public class Constants {
    
    /**
     * The private constructor stops the class from being instantiated, so the constants are
     * reached only statically.
     */
    private Constants() {
	}
	
	/**
	 * Plain int codes numbered one to four, so they can be compared with == or used in a switch.
	 */
	public static final int BOOLEAN	= 1;
	public static final int INTEGER	= 2;
	public static final int DECIMAL	= 3;
	public static final int STRING	= 4;
	
	/**
	 * Kept private and only joined into the public keys below, so every message key begins with
	 * its severity.
	 */
	private static final String INFO  	= "INFO_";
	private static final String WARNING 	= "WARNING_";
	private static final String ERROR 	= "ERROR_";
	
	/**
	 * Each key joins a severity prefix and a code. For example, CONSTR_FILE_MISSING is "ERROR_" +
	 * "PVF001" = "ERROR_PVF001", and DEFAULT_VALUE_SET is "INFO_PVF004".
	 */
	public static final String CONSTR_FILE_MISSING = ERROR + "PVF001";
	public static final String CONSTR_PARSING_FAILED = ERROR + "PVF002";
	public static final String DEFAULT_VALUE_SET	= INFO + "PVF004";
	public static final String NO_DEFAULT_VALUE_SET = INFO + "PVF005";
	public static final String NOT_OPTIONAL_PROP = ERROR + "PVF006";
	public static final String INVALID_DATATYPE = ERROR + "PVF007";
	public static final String NOT_IN_ALLOWED_SET = ERROR + "PVF008";
	public static final String MIN_CHECK_FAILED = ERROR + "PVF009";
	public static final String MAX_CHECK_FAILED = ERROR + "PVF010";
	public static final String PROPERTY_VALIDATED = INFO + "PVF013";
	public static final String VALIDATOR_CREATION_FAILED = ERROR + "PVF014";
	public static final String NOT_PROPER_VALIDATOR = ERROR + "PVF015";
	public static final String VALIDATOR_NOT_FOUND = ERROR + "PVF016";
	public static final String PATTERN_CHECK_FAILED = ERROR + "PVF017";
	public static final String PATTERN_NOT_SPECIFIED= ERROR + "PVF018";
	public static final String PATTERN_FILE_READ_ERR = ERROR + "PVF019";
	public static final String NOT_RUNTIME_PROP = ERROR + "PVF020";
	public static final String RUNTIME_PROPS = INFO + "PVF021";
	public static final String EXPR_EVAL_WARNING = WARNING + "PVF022";
	public static final String CUSTOM_VALIDATOR_FAILURE	= ERROR + "PVF023";
	public static final String PROPERTY_NOT_ENCRYPTED = WARNING + "PVF024";
	
	/* Hard coded Strings for Custom Validator */
	public static final String CUSTOM_VALIDATOR_CLASS = "com.lanronia.dt.agent.propvalidator.CustomValidator";
	
	/**
	 * The string values below are the literal names they stand for, so changing one changes which
	 * name is written or matched.
	 */
	public static final String DTCOMPONENT = "DTComponentCapability";
	public static final String CUSTOM_VALIDATOR = "CustomValidator";
	public static final String NAME = "name";
	
	public static final String ROOT_PROP_GROUP = "RootPropertyGroup";
	public static final String PROP_GROUP = "PropertyGroup";

	public static final String REQUIRED = "required";
	public static final String ENCRYPTION_REQUIRED = "encryptionRequired";
    public static final String INTERNAL = "internal";
    public static final String RUNTIME = "runtime";
    public static final String PRE_PROCESS = "preprocess";
    public static final String IMPACT_ANALYSIS 	= "impAnalysisQualifier";
    
	public static final String TRIM = "trim";
    public static final String BASE = "base";
    public static final String DEFAULT = "default";
    
	public static final String PROPERTY = "Property";
	public static final String INCLUDE_GROUP = "IncludeGroup";
	public static final String RESTRICTION = "Restriction";
	/**
	 * Has the same value as the DisplayString attribute that ComponentRegistry reads as a literal.
	 * Changing it here does not change that lookup.
	 */
	public static final String DISPLAY_STRING = "DisplayString";
	public static final String HIDE_DISPLAY = "hideDisplay";

    public static final String MIN	= "Min";
    public static final String MAX	= "Max";
    public static final String OPTION 	= "Option";
    public static final String VALUE  	= "value";
    
    
    public static final String COMPNAME			    = "ComponentName";
    public static final String COMPCLASS			= "ComponentClass";
    public static final String COMPJARFILE			= "ComponentJarFile";
    public static final String DESCRIPTION 		    = "Description";
    public static final String MAXINPUT			    = "MaxInput";
    public static final String MININPUT			    = "MinInput";
    public static final String MAXOUTPUT			= "MaxOutput";
    public static final String MINOUTPUT			= "MinOutput";
    /**
     * Equals the CustomComponent attribute name that ComponentRegistry reads as a literal.
     */
    public static final String CUSTOM_COMPONENT     = "CustomComponent";
    
    
    /**
     * The leading dollar sign is part of the value.
     */
    public static final String PRE_PROCESS_PROPERTY     =   "$PRE_PROCESS_PROPERTY";
    public static final String PATTERN = "Pattern";

    public static final String PROP_LIKE = "PropertyLike";
    
    public static final String XVALUES          =   "x-values";
    public static final String YVALUES          =   "y-values";

    /**
     * The opening and closing bracket characters, held as one-character strings.
     */
    public static final String COLUMN_LEFT_ESC = "[";
    public static final String COLUMN_RIGHT_ESC = "]";
    
    //LOCATIONS
    public static final String DT_CAPABILITY_DIR	= "capability";
    /**
     * DT_DTD_DIR and DTD_DIR have the same value "dtd".
     */
    public static final String DT_DTD_DIR	= "dtd";
    public static final String DT_CONFIG_DIR	= "config";
    /**
     * ComponentRegistry joins this name after the engine directory and DT_CAPABILITY_DIR to locate
     * the registry file.
     */
    public static final String DT_COMPONENT_REGISTRY_FILE	= "DTComponentRegistry.xml";
    public static final String DT_TRANSFORMER_REGISTRY_FILE	= "TransformerRegistry.xml";
    public static final String DTD_DIR = "dtd";
    public static final String DT_CLIENT_PROPERTIES_FILE	= "DTClient.properties";
}
