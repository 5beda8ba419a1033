/*
 * Wraps a flat-file FFDataSource in a ServerIdentifier, so it can be passed wherever a
 * ServerIdentifier is accepted; the wrapped source can be replaced later.
 */
package com.lanronia.change.masker.datasources;

import com.lanronia.change.dt.emf.model.shared.dt.FFDataSource;
import com.lanronia.dbconnection.ServerIdentifier;

public class FlatFileIdentifier extends ServerIdentifier 
{
	private FFDataSource dataSource = null;

	public FlatFileIdentifier (FFDataSource ds) {
		 super();
		 dataSource = ds;
	}

	public FFDataSource getDataSource() {
		return dataSource;	}


	public void setDataSource(FFDataSource dataSource) {
		this.dataSource = dataSource;	}
}
