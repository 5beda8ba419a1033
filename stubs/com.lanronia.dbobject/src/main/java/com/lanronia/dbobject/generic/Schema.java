/* Stand-in for the maker's database object library (com.lanronia.dbobject): a schema (owner) of a
 * catalog, as a stored (archived) model holds it. */
package com.lanronia.dbobject.generic;

public interface Schema extends ObjectRoot {
}
