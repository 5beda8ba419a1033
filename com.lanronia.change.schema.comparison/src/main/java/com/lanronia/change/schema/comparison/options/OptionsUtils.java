package com.lanronia.change.schema.comparison.options;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.EnumOptionType;
import com.lanronia.dbconnection.EnumServerType;

import java.text.MessageFormat;

import org.apache.log4j.Logger;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Static helpers only; the private constructor prevents instances.
 */
public final class OptionsUtils {
    private final static Logger LOG = Logger.getLogger(OptionsUtils.class);
    
    private OptionsUtils() {}

    /**
     * Provides a formatted string for option names.  The format is as follows:
     * 
     * "options.category.option"
     * 
     * @param category the category the option is in
     * @param option the name of the option
     * @param baseOptionsName base name of the options
     * 
     * @return a formatted string using the base options name, category name, and option name.
     */
    public static String getOptionName(String category, String option, String baseOptionsName) {
        // Example: category "cat", option "opt" and base ORACLE give
        // "com.lanronia.change.schema.oracle.cat.opt". Null parts appear as the text "null".
        StringBuilder builder = new StringBuilder();
        builder.append(baseOptionsName).append(".").
                append(category).append(".").
                append(option);
        return builder.toString();
    }

    /**
     * Any other server type, including null, yields an empty string. The MYSQL and OS390 constants
     * are never returned from here.
     */
    public static String getOptionBaseName(EnumServerType serverType) { 
        String baseOptionName = "";
        if (serverType == EnumServerType.ORACLE) {
            baseOptionName = SchemaComparisonPreferenceConstants.ORACLE;
        } else if (serverType == EnumServerType.DB2) {
            baseOptionName = SchemaComparisonPreferenceConstants.DB2;
        } else if (serverType == EnumServerType.SQLSERVER) {
            baseOptionName = SchemaComparisonPreferenceConstants.SQLSERVER;
        } else if (serverType == EnumServerType.SYBASE) {
            baseOptionName = SchemaComparisonPreferenceConstants.SYBASE;
        } else if (serverType == EnumServerType.INTERBASE) {
            baseOptionName = SchemaComparisonPreferenceConstants.INTERBASE;
        } else if (serverType == EnumServerType.FIREBIRD) {
            baseOptionName = SchemaComparisonPreferenceConstants.FIREBIRD;
        }
        
        return baseOptionName;
    }
    
    /**
     * Sets the default option value for the specified preference store with the specified name for the specified option type.
     * @param store Preference store.
     * @param optionType Option type to use.
     * @param optionName Option name to use.
     * @param optionValue Value to set for the option.
     */
    public static void setDefaultPreference(IPreferenceStore store, EnumOptionType optionType, String optionName, Object optionValue) {
        // optionValue must match optionType, otherwise the cast throws. A null value throws when
        // unboxed for BOOLEAN or INTEGER. STRINGLIST is stored as one String, like STRING.
        switch (optionType) {
            case BOOLEAN:
                store.setValue(optionName, (Boolean) optionValue);
                break;
            case STRING:
            case STRINGLIST:
                store.setValue(optionName, (String) optionValue);
                break;
            case INTEGER:
                store.setValue(optionName, (Integer) optionValue);
                break;
            default:
                // Unhandled types are only logged, so the caller gets no error.
                LOG.error(MessageFormat.format(Messages.UnhandledOption, optionType.toString()));
                break;
        }
    }
    
    /**
     * Gets the default value for the specified option from the specified store and sets it on the option.
     * @param store Preference store.
     * @param optionName Name of the option as it is stored in the store.
     * @param option Option to populate with the default value.
     * @return <code>true</code> if a default value was stored in the store for this option and <code>false</code> otherwise.
     */
    public static boolean getDefaultValue(IPreferenceStore store, String optionName, AbstractOption option) {
        Object value = null;
        
        // BOOLEAN and INTEGER always produce a non-null value, because the store's getters return
        // a primitive. These types therefore report true even when the store has no entry for the
        // name.
        switch (option.getType()) {
            case BOOLEAN:
                value = Boolean.valueOf(store.getBoolean(optionName));
                break;
            case STRING:
            case STRINGLIST:
                value = store.getString(optionName);
                break;
            case INTEGER:
                value = Integer.valueOf(store.getInt(optionName));
                break;
            default:
                break;
        }
        
        if (value != null) {
            option.setValue(value);
        }
        
        // false is returned only when the type is unhandled, or when getString returns null.
        if (value != null) {
            return true;
        }
        return false;
    }
}
