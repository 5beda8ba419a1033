package com.lanronia.change.masker.sync.algorithm;

import com.lanronia.change.masker.sync.algorithm.mapping.IColumnMapping;

/**
 * Defines the different ways in which a masking operation can be generated.
 *
 */
public enum MaskingRuleType {
	
	/**
	 * NONE and USE_DEFAULT keep the base method and so yield an empty command.
	 */
	NONE(Messages.MaskingRuleEnum_None),
	RANDOMIZE(Messages.MaskingRuleEnum_Randomize){
		@Override 
		public String generateJavascriptCommand(String columnMapTransformer,IColumnMapping aux) 
		{
			// With transformer cm and column SSN this yields cm.replaceRandomValues("SSN");
			return Messages.bind("{0}.replaceRandomValues(\"{1}\");", columnMapTransformer,aux.getSourceColumnName()); //$NON-NLS-1$
		}
	},
	SHUFFLE(Messages.MaskingRuleEnum_Shuffle){
		@Override 
		public String generateJavascriptCommand(String columnMapTransformer,IColumnMapping aux) 
		{
			return Messages.bind("{0}.randomShuffle(\"{1}\");",columnMapTransformer, aux.getSourceColumnName()); //$NON-NLS-1$
		}
	},
	USE_DEFAULT (Messages.MaskingRuleEnum_UseDefault);
	private String name;
	
	private MaskingRuleType(String name){
		this.name = name;
	}
	
	public String getName(){
		return this.name;
	}
	
	/**
	 * Matches the localized display name, not the constant name. An unknown or null name falls
	 * back to NONE.
	 */
	public static MaskingRuleType getType(String name){
		for (MaskingRuleType t : MaskingRuleType.values()) {
			if(t.getName().equals(name)){
				return t;
			}
		}
		return NONE;
	}
	
	/**
	 * Returns the javascript command that can be used for this masking operation.
	 * 
	 * @param columnMapTransformer the column map transformer name from the task runtime properties
	 * @param columnMapping the column mapping to mask
	 * @return the command string, empty when this type generates no command
	 */
	public String generateJavascriptCommand(String columnMapTransformer,IColumnMapping columnMapping){
		return ""; //$NON-NLS-1$
	}
}
