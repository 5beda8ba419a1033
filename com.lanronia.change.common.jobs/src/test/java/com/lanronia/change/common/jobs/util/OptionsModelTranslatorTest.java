/*
 * Tests OptionsModelTranslator with a subclass whose generateThunderboltOptions builds one boolean
 * option, IgnoreCase, in category IGNORE. The first test checks that createOptionsModel mirrors
 * that option's value, type and display name. It also checks that a value set on the job option
 * reaches the wrapped option and comes back out through getThunderboltOptionSet. The second test
 * checks that merging into a stored model returns that same model, with its own categories, option
 * instances and values intact.
 */
package com.lanronia.change.common.jobs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.EnumOptionType;
import com.lanronia.change.common.jobs.model.options.LegacyOption;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionsFactory;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.dbconnection.utils.options.OptionSet;
import com.lanronia.dbconnection.utils.options.framework.OptionBase;
import com.lanronia.dbconnection.utils.options.framework.OptionSetBase;
import com.lanronia.dbobject.facilities.alter.framework.options.generic.GenericOptionCategory;

import org.junit.Test;

public class OptionsModelTranslatorTest {

	/** The translator of a job type, generating its comparison options afresh each time. */
	private static class CompareOptionsTranslator extends OptionsModelTranslator {
		@Override
		protected OptionSet generateThunderboltOptions() {
			// A new set on every call, so each translation starts from default values.
			OptionSetBase set = new OptionSetBase("Compare");
			GenericOptionCategory category = new GenericOptionCategory("IGNORE", "Ignore");
			// The option defaults to FALSE; addOption also takes the set it belongs to.
			category.addOption(new OptionBase("IgnoreCase", "Ignore case", "Compares names ignoring case",
					com.lanronia.dbconnection.utils.options.EnumOptionType.BOOLEAN, Boolean.FALSE), set);
			set.addCategory(category);
			return set;
		}
	}

	@Test
	public void jobOptionsMirrorTheGeneratedOptionsAndWriteTheirValuesBack() {
		CompareOptionsTranslator translator = new CompareOptionsTranslator();
		// Null means there is no stored model, so the model is built from the generated options
		// alone.
		OptionsModel model = translator.createOptionsModel(null);
		AbstractOption ignoreCase = model.findOption("IgnoreCase");
		assertEquals(Boolean.FALSE, ignoreCase.getValue());
		assertEquals(EnumOptionType.BOOLEAN, ignoreCase.getType());
		assertEquals("Ignore case", ignoreCase.getDisplayName());

		// a value set on the job option reaches the option it mirrors
		ignoreCase.setValue(Boolean.TRUE);
		assertEquals(Boolean.TRUE, ((LegacyOption) ignoreCase).getTboltOption().getValue());
		OptionSet written = translator.getThunderboltOptionSet(model);
		// The written set carries the TRUE set through the model, not the generated default FALSE.
		assertEquals(Boolean.TRUE, ((OptionSetBase) written).getCategory("IGNORE").getOption("IgnoreCase").getValue());
	}

	@Test
	public void storedOptionsKeepTheirValuesAndCategoriesWhenMerged() {
		CompareOptionsTranslator translator = new CompareOptionsTranslator();
		OptionsModel stored = translator.createOptionsModel(null);
		AbstractOption storedIgnoreCase = stored.findOption("IgnoreCase");
		// Set to TRUE so the merge can be seen not to reset it to the generated FALSE.
		storedIgnoreCase.setValue(Boolean.TRUE);
		OptionCategory own = OptionsFactory.eINSTANCE.createOptionCategory();
		own.setName("OWN");
		own.setDisplayName("Own");
		// A category the generated options do not have, which a merge must not drop.
		stored.getOptions().getCategories().add(own);

		OptionsModel merged = translator.createOptionsModel(stored);

		// The stored model itself is returned and updated, not replaced.
		assertSame(stored, merged);
		assertNotNull(merged.findCategory("OWN"));
		// The stored option instance stays, keeping TRUE both on itself and on the option it
		// wraps.
		assertSame(storedIgnoreCase, merged.findOption("IgnoreCase"));
		assertEquals(Boolean.TRUE, storedIgnoreCase.getValue());
		assertTrue(((LegacyOption) storedIgnoreCase).getTboltOption().getValue().equals(Boolean.TRUE));
	}
}
