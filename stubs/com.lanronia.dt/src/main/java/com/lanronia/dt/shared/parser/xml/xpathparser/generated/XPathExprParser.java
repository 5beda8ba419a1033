/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): splits an
 * XPath location path (/a/b[@x='1']/@c) into its steps. */
package com.lanronia.dt.shared.parser.xml.xpathparser.generated;

import com.lanronia.dt.shared.parser.xml.xpathparser.ExprNode;

import java.io.IOException;
import java.io.Reader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class XPathExprParser {

    private final Reader reader;

    public XPathExprParser(Reader reader) {
        this.reader = reader;
    }

    /**
     * @param line the line of the expression's text it starts on, for error messages
     * @param column the column it starts at, for error messages
     * @return the path's steps, root first
     * @throws ParseException for unbalanced brackets or quotes, or an empty step
     */
    public ExprNode[] parse(int line, int column) throws ParseException {
        String text;
        try {
            StringBuilder read = new StringBuilder();
            int c;
            while ((c = reader.read()) >= 0) {
                read.append((char) c);
            }
            text = read.toString().trim();
        } catch (IOException e) {
            throw new ParseException(e.getMessage(), 0);
        }
        List<ExprNode> steps = new ArrayList<ExprNode>();
        StringBuilder name = new StringBuilder();
        StringBuilder predicates = new StringBuilder();
        int depth = 0;
        char quote = 0;
        for (int i = text.startsWith("/") ? 1 : 0; i <= text.length(); i++) { //$NON-NLS-1$
            char c = i < text.length() ? text.charAt(i) : '/';
            if (quote != 0) {
                predicates.append(c);
                quote = c == quote ? 0 : quote;
            } else if (depth > 0) {
                predicates.append(c);
                if (c == '\'' || c == '"') {
                    quote = c;
                } else if (c == '[') {
                    depth++;
                } else if (c == ']') {
                    depth--;
                }
            } else if (c == '[') {
                depth++;
                predicates.append(c);
            } else if (c == '/') {
                if (name.length() == 0) {
                    throw new ParseException("Empty step in " + text + " (line " + line + ", column " + column //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                            + ")", i); //$NON-NLS-1$
                }
                steps.add(new ExprNode(name.toString().trim(), predicates.toString()));
                name.setLength(0);
                predicates.setLength(0);
            } else if (c == ']') {
                throw new ParseException("Unbalanced ] in " + text, i); //$NON-NLS-1$
            } else {
                name.append(c);
            }
        }
        if (depth > 0 || quote != 0) {
            throw new ParseException("Unbalanced [ or quote in " + text, text.length()); //$NON-NLS-1$
        }
        return steps.toArray(new ExprNode[0]);
    }
}
