/* Stand-in for the maker's database object library (com.lanronia.dbobject): the outcome of comparing one
 * source data source with one target. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource;

public class DatasourceAlterResult {
}
