/* Stand-in for the maker's database object library (com.lanronia.dbobject): reads one kind of
 * database object from a server's catalog; it tells which object properties it reads. */
package com.lanronia.dbobject.translator;

import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;

/**
 * Translator of one object type.
 */
public class Translator {

    private final Collection<EnumTranslatorProperties> requestedProperties;

    /**
     * @param requestedProperties the properties this translator reads
     */
    public Translator(Collection<EnumTranslatorProperties> requestedProperties) {
        this.requestedProperties = requestedProperties.isEmpty()
                ? EnumSet.noneOf(EnumTranslatorProperties.class) : EnumSet.copyOf(requestedProperties);
    }

    /** @return the properties this translator reads */
    public Collection<EnumTranslatorProperties> getAllRequestedProperties() {
        return Collections.unmodifiableCollection(requestedProperties);
    }

    /** @return the translator that reads the identifying properties; this translator itself */
    public Translator getIdentifierTranslator() {
        return this;
    }
}
