/*
 * Looks up the localized display name and description for each extract option, filling two static
 * maps from Messages on the first lookup rather than when the class loads.
 */
package com.lanronia.change.schema.emf.jobs.model.archive.util;

import com.lanronia.change.schema.emf.jobs.model.archive.EnumExtractOption;

import java.util.HashMap;

public final class ExtractDDLOptionsUtil
{
	private static HashMap<EnumExtractOption, String> ddlExtractOptions;
	private static HashMap<EnumExtractOption, String> ddlExtractDescrption;
	
	static{
        ddlExtractOptions = new HashMap<EnumExtractOption, String>();   
        ddlExtractDescrption = new HashMap<EnumExtractOption, String>();
	}
	
	
	private ExtractDDLOptionsUtil(){
		
	}
	
	/**
	 * Both maps are cleared and refilled together, so a call from either getter also serves the
	 * other; only NONE, ONE_FILE and MULTIPLE_FILES get entries.
	 */
	private static void initOptions() {
		ddlExtractOptions.clear();
		ddlExtractDescrption.clear();
        ddlExtractOptions.put(EnumExtractOption.NONE, Messages.NONE);  
        ddlExtractOptions.put(EnumExtractOption.ONE_FILE, Messages.ONE_FILE);  
        ddlExtractOptions.put(EnumExtractOption.MULTIPLE_FILES, Messages.MULTIPLE_FILES); 
        ddlExtractDescrption.put(EnumExtractOption.NONE, Messages.NONE_DESCRIPTION);  
        ddlExtractDescrption.put(EnumExtractOption.ONE_FILE, Messages.ONE_FILE_DESCRIPTION);  
        ddlExtractDescrption.put(EnumExtractOption.MULTIPLE_FILES, Messages.MULTIPLE_FILES_DESCRIPTION); 
	}
	
	/**
	 * An option with no entry, or a null option, yields null.
	 */
	public static String getOptionDisplayName(EnumExtractOption option) {
		if (ddlExtractOptions.isEmpty())
			initOptions();
		return ddlExtractOptions.get(option);
	}
	
	public static String getOptionDescription(EnumExtractOption option) {
		if (ddlExtractDescrption.isEmpty())
			initOptions();
		return ddlExtractDescrption.get(option);
	}

}
