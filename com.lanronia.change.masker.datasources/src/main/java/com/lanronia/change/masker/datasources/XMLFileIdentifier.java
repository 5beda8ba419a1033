/*
 * Wraps an XMLDataSource in a ServerIdentifier, so it can be passed wherever a ServerIdentifier is
 * accepted; the wrapped source can be replaced later.
 */
package com.lanronia.change.masker.datasources;

import com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource;
import com.lanronia.dbconnection.ServerIdentifier;

public class XMLFileIdentifier extends ServerIdentifier 
{
	private XMLDataSource dataSource = null;

	public XMLFileIdentifier (XMLDataSource ds) {
		 super();
		 dataSource = ds;
	}

	public XMLDataSource getDataSource() {
		return dataSource;	}


	public void setDataSource(XMLDataSource dataSource) {
		this.dataSource = dataSource;	}
}
