/*
 * Server identifier that also carries a published data source. It is built from an existing
 * ServerIdentifier passed to the superclass constructor, together with the data source, which can
 * be replaced later through the setter.
 */
package com.lanronia.change.masker.ui.model;

import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.dbconnection.ServerIdentifier;

public class PublishedDatasourceIdentifier extends ServerIdentifier {
	private PublishedDataSource dataSource = null;

	public PublishedDatasourceIdentifier(PublishedDataSource ds, ServerIdentifier sId) {
		super(sId);
		dataSource = ds;
	}

	/**
	 * @return Returns the dataSource.
	 */
	public PublishedDataSource getDataSource() {
		return dataSource;
	}

	/**
	 * @param dataSource
	 *            The dataSource to set.
	 */
	public void setDataSource(PublishedDataSource dataSource) {
		this.dataSource = dataSource;
	}

}
