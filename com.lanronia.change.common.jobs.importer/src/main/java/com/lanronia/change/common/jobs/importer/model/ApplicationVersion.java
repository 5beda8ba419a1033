/*
 * Lists the earlier application releases an import can read from, newest first. Each one supplies
 * a display name and a version label from Messages, and the folder under the user's home that
 * holds that release's default workspace. getDefaultWorkspaceDirectory joins the home directory,
 * that folder and a fixed workspace segment, and getMostRecentVersion names the newest constant.
 * Because the constants are declared newest to oldest, values() and ordinal order also run from
 * newest to oldest.
 */
package com.lanronia.change.common.jobs.importer.model;

import java.io.File;

/**
 * Enumeration used for recalling previous Change Manager versions
 * 
 * Used when finding hierarchy configuration for import jobs
 *
 */
public enum ApplicationVersion {
	/**
	 * Each constant overrides all three abstract methods, so a new release is added by declaring
	 * another constant with its own three overrides.
	 */
	CM_17_1_X {
		@Override
		public String getName() {
			return Messages.ApplicationVersion_ChangeManager171Name;
		}
		@Override
		public String getVersionName() {
			return Messages.ApplicationVersion_Version_17_1;
		}
		@Override
		protected String getWorkspaceParentDirectory() {
			// Folder names write the release with underscores in place of dots, so 17.1 becomes
			// change_manager_17_1.
			return "change_manager_17_1"; //$NON-NLS-1$
		}
	},
	CM_17_0_X {
		@Override
		public String getName() {
			return Messages.ApplicationVersion_ChangeManager170Name;
		}
		@Override
		public String getVersionName() {
			return Messages.ApplicationVersion_Version_17_0;
		}
		@Override
		protected String getWorkspaceParentDirectory() {
			return "change_manager_17_0"; //$NON-NLS-1$
		}
	},
	CM_16_6_X {
		@Override
		public String getName() {
			return Messages.ApplicationVersion_ChangeManager166Name;
		}
		@Override
		public String getVersionName() {
			return Messages.ApplicationVersion_Version_16_6;
		}
		@Override
		protected String getWorkspaceParentDirectory() {
			return "change_manager_16_6"; //$NON-NLS-1$
		}

	},
	CM_16_5_X {
		@Override
		public String getName() {
			return Messages.ApplicationVersion_ChangeManager165Name;
		}
		@Override
		public String getVersionName() {
			return Messages.ApplicationVersion_Version_16_5;
		}
		@Override
		protected String getWorkspaceParentDirectory() {
			return "change_manager_16_5"; //$NON-NLS-1$
		}

	},
	CM_6_3_X {
		@Override
		public String getName() {
			return Messages.ApplicationVersion_ChangeManager63Name;
		}
		@Override
		public String getVersionName() {
			return Messages.ApplicationVersion_Version_6_3;
		}
		@Override
		protected String getWorkspaceParentDirectory() {
			return "change_manager_6_3"; //$NON-NLS-1$
		}

	},
	CM_6_2_X {
		@Override
		public String getName() {
			return Messages.ApplicationVersion_ChangeManager62Name;
		}
		@Override
		public String getVersionName() {
			return Messages.ApplicationVersion_Version_6_2;
		}
		@Override
		protected String getWorkspaceParentDirectory() {
			return "change_manager_6_2"; //$NON-NLS-1$
		}

	},
	CM_6_1_X {
		@Override
		public String getName() {
			return Messages.ApplicationVersion_ChangeManager61Name;
		}
		@Override
		public String getVersionName() {
			return Messages.ApplicationVersion_Version_6_1;
		}
		@Override
		protected String getWorkspaceParentDirectory() {
			return "change_manager_6_1"; //$NON-NLS-1$
		}

	},
	CM_6_0_X {
		@Override
		public String getName() {
			return Messages.ApplicationVersion_ChangeManager60Name;
		}
		@Override
		public String getVersionName() {
			return Messages.ApplicationVersion_Version_6_0;
		}
		@Override
		protected String getWorkspaceParentDirectory() {
			return "change_manager_6_0"; //$NON-NLS-1$
		}

	},
	CM_5_6_X {
		@Override
		public String getName() {
			return Messages.ApplicationVersion_ChangeManager56Name;
		}
		@Override
		public String getVersionName() {
			return Messages.ApplicationVersion_Version_5_6;
		}
		@Override
		protected String getWorkspaceParentDirectory() {
			return "change_manager_5_6"; //$NON-NLS-1$
		}

	},
	CM_5_5_X {
		@Override
		public String getName() {
			return Messages.ApplicationVersion_ChangeManager55Name;
		}
		@Override
		public String getVersionName() {
			return Messages.ApplicationVersion_Version_5_5;
		}
		@Override
		protected String getWorkspaceParentDirectory() {
			return "change_manager_5_5"; //$NON-NLS-1$
		}

	},
	CM_5_1_X {
		@Override
		public String getName() {
			return Messages.ApplicationVersion_ChangeManager51Name;
		}
		@Override
		public String getVersionName() {
			return Messages.ApplicationVersion_Version_5_1;
		}
		@Override
		protected String getWorkspaceParentDirectory() {
			return "change_manager_5_1"; //$NON-NLS-1$
		}

	},
	CM_5_0_X {
		@Override
		public String getName() {
			return Messages.ApplicationVersion_ChangeManager5Name;
		}
		@Override
		public String getVersionName() {
			return Messages.ApplicationVersion_Version_5_0;
		}
		@Override
		protected String getWorkspaceParentDirectory() {
			// Unlike the other constants from 5.x onward, this folder name carries only the major
			// number.
			return "change_manager_5";
		}
	},
	CM_4_0_X {
		@Override
		public String getName() {
			return Messages.ApplicationVersion_ChangeManager4Name;
		}
		@Override
		public String getVersionName() {
			return Messages.ApplicationVersion_Version_4_0;
		}
		@Override
		protected String getWorkspaceParentDirectory() {
			// The oldest release uses a folder outside the change_manager naming, which gives
			// <home>/change_workbench/workspace.
			return "change_workbench";
		}
	};
	
	
	/**
	 * Read once when the enum class initialises, so a later change to the user.home property does
	 * not move the returned directories.
	 */
	private static final String USER_HOME = System.getProperty("user.home");
	
	public abstract String getName();
	
	public abstract String getVersionName();
	
	/**
	 * Other classes normally reach this folder name only as part of the full path from
	 * getDefaultWorkspaceDirectory. Protected access still lets classes in the same package call
	 * it.
	 */
	protected abstract String getWorkspaceParentDirectory();
	
	public File getDefaultWorkspaceDirectory(){
		// For CM_6_0_X with a home of /home/u on a Unix system, this yields
		// /home/u/change_manager_6_0/workspace, using the platform separator between the two
		// segments.
		String subDir = getWorkspaceParentDirectory() + File.separatorChar + "workspace"; //$NON-NLS-1$
		return new File(USER_HOME, subDir);
	}
	
	/**
	 * Returns a fixed constant, so adding a newer release also means changing this return value.
	 */
	public static ApplicationVersion getMostRecentVersion() {
		return CM_17_1_X;
	}
}
