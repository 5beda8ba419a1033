package com.lanronia.change.common.editor.viewercontribution.internal;

import com.lanronia.change.common.jobs.model.ChangeJobResult;

/**
 * Utility methods for working with archive job versions.
 */
public final class CommonResultsUtils {
	/**
	 * Static helpers only, so no instances are made.
	 */
	private CommonResultsUtils() { 
		super();
	}
	
	/** 
	 * user-friendly archive job version names for those version that are dynamic
	 * (meaning they change their meaning over time).
	 * 
	 * @param versionName The version's actual name
	 * @return The user friendly name
	 */
	public static String getArchiveJobVersionDisplayName(String versionName) {
		// check if it is one of the dynamic Archive Job versions
		if (versionName.equals(EnumArchiveVersionType.MOST_RECENT_VERSION.getName())) {
			// A null versionName throws. Names are compared with the bound names from
			// EnumArchiveVersionType.
			return EnumArchiveVersionType.MOST_RECENT_VERSION.getDisplayName();
		} else if (versionName.equals(EnumArchiveVersionType.SECOND_MOST_RECENT_VRERSION.getName())) {
			return EnumArchiveVersionType.SECOND_MOST_RECENT_VRERSION.getDisplayName();
		} else if (versionName.equals(EnumArchiveVersionType.CREATE_AND_USE_NEW_VERSION.getName())) {
			return EnumArchiveVersionType.CREATE_AND_USE_NEW_VERSION.getDisplayName();
		}
		
		// must be some other version - just return the version name
		return versionName;
	}


	public static boolean isMostRecentVersion(ChangeJobResult<?> archiveVersion) {
		// The constant is on the left, so a null result name returns false. archiveVersion itself
		// must not be null.
		return EnumArchiveVersionType.MOST_RECENT_VERSION.getName().equals(archiveVersion.getResultName());
	}
	
	public static boolean isSecondMostRecentVersion(ChangeJobResult<?> archiveVersion) {
		return EnumArchiveVersionType.SECOND_MOST_RECENT_VRERSION.getName().equals(archiveVersion.getResultName());
	}
	
	public static boolean isCreateAndUseNewVersion(ChangeJobResult<?> archiveVersion) {
		return EnumArchiveVersionType.CREATE_AND_USE_NEW_VERSION.getName().equals(archiveVersion.getResultName());

	}
}
