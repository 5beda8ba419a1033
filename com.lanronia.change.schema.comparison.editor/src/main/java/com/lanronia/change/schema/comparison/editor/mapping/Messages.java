/*
 * Holds translated strings for the mapping package; when the class loads, NLS fills each public
 * static String field from the bundle entry whose key matches the field name.
 */
package com.lanronia.change.schema.comparison.editor.mapping;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.editor.mapping.messages"; //$NON-NLS-1$

    public static String SchemaComparisonMappingPage_InstructionMessage;

    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }

}
