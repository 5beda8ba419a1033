package com.lanronia.change.common.resolution.project;

import com.lanronia.change.projects.IFolderProvider;

/**
 *        A {@link IFolderProvider} which stores SQL scripts.
 */

public abstract class SQLFolderProvider implements IFolderProvider {
	
	private static final String SQL = "sql"; //$NON-NLS-1$
	public static final String PATH = "Sync Scripts"; //$NON-NLS-1$
	
	@Override
	public String getPath() {
		return PATH;
	}

	/**
	 * Only one type of file is handled by this provider.
	 * @see IFolderProvider#isForFileExtension(String)
	 */
	public boolean isForFileExtension(String fileExtension) {
		// Exact, case-sensitive match on "sql" without a dot, so "SQL" or ".sql" do not match;
		// null gives false.
		return SQL.equals(fileExtension);
	}

}
