package com.lanronia.change.common.editor.page.item;

import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.dbconnection.ServerIdentifier;

/**
 * Builder to create a ChangeJobDatasourceItem objects for target items in a ChangeJob.
 */
public class DatasourceItemBuilder implements IChangeJobItemBuilder<ServerIdentifier> {
	/**
	 * Constructor.
	 */
	public DatasourceItemBuilder() {
	}

	/**
	 * Each call asks the shared model factory for a datasource item; the builder keeps no state,
	 * so one instance can be reused.
	 */
	public ChangeJobItem<ServerIdentifier> buildChangeJobItem() {
		return ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
	}
}
