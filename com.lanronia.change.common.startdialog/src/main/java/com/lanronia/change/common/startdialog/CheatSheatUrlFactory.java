package com.lanronia.change.common.startdialog;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is used to store several cheat sheet id's so it is easily obtained
 * for all combinations of workflow type (schema compare and sync, data
 * compare/migrate/mask...)
 * 
 * 
 */
public final class CheatSheatUrlFactory {

	/**
	 * Map containing the cheat sheat id's based on the workflow type.
	 */
	private static Map<EWelcomeObjectType, Map<EWelcomeTask, String>> cheatsheetUrlMap;

	static {
		// Each object type has its own task map, and a task missing from it has no cheat sheet.
		// SETUP has no entry, so every lookup for it returns null. The keys per type match the
		// tasks whose appliesTo accepts that type.
		cheatsheetUrlMap = new HashMap<EWelcomeObjectType, Map<EWelcomeTask, String>>();

		Map<EWelcomeTask, String> taskToIdMap = new HashMap<EWelcomeTask, String>();
		taskToIdMap.put(EWelcomeTask.ARCHIVE, "com.lanronia.change.common.startdialog.archiveconfig"); //$NON-NLS-1$
		taskToIdMap.put(EWelcomeTask.COMPARE, "com.lanronia.change.common.startdialog.compareandsyncconfig"); //$NON-NLS-1$
		taskToIdMap.put(EWelcomeTask.MONITOR, "com.lanronia.change.common.startdialog.monitorconfigurations"); //$NON-NLS-1$
		taskToIdMap.put(EWelcomeTask.STANDARD, "com.lanronia.change.common.startdialog.configstandard"); //$NON-NLS-1$
		cheatsheetUrlMap.put(EWelcomeObjectType.CONFIG, taskToIdMap);

		// A fresh map is needed for each type. Refilling the previous instance would make the
		// object types share and overwrite entries.
		taskToIdMap = new HashMap<EWelcomeTask, String>();
		taskToIdMap.put(EWelcomeTask.COMPARE, "com.lanronia.change.common.startdialog.compareandsyncdata"); //$NON-NLS-1$
		taskToIdMap.put(EWelcomeTask.MIGRATE, "com.lanronia.change.common.startdialog.migratedata"); //$NON-NLS-1$
		taskToIdMap.put(EWelcomeTask.MASK, "com.lanronia.change.common.startdialog.maskdata"); //$NON-NLS-1$
		cheatsheetUrlMap.put(EWelcomeObjectType.DATA, taskToIdMap);

		taskToIdMap = new HashMap<EWelcomeTask, String>();
		taskToIdMap.put(EWelcomeTask.ARCHIVE, "com.lanronia.change.common.startdialog.archiveschemas"); //$NON-NLS-1$
		taskToIdMap.put(EWelcomeTask.COMPARE, "com.lanronia.change.common.startdialog.compareandsyncschemas"); //$NON-NLS-1$
		taskToIdMap.put(EWelcomeTask.MONITOR, "com.lanronia.change.common.startdialog.monitorschemas"); //$NON-NLS-1$
		taskToIdMap.put(EWelcomeTask.MIGRATE, "com.lanronia.change.common.startdialog.migrateschemas"); //$NON-NLS-1$
		cheatsheetUrlMap.put(EWelcomeObjectType.SCHEMA, taskToIdMap);
	}

	/**
	 * The class holds static lookups only and is never instantiated.
	 */
	private CheatSheatUrlFactory() {
		// EMPTY
	}

	/**
	 * Returns the cheat sheat id based on the specified object and task type.
	 * 
	 * @param objectType
	 *            the current workflow type
	 * @param task
	 *            the current workflow task
	 * 
	 * @return the cheat sheet id if any accosiated with the specifed objecttype
	 *         and task, <code>null</code> otherwise
	 */
	public static String getCheatSheetId(EWelcomeObjectType objectType, EWelcomeTask task) {
		String cheatSheetId = null;
		// A null or unlisted object type, or a task without an entry, yields null. HashMap accepts
		// a null key here without throwing.
		Map<EWelcomeTask, String> taskToIdMap = cheatsheetUrlMap.get(objectType);
		if (taskToIdMap != null) {
			cheatSheetId = taskToIdMap.get(task);
		}
		return cheatSheetId;
	}
}
