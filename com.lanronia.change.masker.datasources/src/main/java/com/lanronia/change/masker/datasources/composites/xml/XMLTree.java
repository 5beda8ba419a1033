package com.lanronia.change.masker.datasources.composites.xml;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * this class currently acts as a proxy to the DTXMLElement
 */
class XMLTree {
 
	private DTXMLElement rootElement;
    private boolean caseSensitive;
    /**
     * Leaves rootElement null; every public method below then dereferences it.
     */
    private XMLTree() {
   }

   /**
    * Trees start case sensitive until setCaseSensitive is called.
    */
   public XMLTree(DTXMLElement root) {
       rootElement = root;
       caseSensitive = true;
   }

   /**
    * this method return the reference of the original object and should NOT be clone. This way changes made to this object will reflect in the original.
    */
   public DTXMLElement getRootElement() {
       return rootElement;
   }

   /**
    * The printTree method is very good for debugging and testing. It takes in an output stream, 
    * creates a print stream from that, creates a string buffer, and then calls the printChildren 
    * method to generate the tree text.
    */
   public void printTree(OutputStream o) {
       if (o == null) {
           throw new IllegalArgumentException("Output stream can not be null");
       }
       PrintStream printer = new PrintStream(o);
       StringBuffer xml = new StringBuffer();
       // Debug format is "<root[ a, b]>" followed by "(C) " when the element is not empty and
       // "(R)" when it is recursive. Each child line is indented one tab per level below the root.
       xml.append("<"+rootElement.getName());
       //add the attributes
       if (rootElement.hasAttributes()) {
           printAttributes(xml, rootElement);
       }
       xml.append(">");
       if (!rootElement.isEmpty()) {
           xml.append("(C) ");
       }
       if (rootElement.isRecursive()) {
           xml.append("(R)");
       }
       printChildren(xml, rootElement, 1);
       printer.println(xml.toString());
   }

   /**
    * This private method generates the text for the attribute of a node it outputs the 
    * name of an attribute and separates the attributes with commas
    */
   private void printAttributes(StringBuffer xml, DTXMLElement el) {
       if (el == null) {
           return;
       }
       if (xml == null) {
           return;
       }
       HashMap at = el.getAttributes();
       // The size is used to put ", " between names but not after the last one. Three attributes
       // print as "[ a, b, c]". Order follows the HashMap and is not stable.
       int size = at.size();
       Set keys = at.keySet();
       Iterator it = keys.iterator();
       xml.append("[ ");
       int counter = 0;
       while (it.hasNext()) {
           Attribute a = (Attribute) at.get(it.next());
           xml.append(a.getName());
           counter++;
           if (counter < size) {
               xml.append(", ");
           }
       }
       xml.append("]");
   }

   /**
    * This private method recursively generates the tree from the top of the tree down
    */
   private void printChildren(StringBuffer xml, DTXMLElement el, int level) {
       if ((xml == null) || (el == null)) {
           return;
       }
       if (!el.hasChildren()) {
           return;
       }
       DTXMLElement[] kids = el.getChildren();
       for (int i = 0; i < kids.length; i++) {
           // Each child starts on a new line. Level 1 gives one tab for the root's children, level
           // 2 gives two tabs, and so on.
           xml.append("\n" + printTabs(level) + "< ");
           xml.append(kids[i].getName());
           //add the attributes
           if (kids[i].hasAttributes()) {
               printAttributes(xml, kids[i]);
           }
           xml.append(" >");
           if (!kids[i].isEmpty()) {
               xml.append("(C) ");
           }
           if (kids[i].isRecursive()) {
               xml.append("(R)");
           }
           printChildren(xml, kids[i], level + 1);
       }
   }

   /**
    * This private method returns the propper number of tabs to be printed at the begining of a line
    */
   private String printTabs(int howMany) {
       String tabs = "";
       // A negative count is treated as zero, giving an empty prefix.
       if (howMany < 0) {
           howMany = 0;
       }
       for (int i = 0; i < howMany; i++) {
           tabs += "\t";
       }
       return tabs;
   }

   /**
    * This method returns true if the tree is case sensitive and false if the tree is 
    * NOT case sensitive.  It is case sensitive is the default value
    */
   public boolean isCaseSensitive() {
       return caseSensitive;
   }

   /**
    * This method sets the tree to be case sensitive
    * the parameter tells the tree if it is sensitive
    */
   public void setCaseSensitive(boolean caseSensitive) {
       this.caseSensitive = caseSensitive;
       // Only the root's direct children are given the value here. Deeper levels depend on
       // DTXMLElement.setCaseSensitive, and the root element itself is not updated.
       if (rootElement.hasChildren()) {
           DTXMLElement[] kids = rootElement.getChildren();
           for (int i = 0; i < kids.length; i++) {
               kids[i].setCaseSensitive(caseSensitive);
           }
       }
   }

   /**
    * This method generates the XML text from the tree.
    */
   public String toXML() {
       StringBuffer xml = new StringBuffer();
       // Prolog first, then the whole tree from the root in one recursive pass.
       xml.append("<?xml version='"+"1.0' ?>\n");
       generateXMLChildren(xml, rootElement);
       return xml.toString();
   }

   /**
    * This method generates the xml for a given element of the tree.  If the element has children
    * then it also generates the xml for the children of the element.  This method will call the 
    * generate XMLAttributes method when needed.
    */
   private void generateXMLChildren(StringBuffer xml, DTXMLElement el) {
       if ((xml == null) || (el == null)) {
           return;
       }
       // Leaf elements are written as an explicit open/close pair and never in self-closing form.
       if (!el.hasChildren()) {
           xml.append("<" + el.getName());
           // generate the attributes
           if (el.hasAttributes()) {
               generateXMLAttributes(xml, el);
           }
           xml.append("></" + el.getName() + ">");
           return;
       }
       xml.append("<" + el.getName());
       // generate the attributes
       if (el.hasAttributes()) {
           generateXMLAttributes(xml, el);
       }
       xml.append(">");
       DTXMLElement[] kids = el.getChildren();
       for (int i = 0; i < kids.length; i++) {
           generateXMLChildren(xml, kids[i]);
       }
       xml.append("</" + el.getName() + ">");
   }

   /**
    * This method generates the attributes for a given element
    */
   private void generateXMLAttributes(StringBuffer xml, DTXMLElement el) {
       if (el == null) {
           return;
       }
       if (xml == null) {
           return;
       }
       // Attributes are written in HashMap iteration order, which can differ between runs.
       HashMap at = el.getAttributes();
       Set keys = at.keySet();
       Iterator it = keys.iterator();
       while (it.hasNext()) {
           Object o = it.next();
           Attribute a = (Attribute) at.get(o);
           xml.append(" ");
           xml.append(a.getName() + "=\"\"");
       }
   }    

   /**
    * toString serialises the whole tree, so logging an XMLTree costs a full toXML pass.
    */
   public String toString() {
       return toXML();
   }

}
