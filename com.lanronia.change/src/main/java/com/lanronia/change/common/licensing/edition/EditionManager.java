/*
 * Answers feature checks against the edition that CMLicenseManager reports: a feature is allowed
 * when it yields a cap for that edition, and volume-capped when that cap is allowed but finite.
 */
package com.lanronia.change.common.licensing.edition;

import com.lanronia.change.common.licensing.CMLicenseManager;

/*
 * Gives access to the feature sets available across the different editions
 */
public final class EditionManager{

	private EditionManager(){

	}

	public static boolean isAllowed(EFeature feature) {
		return getVolumeCap(feature) != null;
	}

	public static boolean isVolumeCapped(EFeature feature) {
		FeatureVolumeCap cap;
		cap = getVolumeCap(feature);
		if (cap != null) {
			return !cap.isUnlimited();
		}
		return false;
	}

	public static FeatureVolumeCap getVolumeCap(EFeature feature) {
		return feature.getVolumeCap(CMLicenseManager.get().getEdition());
	}
}
