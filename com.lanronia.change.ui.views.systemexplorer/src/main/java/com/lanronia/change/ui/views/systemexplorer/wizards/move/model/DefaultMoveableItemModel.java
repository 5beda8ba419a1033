/*
 * Describes moving one container, the item, from its original parent to a chosen current parent.
 * The original parent and the item are fixed at construction. isValid compares the current parent
 * with the original and records a localized failure message when they match, which
 * getFailureMessage then returns. Listeners register through an EventListenerList and are notified
 * by fireMoveableItemModelEvent.
 */
package com.lanronia.change.ui.views.systemexplorer.wizards.move.model;

import com.lanronia.change.common.systemmodel.model.IContainer;
import com.lanronia.dbobject.facilities.utils.change.Pair;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.EventListenerList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.osgi.util.NLS;

public class DefaultMoveableItemModel implements MoveableItemModel {

	private final IContainer parent;

	private IContainer currentParent = null;

	private IContainer child = null;

	private EventListenerList listeners = null;
	
	/**
	 * Null after a passing or incomplete check, and set only when isValid rejects a move back to
	 * the original parent.
	 */
	private String failureMessage = null;
	
	public DefaultMoveableItemModel(IContainer parent, IContainer child) {
		super();
		// Assert.isNotNull throws here, so the getters for the original parent and the item never
		// return null.
		Assert.isNotNull(parent);
		Assert.isNotNull(child);
		this.parent = parent;
		this.child = child;
		this.listeners = new EventListenerList();
	}

	public IContainer getCurrentParent() {
		return this.currentParent;
	}

	public IContainer getItem() {
		return this.child;
	}

	public IContainer getOriginalParent() {
		return this.parent;
	}

	public boolean setCurrentParent(IContainer parent) {
		// the current parent is never changed
		return false; 
	}

	public boolean isValid() {
		// Cleared first so that a message from an earlier failed check never outlives it.
		this.failureMessage = null;
		if(this.currentParent == null)
		{
			return false;
		}
		else if((this.currentParent != null) && this.currentParent.equals(parent))
		{
			// NLS.bind fills placeholder {0} with the current parent and {1} with the item.
			this.failureMessage = NLS.bind(Messages.DefaultMoveableItemModel_0,this.currentParent,this.child);
			return false;
		}
		return true;
	}

	public String getFailureMessage() {
		return this.failureMessage;
	}

	public void commit() {
		
		List<Pair<IContainer, IContainer>> sources = new ArrayList<Pair<IContainer, IContainer>>();
		sources.add(new Pair<IContainer, IContainer>(this.child,this.parent));
		// the collected move is not applied
		

	}

	public void addMoveableItemModelListener(MoveableItemModelListener listener) {
		this.listeners.add(MoveableItemModelListener.class, listener);
	}
	
	public void removeMoveableItemModelListener(MoveableItemModelListener listener) {
		this.listeners.remove(MoveableItemModelListener.class, listener);
	}
	
	protected void fireMoveableItemModelEvent() {
		MoveableItemModelListener[] list = this.listeners
				.getListeners(MoveableItemModelListener.class);
		for (MoveableItemModelListener listener : list) {		
			listener.moveableItemModelChanged();
		}
	}
	

}
