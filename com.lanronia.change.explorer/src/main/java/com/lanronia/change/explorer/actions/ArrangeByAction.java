package com.lanronia.change.explorer.actions;

import com.lanronia.change.explorer.model.IChangeExplorerArrangement;
import com.lanronia.change.explorer.model.IChangeExplorerArrangementManager;

import org.eclipse.jface.action.Action;

/**
 * 
 * ArrangeBy action that sets the currently active arrangement on the manager
 * 
 */
public class ArrangeByAction extends Action {

	private IChangeExplorerArrangementManager manager = null;
	private IChangeExplorerArrangement arrangement;

	/**
	 * Creates a new action with the associated manager and arrangement
	 * 
	 * @param manager
	 *            the manager holding the defined arrangements
	 * @param arrangement
	 *            the arrangement associated with this action
	 */
	public ArrangeByAction(IChangeExplorerArrangementManager manager, IChangeExplorerArrangement arrangement) {
		super();
		// The assert only runs with assertions enabled; arrangement must be non-null because its
		// name and id are read here.
		assert manager != null;
		this.manager = manager;
		this.arrangement = arrangement;
		setText(arrangement.getName());
		setId(arrangement.getID());
	}

	/**
	 * Sets the currently active arrangement to the one associated with this action
	 */
	@Override
	public void run() {

		// This only tells the manager which arrangement to use; any refresh of the view is up to
		// the manager.
		this.manager.setCurrentArrangement(this.arrangement);

	}

}
