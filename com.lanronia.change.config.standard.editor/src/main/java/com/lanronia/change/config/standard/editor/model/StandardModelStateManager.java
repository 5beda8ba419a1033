package com.lanronia.change.config.standard.editor.model;

import com.lanronia.change.config.standard.editor.IModelStateListener;

import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.event.EventListenerList;

import org.eclipse.core.runtime.Assert;

/**
 * Holds the model's dirty flag, a modified flag for each source and the modifiable flag. It
 * notifies IModelStateListeners when these change.
 */
public class StandardModelStateManager implements IStandardSourceStateManager {

	private EventListenerList listeners = null;
	
	private Map<IStandardSource, Boolean> sourceToStateMap = null;
	
	private IStandardModel model = null;
	
	private boolean isModelModified = false;

	private boolean isModelModifiable = true;


	/**
	 * @param model the {@link IStandardModel} this state manager is associated with.
	 */
	public StandardModelStateManager(IStandardModel model) {
		Assert.isNotNull(model);
		// Weak keys let a source that is no longer referenced elsewhere drop out of the map, along
		// with its flag.
		sourceToStateMap = new WeakHashMap<IStandardSource, Boolean>();
		listeners = new EventListenerList();
		this.model = model;
	}
	
	/**
	 * @return true if a model state, or a constituent is modified; false otherwise
	 */
	public boolean isModified() {
		if (isModelModified) {
			return true;
		}
		
		// now search through all the standard sources; checking if any of them has been touched.
		if (!sourceToStateMap.isEmpty()) {
			for (IStandardSource standardSource : sourceToStateMap.keySet()) {
				// Any source flagged true makes the model count as modified even when the model
				// flag is false.
				if (sourceToStateMap.get(standardSource).equals(true)) {
					return true;
				}
			}
			return false;
		}
		return false;
	}
	
	/**
	 * Call this method to set the model modified state; clearing it also clears
	 * the modified state of the constituents.
	 * @param status <CODE>true</CODE> if the model has been modified; 
	 * <CODE>false</CODE> otherwise.
	 */
	void setModelModifiedState(boolean status) {
		this.isModelModified = status;
		// Clearing the model flag also forgets every source flag. Setting it leaves the source
		// flags as they are.
		if (!isModelModified) {
			sourceToStateMap.clear();
		}
		// Fires on every call, even when the value did not change.
		fireDirtyStateChangedEvent();
	}

	@Override
	public void setSourceStateModified(IStandardSource standardSource, boolean status) {
		boolean oldStatus = isSourceStateModified(standardSource);
		sourceToStateMap.put(standardSource, status);
		// Only a false-to-true change fires. Clearing a source flag is silent, so listeners keep
		// the last reported dirty state until the next event.
		if (oldStatus != status && status) {
			fireDirtyStateChangedEvent();
		}	
	}
	
	@Override
	public boolean isSourceStateModified(IStandardSource standardSource) {
		if (sourceToStateMap.containsKey(standardSource)) {
			return sourceToStateMap.get(standardSource);
		}
		return false;
	}

	
	public void addModelStateListener(IModelStateListener l) {
		this.listeners.add(IModelStateListener.class, l);
	}

	
	public void removeModelStateListener(IModelStateListener l) {
		this.listeners.remove(IModelStateListener.class, l);
	}

	protected void fireDirtyStateChangedEvent() {
		IModelStateListener[] listeners =
				this.listeners.getListeners(IModelStateListener.class);
		if (listeners != null) {
			for (IModelStateListener listener : listeners) {
				// Listeners receive the combined state from isModified, not only the model flag.
				listener.dirtyStateChanged(model, isModified());
			}
		}
	}

	protected void fireModifiableStateChangedEvent() {
		IModelStateListener[] listeners =
				this.listeners.getListeners(IModelStateListener.class);
		if (listeners != null) {
			for (IModelStateListener listener : listeners) {
				// The value comes from model.isModifiable(), not from this manager's
				// isModelModifiable field.
				listener.modifiableStateChanged(model, model.isModifiable());
			}
		}
	}
	
	
	public boolean isModelModifiable() {
		return this.isModelModifiable;
	}
	
	public void setModelModifiable(boolean modifiable) {
		this.isModelModifiable = modifiable;
		fireModifiableStateChangedEvent();
	}
	
	
}
