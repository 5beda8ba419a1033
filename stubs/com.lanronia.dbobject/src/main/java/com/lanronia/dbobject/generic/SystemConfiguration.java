/* Stand-in for the maker's database object library (com.lanronia.dbobject): one configuration
 * parameter of a server - its name (the name of its identifier), the value it is configured with,
 * the value in effect (run) and, for a number, the range it takes. */
package com.lanronia.dbobject.generic;

public interface SystemConfiguration extends ObjectRoot {

	String getName();

	/** @return the configured value */
	String getValue();

	void setValue(String value);

	/** @return the value in effect, or null when the server tells none apart from the configured one */
	String getRun();

	/** @return the smallest value a numeric parameter takes, or null */
	String getMinimum();

	/** @return the largest value a numeric parameter takes, or null */
	String getMaximum();
}
