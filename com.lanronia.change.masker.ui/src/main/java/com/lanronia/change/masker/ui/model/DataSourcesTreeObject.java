/*
 * Tree node for the masked data sources group that always shows the masked data sources folder
 * icon, whatever user object it holds.
 */
package com.lanronia.change.masker.ui.model;

import com.lanronia.change.masker.datasources.model.AbstractTreeNode;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;

import org.eclipse.swt.graphics.Image;

public class DataSourcesTreeObject extends AbstractTreeNode {
	public DataSourcesTreeObject() {
		super();
	}

	public DataSourcesTreeObject(Object userObject) {
		super();
		setUserObject(userObject);
	}

	public Image getImage() {
		return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_MASKED_DATASOURCES_FOLDER);
	}

}
