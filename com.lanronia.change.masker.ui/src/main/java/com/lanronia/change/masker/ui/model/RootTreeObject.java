/*
 * Top-level tree node that shows a caller-supplied icon when one is given and otherwise the masker
 * node icon from the registry.
 */
package com.lanronia.change.masker.ui.model;

import com.lanronia.change.masker.datasources.model.AbstractTreeNode;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;

import org.eclipse.swt.graphics.Image;

public class RootTreeObject extends AbstractTreeNode {
	private Image img = null;

	public RootTreeObject() {
		super();
	}

	public RootTreeObject(Object userObject) {
		super();
		setUserObject(userObject);
	}

	public RootTreeObject(Object userObject, Image im) {
		super();
		setUserObject(userObject);
		img = im;
	}

	@Override
	public Image getImage() {
		if (img == null)
			return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_MASKER_NODE);
		else
			return img;
	}

}
