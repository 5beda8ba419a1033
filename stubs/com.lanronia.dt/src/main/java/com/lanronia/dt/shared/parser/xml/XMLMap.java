/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): where an
 * XML column's values are found: an XPath expression, given whole or built from the path's
 * element names (leaf first, as the tree gives them) with each element's conditions, plus the
 * formats and recursive elements it is read with. */
package com.lanronia.dt.shared.parser.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XMLMap {

    private String expr;
    private List<String> columnList;
    private final Map<String, XMLConditionData> conditions = new LinkedHashMap<String, XMLConditionData>();
    private List<FormatInfo> formatInfo = new ArrayList<FormatInfo>();
    private final List<RecursiveElement> recursiveElements = new ArrayList<RecursiveElement>();

    /**
     * @return the expression set, else the one the path gives: path [ROW, ROWSET] with the
     *         condition [position()=2] on ROW gives "/ROWSET/ROW[position()=2]"
     */
    public String getExpr() {
        if (expr != null || columnList == null) {
            return expr;
        }
        StringBuilder path = new StringBuilder();
        for (int i = columnList.size() - 1; i >= 0; i--) {
            String name = columnList.get(i);
            path.append('/').append(name);
            XMLConditionData condition = conditions.get(name);
            if (condition != null) {
                path.append(condition);
            }
        }
        return path.toString();
    }

    public void setExpr(String expr) {
        this.expr = expr;
    }

    /** @param columnList the names of the path's elements, leaf first, root last */
    public void setColumnList(List<String> columnList) {
        this.columnList = columnList;
        this.expr = null;
    }

    public XMLConditionData getCondition(String element) {
        return conditions.get(element);
    }

    public void setCondition(String element, XMLConditionData condition) {
        conditions.put(element, condition);
    }

    Map<String, XMLConditionData> getConditions() {
        return conditions;
    }

    public List<FormatInfo> getFormatInfo() {
        return formatInfo;
    }

    public void setFormatInfo(ArrayList<FormatInfo> formatInfo) {
        this.formatInfo = formatInfo;
    }

    public void addFormatInfo(FormatInfo info) {
        formatInfo.add(info);
    }

    public List<RecursiveElement> getRecursiveElement() {
        return recursiveElements;
    }

    public void addRecursiveElement(RecursiveElement element) {
        recursiveElements.add(element);
    }
}
