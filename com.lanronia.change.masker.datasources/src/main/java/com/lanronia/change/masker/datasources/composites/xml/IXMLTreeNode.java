package com.lanronia.change.masker.datasources.composites.xml;

import com.lanronia.dt.shared.parser.xml.XMLMap;

import java.util.List;

/**
 *  Interface for objects to be displayed in a TreeView
 * 
 */
public interface IXMLTreeNode {
    /**
     * Tells whether getXPath can give a path. Attributes always can; elements only once they are
     * known leaves, and getXPath otherwise returns null.
     */
    public boolean canGetPath();

    public XMLMap getXPath();

    /**
     *
     * @return the display name for this element
     */
    public String getDisplayName();

    /**
     *  Returns a list of XMLElement objects containing the entire parent tree for a given element
     *
     * @return    List of XMLElements
     */
    public List<DTXMLElement> getParents();
    
    /**
     * Returns the name of this object
     *
     * @return name header.
     */
    public String getName();
    
    /**
     * Checks for children objects
     *
     * @return true value if children objects exist
     */
    public boolean hasChildren();

    /**
     * Gets the child object specified by name
     *
     * @param name
     * @return child object of IXMLTreeNode
     */
    public IXMLTreeNode getChildForName(String name);

    /**
     * Gets parent object
     *
     * @return parent object
     */    
    public IXMLTreeNode getDirectParent();
}
