/*
 * Tree node for a single selection list. It always shows the selection list item icon and is
 * labelled with the list's name.
 */
package com.lanronia.change.masker.ui.model;

import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;
import com.lanronia.change.masker.datasources.model.AbstractTreeNode;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;

import org.eclipse.swt.graphics.Image;

public class SelectionListTreeObject extends AbstractTreeNode {

	public SelectionListTreeObject() {
		super();
	}

	public SelectionListTreeObject(Object userObject) {
		super();
		setUserObject(userObject);
	}

	public Image getImage() {
		return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_SELECTIONLIST_ITEM);
	}

	@Override
	public String getDisplayText() {
		Object obj = getUserObject();
		// Any user object that is not a SelectionList, including null, gives an empty label rather
		// than the inherited display text.
		if (obj != null && obj instanceof SelectionList) {
			return ((SelectionList) obj).getName();
		}
		return "";
	}

}
