/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): the
 * property definitions (PDDs) of the engine's transformers that the program's screens read:
 * FlatFileTransformer and XMLTransformer. */
package com.lanronia.dt.shared.parser;

import java.util.HashMap;
import java.util.Map;

public final class PDDManager {

    private static final PDDManager INSTANCE = new PDDManager();

    private final Map<String, PropertyDefinitionParser> pdds = new HashMap<String, PropertyDefinitionParser>();

    private PDDManager() {
        PropertyDefinitionParser flatFile = define("FlatFileTransformer"); //$NON-NLS-1$
        flatFile.addProperty("DATAFILE", new Restriction(Restriction.STRING, null, null, null)); //$NON-NLS-1$
        flatFile.addProperty("DATAFILEFORMAT", new Restriction(Restriction.CHOICE, "ASCII", null, null, //$NON-NLS-1$ //$NON-NLS-2$
                "ASCII", "UTF-8", "UTF-16", "ISO-8859-1")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        flatFile.addProperty("DATASOURCE", new Restriction(Restriction.CHOICE, "DELIMITED", null, null, //$NON-NLS-1$ //$NON-NLS-2$
                "FIXEDLENGTH", "DELIMITED")); //$NON-NLS-1$ //$NON-NLS-2$
        flatFile.addProperty("COLTERMINATOR", new Restriction(Restriction.STRING, ",", null, null)); //$NON-NLS-1$ //$NON-NLS-2$
        flatFile.addProperty("ROWTERMINATOR", new Restriction(Restriction.STRING, "\\n", null, null)); //$NON-NLS-1$ //$NON-NLS-2$
        flatFile.addProperty("STRING_DELIMITER", new Restriction(Restriction.STRING, "\"STRING\"", null, null)); //$NON-NLS-1$ //$NON-NLS-2$
        flatFile.addProperty("ESCAPE_CHARACTER", new Restriction(Restriction.STRING, null, null, null)); //$NON-NLS-1$
        flatFile.addProperty("NULL_VALUE", new Restriction(Restriction.STRING, null, null, null)); //$NON-NLS-1$
        flatFile.addProperty("FIELD_LENGTHS", new Restriction(Restriction.STRING, null, null, null)); //$NON-NLS-1$
        flatFile.addProperty("TRUNCATE_DATA", new Restriction(Restriction.BOOLEAN, "false", null, null)); //$NON-NLS-1$ //$NON-NLS-2$
        flatFile.addProperty("METADATA_IN_FILE", new Restriction(Restriction.BOOLEAN, "false", null, null)); //$NON-NLS-1$ //$NON-NLS-2$
        flatFile.addProperty("NOOFCOLS", new Restriction(Restriction.INTEGER, "0", Double.valueOf(0), null)); //$NON-NLS-1$ //$NON-NLS-2$

        PropertyDefinitionParser xml = define("XMLTransformer"); //$NON-NLS-1$
        xml.addProperty("DATAFILE", new Restriction(Restriction.STRING, null, null, null)); //$NON-NLS-1$
        xml.addProperty("XMLGRAMMAR", new Restriction(Restriction.STRING, null, null, null)); //$NON-NLS-1$
        xml.addProperty("XML_DATA_SCHEMAS", new Restriction(Restriction.STRING, null, null, null)); //$NON-NLS-1$
        xml.addProperty("STATE", new Restriction(Restriction.CHOICE, "READER", null, null, "READER", "WRITER")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        xml.addProperty("VALIDATE", new Restriction(Restriction.BOOLEAN, "false", null, null)); //$NON-NLS-1$ //$NON-NLS-2$
    }

    private PropertyDefinitionParser define(String transformer) {
        PropertyDefinitionParser pdd = new PropertyDefinitionParser(transformer, null, transformer);
        pdds.put(transformer, pdd);
        return pdd;
    }

    public static PDDManager getInstance() {
        return INSTANCE;
    }

    /** @return the transformer's definition, null for a transformer without one */
    public PropertyDefinitionParser getPDD(String transformer) {
        return pdds.get(transformer);
    }

    /** @return the property the transformer declares, null when it declares none of that name */
    public Property getProperty(String transformer, String property) {
        PropertyDefinitionParser pdd = pdds.get(transformer);
        return pdd == null ? null : pdd.getProperty(property);
    }

    /** @return the property's default, null when it has none */
    public String getDefaultValue(String transformer, String property) {
        Property p = getProperty(transformer, property);
        return p == null ? null : p.getRestriction().getDefaultValue();
    }
}
