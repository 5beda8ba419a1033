/*
 * Wraps a property script as one EXECUTE IMMEDIATE statement ending in a semicolon and newline,
 * and says the original batch delimiter is not used.
 */
package com.lanronia.change.config.coreproperties.impl;

import com.lanronia.change.config.coreproperties.IPropertyScriptDescriptor;

public class OraclePropertyScriptDescriptor implements IPropertyScriptDescriptor {
    private static final String SPACE = " ";
    private static final String NEWLINE = "\n";
    private static final String SEMICOLON = ";";
    private static final String QUOTE = "'";
    private static final String EXECUTE_IMMEDIATE = "EXECUTE IMMEDIATE";

    @Override
    public String completeScript(String script) {
        StringBuilder builder = new StringBuilder();
        builder.append(EXECUTE_IMMEDIATE);
        builder.append(SPACE);
        builder.append(QUOTE);
        // Drops one trailing "\n" so it is not carried inside the quoted literal; a "\r" before it
        // stays.
        String usedScript = script.endsWith(NEWLINE) ? script.substring(0, script.length() - NEWLINE.length()) : script;
        // Doubling each quote escapes it inside the SQL literal, so it's becomes it''s.
        builder.append(usedScript.replace(QUOTE, QUOTE + QUOTE));
        builder.append(QUOTE);
        builder.append(SEMICOLON);
        builder.append(NEWLINE);
        return builder.toString();
    }

    @Override
    public boolean useOriginalBatchDelimiter() {
        return false;
    }

}
