package com.lanronia.change.config.archive.options.util;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionChoice;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.config.archive.options.ConfigArchiveOptionsConstants;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * ConfigArchiveOptionsUtil stores and loads option values from the preference store to the option
 * model and vise versa.
 */
public final class ConfigArchiveOptionsManagerUtil {

  private ConfigArchiveOptionsManagerUtil() {}

  /**
   * Option keys are category.option, and choice keys are option.choice. For example, category C
   * and option O give "C.O". Choice keys leave out the category, so equal option and choice names
   * in two categories share one key.
   */
  private static final String DELIMITER = "."; // $NON-NLS-1$

  /**
   * Stores a options model in the preference store
   *
   * @param model the OptionsModel
   * @param store the IPreferenceStore
   */
  public static void storeOptionsModel(OptionsModel model, IPreferenceStore store) {
    for (OptionCategory category : model.getOptions().getCategories()) {
      for (AbstractOption option : category.getOptions()) {
        String optionName = encodeOptionName(category, option);
        String optionValue = encodeOptionValue(option);
        // encodeOptionValue turns a null value into an empty string, so options without a value
        // take the choice branch. The option key itself is then not written.
        if (optionValue != null && !StringUtils.isEmpty(optionValue)) {
          store.setValue(optionName, optionValue);
        } else {
          // if there is no value let's store all choices
          for (OptionChoice choice : option.getPossibleChoices()) {
            String choiceName = encodeChoiceName(option, choice);
            String choiceValue = encodeChoiceValue(choice);
            store.setValue(choiceName, choiceValue);
          }
        }
      }
    }
  }

  /**
   * Stores the default values in an options model in the preference store
   *
   * @param model the OptionsModel
   * @param store the IPreferenceStore
   */
  public static void storeOptionsModelDefault(OptionsModel model, IPreferenceStore store) {
    // Mirrors storeOptionsModel, but writes store defaults instead of current values.
    for (OptionCategory category : model.getOptions().getCategories()) {
      for (AbstractOption option : category.getOptions()) {
        String optionName = encodeOptionName(category, option);
        String optionValue = encodeOptionValue(option);
        if (optionValue != null && !StringUtils.isEmpty(optionValue)) {
          store.setDefault(optionName, optionValue);
        } else {
          // if there is no value let's store all defaults
          for (OptionChoice choice : option.getPossibleChoices()) {
            String choiceName = encodeChoiceName(option, choice);
            String choiceValue = encodeChoiceValue(choice);
            store.setDefault(choiceName, choiceValue);
          }
        }
      }
    }
  }

  /**
   * This method loads the data model from the store
   *
   * @param model the OptionsModel to fill
   * @param store A properly initialized property store
   */
  public static void loadOptionsModelValues(OptionsModel model, IPreferenceStore store) {
    for (OptionCategory category : model.getOptions().getCategories()) {
      for (AbstractOption option : category.getOptions()) {
        // Only the DDL option and the automatic purge option are read back. All other options keep
        // their in-memory values.
        setOptionValue(option, category, store);
      }
    }
  }

  /**
   * Builds the category.option key, which must match between the store and load paths.
   */
  private static String encodeOptionName(OptionCategory category, AbstractOption option) {
    StringBuilder result = new StringBuilder();
    result.append(category.getName()).append(DELIMITER).append(option.getName());
    return result.toString();
  }

  private static String encodeChoiceName(AbstractOption option, OptionChoice choice) {
    StringBuilder result = new StringBuilder();
    result.append(option.getName()).append(DELIMITER).append(choice.getName());
    return result.toString();
  }

  /**
   * A null value becomes an empty string, not "null".
   */
  private static String encodeOptionValue(AbstractOption option) {
    return option.getValue() != null ? option.getValue().toString() : ""; // $NON-NLS-1$
  }

  private static String encodeChoiceValue(OptionChoice choice) {
    return choice.getValue() != null ? choice.getValue().toString() : ""; // $NON-NLS-1$
  }

  private static void setOptionValue(
      AbstractOption option, OptionCategory category, IPreferenceStore store) {
    String encodedOption = encodeOptionName(category, option);
    String encodedValue = store.getString(encodedOption);
    if (encodedValue == null) {
      return;
    }
    String optionName = option.getName();
    String optionCategoryName = category.getName();
    // take care here for some exceptional value conversions for specific options
    if (optionCategoryName.equals(ConfigArchiveOptionsConstants.CONFIG_ARCHIVE_DDL_EXTRACT_CATEGORY_NAME)
        && optionName.equals(ConfigArchiveOptionsConstants.GENERATE_DDL_NAME)) {
      // Reads the same key again. The value becomes true only when the stored text is exactly
      // "true"; any other text, including an empty string, gives false.
      String val = store.getString(encodedOption);
      option.setValue(val.equals(new Boolean(true).toString()));
    }
    // For the purge option, each choice is read from its option.choice key. The option's own value
    // is not set from the store.
    if (optionCategoryName.equals("AUTOMATIC_PURGE_CATEGORY_NAME") // $NON-NLS-1$
        && optionName.equals("AUTOMATIC_PURGE_OPTION_NAME")) { // $NON-NLS-1$
      for (OptionChoice optionChoice : option.getPossibleChoices()) {
        String encodeChoice = encodeChoiceName(option, optionChoice);
        encodedValue = store.getString(encodeChoice);
        if (encodedValue != null) {
          optionChoice.setValue(encodedValue);
        }
      }
      return;
    }
  }
}
