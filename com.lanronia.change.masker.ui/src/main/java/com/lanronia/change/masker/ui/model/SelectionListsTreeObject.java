/*
 * Tree node for the selection lists group that always shows the selection list folder icon,
 * whatever user object it holds.
 */
package com.lanronia.change.masker.ui.model;

import com.lanronia.change.masker.datasources.model.AbstractTreeNode;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;

import org.eclipse.swt.graphics.Image;

public class SelectionListsTreeObject extends AbstractTreeNode {

	public SelectionListsTreeObject() {
		super();
	}

	public SelectionListsTreeObject(Object userObject) {
		super();
		setUserObject(userObject);
	}

	public Image getImage() {
		return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_SELECTIONLIST_FOLDER);
	}

}
