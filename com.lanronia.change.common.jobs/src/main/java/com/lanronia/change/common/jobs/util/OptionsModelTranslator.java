/*
 * Translates between an option set produced by a subclass and the options model kept with a job,
 * in both directions. Building a model copies each generated category and wraps each generated
 * option in a legacy option that stays linked to it. Merging folds such a freshly built model into
 * a stored one, so stored values survive while display names, option links and custom options are
 * refreshed. Going back, a generated set is filled with the values held in the model, and the
 * model's custom categories are attached to it. Both public methods call
 * generateThunderboltOptions first, so a subclass must be ready to produce its set at any time.
 */
package com.lanronia.change.common.jobs.util;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.CustomOptionCategory;
import com.lanronia.change.common.jobs.model.options.LegacyOption;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionsFactory;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.jobs.model.options.impl.OptionsFactoryImpl;
import com.lanronia.dbconnection.utils.options.Option;
import com.lanronia.dbconnection.utils.options.OptionSet;
import com.lanronia.dbconnection.utils.options.framework.OptionBase;
import com.lanronia.dbconnection.utils.options.framework.OptionSetBase;
import com.lanronia.dbobject.facilities.alter.framework.options.generic.GenericOptionCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The Class OptionsModelTranslator.
 */
public abstract class OptionsModelTranslator {

    /**
     * Generate thunderbolt options.
     *
     * @return the thunderbolt option set
     */
    protected abstract OptionSet generateThunderboltOptions();

    /**
     * Creates the options model.
     *
     * @return the options model
     */
	protected OptionsModel createOptionsModel() {
        // When the subclass returns null, the model is returned as the factory created it, without
        // setOptions ever being called on it.
        OptionsModel model = OptionsFactoryImpl.eINSTANCE.createOptionsModel();
        com.lanronia.change.common.jobs.model.options.OptionSet optionSet = null;
        OptionSet tbOptionSet = generateThunderboltOptions();
        if (tbOptionSet != null) {
            optionSet = replicateOptionSet(tbOptionSet);
            model.setOptions(optionSet);
        }
        return model;
    }

    /**
     * Creates the options model.
     *
     * @param model the model
     * @return the options model
     */
    public OptionsModel createOptionsModel(OptionsModel model) {
        // A fresh model is always built first, so the subclass's option generation runs even when
        // the stored model ends up returned unchanged.
        OptionsModel newModel = createOptionsModel();
        if (model != null) {
            // With nothing generated there is nothing to merge in, so the stored model is returned
            // as it is.
            if (newModel.getOptions() == null) {
                return model;
            }
            // The loop runs over a copy so it stays valid if adding a category to the stored model
            // also changes the generated list it was taken from.
            List<OptionCategory> categories = new ArrayList<OptionCategory>(newModel.getOptions().getCategories());
            for (OptionCategory category : categories) {
                // Categories are matched by name only; a stored match is updated in place, while
                // an unmatched generated category is added whole, keeping its generated values.
                OptionCategory curCategory = model.findCategory(category.getName());
                if (curCategory == null) {
                    model.getOptions().getCategories().add(category);
                } else {
                    mergeOptions(curCategory, category);
                    // Custom options are merged only when both sides are custom categories; for
                    // any other pairing only the plain options are merged.
                    if (curCategory instanceof CustomOptionCategory && category instanceof CustomOptionCategory) {
                        mergeCustomOptions((CustomOptionCategory)curCategory, (CustomOptionCategory)category);
                    }
                }
            }
            return model;
        }
        return newModel;
    }

    /**
     * Merge options.
     *
     * @param curCategory the cur category
     * @param category the category
     */
    private void mergeOptions(OptionCategory curCategory, OptionCategory category) {
        // The generated display name wins, so a relabelled category shows its new text on the
        // stored model.
        if (!curCategory.getDisplayName().equals(category.getDisplayName())) {
            curCategory.setDisplayName(category.getDisplayName());
        }
        // Copied for the same reason as the category list, since the stored list may receive these
        // option objects.
        List<AbstractOption> options = new ArrayList<AbstractOption>(category.getOptions());
        for (AbstractOption option : options) {
            AbstractOption curOption = curCategory.find(option.getName());
            // Options are matched by name; one new in the generated category is added with its
            // generated value, and a stored match that is not a legacy option is left as it is.
            if (curOption == null) {
                curCategory.getOptions().add(option);
            } else if (curOption != null && curOption instanceof LegacyOption) {
                LegacyOption curLegOption = (LegacyOption)curOption;
                LegacyOption legOption = (LegacyOption)option;
                // The generated option takes the stored value as its value. The stored option object
                // stays in the list and is rebound to the fresh thunderbolt option.
                legOption.setValue(curLegOption.getValue());
                curLegOption.setTboltOption(legOption.getTboltOption());
            }
        }
    }

    /**
     * Merge custom options.
     *
     * @param curCategory the cur category
     * @param category the category
     */
    private void mergeCustomOptions(CustomOptionCategory curCategory, CustomOptionCategory category) {
        List<AbstractOption> options = new ArrayList<AbstractOption>(category.getCustomOptions());
        for (AbstractOption option : options) {
            // Custom options are matched by their resource rather than by name.
            AbstractOption curOption = curCategory.find(option.eResource());
            if (curOption == null) {
                curCategory.getCustomOptions().add(option);
            } else if (curOption instanceof LegacyOption && option instanceof LegacyOption) {
                Object value;
                // A stored option with no linked thunderbolt option contributes true instead of
                // its own value; either way the value is put on the generated thunderbolt option
                // before the stored option copies the generated option's data.
                if (((LegacyOption)curOption).getTboltOption() == null) {
                    value = Boolean.valueOf(true);
                } else {
                    value = curOption.getValue();
                }
                ((LegacyOption)option).getTboltOption().setValue(value);
                curOption.copyDataFrom(option);
            }
        }

        
        // Second pass drops stored custom options whose resource no longer appears in the
        // generated category. Example: stored A and B, generated B and C; the first pass refreshes
        // B and adds C, then this pass removes A, leaving B and C.
        List<AbstractOption> curOptions = new ArrayList<AbstractOption>(curCategory.getCustomOptions());
        for (AbstractOption curOption : curOptions) {
            AbstractOption option=category.find(curOption.eResource());
            if (option == null) {
                curCategory.getCustomOptions().remove(curOption);
            }
        }
    }
    
    /**
     * Replicate option set.
     *
     * @param tbOptionSet the tb option set
     * @return the adapted option set
     */
    private com.lanronia.change.common.jobs.model.options.OptionSet replicateOptionSet(OptionSet tbOptionSet) {
        // Builds the model-side copy of a generated set: one category per generated category, in
        // iteration order, with the same name and display name, holding one legacy option per
        // generated option.
        com.lanronia.change.common.jobs.model.options.OptionSet optionSet = OptionsFactoryImpl.eINSTANCE.createOptionSet();
        optionSet.setName(tbOptionSet.getName());

        Iterator<com.lanronia.dbconnection.utils.options.OptionCategory> categoryIt = tbOptionSet.getCategories().iterator();
        while (categoryIt.hasNext()) {
            com.lanronia.dbconnection.utils.options.OptionCategory currentTbCategory = categoryIt.next();
            OptionCategory category = OptionsFactoryImpl.eINSTANCE.createOptionCategory();
            category.setDisplayName(currentTbCategory.getDisplay());
            category.setName(currentTbCategory.getName());
            AbstractOption option;
            Iterator<Option> it = currentTbCategory.getOptions().iterator();
            while (it.hasNext()) {
                Option currentTbOption = it.next();
                option = replicateOption(currentTbOption);
                category.getOptions().add(option); 
            }
            optionSet.getCategories().add(category);
        }
        return optionSet;
    }

    /**
     * Apply default value.
     *
     * @param category the category
     * @param option the option
     */
    protected void applyDefaultValue(OptionCategory category, AbstractOption option) {
        // Do nothing.
    }

    /**
     * Replicate option.
     *
     * @param tbOption the thunderbolt option
     * @return the option
     */
    private AbstractOption replicateOption(Option tbOption) {
        LegacyOption option = OptionsFactory.eINSTANCE.createLegacyOption(tbOption);
        // The legacy option keeps the thunderbolt option it was built from, and its value starts at
        // that option's value.
        option.setTboltOption(tbOption);
        option.setValue(tbOption.getValue());
        return option;
    }

    /**
     * Gets the thunderbolt option set.
     *
     * @param optionModel the option model
     * @return the thunderbolt option set
     */
    public OptionSet getThunderboltOptionSet(OptionsModel optionModel) {
        // The set comes from the subclass on each call and is then overwritten with the model's
        // values, so the model must already hold an option set.
        OptionSet tbOptionSet = generateThunderboltOptions();
        com.lanronia.change.common.jobs.model.options.OptionSet optionSet = optionModel.getOptions();

        // Categories and options are matched by name; anything the model lacks keeps the value the
        // subclass generated, and model entries with no generated counterpart are not carried over
        // here.
        for (com.lanronia.dbconnection.utils.options.OptionCategory tbCategory : tbOptionSet.getCategories()) {
        	OptionCategory category=optionSet.findCategory(tbCategory.getName());
            if (category != null) {
                for (Option tbOption : tbCategory.getOptions()) {
                	AbstractOption option = category.find(tbOption.getName());
                    if (option != null) {
                        tbOption.setValue(option.getValue());
                    }
                }
            }            
        }
        // Custom categories are attached only to an OptionSetBase; a set of any other type is
        // returned with the plain values alone.
        if (tbOptionSet instanceof OptionSetBase) {
            addCustomOptionsInTblOptionSet((OptionSetBase)tbOptionSet, optionModel);
        }
        return tbOptionSet;
    }

    /**
     * Adds the custom options in tbl option set.
     *
     * @param tbOptionSet the tb option set
     * @param optionModel the option model
     */
    protected void addCustomOptionsInTblOptionSet(OptionSetBase tbOptionSet, OptionsModel optionModel) {
        com.lanronia.change.common.jobs.model.options.OptionSet optionSet = optionModel.getOptions();

        // Each custom category is looked up by name in the generated set and created as a generic
        // category with the model's name and display name when absent.
        for (CustomOptionCategory category : optionSet.getCustomOptionCategories()) {
            com.lanronia.dbconnection.utils.options.OptionCategory tbCategory = tbOptionSet.getCategory(category.getName());
            if (tbCategory == null) {
                tbCategory = new GenericOptionCategory(category.getName(), category.getDisplayName());
            }
            // An existing category of another type is skipped entirely, so none of the custom
            // options for it are carried over.
            if (tbCategory instanceof GenericOptionCategory) {

                for (AbstractOption option : category.getCustomOptions()) {
                	
                    // Only legacy options are transferred: an option of the same name already in
                    // the category gets the model's value, otherwise the legacy option's linked
                    // thunderbolt option is added itself, carrying whatever value it holds.
                    if(option instanceof LegacyOption){
                        OptionBase tbOption = (OptionBase)tbCategory.getOption(option.getName());
                        if (tbOption != null) {
                            tbOption.setValue(option.getValue());
                        } else {
                            ((GenericOptionCategory)tbCategory).addOption((OptionBase)((LegacyOption)option).getTboltOption(), tbOptionSet);
                        }
                    }
                }
                // Reached for existing and newly created categories alike; what adding an already
                // present category does is left to OptionSetBase.
                tbOptionSet.addCategory(tbCategory);
            }
        }
    }
}
