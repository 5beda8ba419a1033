/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of the value a connection gives one driver property.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.core.intf.bean;

public class ConnectionDriverProperty {

	private String value;
	private DriverProperty driverProperty;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public DriverProperty getDriverProperty() {
		return driverProperty;
	}

	public void setDriverProperty(DriverProperty driverProperty) {
		this.driverProperty = driverProperty;
	}
}
