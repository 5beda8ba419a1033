/*
 * Lists licensable features, each holding volume caps that say which editions may use it and how
 * much; a null cap for an edition means the feature is not allowed there.
 */
package com.lanronia.change.common.licensing.edition;

public enum EFeature {

	// lowest edition required to access which is unlimited
	// capacity for the given edition
	SOURCE_CODE_CONTROL_INTEGRATION(EEdition.DEVELOPER), 
	REPORTING(EEdition.DEVELOPER),

	COMMAND_LINE_EXECUTION(FeatureVolumeCap.getUnlimitedVolumeCap(EEdition.ENTERPRISE), FeatureVolumeCap.getUnlimitedVolumeCap(EEdition.XE_ENTERPRISE)),

	EMAIL_NOTIFICATION(EEdition.XE_PROFESSIONAL), CUSTOM_NOTIFICATION_PLUGINS(EEdition.XE_PROFESSIONAL),

	COMPARE_USER_SCHEMA_OBJECTS(EEdition.DEVELOPER), ARCHIVE_SERVER_OBJECTS(EEdition.DEVELOPER), ARCHIVE_USER_SCHEMA_OBJECTS(EEdition.DEVELOPER), SYNCHRONIZE_SCHEMAS(
			EEdition.DEVELOPER), ONE_TO_MANY_SCHEMA_COMPARE(EEdition.XE_PROFESSIONAL),

	COMPARE_SERVER_OBJECTS(EEdition.DEVELOPER), ARCHIVE_AND_COMPARE_SYSTEM_SCHEMA_OBJECTS(EEdition.XE_PROFESSIONAL),

	COMPARE_DATA(
			new FeatureVolumeCap(EEdition.DEVELOPER, 500000, EVolumeUnit.ROWS),
			FeatureVolumeCap
					.getUnlimitedVolumeCap(EEdition.XE_PROFESSIONAL)
			), SYNCHRONIZE_DATA(EEdition.DEVELOPER),

	COMPRESSION_DATA_COMPARE(EEdition.XE_DEVELOPER), DATA_AUTO_SYNC(EEdition.XE_DEVELOPER),
	DATA_MASKING(EEdition.XE_PROFESSIONAL), 
	
	COMPARE_CONFIGURATIONS(EEdition.XE_PROFESSIONAL), ARCHIVE_CONFIGURATION(EEdition.XE_PROFESSIONAL), CONFIGURATION_STANDARD(EEdition.XE_PROFESSIONAL),

	CROSS_PLATFORM_COMPARISON(EEdition.XE_PROFESSIONAL), SCHEMA_COMPARISON_AUTO_SYNC(EEdition.XE_PROFESSIONAL);

	private FeatureVolumeCap[] volumeCaps;

	/**
	 * Wraps the edition in one unlimited cap flagged as lowest edition, so that edition and every
	 * higher edition get the feature.
	 */
	private EFeature(EEdition minimumAllowedEdition) {
		this.volumeCaps = new FeatureVolumeCap[] { FeatureVolumeCap.getUnlimitedVolumeCap(minimumAllowedEdition) };
	}

	private EFeature(FeatureVolumeCap... volumeCaps) {
		this.volumeCaps = volumeCaps;
	}

	/**
	 * Scans caps from last to first: a lowest-edition cap matches any edition at or above its own,
	 * and other caps match only their exact edition. For COMPARE_DATA, XE_DEVELOPER (2) skips the
	 * XE_PROFESSIONAL (3) cap and gets the 500000-row DEVELOPER cap, while PROFESSIONAL (4) gets
	 * the unlimited one.
	 */
	FeatureVolumeCap getVolumeCap(EEdition edition) {
		FeatureVolumeCap cap;
		if (edition == null) {
			return null;
		}
		for (int i = volumeCaps.length - 1; i >= 0; i--) {
			cap = volumeCaps[i];
			if (cap.isLowestEdition()) {
				if (cap.getEdition().isLessThanOrEqualTo(edition)) {
					return cap;
				}
			} else if (cap.getEdition() == edition) {
				return cap;
			}
		}
		return null;
	}
}
