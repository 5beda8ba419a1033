package com.lanronia.change.schema.archive.editor.action.util;

import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;

public final class SchemaArchiveActionUtil {

	private SchemaArchiveActionUtil() {
		// do nothing
	}

	/**
	 * The file check runs only when the version is not in create-and-use-new-version state; any
	 * other version cannot be opened.
	 */
	public static boolean canArchiveBeOpened(SchemaArchiveVersion version) {
		// the archive can be opened if it is in 'create and use new version'
		// state or if it points to a file
		if (SchemaArchiveUtils.isCreateAndUseNewVersion(version)
				|| SchemaArchiveUtils.archiveHasFile(version)) {
			return true;
		}
		return false;
	}
}
