/*
 * Base explorer node carrying a datasource id, empty by default, and matching the node_type
 * attribute against the subclass's getNodeTypeString.
 */
package com.lanronia.change.jobs.explorer.model;

public abstract class ChangeExplorerNode implements IChangeExplorerNode {
	public static final String NODE_TYPE = "node_type";
	protected String datasourceId = "";
	
	public boolean testAttribute(Object target, String name, String value) {
		if( !(target instanceof IChangeExplorerNode))
		{
			return false;
		}

		// The name is compared ignoring case and the value exactly; any other attribute gives
		// false.
		if(NODE_TYPE.equalsIgnoreCase(name) && (getNodeTypeString().equals(value)) ) {
			return true;
		}

		return false;
	}

	public String getDatasourceID() {
		return datasourceId;
	}
	
	public void setDatasourceID(String datasourceID){
		this.datasourceId = datasourceID;
	}
}
