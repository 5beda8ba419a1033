/*
 * Tree node for a flat-file or XML source instance, also used as a generic folder. It shows an
 * optional caller-supplied icon or the registry folder icon. It takes its label from the wrapped
 * model instance's name.
 */
package com.lanronia.change.masker.ui.model;

import com.lanronia.change.dt.emf.model.shared.dt.FlatFileModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.XMLModelInstanceTreeObject;
import com.lanronia.change.masker.datasources.model.AbstractTreeNode;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;

import org.eclipse.swt.graphics.Image;

public class FlatfileTreeObject extends AbstractTreeNode {
	private Image img = null;

	public FlatfileTreeObject() {
		super();
	}

	public FlatfileTreeObject(Object userObject) {
		super();
		setUserObject(userObject);
	}

	public FlatfileTreeObject(Object userObject, Image im) {
		super();
		setUserObject(userObject);
		img = im;
	}

	@Override
	public Image getImage() {
		if (img == null)
			return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_FOLDER);
		else
			return img;
	}

	@Override
	public String getDisplayText() {
		Object obj = getUserObject();
		if (obj instanceof FlatFileModelInstanceTreeObject) {
			return ((FlatFileModelInstanceTreeObject) obj).getName();
		} else if (obj instanceof XMLModelInstanceTreeObject) {
			return ((XMLModelInstanceTreeObject) obj).getName();
		} else {
			return super.getDisplayText();
		}
	}
}
