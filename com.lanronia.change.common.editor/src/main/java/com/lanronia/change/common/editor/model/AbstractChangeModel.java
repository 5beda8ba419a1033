/*
 * Holds the dirty and editable flags that change models share, and notifies registered
 * IModelStateListener objects when either flag is set. Subclasses flip the dirty flag through
 * markDirty and clearDirty, while setCanEdit is public. Each setter fires its event on every call,
 * even when the flag already had that value.
 */
package com.lanronia.change.common.editor.model;

import org.eclipse.core.runtime.ListenerList;

public abstract class AbstractChangeModel implements IChangeModel {

	private boolean isDirty = false;

	private ListenerList modelListeners = new ListenerList();
	
	private boolean canEdit = true;
	
	/**
	 * {@inheritDoc}
	 */
	public boolean isDirty()
	{
		return isDirty;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean canEdit() {
		return canEdit;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void addModelStateListener(IModelStateListener listener) {
		modelListeners.add(listener);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void removeModelStateListener(IModelStateListener listener) {
		modelListeners.remove(listener);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setCanEdit(boolean canEdit) {
		this.canEdit = canEdit;
		fireMutabilityChangedEvent();
	}
	
	protected void clearDirty()
	{
		isDirty = false;
		fireDirtyStateChangedEvent();
	}
	protected void markDirty()
	{
		isDirty = true;
		fireDirtyStateChangedEvent();
	}
	
	protected void fireDirtyStateChangedEvent() {
		// The loop walks the array returned by getListeners; ListenerList replaces that array
		// rather than editing it when listeners are added or removed during notification.
		int size = modelListeners.size();
		Object[] listeners = modelListeners.getListeners();
		for (int i = 0; i < size; i++) {
			((IModelStateListener) listeners[i]).dirtyStateChanged();
		}
	}
	
	protected void fireMutabilityChangedEvent() {
		int size = modelListeners.size();
		Object[] listeners = modelListeners.getListeners();
		for (int i = 0; i < size; i++) {
			((IModelStateListener) listeners[i]).mutabilityChanged();
		}
	}
}
