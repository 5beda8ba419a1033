package com.lanronia.change.common.editor.viewercontribution.internal;

/**
 * Listens to changes in the ArchiveVersionListModel
 */
public interface IVersionListModelListener {
	/**
	 * Called after every setInput and after each item the model adds through its public addItem
	 * methods.
	 */
	public void versionListModelChanged();
}
