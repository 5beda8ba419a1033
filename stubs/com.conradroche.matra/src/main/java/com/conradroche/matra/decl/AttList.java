/* Stand-in for the Matra DTD parser (com.conradroche.matra), which no Maven registry serves: the
 * attributes declared for one element. */
package com.conradroche.matra.decl;

import java.util.Vector;

public class AttList {

    private final Vector<Attribute> attribs = new Vector<Attribute>();

    public Vector<Attribute> getAttribs() {
        return attribs;
    }
}
