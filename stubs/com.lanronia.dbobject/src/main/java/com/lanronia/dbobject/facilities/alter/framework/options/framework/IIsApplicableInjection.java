/* Stand-in for the maker's database object library (com.lanronia.dbobject): lets the program decide
 * whether an alter option applies to what it compares. */
package com.lanronia.dbobject.facilities.alter.framework.options.framework;

import com.lanronia.dbconnection.utils.options.Option;

public interface IIsApplicableInjection {

	boolean isApplicable(Option option);
}
