/* Stand-in for the Matra DTD parser (com.conradroche.matra), which no Maven registry serves: an element
 * a DTD declares: its content model's children (with how often each may occur) and its
 * attributes. */
package com.conradroche.matra.decl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ElementType {

    private final String name;
    private final DocType docType;
    private String contentModel;
    private final Map<String, String> childOptionality = new LinkedHashMap<String, String>();
    private AttList attList;

    ElementType(String name, DocType docType) {
        this.name = name;
        this.docType = docType;
    }

    public String getName() {
        return name;
    }

    /** @return the content model as declared: EMPTY, ANY or a group such as (a,b?)* */
    public String getContentModel() {
        return contentModel;
    }

    public void setContentModel(String contentModel) {
        this.contentModel = contentModel;
    }

    public void addChild(String child, String optionality) {
        childOptionality.put(child, optionality);
    }

    /** @return the attributes declared for the element, null when none are */
    public AttList getAttList() {
        return attList;
    }

    public AttList getOrCreateAttList() {
        if (attList == null) {
            attList = new AttList();
        }
        return attList;
    }

    public boolean isEmptyContentModel() {
        return "EMPTY".equals(contentModel); //$NON-NLS-1$
    }

    /** @return whether the content model names child elements */
    public boolean hasChildren() {
        for (String child : childOptionality.keySet()) {
            if (!child.startsWith("#")) { //$NON-NLS-1$
                return true;
            }
        }
        return false;
    }

    /** @return the names in the content model in order, #PCDATA included */
    public String[] getChildrenNames() {
        return childOptionality.keySet().toArray(new String[0]);
    }

    /** @return the child elements in content model order; null for a child the DTD does not declare */
    public ElementType[] getChildren() {
        List<ElementType> children = new ArrayList<ElementType>();
        for (String child : childOptionality.keySet()) {
            if (!child.startsWith("#")) { //$NON-NLS-1$
                children.add(docType.getElementType(child));
            }
        }
        return children.toArray(new ElementType[0]);
    }

    /** @return how often the child may occur: "" once, "?" at most once, "+" at least once, "*" any */
    public String getChildOptionality(String child) {
        String optionality = childOptionality.get(child);
        return optionality == null ? "" : optionality; //$NON-NLS-1$
    }
}
