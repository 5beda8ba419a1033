package com.lanronia.change.masker.datasources.composites.xml;

import java.util.HashMap;
import java.util.LinkedList;

/**
 *  Class to represent an Element (Tag) in an XML File
 */
public class DTXMLElement {
    /**
     * the name of the element
     */
    private String name;

    /**
     * The parent element (will be null for root elements)
     */
    private DTXMLElement parent;

    /**
     * The list of children
     */
    private LinkedList<DTXMLElement> children;

    /**
     * The list of attributes
     */
    private HashMap<String,Attribute> attributes;
    
    /**
     * True if the element is recursive
     * 
     */
    private boolean recursive;
    


    /**
     * a boolean indicating[True] if the element has no text (PCDATA) content
     */
    private boolean isEmpty = true;

    /**
     * Defaults to "", so an element that was never given a cardinality returns "" rather than
     * null.
     */
    private String cardinality = "";// the child optionality taken from the DTD, or ""

    /**
     * a flag indicating if the element name is case-sensitive 
     */
    private boolean caseSensitive = false;

    /**
     * Private, non-argument constructor Not allowed
     */
    private DTXMLElement() {
    }

    /**
     *  The primary constructor
     *
     * @param  name  the name of the element
     */
    public DTXMLElement(String name) {
        // Only null is rejected. Unlike Attribute, an empty name is accepted.
        if (name == null) {
            throw new IllegalArgumentException("Name can not be null");
        }
        children = new LinkedList<DTXMLElement>();
        attributes = new HashMap<String,Attribute>();
        this.name = name;
        parent = null;
    }

    /**
     *  Marks the parent and every ancestor with the same name as recursive
     */
    public void makeRecursive() {
        // Only the ancestors are marked, never this element. The direct parent is marked whatever
        // its name; higher ancestors only when their name matches this one, ignoring case.
        DTXMLElement element = this;
        
        // With no parent there is nothing to mark, so the method returns without changes.
        element = element.getParentElement();
        if (element == null) {
            return;
        }
        element.setRecursive(true);
        element = element.getParentElement();
        while (element != null) {
            if (element.getName() != null) {
            if (element.getName().equalsIgnoreCase(this.getName())) {
                element.setRecursive(true);
            }
            }
            else {
                // A null name ends the walk. The constructor never allows one, so in practice the
                // walk runs to the root.
                break;
            }
            element = element.getParentElement();
        }
   
    }

    /**
     *  Set the parent element reference
     *
     * @param  parent  the parent element
     */
    protected void setParentElement(DTXMLElement parent) {
        this.parent = parent;
    }

    /**
     *  Return the parent element reference
     *
     * @return    the parent element
     */
    protected DTXMLElement getParentElement() {
        return parent;
    }

    /**
     *  Add a new child element to this element
     *
     * @param  e  the new child element
     */
    public synchronized void addChildElement(DTXMLElement e) {
        // Null children are dropped silently, as are children without a name.
        if(e!=null && e.getName()!=null){
            children.add(e);
        }
    }
    
    /**
     * Returns false when elementName equals this element's name or any ancestor's, so a name
     * cannot repeat along one path. A null name is always allowed.
     */
    public synchronized boolean canAddChildElement(String elementName){
        if(elementName!=null){            
            boolean recursive=checkRecursive(elementName);
            if(recursive==true){
                return false;
            }
        }
        return true;
    }
    
    /**
     * Walks from this element up to the root. Unlike makeRecursive, the comparison is
     * case-sensitive.
     */
    private boolean checkRecursive(String elementName) {
        DTXMLElement element=this;
        do{
            if (element == null || element.getName() == null) {
                break;
            }
            if (elementName.equals(element.getName())) {
                return true;
            }
            element=element.getParentElement();
            
        }
        while (true);
        return false;
    }



    /**
     *  Add an attribute to this element
     *
     * @param  a  the attribute to add
     */
    public synchronized void addAttribute(Attribute a) {
        // Attributes are keyed by name, so adding a second attribute with the same name replaces
        // the first.
        if(a!=null && a.getName()!=null){        
        attributes.put(a.getName(),a);
        }
    }

    /**
     *  Return an array of children
     *
     * @return    array of children
     */
    public synchronized DTXMLElement[] getChildren() {
        // Returns a new array, so callers can iterate over it while children are added to this
        // element.
        return children.toArray(new DTXMLElement[children.size()]);
    }

    /**
     *  Get a map of the attributes
     *
     * @return    HashMap with attribute name as key and Attribute instance as value
     */
    public synchronized HashMap getAttributes() {
        // Returns the internal map itself, not a copy, so changes made by the caller change this
        // element.
        return attributes;
    }

    /**
     *  Return the element name
     *
     * @return    element name
     */
    public String getName() {
        return name;
    }

    /**
     *  Returns if the element has children
     *
     * @return    Boolean result
     */
    public boolean hasChildren() {
        return children.size() != 0;
    }

    /**
     *  Returns if the element has Attributes 
     *
     * @return    Boolean result
     */
    public boolean hasAttributes() {
        return attributes.size() != 0;
    }

    /**
     *  String representation of the element
     *
     * @return    String représentation of the element
     */
    public String toString() {
        String s = getName();
            if (isRecursive()) {
            // The "(R)" suffix also flows into the XPath built by XMLElementTreeObject, which uses
            // toString.
            s = s + "(R)";
            }
        return s;
    }

    /**
     *  Checks to see if this element is case-sensitive
     *
     * @return    Boolean result
     */
    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    /**
     *  Set whether this element is case sensitive and set all children to match this element as well (recursively)
     *
     * @param  caseSensitive  Boolean setting this case sensitive or not
     */
    protected void setCaseSensitive(boolean caseSensitive) {
        // Applies to the whole subtree, recursing once per level of depth.
        this.caseSensitive = caseSensitive;
        if (hasChildren()) {
            DTXMLElement[] kids = getChildren();
            for (int i = 0; i < kids.length; i++) {
                kids[i].setCaseSensitive(caseSensitive);
            }
        }
    }

    /**
     *  Check to see if a element has an attribute according to the name parameter
     *
     * @param  name  The name of an element to find
     * @return       The hasAttribute value
     */
    public boolean hasAttribute(String name) {
        if (name == null) {
            return false;
        }

        // The lookup is by exact key whatever the caseSensitive flag says.
        return attributes.containsKey(name);
    }

    public boolean isRecursive() {
        return recursive;
    }

    public void setRecursive(boolean recursive) {
        this.recursive = recursive;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public String getCardinality() {
        return cardinality;
    }

    public void setCardinality(String cardinality) {
        this.cardinality = cardinality;
    }
}
