/*
 * Lists the fixed top-level nodes of a CM project, binds each to a display string from Messages,
 * and maps a string back to its node.
 */
package com.lanronia.change.jobs.explorer.provider;

public enum CMProjectNodes {
		
	JOBS(Messages.ChangeJobsLabelProvider_Jobs),

	STANDARDS(Messages.ChangeJobsLabelProvider_Standards),

	SYNC_SCRIPTS(Messages.FolderDecorator_SyncScripts),

	DATA_MASKING(Messages.CMProjectNodes_DataMasking),

	BATS(Messages.FolderDecorator_Bats),

	CUSTOM_OPTIONS(Messages.CMProjectNodes_CustomOptions);

	private final String name;

	private CMProjectNodes(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Searches the nodes in declaration order and returns the first whose display string matches,
	 * or null when none does, including for a null name.
	 */
	public static CMProjectNodes getNode(String name) {
		for (CMProjectNodes n : CMProjectNodes.values()) {
			if (n.getName().equals(name)) {
				return n;
			}
		}
		return null;
	}
}
