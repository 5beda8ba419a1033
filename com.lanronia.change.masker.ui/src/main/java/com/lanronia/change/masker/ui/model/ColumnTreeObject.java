/*
 * Column tree node that shows an optional caller-supplied icon and falls back to the registry
 * folder icon. Its label is the ColumnInfo name when the user object is a ColumnInfo; otherwise
 * the inherited display text is used.
 */
package com.lanronia.change.masker.ui.model;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.masker.datasources.model.AbstractTreeNode;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;

import org.eclipse.swt.graphics.Image;

public class ColumnTreeObject extends AbstractTreeNode {
	private Image img = null;

	public ColumnTreeObject() {
		super();
	}

	public ColumnTreeObject(Object userObject) {
		super();
		setUserObject(userObject);
	}

	public ColumnTreeObject(Object userObject, Image im) {
		super();
		setUserObject(userObject);
		img = im;
	}

	@Override
	public Image getImage() {
		// A null image passed to the two-argument constructor also falls through to the folder
		// icon.
		if (img == null)
			return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_FOLDER);
		else
			return img;
	}

	@Override
	public String getDisplayText() {
		Object obj = getUserObject();
		if (obj instanceof ColumnInfo) {
			return ((ColumnInfo) obj).getName();
		} else {
			return super.getDisplayText();
		}
	}

}
