/*
 * Represents an XML text node as a leaf in a tree of element nodes, and takes its label and path
 * from the elements above it. It assumes every ancestor node holds a DTXMLElement as its user
 * object and that its direct parent is an AbstractTreeNode that also implements IXMLTreeNode.
 * Equality and hashing both rest on the string form of the node's own user object.
 */
package com.lanronia.change.masker.datasources.composites.xml;

import com.lanronia.change.masker.datasources.DatasourcesImageRegistry;
import com.lanronia.change.masker.datasources.model.AbstractTreeNode;
import com.lanronia.change.masker.datasources.model.ITreeNode;
import com.lanronia.dt.shared.parser.xml.XMLMap;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

public class XMLTextTreeObject extends AbstractTreeNode implements IXMLTreeNode{

	private static final Image IMAGE = DatasourcesImageRegistry.getImage(DatasourcesImageRegistry.ICON_XML_TEXT);

	public XMLTextTreeObject(Object userObject) {
		 
		setUserObject(userObject);
	}

	 

	public Image getImage() {
		return IMAGE;
	}

	/**
	 * The node must have a parent: with no parent, getUserObject is called on null and throws, and
	 * a non-DTXMLElement user object throws ClassCastException.
	 */
	public String getDisplayName() {
		AbstractTreeNode treeObj = (AbstractTreeNode) getParent();
		DTXMLElement dtelement = (DTXMLElement) treeObj.getUserObject();

		return dtelement.getName();
	}

	public boolean canGetPath() {
		return true;
	}

	/**
	 * Names are collected from the nearest parent up to the root, so text inside <b> inside <a>
	 * gives the list [b, a].
	 */
	public XMLMap getXPath() {
		XMLMap map = new XMLMap();

		List<String> xPathElements = new ArrayList<String>();

		ITreeNode parent = getParent();
		while (parent != null) {
			String parentName = ((DTXMLElement) parent.getUserObject()).getName();
			xPathElements.add(parentName);
			parent = parent.getParent();
		}
		map.setColumnList(xPathElements);

		return map;

	}

	public List<DTXMLElement> getParents() {

		List<DTXMLElement> parentList = new ArrayList<DTXMLElement>();

		ITreeNode parent = getParent();
		while (parent != null) {

			DTXMLElement element = (DTXMLElement) parent.getUserObject();
			parentList.add(element);

			parent = parent.getParent();
		}

		return parentList;
	}
	public String getName() {		 
		return getUserObject().toString();
	}

	/**
	 * Position is ignored, so two text nodes under different elements are equal when their user
	 * objects print the same, consistent with hashCode.
	 */
	public boolean equals(Object o) {
		if (o instanceof XMLTextTreeObject) {
			XMLTextTreeObject obj = (XMLTextTreeObject) o;
			return getName().equals(obj.getName());
		}
		return false;
	}

	public int hashCode() {
		return getName().hashCode();
	}
	@Override
	public boolean hasChildren() {
		
		return false;
	}
	@Override
	public IXMLTreeNode getChildForName(String name) {
		return null;
	}
	@Override
	public IXMLTreeNode getDirectParent() {
		return (IXMLTreeNode)getParent();
	}



}
