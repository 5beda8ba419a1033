/*
 * Lists the tasks the welcome dialog offers. Each task carries a short label, a name and a
 * description from Messages, plus its own appliesTo rule for which object types it is shown.
 * CheatSheatUrlFactory keys its cheat sheet ids by the same object type and task pair, so a new
 * task gets a cheat sheet only if an entry is also added there.
 */
package com.lanronia.change.common.startdialog;

/**
 * Enumeration for defining the tasks configured on the Welcome to DB Change
 * dialog
 */
public enum EWelcomeTask {
	/**
	 * Applies to every object type except SETUP. Because the test is an inequality, a null type
	 * also returns true.
	 */
	COMPARE(Messages.EWelcomeTask_COMPARE_SHORT, Messages.TASK_COMPARE_NAME, Messages.TASK_COMPARE_DESCRIPTION) {
		@Override
		public boolean appliesTo(EWelcomeObjectType objectType) {
			if (EWelcomeObjectType.SETUP != objectType) {
				return true;
			}

			return false;
		}
	},
	/**
	 * Applies only to SCHEMA and CONFIG. Both pairs have ARCHIVE entries in CheatSheatUrlFactory,
	 * and null returns false.
	 */
	ARCHIVE(Messages.EWelcomeTask_ARCHIVE_SHORT, Messages.TASK_VERSION_NAME, Messages.TASK_VERSION_DESCRIPTION) {
		@Override
		public boolean appliesTo(EWelcomeObjectType objectType) {
			if ((EWelcomeObjectType.SCHEMA != objectType) && (EWelcomeObjectType.CONFIG != objectType)) {
				return false;
			}

			return true;
		}
	},
	MONITOR(Messages.EWelcomeTask_MONITOR_SHORT, Messages.TASK_MONITOR_NAME, Messages.TASK_MONITOR_DESCRIPTION) {
		@Override
		public boolean appliesTo(EWelcomeObjectType objectType) {
			if ((EWelcomeObjectType.SCHEMA != objectType) && (EWelcomeObjectType.CONFIG != objectType)) {
				return false;
			}

			return true;
		}
	},
	/**
	 * Applies only to SCHEMA and DATA. For CONFIG the first comparison is true and the second is
	 * false, so the method returns false.
	 */
	MIGRATE(Messages.EWelcomeTask_MIGRATE_SHORT, Messages.TASK_MIGRATE_NAME, Messages.TASK_MIGRATE_DESCRIPTION) {
		@Override
		public boolean appliesTo(EWelcomeObjectType objectType) {
			if ((EWelcomeObjectType.SCHEMA != objectType) && (EWelcomeObjectType.DATA != objectType)) {
				return false;
			}

			return true;
		}
	},
	MASK(Messages.EWelcomeTask_MASK_SHORT, Messages.TASK_MASK_NAME, Messages.TASK_MASK_DESCRIPTION) {
		@Override
		public boolean appliesTo(EWelcomeObjectType type) {
			if (EWelcomeObjectType.DATA == type) {
				return true;
			}

			return false;
		}
	},
	STANDARD(Messages.EWelcomeTask_STANDARD_SHORT, Messages.TASK_STANDARD_NAME, Messages.TASK_STANDARD_DESCRIPTION) {
		@Override
		public boolean appliesTo(EWelcomeObjectType type) {
			if (EWelcomeObjectType.CONFIG == type) {
				return true;
			}
			return false;
		}
	},
	/**
	 * The only task that applies to SETUP. CheatSheatUrlFactory has no SETUP entry, so this task
	 * never yields a cheat sheet id.
	 */
	IMPORT_WORKSPACE(Messages.EWelcomeTask_IMPORTWS_SHORT, Messages.EWelcomeTask_IMPORTWS_NAME, Messages.EWelcomeTask_IMPORTWS_LONG) {
		@Override
		public boolean appliesTo(EWelcomeObjectType type) {
			if (EWelcomeObjectType.SETUP == type) {
				return true;
			}
			return false;
		}
	};

	private String shortDisplayString;
	private String displayString;
	private String description;

	/**
	 * Arguments arrive as short label, full name and description, in the order each constant
	 * passes its Messages keys.
	 */
	private EWelcomeTask(String shortTaskDescription, String taskName, String taskDescription) {
		shortDisplayString = shortTaskDescription;
		displayString = taskName;
		description = taskDescription;
	}

	public abstract boolean appliesTo(EWelcomeObjectType objectType);

	public String getDisplayString() {
		return displayString;
	}
	
	public String getShortDisplayString() {
		return shortDisplayString;
	}
	
	public String getDescription()  {
		return description;
	}
}
