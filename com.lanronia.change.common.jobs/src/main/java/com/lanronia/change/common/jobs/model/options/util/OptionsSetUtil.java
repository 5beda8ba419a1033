package com.lanronia.change.common.jobs.model.options.util;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionChoice;
import com.lanronia.change.common.jobs.model.options.OptionSet;

import org.eclipse.emf.common.util.EList;

/**
 * Utility class to deal with <code>OptionSet</code> document.
 *
 */
public final class OptionsSetUtil {

    /**
     * Do not allow instances of this class to be created.
     */
    private OptionsSetUtil()
    {
    }

    /**
     * Copy options and choices values from one set to another. Targeted
     * <code>OptionSet</code> may or may not have all categories defined in
     * copied from set.
     *
     * @param copiedOptionSet
     *            Source option set we want to copy values from
     * @param copyToOptionSet
     *            Destination option set where the copied values are set to
     */
    public static void copyTo(OptionSet copiedOptionSet,
        OptionSet copyToOptionSet)
    {
        EList<OptionCategory> categories = copiedOptionSet.getCategories();
        for (OptionCategory copiedOptionCategory : categories) {
            OptionCategory copyToOptionCategory =
                copyToOptionSet.findCategory(copiedOptionCategory.getName());
            // Categories missing from the destination are skipped; the destination never gains
            // categories, and its extra categories keep their values.
            if (copyToOptionCategory != null) {
                copyTo(copiedOptionCategory, copyToOptionCategory);
            }
        }
    }

    /**
     * Copy options and choices values from one category to another. Targeted
     * <code>OptionCategory</code> may or may not have all options defined in
     * copied from category.
     *
     * @param copiedOptionCategory
     *            Source option catagory we are getting copy values from
     * @param copyToOptionCategory
     *            Destination option category where values are set to
     */
    public static void copyTo(OptionCategory copiedOptionCategory,
        OptionCategory copyToOptionCategory)
    {
        // Options are matched by name, not position, so their order may differ between the two
        // categories.
        EList<AbstractOption> options = copiedOptionCategory.getOptions();
        for (AbstractOption copiedOption : options) {
            AbstractOption copyToOption =
                copyToOptionCategory.find(copiedOption.getName());
            if (copyToOption != null) {
                // The option value is set before its choices, and choices are matched by name only
                // within this matched option, so equally named choices under other options are
                // left alone.
                copyToOption.setValue(copiedOption.getValue());
                EList<OptionChoice> choices =
                    copiedOption.getPossibleChoices();
                // Only the source's choices are walked, so destination choices without a source
                // counterpart stay unchanged.
                for (OptionChoice copiedChoice : choices) {
                  OptionChoice copyToChoice =
                    copyToOption.find(copiedChoice.getName());
                  if (copyToChoice != null) {
                    copyToChoice.setValue(copiedChoice.getValue());
                  }
                }
            }
        }
    }

}
