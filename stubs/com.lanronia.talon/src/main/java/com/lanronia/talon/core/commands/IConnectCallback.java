/* Stand-in for the maker's framework library (com.lanronia.talon): told when a SQL editor has
 * connected to its data source. */
package com.lanronia.talon.core.commands;

public interface IConnectCallback {

	void onConnect();
}
