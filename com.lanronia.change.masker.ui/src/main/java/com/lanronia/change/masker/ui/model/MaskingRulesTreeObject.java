package com.lanronia.change.masker.ui.model;

import com.lanronia.change.masker.datasources.model.AbstractTreeNode;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;

import org.eclipse.swt.graphics.Image;

public class MaskingRulesTreeObject extends AbstractTreeNode {

	public MaskingRulesTreeObject() {
		super();
	}

	public MaskingRulesTreeObject(Object userObject) {
		super();
		setUserObject(userObject);
	}

	public Image getImage() {
		return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_OBFUSCATIONRULES_FOLDER);
	}

}
