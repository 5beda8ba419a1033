/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the settings of a data
 * source, in the order they were set. Every list holds the standard option DatasourceName. */
package com.lanronia.dbconnection.manager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class ServerOptionList {

	/** The standard option that holds the data source's name. */
	public static final String DATASOURCE_NAME = "DatasourceName"; //$NON-NLS-1$

	private final Map<String, ServerOption> options = new LinkedHashMap<String, ServerOption>();

	public ServerOptionList() {
		options.put(DATASOURCE_NAME, new ServerOption(DATASOURCE_NAME, null));
	}

	/** @return the option of that name, or null when the list has none */
	public ServerOption getServerOption(String name) {
		return options.get(name);
	}

	/** Sets the option of that name, adding it when the list has none. */
	public void setCustomOption(String name, Object value) {
		ServerOption option = options.get(name);
		if (option == null) {
			options.put(name, new ServerOption(name, value));
		} else {
			option.setValue(value);
		}
	}

	public Collection<ServerOption> getServerOptions() {
		return new ArrayList<ServerOption>(options.values());
	}

	/** @return a list with the same options and values, independent of this one */
	public ServerOptionList copy() {
		ServerOptionList copy = new ServerOptionList();
		for (ServerOption option : options.values()) {
			copy.setCustomOption(option.getName(), option.getValue());
		}
		return copy;
	}
}
