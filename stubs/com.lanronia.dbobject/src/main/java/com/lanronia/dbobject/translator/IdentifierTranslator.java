/* Stand-in for the maker's database object library (com.lanronia.dbobject): the translator of the
 * parts of an object's identifier (catalog, schema, parent, name); the ones requested go into the
 * names made from identifiers. */
package com.lanronia.dbobject.translator;

import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

import java.util.EnumSet;

public class IdentifierTranslator extends Translator {

    /** Makes a translator that reads every part of an identifier. */
    public IdentifierTranslator() {
        super(EnumSet.of(EnumTranslatorProperties.IDENTIFIER_CATALOG, EnumTranslatorProperties.IDENTIFIER_SCHEMA,
                EnumTranslatorProperties.IDENTIFIER_PARENT, EnumTranslatorProperties.IDENTIFIER_NAME));
    }

    /** @return whether the property is requested from this translator */
    public boolean isRequested(EnumTranslatorProperties property) {
        return getAllRequestedProperties().contains(property);
    }
}
