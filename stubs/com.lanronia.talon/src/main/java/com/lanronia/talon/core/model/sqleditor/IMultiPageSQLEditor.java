/* Stand-in for the maker's framework library (com.lanronia.talon): the SQL editor, which edits a
 * script for one data source. */
package com.lanronia.talon.core.model.sqleditor;

import com.lanronia.talon.core.commands.IConnectCallback;

public interface IMultiPageSQLEditor {

	/**
	 * Connects the editor to its data source; the callback is told once it is connected.
	 */
	void connectToProvider(boolean showProgress, boolean forceReconnect, IConnectCallback callback);
}
