/*
 * Contract for a move wizard model: the item, its original parent and the chosen current parent.
 * setCurrentParent reports as a boolean whether the choice was taken, and listeners can be added
 * and removed.
 */
package com.lanronia.change.ui.views.systemexplorer.wizards.move.model;

import com.lanronia.change.common.systemmodel.model.IContainer;
import com.lanronia.change.ui.views.systemexplorer.wizards.model.PersistableSystemModel;

public interface MoveableItemModel extends PersistableSystemModel {

	public IContainer getOriginalParent();

	public IContainer getItem();

	public IContainer getCurrentParent();

	public boolean setCurrentParent(IContainer parent);

	public void addMoveableItemModelListener(MoveableItemModelListener listener);

	public void removeMoveableItemModelListener(
			MoveableItemModelListener listener);
}
