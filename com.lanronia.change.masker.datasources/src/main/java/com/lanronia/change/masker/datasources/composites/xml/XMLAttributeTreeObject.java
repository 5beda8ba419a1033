/*
 * Tree node for an XML attribute whose ancestors in the tree hold DTXMLElement user objects. It is
 * always a leaf: it has no children and no named child. getXPath and getParents walk the parent
 * chain upward, and equality and hashing use only the attribute name.
 */
package com.lanronia.change.masker.datasources.composites.xml;

import com.lanronia.change.masker.datasources.DatasourcesImageRegistry;
import com.lanronia.change.masker.datasources.model.AbstractTreeNode;
import com.lanronia.change.masker.datasources.model.ITreeNode;
import com.lanronia.dt.shared.parser.xml.XMLMap;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * Attribtue Class. Each Attribute represents an XML Attribute Object.
 *
 * 
 */
public class XMLAttributeTreeObject extends AbstractTreeNode implements IXMLTreeNode {

    /**
     * Loaded once when the class initialises and shared by every attribute node.
     */
    private static final Image IMAGE = DatasourcesImageRegistry
            .getImage(DatasourcesImageRegistry.ICON_XML_ATTRIBUTE);

    /**
     * Constructor
     */
    public XMLAttributeTreeObject() {
    }
    
    public XMLAttributeTreeObject(Object userObject){
        this.setUserObject(userObject);
    }

    public String getDisplayName() {
        return getUserObject().toString();
    }

    public Image getImage() {
        return IMAGE;
    }
    
    public boolean canGetPath() {
        return true;
    }

    public XMLMap getXPath() {
        XMLMap map = new XMLMap();
        List<String> xPathElements = new ArrayList<String>();
        xPathElements.add(new StringBuilder("@").append(this.userObject.toString()).toString());
        ITreeNode parent = getParent();
        while (parent != null) {
            String parentName = ((DTXMLElement) parent.getUserObject()).getName();
            xPathElements.add(parentName);
            parent = parent.getParent();
        }
        map.setColumnList(xPathElements);
        return map;
    }
           
    /**
     * Nearest ancestor first, with the same cast rule as getXPath.
     */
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
     * Name-only equality: two attributes named id under different elements are equal, and hashCode
     * hashes the same name to stay consistent.
     */
    public boolean equals(Object o) {
        if (o instanceof XMLAttributeTreeObject) {
            XMLAttributeTreeObject obj = (XMLAttributeTreeObject)o;
            return getName().equals(obj.getName());
        } 
        else {
            return false;
        }
    }

    public int hashCode() {
        return getName().hashCode();
    }
    
    public boolean hasChildren() {
        return false;
    }
    
    public IXMLTreeNode getChildForName(String name) {
        return null;
    }
    
    /**
     * The cast assumes the parent node implements IXMLTreeNode.
     */
    public IXMLTreeNode getDirectParent() {
        return (IXMLTreeNode) getParent();
    }
    
}
