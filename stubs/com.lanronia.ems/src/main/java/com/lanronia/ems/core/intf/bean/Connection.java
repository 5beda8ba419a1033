/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of the connection settings of a system (its id is the id of the system).
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.core.intf.bean;

import java.util.HashSet;
import java.util.Set;

public class Connection {

	private Integer connectionId;
	private Boolean isAutoConnect;
	private Set<ConnectionDriverProperty> connectionDriverProperties = new HashSet<ConnectionDriverProperty>();

	public Integer getConnectionId() {
		return connectionId;
	}

	public void setConnectionId(Integer connectionId) {
		this.connectionId = connectionId;
	}

	public Boolean getIsAutoConnect() {
		return isAutoConnect;
	}

	public void setIsAutoConnect(Boolean isAutoConnect) {
		this.isAutoConnect = isAutoConnect;
	}

	public Set<ConnectionDriverProperty> getConnectionDriverProperties() {
		return connectionDriverProperties;
	}

	public void setConnectionDriverProperties(Set<ConnectionDriverProperty> connectionDriverProperties) {
		this.connectionDriverProperties = connectionDriverProperties;
	}
}
