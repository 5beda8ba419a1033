/* Stand-in for the Matra DTD parser (com.conradroche.matra), which no Maven registry serves:
 * reads the ELEMENT and ATTLIST declarations of a DTD (comments and processing instructions
 * skipped; parameter entities are not expanded). A child's optionality combines its own
 * occurrence mark with those of the groups around it: (a, (b|c)+)* makes all three "*". */
package com.conradroche.matra.dtdparser;

import com.conradroche.matra.decl.Attribute;
import com.conradroche.matra.decl.DocType;
import com.conradroche.matra.decl.ElementType;
import com.conradroche.matra.exception.DTDException;
import com.conradroche.matra.io.DTDFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Strips comments and processing instructions, then walks each "<!" declaration up to the first
 * ">" outside quotes, hands ELEMENT bodies to parseElement and ATTLIST bodies to parseAttList, and
 * skips any other declaration. Every element goes into a fresh DocType that replaces docType only
 * after the whole text parses, so a DTDException leaves the previous result in place. parseElement
 * tracks open groups on a stack to mark their names, while parseAttList reads name, type and
 * default triples from tokens, joining NOTATION lists and #FIXED values to the keyword before
 * them.
 */
public class DTDParser {

    private DocType docType;

    public void parse(DTDFile file) throws DTDException {
        parse(file.getContent());
    }

    /** @throws DTDException when a declaration is malformed */
    public void parse(String content) throws DTDException {
        DocType parsed = new DocType();
        String text = content.replaceAll("(?s)<!--.*?-->", "").replaceAll("(?s)<\\?.*?\\?>", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        int i = 0;
        while ((i = text.indexOf("<!", i)) >= 0) { //$NON-NLS-1$
            int end = declarationEnd(text, i);
            String declaration = text.substring(i + 2, end).trim();
            i = end + 1;
            if (declaration.startsWith("ELEMENT")) { //$NON-NLS-1$
                parseElement(parsed, declaration.substring(7).trim());
            } else if (declaration.startsWith("ATTLIST")) { //$NON-NLS-1$
                parseAttList(parsed, declaration.substring(7).trim());
            }
        }
        docType = parsed;
    }

    /** @return the elements the last parse read, null before */
    public DocType getDocType() {
        return docType;
    }

    private static int declarationEnd(String text, int start) throws DTDException {
        char quote = 0;
        for (int i = start + 2; i < text.length(); i++) {
            char c = text.charAt(i);
            if (quote != 0) {
                quote = c == quote ? 0 : quote;
            } else if (c == '"' || c == '\'') {
                quote = c;
            } else if (c == '>') {
                return i;
            }
        }
        throw new DTDException("Unterminated declaration at " + start); //$NON-NLS-1$
    }

    private static void parseElement(DocType doc, String body) throws DTDException {
        String[] parts = body.split("\\s+", 2); //$NON-NLS-1$
        if (parts.length < 2) {
            throw new DTDException("ELEMENT without content model: " + body); //$NON-NLS-1$
        }
        ElementType element = doc.getOrCreateElementType(parts[0]);
        String model = parts[1].replaceAll("\\s+", ""); //$NON-NLS-1$ //$NON-NLS-2$
        element.setContentModel(model);
        if (model.equals("EMPTY") || model.equals("ANY")) { //$NON-NLS-1$ //$NON-NLS-2$
            return;
        }
        if (!model.startsWith("(")) { //$NON-NLS-1$
            throw new DTDException("Bad content model of " + parts[0] + ": " + parts[1]); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // Each name gets the marks of the groups it stands in: a stack of the open groups' marks.
        List<Integer> groupStarts = new ArrayList<Integer>();
        List<String[]> names = new ArrayList<String[]>();
        int pos = 0;
        while (pos < model.length()) {
            char c = model.charAt(pos);
            if (c == '(') {
                groupStarts.add(names.size());
                pos++;
            } else if (c == ')') {
                if (groupStarts.isEmpty()) {
                    throw new DTDException("Unbalanced ) in the content model of " + parts[0]); //$NON-NLS-1$
                }
                int from = groupStarts.remove(groupStarts.size() - 1);
                pos++;
                String mark = pos < model.length() && "?*+".indexOf(model.charAt(pos)) >= 0 ? String.valueOf(model.charAt(pos++)) : ""; //$NON-NLS-1$ //$NON-NLS-2$
                for (int n = from; n < names.size(); n++) {
                    names.get(n)[1] = combine(names.get(n)[1], mark);
                }
            } else if (c == ',' || c == '|') {
                pos++;
            } else {
                int start = pos;
                while (pos < model.length() && "()|,?*+".indexOf(model.charAt(pos)) < 0) { //$NON-NLS-1$
                    pos++;
                }
                String mark = pos < model.length() && "?*+".indexOf(model.charAt(pos)) >= 0 ? String.valueOf(model.charAt(pos++)) : ""; //$NON-NLS-1$ //$NON-NLS-2$
                names.add(new String[] { model.substring(start, pos - mark.length()), mark });
            }
        }
        if (!groupStarts.isEmpty()) {
            throw new DTDException("Unbalanced ( in the content model of " + parts[0]); //$NON-NLS-1$
        }
        for (String[] name : names) {
            element.addChild(name[0], combine(element.getChildOptionality(name[0]), name[1]));
        }
    }

    private static String combine(String a, String b) {
        if (a.equals("*") || b.equals("*") || (a.length() > 0 && b.length() > 0 && !a.equals(b))) { //$NON-NLS-1$ //$NON-NLS-2$
            return "*"; //$NON-NLS-1$
        }
        return a.length() > 0 ? a : b;
    }

    private static void parseAttList(DocType doc, String body) throws DTDException {
        List<String> tokens = tokens(body);
        if (tokens.isEmpty()) {
            throw new DTDException("ATTLIST without element"); //$NON-NLS-1$
        }
        ElementType element = doc.getOrCreateElementType(tokens.get(0));
        int i = 1;
        while (i < tokens.size()) {
            if (i + 2 > tokens.size()) {
                throw new DTDException("Incomplete attribute declaration for " + tokens.get(0)); //$NON-NLS-1$
            }
            String name = tokens.get(i++);
            String type = tokens.get(i++);
            if (type.equals("NOTATION") && i < tokens.size()) { //$NON-NLS-1$
                type += " " + tokens.get(i++); //$NON-NLS-1$
            }
            String defaultValue = i < tokens.size() ? tokens.get(i++) : "#IMPLIED"; //$NON-NLS-1$
            if (defaultValue.equals("#FIXED") && i < tokens.size()) { //$NON-NLS-1$
                defaultValue += " " + tokens.get(i++); //$NON-NLS-1$
            }
            element.getOrCreateAttList().getAttribs().add(new Attribute(name, type, defaultValue));
        }
    }

    /** Splits at white space; a quoted string or a parenthesised list is one token. */
    private static List<String> tokens(String body) throws DTDException {
        List<String> tokens = new ArrayList<String>();
        int i = 0;
        while (i < body.length()) {
            char c = body.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            int start = i;
            if (c == '"' || c == '\'') {
                int end = body.indexOf(c, i + 1);
                if (end < 0) {
                    throw new DTDException("Unterminated string in " + body); //$NON-NLS-1$
                }
                i = end + 1;
            } else if (c == '(') {
                int end = body.indexOf(')', i);
                if (end < 0) {
                    throw new DTDException("Unterminated list in " + body); //$NON-NLS-1$
                }
                i = end + 1;
            } else {
                while (i < body.length() && !Character.isWhitespace(body.charAt(i))) {
                    i++;
                }
            }
            tokens.add(body.substring(start, i));
        }
        return tokens;
    }
}
