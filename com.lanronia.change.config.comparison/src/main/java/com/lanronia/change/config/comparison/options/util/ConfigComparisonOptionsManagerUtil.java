package com.lanronia.change.config.comparison.options.util;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionsModel;

import org.eclipse.core.runtime.Preferences;

/**
 * This class contains Methods to load and save changes in the in memory
 * OptionsModel to the AbstractOption's Preference Store. Since these methods
 * need to generate occasional parameters that are not easily obtained from outside
 * the AbstractOption's class, place these functions outside the AbstractOption hierarchy.
 */
public final class ConfigComparisonOptionsManagerUtil 
{
	/**
	 * Keys are "<category name>.<option name>"; category "A" with option "B" gives the key "A.B".
	 */
	private static final String DELIMITER = "."; //$NON-NLS-1$

	/**
	 * Class Constructor - Do Nothing
	 */
	private ConfigComparisonOptionsManagerUtil()
	{
		// Do Nothing
	}
	
	/**
	 * This method stores the current OptionsModel into the Preference store
	 * @param _optionsModel
	 * @param _preferenceStore
	 */
	public static void storeOptionsModel(OptionsModel _optionsModel, Preferences _preferenceStore)
	{
		// Every option of every category is written, not only the persistent ones. A null option
		// value throws NullPointerException in encodeOptionValue.
		for(OptionCategory category : _optionsModel.getOptions().getCategories())
		{
			for(AbstractOption option : category.getOptions())
			{
				String optionName = encodeOptionName(category, option);
				String optionValue = encodeOptionValue(option);
				_preferenceStore.setValue(optionName, optionValue);
			}
		}
	}
        
    /**
     * Uses the same keys as storeOptionsModel but writes defaults, which getString falls back to
     * when no explicit value is stored.
     */
    public static void storeOptionsModelDefault(OptionsModel _optionsModel,  Preferences _preferenceStore)
    {
        for(OptionCategory category : _optionsModel.getOptions().getCategories())
        {
            for(AbstractOption option : category.getOptions())
            {
                String optionName = encodeOptionName(category, option);
                String optionValue = encodeOptionValue(option);
                _preferenceStore.setDefault(optionName, optionValue);
            }
        }
    }
	
	/**
	 * This method reads the Preference Store and loads the values of the 
	 * configuration ChangeAnalysisOptions into the OptionsModel
	 * @param _optionsModel
	 * @param _preferenceStore
	 */
	public static void loadOptionsModelValues(OptionsModel _optionsModel, Preferences _preferenceStore)
	{
		// Only options matched in setOptionValue are changed; all others keep their in-memory
		// value.
		for(OptionCategory category : _optionsModel.getOptions().getCategories())
		{
			for(AbstractOption option : category.getOptions())
			{
				setOptionValue(option, category, _preferenceStore);
			}
		}
	}
	
	/**
	 * This method encodes the option name so that it can be used in the 
	 * Preference store.
	 * @param _category
	 * @param _option
	 * @return
	 */
	private static String encodeOptionName(OptionCategory _category, AbstractOption _option)
	{
		StringBuilder result = new StringBuilder();
		result.append(_category.getName())
			  .append(DELIMITER)
			  .append(_option.getName());
		return result.toString();
	}
	
	/**
	 * This method encodes the Option Value into a string for the 
	 * Preference Store
	 * @param _option
	 * @return
	 */
	private static String encodeOptionValue(AbstractOption _option)
	{
		return _option.getValue().toString();
	}
	
	/**
	 * This method takes the abstract option and sets the internal value of 
	 * of the option if it is stored in the preference store.
	 * 
	 * @param _option
	 * @param _category
	 * @param _store
	 */
	private static void setOptionValue(AbstractOption _option, OptionCategory _category, Preferences _store)
	{
		final String optionName        = _option.getName();
		final String optionCategoryName = _category.getName();
		
		// Built exactly as in storeOptionsModel, so a stored value is found under the same key
		// when it is read back.
		String encodedOption = encodeOptionName(_category, _option);
		String encodedValue = _store.getString(encodedOption);
		
		if(encodedValue == null)
		{
			return;
		}
		
		//****************************************************************************
		//************* ALL OPTIONS THAT NEED PERSISTENCE ARE BELOW ******************
		//****************************************************************************
		//******** IF YOU ARE ADDING A NEW OPTION, ADD IT HERE!!!!!!!!!!!!!!!!********
		//****************************************************************************
		
		// PERSISTENT OPTION - GenerateDDLOption
		if(optionCategoryName.equals("CONFIG_ARCHIVE_DDL_EXTRACT_CATEGORY_NAME") && //$NON-NLS-1$
		   optionName.equals("GenerateDDLOption")) //$NON-NLS-1$
		{
			String val = _store.getString(encodedOption);
			// Only the exact, case-sensitive string "true" gives true. Any other stored text,
			// including an empty string, sets the option to false. A Boolean stored through
			// encodeOptionValue round-trips as "true" or "false".
			_option.setValue(val.equals((new Boolean(true)).toString()));
		}
		
		
		//****************************************************************************
		//************* END OF PERSISTENT OPTIONS ************************************
		//****************************************************************************
	}
}
