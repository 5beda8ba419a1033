/*
 * Wraps the Matra DTD parser and turns one root element of a loaded DTD into a tree of
 * DTXMLElement objects. A schema must first be loaded with setSchemaFilePath or setSchemaContent,
 * which sets docType; until then getRootElements returns an empty array and parse returns null.
 * parse wraps the root ElementType in an XMLNodeElement and calls buildTree, which copies
 * attribute names, creates a DTXMLElement for each child and recurses depth first. The static
 * elementSet holds the names on the current root-to-node path, so every instance shares it:
 * XMLNodeElement.getChildren reads it to flag recursive children, and buildTree adds and removes
 * names around each recursive call.
 */
package com.lanronia.change.masker.datasources.composites.xml;

import com.conradroche.matra.decl.AttList;
import com.conradroche.matra.decl.DocType;
import com.conradroche.matra.decl.ElementType;
import com.conradroche.matra.dtdparser.DTDParser;
import com.conradroche.matra.exception.DTDException;
import com.conradroche.matra.io.DTDFile;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * The Implementation of the IDTDSchemaParser interface
 * 
 */
public class MatraDTDParserImpl implements IDTDSchemaParser {
    
    /**
     * Static, so it is shared by every instance. It holds the element names on the path from the
     * root to the node that parse is currently expanding.
     */
    private static Set<String> elementSet= new HashSet<String>();
    
    /**
     * Each schema load replaces the parser, and docType stays null until a load succeeds.
     */
    private DTDParser parser = null;
    private DocType docType = null;
    
    public MatraDTDParserImpl() {
        parser = new DTDParser();
    }
    
    public void setSchemaFilePath(String dtdFileName) throws DTDParserException {
        try {
            // A null or blank path returns without loading anything, so any previously loaded
            // docType stays in use.
            if (dtdFileName == null || dtdFileName.trim().length() == 0) {
                return;
            }
            
            parser = new DTDParser();
            DTDFile dtdFile = new DTDFile(dtdFileName);
            parser.parse(dtdFile);
            docType = parser.getDocType();
        }
        catch (DTDException dte) {
            // Matra's DTDException is wrapped, so callers only ever handle DTDParserException.
            throw new DTDParserException(dte);
        }
    }
    
    public void setSchemaContent(String schemaContent) throws DTDParserException {
        try {
            if (schemaContent == null || schemaContent.trim().length() == 0) {
                return;
            }
            parser = new DTDParser();
            parser.parse(schemaContent);
            docType = parser.getDocType();
        }
        catch (DTDException dte) {
            throw new DTDParserException(dte);
        }
    }
    
    /**
     * Returns an empty array when no schema is loaded, but throws when a loaded schema gives no
     * root enumeration.
     */
    public String[] getRootElements() throws DTDParserException {
        Enumeration enumeration = null;
        List<String> elementList = new ArrayList<String>();
        
        if (docType != null) {
            enumeration = docType.getRootElements();
            if (enumeration == null) {
                throw new DTDParserException("There are no root elements");
            }
            String elementName = null;
            while (enumeration.hasMoreElements()) {
                elementName = (String)enumeration.nextElement();
                elementList.add(elementName);
            }
        }
        return elementList.toArray(new String[0]);
    }
    
    /**
     * Returns null when no schema is loaded, and a bare element with no attributes or children
     * when the DTD does not declare the requested root.
     */
    public DTXMLElement parse(String root) {
        XMLNode node = null;
        DTXMLElement rootElement = null;
        ElementType elType = null;

        //An empty set for every root node
        elementSet.clear();

        if (docType != null) {
            rootElement = new DTXMLElement(root);
            elType = docType.getElementType(root);
            if (elType != null) {
                // The root gets an empty cardinality because no parent content model applies to
                // it.
                node = new XMLNodeElement(docType.getElementType(root), "");
                // The root name goes into the path set before buildTree starts, so a child that
                // refers back to the root is flagged recursive by XMLNodeElement.getChildren.
                elementSet.add(root);
                buildTree(node, rootElement);
            }
        }
        return rootElement;
    }
    
    /**
     * Static, and depends on elementSet holding the path down to node, because node.getChildren
     * reads it to decide which children are recursive.
     */
    public static void buildTree(XMLNode node, DTXMLElement rootElement) {
        if (node == null) {
            return;
        }
        node.getName();
        ElementType element = node.getElementType();

        if (element != null) {
            AttList attList = element.getAttList();
            if (attList != null) {
                Vector attributes = attList.getAttribs();
                if (attributes != null && attributes.size() > 0) {

                    com.conradroche.matra.decl.Attribute attribute = null;
                    // Attribute names become map keys in DTXMLElement, so a repeated name
                    // collapses into one entry.
                    for (int i = 0; i < attributes.size(); i++) {
                        attribute = (com.conradroche.matra.decl.Attribute)attributes.get(i);
                        Attribute attr =
                            new Attribute(attribute.getAttributeName());
                        rootElement.addAttribute(attr);
                    }
                }
            }
        }
        
        if (node.hasChildren()) {
            // elementSet holds the names on the path from the root, so only a child whose element
            // type is one of its own ancestors is flagged recursive.
            XMLNode[] children = node.getChildren();
            for (int i = 0; i < children.length; i++) {
                
                //Create a tree node from the XML node
                DTXMLElement childNode = new DTXMLElement(children[i].getName());
                //Set the parent and add to current nodes kids
                rootElement.addChildElement(childNode);
                // The parent link must be set before makeRecursive, which walks up the parent
                // chain.
                childNode.setParentElement(rootElement);
                // The child counts as non-empty only when its own content model names PCDATA.
                childNode.setEmpty(children[i].isEmpty());
                if (children[i] instanceof XMLNodeElement) {
                    XMLNodeElement elementNode =
                        (XMLNodeElement)children[i];
                    if (elementNode.isRecursive()) {
                        childNode.makeRecursive();
                        // recursive elements are not expanded any further
                        continue;
                    } else {
                        childNode.setCardinality(elementNode.getCardinality());
                    }
                }

                    String childName = children[i].getName();
                    // add returns false when the name is already on the path; that entry belongs
                    // to an ancestor, so it must stay after the recursive call returns.
                    boolean added = elementSet.add(childName);
                    buildTree(children[i], childNode);
                    if (added) {
                        // Removing the name restores the set to the current path, so an element
                        // repeated in another branch is not flagged; for a > b and a > c > b, the
                        // second b is expanded normally because b was removed after a's first
                        // subtree.
                        elementSet.remove(childName);
                    }
            }
        }

    } 
            
    /**
     * Leaf node for text content with the fixed name "$Value"; it has no element type, so
     * buildTree copies no attributes for it.
     */
    class XMLNodeText implements XMLNode{
        public XMLNodeText() {
        }
        
        public XMLNode[] getChildren() {
            return null;
        }
        
        public boolean hasChildren() {
            return false;
        }
        
        public String getName() {
            return "$Value";
        }
        
        public ElementType getElementType() {
            return null;
        }
        public boolean isEmpty() {
            return true;
        }
    }    
    
    /**
     * Inner class, so it can read the shared elementSet when it builds its children.
     */
    class XMLNodeElement implements XMLNode{
        
        private ElementType element;
        private boolean isRecursive;
        private String cardinality="";
        public XMLNodeElement(ElementType element, String cardinality) {
            this(element, cardinality,false);
        }
        public XMLNodeElement(ElementType element, String cardinality,boolean recursive) {
            this.element=element;
            this.isRecursive=recursive;
            this.cardinality = cardinality;
        }
        
        /**
         * Each non-null child type is wrapped with the optionality its parent declares for it, and
         * is marked recursive when its name is already on the path, so this must be called while
         * elementSet holds the path to this element.
         */
        public XMLNode[] getChildren() {
            List<XMLNode> list=new LinkedList<XMLNode>();
            String cardinality="";
            
            element.isEmptyContentModel();
            if(element.hasChildren()){
                ElementType[] children=element.getChildren();
                for(int i=0;i<children.length;i++){
                    if(children[i]!=null){
                        String elementName=children[i].getName();
                        cardinality=element.getChildOptionality(elementName);
                        // an element already on the path from the root is marked recursive
                        if(elementSet.contains(elementName)){
                            list.add(new XMLNodeElement(children[i], cardinality,true));
                         
                        }else{
                            list.add(new XMLNodeElement(children[i], cardinality));                        
                        }
                    }
                }
            }
            return list.toArray(new XMLNode[0]);
        }
        
        public boolean hasChildren() {
            // Also true for an element that only has attributes or a non-empty content model, in
            // which case getChildren returns an empty array and buildTree loops zero times.
            if(element.hasChildren()==true || element.getAttList()!=null && element.getAttList().getAttribs().size()>0 || element.isEmptyContentModel()==false){
                return true;
            }
            return false;
        }
        
        public String getName() {
            return element.getName();
        }
        public String toString() {
            return getName()
            ;
        }
        public boolean isRecursive() {
            return isRecursive;
        }
        
        public ElementType getElementType() {
            return element;
        }
        
        public String getCardinality() {
            return cardinality;
        }
        
        public void setCardinality(String cardinality) {
            this.cardinality = cardinality;
        }
        /**
         * Returns false as soon as any child name contains PCDATA, for example in a mixed content
         * model; later names cannot change it back to true.
         */
        public boolean isEmpty() {
            boolean retVal=true;
            String[] names=element.getChildrenNames();
            if(names!=null){
                for(int i=0;i<names.length;i++){
                    if(names[i].indexOf("PCDATA")>=0){
                        retVal=false;
                    }
                }
            }
            return retVal;
        }
    }
    
    /**
     * Leaf node named after a Matra attribute declaration.
     */
    class XMLNodeAttribute implements XMLNode{
        private com.conradroche.matra.decl.Attribute attribute;
        
        public XMLNodeAttribute(com.conradroche.matra.decl.Attribute attribute) {
            this.attribute=attribute;
        }
        
        public XMLNode[] getChildren() {
            return null;
        }
        
        public boolean hasChildren() {
            return false;
        }
        
        public String getName() {
            return attribute.getAttributeName();
        }
        public String toString() {
            return getName();
        }
        public ElementType getElementType() {
            return null;
        }
        public boolean isEmpty() {
            return true;
        }
    }
    
    /**
     * buildTree works only through this view; a null element type means no attributes are copied.
     */
    interface XMLNode {
        public XMLNode[] getChildren();
        public boolean hasChildren();
        public String getName();
        public boolean isEmpty();
        ElementType getElementType();
    }

}
