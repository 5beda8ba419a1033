/* Stand-in for the maker's database object library (com.lanronia.dbobject): how a comparison option
 * compares the values it applies to, when it compares them otherwise than by equality. */
package com.lanronia.dbobject.facilities.alter.framework.options;

public interface Comparator {
}
