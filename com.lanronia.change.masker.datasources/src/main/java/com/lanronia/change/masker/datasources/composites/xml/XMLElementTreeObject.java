/*
 * Tree node wrapping a DTXMLElement that creates its child nodes only when getChildren is called.
 * That call adds attribute nodes, a text node when the element holds PCDATA, and one node per
 * child element, and sets isLeaf when there are no child elements. canGetPath and getXPath test
 * isLeaf, so they return false or null until getChildren has run on a leaf. getChildCount reports
 * a count without building anything, and equality uses only the element name.
 */
package com.lanronia.change.masker.datasources.composites.xml;

import com.lanronia.change.masker.datasources.DatasourcesImageRegistry;
import com.lanronia.change.masker.datasources.model.AbstractTreeNode;
import com.lanronia.change.masker.datasources.model.ITreeNode;
import com.lanronia.dt.shared.parser.xml.XMLMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.graphics.Image;

/**
 * Tree Element Class. Each XMLElementTreeNode represents an XML Element Object.
 * 
 * 
 */
public class XMLElementTreeObject extends AbstractTreeNode implements
		IXMLTreeNode {

	private static final Image IMAGE = DatasourcesImageRegistry
			.getImage(DatasourcesImageRegistry.ICON_XML_ELEMENT);

	/**
	 * Set only by getChildren, and only when the element has no child elements.
	 */
	private boolean isLeaf = false;

	/**
	 * Constructor
	 */
	public XMLElementTreeObject() {
	}

	public XMLElementTreeObject(Object userObject) {
		this.setUserObject(userObject);
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.masker.datasources.model.ITreeNode#getImage()
	 */
	public Image getImage() {
		return IMAGE;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.masker.datasources.composites.xml.IXMLTreeNode#getDisplayName()
	 */
	public String getDisplayName() {
	    DTXMLElement dtelement=(DTXMLElement)getUserObject();
	    return dtelement.getName();
	}

	/**
	 * Children are added in a fixed order: attributes, then the text node, then child elements;
	 * the list returned comes from the superclass.
	 */
	public ITreeNode[] getChildren() {
		Object obj = getUserObject();
		if (obj instanceof DTXMLElement) {
			DTXMLElement dtelement = (DTXMLElement) obj;
    
			if (dtelement.hasAttributes()){
			    addAttributes(dtelement);
			}
			if (dtelement.isEmpty()==false){
			    addTextTreeObject(dtelement);
			}
			
			
			DTXMLElement[] kids = dtelement.getChildren();
			if (kids != null && kids.length > 0) {
				for (int i = 0; i < kids.length; i++) {
				    AbstractTreeNode xmlobj=null;
				    xmlobj= new XMLElementTreeObject(kids[i]);
					addChild(xmlobj);
				}
			} else {
				// An element with attributes or text but no child elements is still marked a leaf
				// here.
				isLeaf = true;
			}
		}
		return super.getChildren();
	}
	
	private void addAttributes(DTXMLElement rootElement){
        
        // Iteration follows HashMap order, so attribute nodes need not appear in DTD declaration
        // order.
        HashMap attributes = rootElement.getAttributes();
        Set keys = attributes.keySet();
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            Attribute attribute = (Attribute)attributes.get(it.next());            
            XMLAttributeTreeObject xmlatobj= new XMLAttributeTreeObject(attribute.getName());
            addChild(xmlatobj);
        }    
        
	}
    private void addTextTreeObject(DTXMLElement rootElement) {
        
        
        // Every text node uses the same fixed label.
        XMLTextTreeObject xmlatobj= new XMLTextTreeObject("Value$");
        addChild(xmlatobj);
    
    }	

	
	/* (non-Javadoc)
	 * @see com.lanronia.change.masker.datasources.composites.xml.IXMLTreeNode#canGetPath()
	 */
	public boolean canGetPath() {
		// True only when the superclass also reports a leaf and getChildren has set the flag.
		if (isLeaf() && isLeaf) {
			return true;
		} else {
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.masker.datasources.composites.xml.IXMLTreeNode#getXPath()
	 */
	public XMLMap getXPath() {
		// The first entry is "@" plus the element's toString, which adds "(R)" when the element is
		// recursive; element name under person gives ["@name", "person"].
		if (isLeaf() && isLeaf) {
			XMLMap map = new XMLMap();
			List<String> xPathElements = new ArrayList<String>();
			xPathElements.add(new StringBuilder("@").append(
					this.userObject.toString()).toString());
			ITreeNode parent = getParent();
			while (parent != null) {
				String parentName = ((DTXMLElement) parent.getUserObject())
						.getName();
				xPathElements.add(parentName);
				parent = parent.getParent();
			}
			map.setColumnList(xPathElements);
			return map;
		} else {
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.masker.datasources.composites.xml.IXMLTreeNode#getParents()
	 */
	public List<DTXMLElement> getParents() {
		// Nearest ancestor first; each ancestor's user object must be a DTXMLElement.
		List<DTXMLElement> parentList = new ArrayList<DTXMLElement>();
		ITreeNode parent = getParent();
		while (parent != null) {
			DTXMLElement element = (DTXMLElement) parent.getUserObject();
			parentList.add(element);
			parent = parent.getParent();
		}
		return parentList;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.masker.datasources.composites.xml.IXMLTreeNode#getName()
	 */
	public String getName() {
		// Returns an empty string rather than throwing when the user object is not a DTXMLElement,
		// so equals and hashCode still work.
		Object obj = getUserObject();
		if (obj instanceof DTXMLElement) {
			return ((DTXMLElement) obj).getName();
		} else {
			return "";
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object o) {
		// Name-only equality, matching hashCode.
		if (o instanceof XMLElementTreeObject) {
			XMLElementTreeObject obj = (XMLElementTreeObject) o;
			return getName().equals(obj.getName());
		} else {
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return getName().hashCode();
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.masker.datasources.composites.xml.IXMLTreeNode#hasChildren()
	 */
	public boolean hasChildren() {
		return !isLeaf();
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.masker.datasources.model.ITreeNode#getChildCount()
	 */
	public int getChildCount() {
	    // Returns 1 without building children whenever the element has child elements, attributes
	    // or text; the exact count is only known after getChildren.
	    Object obj = getUserObject();
        if (obj instanceof DTXMLElement) {
            DTXMLElement dtelement = (DTXMLElement) obj;
            if (dtelement.hasChildren() || dtelement.hasAttributes() || dtelement.isEmpty()==false){
            	return 1;
            }
	    }
	    return super.getChildCount();
	}	
	
	/* (non-Javadoc)
	 * @see com.lanronia.change.masker.datasources.composites.xml.IXMLTreeNode#getChildForName(java.lang.String)
	 */
	public IXMLTreeNode getChildForName(String name) {
		// getChildren builds the child nodes first; the first node whose name matches is returned,
		// or null when none does.
		ITreeNode[] children = getChildren();
		if (children != null) {
			for (int i = 0; i < children.length; i++) {				
				IXMLTreeNode treeNode = (IXMLTreeNode)children[i];
				if (treeNode.getName().equals(name)) {
					return treeNode;
				}
			}
			return null;
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.masker.datasources.composites.xml.IXMLTreeNode#getDirectParent()
	 */
	public IXMLTreeNode getDirectParent() {
		return (IXMLTreeNode) getParent();
	}

	public void addChild(ITreeNode obj) {
		super.addChild(obj);
	}
}
