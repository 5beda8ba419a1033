/*
 * Names the fixed pseudo-versions of an archive job. The first three build their internal name by
 * binding the ArchiveJobVersion_NAME pattern to -1, -2 and -3, which CommonResultsUtils compares
 * against result names; SELECT_VERSION uses one localized label for both name and display.
 */
package com.lanronia.change.common.editor.viewercontribution.internal;

import com.lanronia.change.common.editor.viewercontribution.Messages;

public enum EnumArchiveVersionType {
	MOST_RECENT_VERSION {
		public String getName() { return Messages.bind(Messages.ArchiveJobVersion_NAME, -1); }
		public String getDisplayName() { return Messages.ArchiveSelectionDialog_MOST_RECENT_VERSION_NAME; }
	}, 
	SECOND_MOST_RECENT_VRERSION {
		public String getName() { return Messages.bind(Messages.ArchiveJobVersion_NAME, -2); }
		public String getDisplayName() { return Messages.ArchiveSelectionDialog_SECOND_MOST_RECENT_VERSION_NAME; }
	}, 
	
	/** if the user is allowed to select this type of version, then this option will be
	 * available to list items for selection. */
	CREATE_AND_USE_NEW_VERSION {
		public String getName() { return Messages.bind(Messages.ArchiveJobVersion_NAME, -3); }
		public String getDisplayName() { return Messages.ArchiveSelectionDialog_CREATE_AND_USE_NEW_VERSION_NAME; }
		
	},
	SELECT_VERSION {
		public String getName() { return Messages.ArchiveVersionList_SELECT_VERSION; }
		public String getDisplayName() { return Messages.ArchiveVersionList_SELECT_VERSION; }
		
	};
	
	/**
	 * Default falls back to the constant's name; each constant here overrides both methods.
	 */
	public String getName() {
		return toString();
	}
	public String getDisplayName() {
		return toString();
	}
}
