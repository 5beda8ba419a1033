/*
 * Builds the default schema archive options model with three categories (include objects, DDL
 * extract, automatic purge). It writes a model into a JFace preference store, either as current
 * values or as defaults, and rebuilds a model from that store. An option with a non-empty value is
 * stored under "category.option". An option whose value is null or renders as empty text has each
 * of its choices stored under "option.choice" instead. loadDefaultModel starts from a fresh
 * default model and overwrites it through setOptionValue, so the store and load paths must keep
 * the same key encoding.
 */
package com.lanronia.change.schema.archive.options.util;

import static com.lanronia.change.schema.archive.options.SchemaArchiveOptionsConstants.SCHEMA_ARCHIVE_DDL_EXTRACT_CATEGORY_NAME;
import static com.lanronia.change.schema.archive.options.SchemaArchiveOptionsConstants.SCHEMA_ARCHIVE_DDL_EXTRACT_OPTION_NAME;
import static com.lanronia.change.schema.archive.options.SchemaArchiveOptionsConstants.SCHEMA_ARCHIVE_INCLUDE_DEPENDENCIES_OPTION_NAME;
import static com.lanronia.change.schema.archive.options.SchemaArchiveOptionsConstants.SCHEMA_ARCHIVE_INCLUDE_OBJECTS_CATEGORY_NAME;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.AutomaticPurgeOption;
import com.lanronia.change.common.jobs.model.options.EnumOptionType;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionChoice;
import com.lanronia.change.common.jobs.model.options.OptionSet;
import com.lanronia.change.common.jobs.model.options.OptionsFactory;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.schema.archive.options.Messages;
import com.lanronia.change.schema.emf.jobs.model.archive.DDLExtractArchiveOption;
import com.lanronia.change.schema.emf.jobs.model.archive.EnumExtractOption;
import com.lanronia.change.schema.emf.jobs.model.archive.IncludeDependenciesArchiveOption;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveFactory;
import com.lanronia.change.util.CommonUtils;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.preference.IPreferenceStore;

public final class SchemaArchiveOptionsManagerUtil
{
    /**
     * Joins key parts; for example, the DDL category and option names give
     * "SCHEMA_ARCHIVE_DDL_EXTRACT_CATEGORY_NAME.SCHEMA_ARCHIVE_DDL_EXTRACT_OPTION_NAME".
     */
    private static final String  DELIMITER = "."; //$NON-NLS-1$
    
    private SchemaArchiveOptionsManagerUtil()
    {
    }

    /**
     * Returns a new model on each call, so callers can change it without touching other models;
     * the categories are added in a fixed order.
     */
    public static OptionsModel createDefaultOptionsModel()
    {
        OptionsModel result = OptionsFactory.eINSTANCE.createOptionsModel();
        OptionSet optionSet = OptionsFactory.eINSTANCE.createOptionSet();

        // Add each of the categories in turn.
        optionSet.getCategories().add(createIncludeObjectsCategory());
        optionSet.getCategories().add(createDDLExtractCategory());
        optionSet.getCategories().add(createAutomaticPurgeCategory());

        result.setOptions(optionSet);
        return result;
    }

    /**
     * Writes current values with setValue, so they override any defaults seeded by
     * storeOptionsModelDefault.
     */
    public static void storeOptionsModel(OptionsModel aModel, IPreferenceStore store)
    {
        String optionName;
        String optionValue;

        for (OptionCategory category : aModel.getOptions().getCategories())
        {
            for (AbstractOption option : category.getOptions())
            {
                optionName = encodeOptionName(category, option);
                optionValue = encodeOptionValue(option);
                // encodeOptionValue turns a null value into empty text, so this branch covers both
                // the unset and empty cases and stores the choices one by one.
                if (optionValue == null || StringUtils.isEmpty(optionValue))
                {
                    for (OptionChoice choice : option.getPossibleChoices())
                    {
                        String choiceName = encodeChoiceName(option, choice);
                        String choiceValue = encodeChoiceValue(choice);
                        store.setValue(choiceName, choiceValue);
                    }
                }
                else
                {
                    store.setValue(optionName, optionValue);
                }
            }
        }
    }

    /**
     * Same walk and keys as storeOptionsModel, but uses setDefault; the JFace store returns these
     * values from getString only while no current value is set for a key.
     */
    public static void storeOptionsModelDefault(OptionsModel aModel, IPreferenceStore store)
    {
        String optionName;
        String optionValue;

        for (OptionCategory category : aModel.getOptions().getCategories())
        {
            for (AbstractOption option : category.getOptions())
            {
                optionName = encodeOptionName(category, option);
                optionValue = encodeOptionValue(option);
                if (optionValue == null || StringUtils.isEmpty(optionValue))
                {
                    for (OptionChoice choice : option.getPossibleChoices())
                    {
                        String choiceName = encodeChoiceName(option, choice);
                        String choiceValue = encodeChoiceValue(choice);
                        store.setDefault(choiceName, choiceValue);
                    }
                }
                else
                {
                    store.setDefault(optionName, optionValue);
                }
            }
        }
    }

    /**
     * Despite its name, this returns the stored settings: each option starts from its hard-coded
     * default in the create methods and is overwritten from the store where a non-empty value
     * exists.
     */
    public static OptionsModel loadDefaultModel(IPreferenceStore store)
    {
        OptionsModel result = createDefaultOptionsModel();
        for (OptionCategory category : result.getOptions().getCategories())
        {
            for (AbstractOption option : category.getOptions())
            {
                setOptionValue(option, category, store);
            }
        }

        return result;

    }

    /**
     * For example, category "AUTOMATIC_PURGE_CATEGORY_NAME" and option
     * "AUTOMATIC_PURGE_OPTION_NAME" give
     * "AUTOMATIC_PURGE_CATEGORY_NAME.AUTOMATIC_PURGE_OPTION_NAME".
     */
    private static String encodeOptionName(OptionCategory category, AbstractOption option)
    {
        StringBuilder result = new StringBuilder();
        result.append(category.getName());
        result.append(DELIMITER);
        result.append(option.getName());
        return result.toString();
    }

    /**
     * Choice keys are prefixed with the option name only, not the category, so options with the
     * same name in different categories share choice keys.
     */
    private static String encodeChoiceName(AbstractOption option, OptionChoice choice)
    {
        StringBuilder result = new StringBuilder();
        result.append(option.getName());
        result.append(DELIMITER);
        result.append(choice.getName());
        return result.toString();
    }

    /**
     * Returns empty text for a null value, which the store methods treat as "store the choices
     * instead".
     */
    private static String encodeOptionValue(AbstractOption option)
    {
        return (option.getValue() != null) ? option.getValue().toString() : ""; // NON-NLS-1$
    }

    private static String encodeChoiceValue(OptionChoice choice)
    {
        return (choice.getValue() != null) ? choice.getValue().toString() : ""; // NON-NLS-1$
    }

    /**
     * Reads the "category.option" key first. A JFace store reads a missing key as empty text,
     * which sends control to the choice branch.
     */
    private static void setOptionValue(AbstractOption option, OptionCategory category,
            IPreferenceStore store)
    {
        String encodedOption = encodeOptionName(category, option);
        String encodedValue = store.getString(encodedOption);
        if (encodedValue != null && !StringUtils.isEmpty(encodedValue))
        {
            // Boolean.valueOf ignores case and maps anything other than "true" to false; for
            // example, "TRUE" gives true and "yes" gives false.
            if (EnumOptionType.BOOLEAN.equals(option.getType()))
            {
                option.setValue(Boolean.valueOf(encodedValue));

            }
            // When several choices match the stored text, the last match wins; when none matches,
            // a non-boolean option keeps its default value.
            for (OptionChoice optionChoice : option.getPossibleChoices())
            {
                if (CommonUtils.equals(optionChoice.getValue(), encodedValue))
                {
                    option.setValue(optionChoice.getValue());
                }
            }
        }
        else
        {
            // Restores each choice's value from its "option.choice" key. A choice with nothing
            // stored reads back as empty text.
            for (OptionChoice optionChoice : option.getPossibleChoices())
            {
                String encodeChoice = encodeChoiceName(option, optionChoice);
                encodedValue = store.getString(encodeChoice);
                if (encodedValue != null)
                {
                    optionChoice.setValue(encodedValue);
                }
            }
        }
    }

    /**
     * The include-dependencies option defaults to false until a stored value replaces it.
     */
    private static OptionCategory createIncludeObjectsCategory()
    {
        OptionCategory result;
        result = OptionsFactory.eINSTANCE.createOptionCategory();
        result.setName(SCHEMA_ARCHIVE_INCLUDE_OBJECTS_CATEGORY_NAME);
        result.setDisplayName(Messages.SchemaArchive_IncludeObjectsCategoryName);

        IncludeDependenciesArchiveOption option = SchemaArchiveFactory.eINSTANCE
                .createIncludeDependenciesArchiveOption();
        option.setValue(false);
        option.setName(SCHEMA_ARCHIVE_INCLUDE_DEPENDENCIES_OPTION_NAME);
        result.getOptions().add(option);

        return result;
    }
 

    private static OptionCategory createDDLExtractCategory()
    {
        OptionCategory result;
        result = OptionsFactory.eINSTANCE.createOptionCategory();
        result.setName(SCHEMA_ARCHIVE_DDL_EXTRACT_CATEGORY_NAME);
        result.setDisplayName(Messages.SCHEMA_ARCHIVE_DDL_CATEGORY_NAME);

        DDLExtractArchiveOption option = SchemaArchiveFactory.eINSTANCE
                .createDDLExtractArchiveOption();
        // The default is the name string of EnumExtractOption.NONE, so stored values for this
        // option are compared as text.
        option.setValue(EnumExtractOption.NONE.getName());
        option.setName(SCHEMA_ARCHIVE_DDL_EXTRACT_OPTION_NAME);
        result.getOptions().add(option);

        return result;
    }

    /**
     * This category and its option use literal names rather than the constants class, so their
     * store keys come from these strings. No value is set here.
     */
    private static OptionCategory createAutomaticPurgeCategory()
    {
        OptionCategory result = OptionsFactory.eINSTANCE.createOptionCategory();
        result.setName("AUTOMATIC_PURGE_CATEGORY_NAME"); //$NON-NLS-1$
        result.setDisplayName(Messages.SchemaArchive_AutomaticPurgeCategoryName);

        AutomaticPurgeOption option = OptionsFactory.eINSTANCE.createAutomaticPurgeOption();

        option.setName("AUTOMATIC_PURGE_OPTION_NAME"); //$NON-NLS-1$
        result.getOptions().add(option);
        return result;
    }
}
