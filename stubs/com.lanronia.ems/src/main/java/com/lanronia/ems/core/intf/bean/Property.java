/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of a connection property kind.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.core.intf.bean;

public class Property {

	private Integer propertyId;

	public Integer getPropertyId() {
		return propertyId;
	}

	public void setPropertyId(Integer propertyId) {
		this.propertyId = propertyId;
	}
}
