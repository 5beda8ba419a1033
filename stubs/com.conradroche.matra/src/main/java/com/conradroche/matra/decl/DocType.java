/* Stand-in for the Matra DTD parser (com.conradroche.matra), which no Maven registry serves: the
 * elements a DTD declares. */
package com.conradroche.matra.decl;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class DocType {

    private final Map<String, ElementType> elements = new LinkedHashMap<String, ElementType>();

    /** @return the declared element, null for a name the DTD does not declare */
    public ElementType getElementType(String name) {
        return elements.get(name);
    }

    /** @return the element of that name, declared now if it was not */
    public ElementType getOrCreateElementType(String name) {
        ElementType element = elements.get(name);
        if (element == null) {
            element = new ElementType(name, this);
            elements.put(name, element);
        }
        return element;
    }

    /**
     * @return the names of the elements no other element contains, in declaration order; null when
     *         the DTD declares no elements
     */
    public Enumeration<String> getRootElements() {
        if (elements.isEmpty()) {
            return null;
        }
        Vector<String> roots = new Vector<String>();
        for (String name : elements.keySet()) {
            boolean contained = false;
            for (ElementType other : elements.values()) {
                if (!other.getName().equals(name) && Arrays.asList(other.getChildrenNames()).contains(name)) {
                    contained = true;
                    break;
                }
            }
            if (!contained) {
                roots.add(name);
            }
        }
        return roots.elements();
    }
}
