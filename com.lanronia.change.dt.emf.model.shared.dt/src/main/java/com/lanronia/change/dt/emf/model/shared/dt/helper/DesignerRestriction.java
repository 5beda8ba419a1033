package com.lanronia.change.dt.emf.model.shared.dt.helper;

import java.util.Properties;

/**
 * 
 * Wrapper class around the key-value pairs which would be used to 
 * fix the appearance of the transformer's design window.
 * For example: there shall be a check box on the window that should be disabled,
 * so the key shall be the name of the check box and the value shall be "disable".
 * 
 */
public class DesignerRestriction {
	/** String key to be used by the Designer transformers to associate a description for the {@link DesignerRestriction} */
	public static final String HINT_DESCRIPTION 		= "Description";
	
	/** String key to be used by the Designer transformers to provide a "enable" or "disable" values for Add Column Buttons */
	public static final String HINT_ADD_COLUMN_BUTTONS	= "AddColumnButtons";
	
	/**	String key to be used by the Designer transformers to provide a "enable" or "disable" values for Expression editor */
	public static final String HINT_EXPRESSION_EDITOR	= "ExpressionEditior";
	
	/**	String key to be used by the Designer transformers to provide a "enable" or "disable" values for Show JavaScript checkbox */
	public static final String HINT_SHOW_JAVASCRIPT 	= "ShowJavaScript";
	
	/**	String key to be used by the Designer transformers to provide a array of strings for transformer capabilty files */
	public static final String HINT_TRANSFORMERS = "Transformers";
    
	public static final String HINT_INVOCATIONSCRIPT = "InvocationScript1";
	
	private static final String ENABLE   = "enable";
	private static final String DISABLE  = "disable";
	
	private Properties properties = new Properties();
	
	/**
	 * Returns the value set for Transformers Key
	 * @return the value set for Transformers Key
	 */
	public String getCapabilityFile(){
		return properties.getProperty(HINT_TRANSFORMERS);
	}
	
	/**
	 * Returns the value set for Description Key
	 * @return the value set for Description Key
	 */
	public String getDescription(){
		return properties.getProperty(HINT_DESCRIPTION);
	}
	
	/**
	 * Returns the value set for HINT_INVOCATIONSCRIPT Key
	 * @return the value set for HINT_INVOCATIONSCRIPT Key
	 */
	public String getInvocationScript(){
		return properties.getProperty(HINT_INVOCATIONSCRIPT);
	}
	
	
	/**
	 * Returns true if HINT_ADD_COLUMN_BUTTONS Key is set to "enable" value
	 */
	public boolean isEnableAddColumnButton(){
		return optionValue(HINT_ADD_COLUMN_BUTTONS);
	}
	
	/**
	 * Returns true if HINT_EXPRESSION_EDITOR Key is set to "enable" value
	 */
	public boolean isEnableExpressionEditor(){
		return optionValue(HINT_EXPRESSION_EDITOR);
	}
	
	/**
	 * Returns true if HINT_SHOW_JAVASCRIPT Key is set to "enable" value
	 */
	public boolean isEnableJavaScriptView(){
		return optionValue(HINT_SHOW_JAVASCRIPT);
	}
	
	public void setDesignerHint(String name, String value){
		// Properties rejects a null name or value with a NullPointerException.
		properties.setProperty(name, value);
	}
	
	public String getValue(String key) {
		return properties.getProperty(key);
	}
	
	/**
	 * Case-insensitive "enable" gives true. Any other value, "disable" included, and a missing key
	 * both give false.
	 */
	private boolean optionValue(String key){
		String value = properties.getProperty(key);
		if(value != null){
			return value.equalsIgnoreCase(ENABLE);
		} 
		
		// If value is not set, return "false"
		return false;
	}

	public String toString(){
		return properties.toString();
	}
}
