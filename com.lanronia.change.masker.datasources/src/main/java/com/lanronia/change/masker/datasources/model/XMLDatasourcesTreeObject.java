/*
 * Tree node for XML data sources that can wrap a user object and shows the registry's XML data
 * sources icon.
 */
package com.lanronia.change.masker.datasources.model;

import com.lanronia.change.masker.datasources.DatasourcesImageRegistry;

import org.eclipse.swt.graphics.Image;

/**
 * Tree node representing the XML data sources.
 */
public class XMLDatasourcesTreeObject extends AbstractTreeNode {
	
	public XMLDatasourcesTreeObject() {
	}

	public XMLDatasourcesTreeObject(Object userObject) {
		super.setUserObject(userObject);
	}
	
	@Override
	public Image getImage() {
	
		return DatasourcesImageRegistry.getImage(DatasourcesImageRegistry.ICON_XML_DATASOURCES);
	}

}
