/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of a JDBC driver.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.core.intf.bean;

public class Driver {
}
