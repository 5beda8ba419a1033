package com.lanronia.change.common.editor.util;

/**
 * A {@link IDirtyStateListener} can listen on dirty state changes.
 */
public interface IDirtyStateListener {

	/**
	 * Notifies the listener of a dirty state change.
	 */
	void dirtyStateChanged();
}
