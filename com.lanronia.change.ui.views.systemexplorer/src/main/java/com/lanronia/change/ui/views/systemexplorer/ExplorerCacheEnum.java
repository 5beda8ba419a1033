package com.lanronia.change.ui.views.systemexplorer;

/**
 * The caches of container objects the system explorer keeps.
 */
public enum ExplorerCacheEnum {
	/** The containers cut in the explorer and waiting to be pasted */
	CUT
}
