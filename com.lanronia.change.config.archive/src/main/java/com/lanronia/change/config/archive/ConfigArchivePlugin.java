package com.lanronia.change.config.archive;

import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.GenerateDDLOption;
import com.lanronia.change.common.jobs.model.options.AutomaticPurgeOption;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionSet;
import com.lanronia.change.common.jobs.model.options.OptionsFactory;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.config.archive.options.Messages;
import com.lanronia.change.config.archive.options.util.ConfigArchiveOptionsManagerUtil;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plugin/bundle activator and default preference initializer. 
 */
public class ConfigArchivePlugin extends AbstractUIPlugin {

  public static final String PLUGIN_ID = "com.lanronia.change.config.archive";
  // The shared instance
  private static ConfigArchivePlugin plugin;

  /**
   * Default constructor.
   */
  public ConfigArchivePlugin() {
    // The shared instance is set as soon as the framework constructs the activator, before
    // start(), so getDefault() is usable during start-up.
    plugin = this;
  }

  /**
   * {@inheritDoc}
   * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
   */
  @Override
  public void start(BundleContext context) throws Exception {
    super.start(context);
  }

  /**
   * {@inheritDoc}
   * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
   */
  @Override
  public void stop(BundleContext context) throws Exception {
    // Cleared before super.stop(), so getDefault() already returns null while stopping proceeds;
    // callers reaching the image registry through it would then fail.
    plugin = null;
    super.stop(context);
  }

  /**
   * Returns the shared instance.
   */
  public static ConfigArchivePlugin getDefault() {
    return plugin;
  }

  /**
   * {@inheritDoc}
   * @see org.eclipse.ui.plugin.AbstractUIPlugin#initializeImageRegistry(org.eclipse.jface.resource.ImageRegistry)
   */
  @Override
  protected void initializeImageRegistry(ImageRegistry reg) {
    // AbstractUIPlugin calls this on the first getImageRegistry() call, so the icons are loaded on
    // first use, not at bundle start.
    ConfigArchiveImageRegistry.initializeRegistry(reg, getBundle());
  }
  
  /**
   * Builds the default options model with the DDL extraction and
   * automatic purge categories.
   * 
   * @return the default options model
   */
  public OptionsModel getDefaultOptionsModel() {
    // Create the default options model
    OptionsModel model = OptionsFactory.eINSTANCE.createOptionsModel();
    
    // set options
    OptionSet optionSet = OptionsFactory.eINSTANCE.createOptionSet();

    // create CONFIG_ARCHIVE_DDL_EXTRACT_CATEGORY_NAME category
    optionSet.getCategories().add(createDDLExtractCategory());
    
    // create AUTOMATIC_PURGE_CATEGORY_NAME category
    optionSet.getCategories().add(createAutomaticPurgeCategory());
    
    // A new model is built on every call. getOptionsModel can therefore overlay stored preferences
    // on it without altering the defaults that initializeDefaultPreferences stores.
    model.setOptions(optionSet);

    return model;
  }

  /**
   * Returns defined options model
   * 
   * @return the default options model with the stored preference values applied
   */
  public OptionsModel getOptionsModel() {
    // Locate the default options model
    OptionsModel model = getDefaultOptionsModel();

    // Load the preference values over the defaults
    ConfigArchiveOptionsManagerUtil.loadOptionsModelValues(model, getPreferenceStore());

    // return value
    return model;
  }

  /**
   * {@inheritDoc}
   * @see org.eclipse.ui.plugin.AbstractUIPlugin#initializeDefaultPreferences(org.eclipse.jface.preference.IPreferenceStore)
   */
  @Override
  protected void initializeDefaultPreferences(IPreferenceStore store) {
    // Construct a default options model
    OptionsModel defaultValues = getDefaultOptionsModel();

    // store the default values
    ConfigArchiveOptionsManagerUtil.storeOptionsModelDefault(defaultValues, store);
  }
  
  /**
   * Sets new default values
   * 
   * @param newModel the model whose values are stored
   */
  public void setNewDefaultOptionsModelValues(final OptionsModel newModel) {
    // attempt to persist the model to the plug-in preference store
    ConfigArchiveOptionsManagerUtil.storeOptionsModel(newModel, getPreferenceStore());
  }

  /**
   * Create the default category for the Archive Job def file extraction
   * 
   * @return OptionCategory
   */
  private OptionCategory createDDLExtractCategory() {
    // create category
    OptionCategory optionCategory = OptionsFactory.eINSTANCE.createOptionCategory();
    // Fixed, non-localized identifier; only the display name below comes from Messages, so the two
    // can differ.
    optionCategory.setName("CONFIG_ARCHIVE_DDL_EXTRACT_CATEGORY_NAME");
    optionCategory.setDisplayName(Messages.ConfigArchiveOptionsManager_DDLCategoryName);

    // generate DDL option, disabled by default
    GenerateDDLOption option = ChangeJobFactory.eINSTANCE.createGenerateDDLOption();
    // Default is off; a stored preference value overrides it when getOptionsModel loads the store.
    option.setValue(false);
    optionCategory.getOptions().add(option);
    
    return optionCategory;
  }
  
  /**
   * Create the default category for Archive Job Automatic Purge options
   * 
   * @return OptionCategory
   */
  private OptionCategory createAutomaticPurgeCategory() {
    // create category
    OptionCategory optionCategory = OptionsFactory.eINSTANCE.createOptionCategory();
    optionCategory.setName("AUTOMATIC_PURGE_CATEGORY_NAME");
    optionCategory.setDisplayName(Messages.ConfigArchiveOptionsManager_AutomaticPurgeCategoryName);

    // automatic purge option
    AutomaticPurgeOption option = OptionsFactory.eINSTANCE.createAutomaticPurgeOption();
    
    // Only the name is set here; the value is whatever the factory gives a new purge option.
    option.setName("AUTOMATIC_PURGE_OPTION_NAME");
    optionCategory.getOptions().add(option);
    
    return optionCategory;
  }
}
