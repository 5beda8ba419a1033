/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): one step
 * of an XPath location path: the element (or @attribute) name and its predicates. */
package com.lanronia.dt.shared.parser.xml.xpathparser;

public class ExprNode {

    private final String name;
    private final String predicates;

    public ExprNode(String name, String predicates) {
        this.name = name;
        this.predicates = predicates;
    }

    public String getName() {
        return name;
    }

    /** @return the step's predicates, e.g. "[@id='1']"; "" when it has none */
    public String getPredicates() {
        return predicates;
    }
}
