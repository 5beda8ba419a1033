/* Stand-in for the maker's database object library (com.lanronia.dbobject): reads one kind of
 * database object from a server's catalog; it tells which object properties it reads. */
package com.lanronia.dbobject.translator;

import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Translator of one object type.
 */
public class Translator {

    private final Set<EnumTranslatorProperties> requestedProperties;

    private IdentifierTranslator identifierTranslator;

    private final Map<EnumObjectType, Translator> subTranslators = new EnumMap<EnumObjectType, Translator>(EnumObjectType.class);

    /** The object type translated; null when not known. */
    private EnumObjectType objectType;

    /**
     * @param requestedProperties the properties this translator reads
     */
    public Translator(Collection<EnumTranslatorProperties> requestedProperties) {
        this.requestedProperties = new LinkedHashSet<EnumTranslatorProperties>(requestedProperties);
    }

    /**
     * @param requestedProperties the properties this translator reads
     * @param objectType the object type translated
     */
    public Translator(Collection<EnumTranslatorProperties> requestedProperties, EnumObjectType objectType) {
        this(requestedProperties);
        this.objectType = objectType;
    }

    /** @return the properties this translator reads */
    public Set<EnumTranslatorProperties> getAllRequestedProperties() {
        return Collections.unmodifiableSet(requestedProperties);
    }

    /** Requests no property; the translator then reads identifiers only. */
    public void clearAllRequestedProperties() {
        requestedProperties.clear();
    }

    /** Adds the property to those this translator reads. */
    public void setRequestedProperty(EnumTranslatorProperties property) {
        requestedProperties.add(property);
    }

    /**
     * Makes the translator read the objects of that type that belong to the objects it reads (the
     * columns or keys of a table) with the given translator.
     */
    public void addSubTranslator(EnumObjectType type, Translator subTranslator) {
        subTranslators.put(type, subTranslator);
    }

    /** @return the translator of the objects of that type read with this translator's objects, or null */
    public Translator getSubTranslator(EnumObjectType type) {
        return subTranslators.get(type);
    }

    /** @return the translator that reads the identifying properties; made on first use, reading every part of the identifier */
    public IdentifierTranslator getIdentifierTranslator() {
        if (identifierTranslator == null) {
            identifierTranslator = new IdentifierTranslator(objectType);
        }
        return identifierTranslator;
    }
}
