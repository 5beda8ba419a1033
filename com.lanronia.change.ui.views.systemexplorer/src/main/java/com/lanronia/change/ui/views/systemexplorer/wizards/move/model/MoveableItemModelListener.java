package com.lanronia.change.ui.views.systemexplorer.wizards.move.model;

import java.util.EventListener;

/**
 *	Listener to changes to the Moveable Item Model
 */
public interface MoveableItemModelListener extends EventListener
{
	/**
	 * Carries no payload; listeners read the new state from the model.
	 */
	public void moveableItemModelChanged();
}
