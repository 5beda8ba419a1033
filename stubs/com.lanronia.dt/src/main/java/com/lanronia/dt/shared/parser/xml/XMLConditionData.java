/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): the
 * conditions on one element of an XML column's path, as XPath predicates ([position()=2], [@id],
 * [@type='a'], [.='x']). */
package com.lanronia.dt.shared.parser.xml;

public class XMLConditionData {

    private String occurance;
    private String attributeExists;
    private String attributeEquality;
    private String contentEquality;

    public String getOccurance() {
        return occurance;
    }

    public void setOccurance(String occurance) {
        this.occurance = occurance;
    }

    public String getAttributeExists() {
        return attributeExists;
    }

    public void setAttributeExists(String attributeExists) {
        this.attributeExists = attributeExists;
    }

    public String getAttributeEquality() {
        return attributeEquality;
    }

    public void setAttributeEquality(String attributeEquality) {
        this.attributeEquality = attributeEquality;
    }

    public String getContentEquality() {
        return contentEquality;
    }

    public void setContentEquality(String contentEquality) {
        this.contentEquality = contentEquality;
    }

    /** @return the predicates set, in the order occurrence, attribute exists, equality, content */
    @Override
    public String toString() {
        StringBuilder predicates = new StringBuilder();
        for (String predicate : new String[] { occurance, attributeExists, attributeEquality, contentEquality }) {
            if (predicate != null) {
                predicates.append(predicate);
            }
        }
        return predicates.toString();
    }
}
