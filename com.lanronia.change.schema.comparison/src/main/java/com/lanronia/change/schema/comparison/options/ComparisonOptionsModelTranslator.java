package com.lanronia.change.schema.comparison.options;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.GenerateDDLOption;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.CustomOptionCategory;
import com.lanronia.change.common.jobs.model.options.LegacyOption;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.jobs.model.options.impl.OptionsFactoryImpl;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.OptionsModelTranslator;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.comparison.SchemaComparisonActivator;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOption;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionProperty;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.SynchronizationOption;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.options.EnumOptionType;
import com.lanronia.dbconnection.utils.options.OptionSet;
import com.lanronia.dbconnection.utils.options.framework.OptionBase;
import com.lanronia.dbconnection.utils.options.framework.OptionSetBase;
import com.lanronia.dbobject.facilities.alter.framework.options.framework.OptionValueListener;
import com.lanronia.dbobject.facilities.alter.framework.options.generic.GenericOptionCategory;
import com.lanronia.dbobject.facilities.alter.framework.options.generic.GenericOptionFactory;
import com.lanronia.dbobject.facilities.alter.framework.options.generic.compare.CompareGenericOption;
import com.lanronia.dbobject.facilities.alter.framework.options.generic.compare.PropertyTreeNode;

import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Builds the options model for a schema comparison. Starting from the base options, it applies
 * preference defaults, then adds DDL extract, synchronization and custom option categories. Custom
 * options are mirrored into the given option set.
 */
public class ComparisonOptionsModelTranslator extends OptionsModelTranslator {

	private OptionSet optionSet = null;
	private ChangeJob changeJob = null;
	private ServerIdentifier serverIdentifier = null;
	private OptionValueListener optionListener;
	private static final Logger LOG=Logger.getLogger(ComparisonOptionsModelTranslator.class);


	public ComparisonOptionsModelTranslator(ServerIdentifier serverIdentifier, OptionSet optionSet, OptionValueListener optionListener) {
		this.optionSet = optionSet;
		this.serverIdentifier = serverIdentifier;
		this.optionListener = optionListener;
	}

	/**
	 * The server id comes from the job's source item. With the other constructor, changeJob stays
	 * null, so the synchronization category is always offered and no custom options are loaded.
	 */
	public ComparisonOptionsModelTranslator(ChangeJob changeJob, OptionSet optionSet, OptionValueListener optionListener) {
		this(ChangeEMFUtil.getServerId(changeJob.getSourceItem()), optionSet, optionListener);
		this.changeJob = changeJob;
	}

	protected OptionSet generateThunderboltOptions() {
		return optionSet;
	}

	@Override
	public OptionsModel createOptionsModel(OptionsModel model) {
		return orderCategories(super.createOptionsModel(model));
	}

	/**
	 * Expects at least one category. When a synchronization category exists and is not already
	 * first, it is moved to index 0.
	 */
	private OptionsModel orderCategories(OptionsModel model) {
		List<OptionCategory> categories = model.getOptions().getCategories();
		OptionCategory category = categories.get(0);
		if (!category.getName().equals("SYNCRONIZATION_OPTION_CATEGORY_NAME")) { //$NON-NLS-1$
			OptionCategory syncCategory = model.findCategory("SYNCRONIZATION_OPTION_CATEGORY_NAME"); //$NON-NLS-1$
			if (syncCategory != null) {
				categories.remove(syncCategory);
				categories.add(0, syncCategory);
			}
		}
		return model;
	}

	@Override
	protected OptionsModel createOptionsModel() {
		// Preference defaults are applied before the extra categories are added. The added
		// categories then keep the defaults they set themselves: the DDL option from preferences,
		// synchronization from its string preference, and custom options from their files.
		OptionsModel model = super.createOptionsModel();
		setDefaultValuesFromPreferences(model);
		addCMOptions(model);
		return model;
	}


	protected void applyDefaultValue(OptionCategory category, AbstractOption option) {
		
		// The preference key combines category name, option name and the base name for the server
		// type.
		String optionPreferenceName = OptionsUtils.getOptionName(category.getName(), option.getName(), getPreferenceName());
		boolean defaultValue = getOptionDefaultValue(optionPreferenceName);
		option.setValue(defaultValue);
	}
	
	/**
	 * Sets all the options val to the user's default value which is pulled from the preferences
	 */
	private void setDefaultValuesFromPreferences(OptionsModel model) {
		//iterate through every category
		com.lanronia.change.common.jobs.model.options.OptionSet optionSet = model.getOptions();
		EList<OptionCategory> categories = optionSet.getCategories();
		for (OptionCategory category : categories) {
			//iterate through every option in the category
			EList<AbstractOption> options = category.getOptions();
			for (AbstractOption option : options) {
				//read the user's default value from the preferences
				String optionPreferenceName = OptionsUtils.getOptionName(category.getName(), option.getName(), getPreferenceName());
				boolean defaultValue = getOptionDefaultValue(optionPreferenceName);
				//update the option's value to the default
				option.setValue(defaultValue);
			}
		}
	}

	/**
	 * Categories end up in this order: synchronization first when allowed, then the base
	 * categories, then DDL extract, then custom options last.
	 */
	private void addCMOptions(OptionsModel model) {
		//add in a DDL Extract category
		model.getOptions().getCategories().add(getDDLExtractCategory());
		//add in a Synchronization category
		if (EditionManager.isAllowed(EFeature.SCHEMA_COMPARISON_AUTO_SYNC)) {
			// Offered only when the edition allows auto-sync and no job target is an archive.
			if (isSynchronizationCategoryAvailable()) {
				model.getOptions().getCategories().add(0,getSynchronizationCategory());
			}
		}
		//add in Custom Options category
		CustomOptionCategory customOptionCategory = getCustomOptionCategory();
		model.getOptions().getCategories().add(customOptionCategory);
		// Must follow the add above, because the mirrored options take their names and values from
		// the category's custom options.
		insertCustomOptionsInTboltOptions(customOptionCategory);
	}
	
	private void insertCustomOptionsInTboltOptions(CustomOptionCategory customOptionCategory) {
		// Mirroring needs the concrete option set. Any other implementation gets the custom
		// options only in the model.
		if (!(optionSet instanceof OptionSetBase)) {
			return;
		}
		
		GenericOptionCategory tblCategory = new GenericOptionCategory(customOptionCategory.getName(), 
				customOptionCategory.getDisplayName());
		// Every custom option is assumed to be a CustomOption and a LegacyOption. Each is linked
		// to its new compare option so value changes reach the same listener.
		for (AbstractOption option : customOptionCategory.getCustomOptions()) {
			CompareGenericOption tblOption = GenericOptionFactory.createCompareGenericOption(
							EnumOptionType.get((option.getType().getValue())), 
							option.getName(), option.getValue(), optionListener);
			tblOption.setPropertyTrees(getTblPropertyTrees((CustomOption)option));
			tblCategory.addOption((OptionBase) tblOption, (OptionSetBase)optionSet);
			((LegacyOption)option).setTboltOption(tblOption);
		}
		((OptionSetBase)optionSet).addCategory(tblCategory);
	}

	private List<PropertyTreeNode> getTblPropertyTrees(CustomOption option) {
		CustomOptionPropertyTreeTransformer treeTransformer = new CustomOptionPropertyTreeTransformer();
		List<PropertyTreeNode> returnList = new LinkedList<PropertyTreeNode>();
		for (CustomOptionProperty tree : option.getProperties()) {
			returnList.add(treeTransformer.transform(tree));
		}
		return returnList;
	}

	/**
	 * @return The DDL Extract category with all of the proper options already inserted
	 */
	private OptionCategory getDDLExtractCategory(){
		OptionCategory category = OptionsFactoryImpl.eINSTANCE.createOptionCategory();
		category.setDisplayName(Messages.ComparisonOptionsModelTranslator_DDLCategoryName);
		category.setName("SCHEMA_COMPARISON_DDL_EXTRACT_CATEGORY_NAME"); //$NON-NLS-1$
		//add in any options
		addDDLOption(category);
		return (category);
	}

	/**
	 * Add all of the ddl extract options to the given category.  This will
	 * also set the default values for the options if needed
	 */
	private void addDDLOption(OptionCategory category) {
		GenerateDDLOption option = ChangeJobFactory.eINSTANCE
		.createGenerateDDLOption();
		String optionPreferenceName = OptionsUtils.getOptionName(category.getName(), option.getName(), getPreferenceName());
		boolean defaultValue = getOptionDefaultValue(optionPreferenceName);
		option.setValue(defaultValue);
		category.getOptions().add(option);
	}
		
	/**
	 * Returns whether or not the archive synchronization category is available.
	 * The category is not available when the target of the job is an archive
	 * @return
	 */
	private boolean isSynchronizationCategoryAvailable() {
		// Without a job there are no targets to inspect, so the category is offered.
		if (changeJob == null) {
			return true;
		}
		
		EList<ChangeJobItem<?>> targets = changeJob.getTargetItems();
		for (ChangeJobItem<?> item : targets) {
			try {
				SchemaArchiveJob version = (SchemaArchiveJob)item.adapt(SchemaArchiveJob.class);
				if (version != null) {
					return false;
				}
			} catch (ClassCastException e) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * @return The Archive Synchronization category with all of the proper options already inserted
	 */
	private OptionCategory getSynchronizationCategory(){
		OptionCategory category = OptionsFactoryImpl.eINSTANCE.createOptionCategory();
		category.setDisplayName(Messages.SynchronizationCategory);
		category.setName("SYNCRONIZATION_OPTION_CATEGORY_NAME"); //$NON-NLS-1$
		//add in Synchronization options
		addSynchronizationOption(category);
		return (category);
	}
	
	/**
	 * Add all of the synchronization options to the given category.  This will
	 * also set the default values for the options if needed
	 */
	private void addSynchronizationOption(OptionCategory category){
		SynchronizationOption option = SchemaComparisonFactory.eINSTANCE.createSynchronizationOption();
		String optionPreferenceName = OptionsUtils.getOptionName(category.getName(), option.getName(), getPreferenceName());
		String defaultValue = getStringOptionDefaultValue(optionPreferenceName);
		// An unset string preference reads as empty, which falls back to MANUAL synchronization.
		option.setValue(defaultValue.length() == 0 ? EnumSynchronizationType.MANUAL.getName() : defaultValue);
		category.getOptions().add(option);
	}

	/**
	 * @return The Custom Option category with all of the proper options already inserted
	 */
	private CustomOptionCategory getCustomOptionCategory(){
		CustomOptionCategory category = OptionsFactoryImpl.eINSTANCE.createCustomOptionCategory();
		category.setDisplayName(Messages.CustomOptionCategory);
		category.setName("SCHEMA_COMPARE_CUSTOM_OPTION_CATEGORY_NAME"); //$NON-NLS-1$
		//add in Custom options
		addCustomOptions(category);
		return (category);
	}
	
	/**
	 * Add all of the Custom Options to the given category.
	 */
	private void addCustomOptions(CustomOptionCategory category) {
		// A null job or a job without a project leaves the custom category empty.
		if (changeJob == null || (changeJob.getProject() == null)) {
			return;
		}

		ProjectsManager pm = new ProjectsManager(changeJob.getProject());
		// Every "sco" file in the current project is loaded. Files that fail to load or hold no
		// CustomOption are skipped.
		for (IFile file : pm.getFiles(pm.getCurrentIProject(), "sco")) { //$NON-NLS-1$
			CustomOption customOption = loadCustomOption(file);
			if (customOption != null) {
				category.getCustomOptions().add(customOption);
			}
		}
	}
	
	/**
	 * Returns the first CustomOption among the resource's root objects. Any exception is logged
	 * and null is returned.
	 */
	private CustomOption loadCustomOption(IFile file) {
		try {
			Resource resource = ChangeEMFUtil.getResource(file.getLocation().toOSString(), true);
			for (EObject eObject : resource.getContents()) {
				if (eObject instanceof CustomOption) {
					return (CustomOption)eObject;
				}
			}
		} catch (Exception localException) {
			LOG.error(localException.getLocalizedMessage(), localException);
		}
		return null;
	}

	/**
	 * Returns the name of the preference
	 * @return
	 */
	private String getPreferenceName() {
		// Defaults are kept per server type, so each database platform has its own set of
		// preferences.
		return OptionsUtils.getOptionBaseName(serverIdentifier.getServerType());
	}
	
	/**
	 * Returns the default value of the given option for the user's 
	 * prefs store.  The default value should be stored in the users
	 * preferences so we can restore it between sessions.  If there
	 * is no default value for the option, this method will return false
	 * @param optionPreferenceName
	 * @return
	 */
	private boolean getOptionDefaultValue(String optionPreferenceName){
		return SchemaComparisonActivator.getDefault().getPreferenceStore().getBoolean(optionPreferenceName);
	}
	
	private String getStringOptionDefaultValue(String optionPreferenceName) {
		return (SchemaComparisonActivator.getDefault().getPreferenceStore().getString(optionPreferenceName));
	}
}
