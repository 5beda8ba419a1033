/* Stand-in for the maker's database object library (com.lanronia.dbobject): a filter that chooses
 * among the results of a comparison or an archive; its type tells which kind of filter it is. */
package com.lanronia.dbobject.facilities.change.common;

import com.lanronia.dbobject.facilities.change.common.filters.EnumResultFilterType;

public interface IResultFilter {

	EnumResultFilterType getType();
}
