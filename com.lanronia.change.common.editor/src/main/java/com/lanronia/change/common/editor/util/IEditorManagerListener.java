package com.lanronia.change.common.editor.util;

/**
 * A {@link IEditorManagerListener} can be notified about a ChangeJob name change.
 */
public interface IEditorManagerListener {

	/**
	 * Notifies the listener of a ChangeJob name change.
	 */
	public void jobNameChanged(String oldName, String newName);

}
