/* Stand-in for the maker's database object library (com.lanronia.dbobject): an option of the
 * object comparison, which applies to some properties of some object types. */
package com.lanronia.dbobject.facilities.alter.framework.options.compare;

import com.lanronia.dbconnection.utils.options.Option;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

/**
 * Comparison option.
 */
public interface CompareOption extends Option {

    /** @return whether the option applies to that property of that object type */
    boolean isApplicable(EnumObjectType type, EnumTranslatorProperties property);
}
