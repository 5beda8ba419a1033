/* Stand-in for the maker's database object library (com.lanronia.dbobject): the translator of the
 * parts of an object's identifier (catalog, schema, parent, name); the ones requested go into the
 * names made from identifiers. */
package com.lanronia.dbobject.translator;

import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;
import com.lanronia.dbobject.translator.properties.EnumIdentifierProperties;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public class IdentifierTranslator extends Translator {

    /** The types of the objects that are parts of a table, whose identifiers name the table as parent. */
    private static final Set<EnumObjectType> TABLE_PARTS = EnumSet.of(EnumObjectType.COLUMN, EnumObjectType.INDEX,
            EnumObjectType.PRIMARYKEYINDEX, EnumObjectType.UNIQUEKEYINDEX, EnumObjectType.FOREIGNKEY,
            EnumObjectType.CHECKCONSTRAINT, EnumObjectType.LOGICALPRIMARYKEYINDEX, EnumObjectType.LOGICALFOREIGNKEY,
            EnumObjectType.TRIGGER);

    private final EnumObjectType objectType;

    /** Makes a translator that reads every part of an identifier. */
    public IdentifierTranslator() {
        this(null);
    }

    /**
     * Makes a translator that reads every part of the identifiers of that object type.
     * @param objectType the object type; null when not known
     */
    public IdentifierTranslator(EnumObjectType objectType) {
        super(Arrays.<EnumTranslatorProperties>asList(EnumIdentifierProperties.Catalog, EnumIdentifierProperties.Schema,
                EnumIdentifierProperties.Parent, EnumIdentifierProperties.Name));
        this.objectType = objectType;
    }

    /**
     * @return the identifier translator of the parent of the objects translated (a table for its
     *         columns, indexes, keys, constraints and triggers), or null for objects without parent
     */
    public IdentifierTranslator getParentTranslator() {
        return objectType != null && TABLE_PARTS.contains(objectType) ? new IdentifierTranslator(EnumObjectType.TABLE)
                : null;
    }

    /** @return whether the property is requested from this translator */
    public boolean isRequested(EnumTranslatorProperties property) {
        return getAllRequestedProperties().contains(property);
    }
}
