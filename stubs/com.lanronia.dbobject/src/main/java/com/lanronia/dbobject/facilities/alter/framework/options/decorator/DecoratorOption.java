/* Stand-in for the maker's database object library (com.lanronia.dbobject): an option that
 * decorates the generated scripts of some object types. */
package com.lanronia.dbobject.facilities.alter.framework.options.decorator;

import com.lanronia.dbconnection.utils.options.Option;
import com.lanronia.dbobject.generic.EnumObjectType;

/**
 * Decorator option.
 */
public interface DecoratorOption extends Option {

    /** @return whether the option applies to that object type */
    boolean isApplicable(EnumObjectType type);
}
