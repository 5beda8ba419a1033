/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): an element
 * of an XML column's path that contains itself, with the number of levels it is read to. */
package com.lanronia.dt.shared.parser.xml;

public class RecursiveElement {

    private String expr;
    private String numberOfOccurrence;

    public String getExpr() {
        return expr;
    }

    public void setExpr(String expr) {
        this.expr = expr;
    }

    public String getNumberOfOccurrence() {
        return numberOfOccurrence;
    }

    public void setNumberOfOccurrence(String numberOfOccurrence) {
        this.numberOfOccurrence = numberOfOccurrence;
    }
}
