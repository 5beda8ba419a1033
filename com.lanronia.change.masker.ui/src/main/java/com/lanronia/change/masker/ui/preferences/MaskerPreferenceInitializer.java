/*
 * Supplies the default preference values for the masker plug-in, which are what performDefaults on
 * the pattern page reads back and what the store returns before the user saves anything.
 */
package com.lanronia.change.masker.ui.preferences;

import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.masker.ui.Activator;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import java.util.Vector;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class MaskerPreferenceInitializer extends AbstractPreferenceInitializer {
	
	static final String DEFAULT_PREVIEW_ROWS = "10";
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
	 */
	@Override
	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();

		Vector<MaskingRule> rules = MaskerUtils.getAllMaskingRules();

		if (rules != null) {

			MaskingRule rule = null;
			for (int i = 0; i < rules.size(); i++) {

				MaskingRule iRule = rules.get(i);
				if (iRule.getValidOptions().size() == 0
						&& iRule.getParameters().size() == 0) {
					rule = iRule;
					break;
				}
			}

			if (rule != null) {

				ColumnMaskingRule maskRule = MaskerFactory.eINSTANCE
						.createColumnMaskingRule();
				maskRule.setMaskingRuleName(rule.getName());
			}
		}
		
		// Applying to unmasked data only is on by default, and the preview row count is stored as
		// the string "10" rather than as an int.
		store.setDefault("Apply_For_Unmasked_Only", true);
		store.setDefault("Preview_Rows", DEFAULT_PREVIEW_ROWS);
			
	}

}
