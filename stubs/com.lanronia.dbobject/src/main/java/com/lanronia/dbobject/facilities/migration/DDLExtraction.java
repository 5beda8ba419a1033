/* Stand-in for the maker's database object library (com.lanronia.dbobject): extraction of the DDL
 * of a server's objects, steered by its option set. */
package com.lanronia.dbobject.facilities.migration;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.options.OptionSet;
import com.lanronia.dbconnection.utils.options.framework.OptionSetBase;

public class DDLExtraction {

	private final ServerIdentifier serverId;
	private final OptionSet optionSet = new OptionSetBase();

	/** @param serverId the server whose DDL is extracted */
	public DDLExtraction(ServerIdentifier serverId) {
		this.serverId = serverId;
	}

	/** @return the options of this extraction, changed in place */
	public OptionSet getOptionSet() {
		return optionSet;
	}
}
