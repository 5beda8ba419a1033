/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the server manager that
 * reads the data sources registered in the Windows registry. These machines have no Windows
 * registry, so this plain stand-in holds only what is registered in it while the program runs
 * (none at start). */
package com.lanronia.dbconnection.manager.framework.win32;

import com.lanronia.dbconnection.manager.framework.ServerManagerImpl;

public class Win32ServerManager extends ServerManagerImpl {

	public Win32ServerManager() {
		super(null);
	}
}
