/*
 * Builds an in-memory options model for tests from two categories: one holding the Generate DDL
 * option with the given flag, and one holding the automatic purge option. Both categories go into
 * one option set, in that order, and the set is wrapped in a model. Each call creates new objects,
 * so callers can change the result freely.
 */
package com.lanronia.change.common.jobs;

import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.GenerateDDLOption;
import com.lanronia.change.common.jobs.model.options.AutomaticPurgeOption;
import com.lanronia.change.common.jobs.model.options.CommonOptionsConstants;
import com.lanronia.change.common.jobs.model.options.EnumAutomaticPurge;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionSet;
import com.lanronia.change.common.jobs.model.options.OptionsFactory;
import com.lanronia.change.common.jobs.model.options.OptionsModel;

/**
 * Builds job options the way the job parts do.
 */
public final class TestJobs {

	private TestJobs() {
	}

	/**
	 * @return options holding the Generate DDL option and the automatic purge option with one
	 *         choice set (none when purgeChoice is null)
	 */
	public static OptionsModel options(boolean generateDDL, EnumAutomaticPurge purgeChoice, String purgeValue) {
		OptionCategory ddl = OptionsFactory.eINSTANCE.createOptionCategory();
		ddl.setName("DDL");
		ddl.setDisplayName("DDL");
		GenerateDDLOption ddlOption = ChangeJobFactory.eINSTANCE.createGenerateDDLOption();
		ddlOption.setValue(generateDDL);
		ddl.getOptions().add(ddlOption);

		OptionCategory purge = OptionsFactory.eINSTANCE.createOptionCategory();
		// The category and option names come from the shared constants, so lookups by those names
		// through findCategory or findOption find these objects.
		purge.setName(CommonOptionsConstants.AUTOMATIC_PURGE_CATEGORY_NAME);
		purge.setDisplayName("Purge");
		AutomaticPurgeOption purgeOption = OptionsFactory.eINSTANCE.createAutomaticPurgeOption();
		purgeOption.setName(CommonOptionsConstants.AUTOMATIC_PURGE_OPTION_NAME);
		if (purgeChoice != null) {
			// Only the one choice whose name matches the enum's literal is given purgeValue.
			purgeOption.find(purgeChoice.getLiteral()).setValue(purgeValue);
		}
		purge.getOptions().add(purgeOption);

		OptionSet set = OptionsFactory.eINSTANCE.createOptionSet();
		set.setName("Options");
		// findOption and findCategory return the first match in this order, so DDL is searched
		// before purge.
		set.getCategories().add(ddl);
		set.getCategories().add(purge);
		OptionsModel model = OptionsFactory.eINSTANCE.createOptionsModel();
		model.setOptions(set);
		return model;
	}
}
