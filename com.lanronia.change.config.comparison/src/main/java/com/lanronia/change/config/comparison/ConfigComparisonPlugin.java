/*
 * Bundle activator for configuration comparison. It keeps a static handle to the running instance
 * and supplies the options model, which holds one DDL-generation option in one category.
 * getDefaultOptionsModel builds a fresh model each call. initializeDefaultPluginPreferences stores
 * that model as the preference defaults. getOptionsModel overlays the saved preference values on a
 * fresh default model. setNewDefaultOptionsModelValues writes a changed model back to the
 * preferences.
 */
package com.lanronia.change.config.comparison;

import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.GenerateDDLOption;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionSet;
import com.lanronia.change.common.jobs.model.options.OptionsFactory;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.config.comparison.options.util.ConfigComparisonOptionsManagerUtil;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The Class ConfigComparisonPlugin.
 */
public class ConfigComparisonPlugin extends Plugin
{

	/** The Constant PLUGIN_ID. */
	public static final String PLUGIN_ID = "com.lanronia.change.config.comparison";

	/** The plugin instance. */
	private static ConfigComparisonPlugin plugin;

	/**
	 * Instantiates a new ConfigComparisonPlugin.
	 */
	public ConfigComparisonPlugin()
	{
		super();
		// The static handle is set when the framework constructs the plugin, so getDefault works
		// from then on.
		ConfigComparisonPlugin.plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception
	{
		// Preferences are saved before the handle is cleared; after stop, getDefault returns null.
		this.savePluginPreferences();
		ConfigComparisonPlugin.plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 * 
	 * @return the shared instance
	 */
	public static ConfigComparisonPlugin getDefault()
	{
		return ConfigComparisonPlugin.plugin;
	}
	
	public OptionsModel getDefaultOptionsModel()
	{
		OptionsModel model = OptionsFactory.eINSTANCE.createOptionsModel();
		OptionSet optionSet = OptionsFactory.eINSTANCE.createOptionSet();
		
		GenerateDDLOption option = ChangeJobFactory.eINSTANCE.createGenerateDDLOption();
		// DDL generation is off unless preferences or the job enable it.
		option.setValue(false);

		OptionCategory optionsCategory = OptionsFactory.eINSTANCE.createOptionCategory();
		optionsCategory.setName("CONFIG_ARCHIVE_DDL_EXTRACT_CATEGORY_NAME"); //$NON-NLS-1$
		optionsCategory.setDisplayName(com.lanronia.change.config.archive.options.Messages.ConfigArchiveOptionsManager_DDLCategoryName);

		optionsCategory.getOptions().add(option);
		optionSet.getCategories().add(optionsCategory);
		model.setOptions(optionSet);
		
		return model;
	}
	
	public OptionsModel getOptionsModel()
	{
		// A new default model is built and then filled from preferences, so callers can change it
		// without altering stored values.
		OptionsModel model = getDefaultOptionsModel();
		ConfigComparisonOptionsManagerUtil.loadOptionsModelValues(model, getPluginPreferences());
		return model;
	}
	
	@Override
	protected void initializeDefaultPluginPreferences()
	{
		super.initializeDefaultPluginPreferences();
		OptionsModel model = getDefaultOptionsModel();
		ConfigComparisonOptionsManagerUtil.storeOptionsModelDefault(model, getPluginPreferences());
	}

	public void setNewDefaultOptionsModelValues(OptionsModel newModel)
	{
		ConfigComparisonOptionsManagerUtil.storeOptionsModel(newModel, getPluginPreferences());
	}

}
