/* Stand-in for the maker's database object library (com.lanronia.dbobject): the properties of a
 * database object that a translator reads from the catalog. */
package com.lanronia.dbobject.generic.properties;

/**
 * Object properties read by translators.
 */
public enum EnumTranslatorProperties {
}
