/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of a property a driver takes.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.core.intf.bean;

public class DriverProperty {

	private Property property;

	public Property getProperty() {
		return property;
	}

	public void setProperty(Property property) {
		this.property = property;
	}
}
