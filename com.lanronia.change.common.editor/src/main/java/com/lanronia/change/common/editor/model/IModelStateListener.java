package com.lanronia.change.common.editor.model;

import java.util.EventListener;

public interface IModelStateListener extends EventListener {

	/**
	 * This event is fired when the model (or one of its parts) changes from "dirty" to "non-dirty" or vice versa (i.e.
	 * when the model or one of its parts is modified, or when the model is "saved" via commit or rollback). This allows
	 * for the parent editor to be marked asterisked or not (and for the save button to be enabled/disabled if desired).
	 */
	void dirtyStateChanged();

	/**
	 * Fired when the edit permission is set. It may also arrive when the value stays the same.
	 */
	void mutabilityChanged();
}
