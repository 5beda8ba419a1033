/*
 * Tree node that wraps an arbitrary user object, such as a column's masking rule, and always
 * returns a null icon.
 */
package com.lanronia.change.masker.ui.model;

import com.lanronia.change.masker.datasources.model.AbstractTreeNode;

import org.eclipse.swt.graphics.Image;

public class ColumnMaskerTreeObject extends AbstractTreeNode {

	public ColumnMaskerTreeObject() {
		super();
	}

	public ColumnMaskerTreeObject(Object userObject) {
		super();
		setUserObject(userObject);
	}

	public Image getImage() {
		return null;
	}

}
