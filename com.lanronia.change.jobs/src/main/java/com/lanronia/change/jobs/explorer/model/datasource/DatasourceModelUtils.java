package com.lanronia.change.jobs.explorer.model.datasource;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.dbconnection.ServerIdentifier;

/**
 * Provides the utility methods for the Datasource Model classes.
 * 
 */
public final class DatasourceModelUtils
{

	/**
	 * Created on first use. The class keeps no state, so any instance serves.
	 */
	private static DatasourceModelUtils datasourceModelUtils = null;

	/**
	 * Private Constructor. Use getInstance to get an instance of this object.
	 */
	private DatasourceModelUtils()
	{
		// do nothing
	}

	/**
	 * Return instance of this object.
	 * 
	 */
	public static DatasourceModelUtils getInstance()
	{
		if (datasourceModelUtils == null)
		{
			datasourceModelUtils = new DatasourceModelUtils();
		}
		return datasourceModelUtils;
	}

	/**
	 * Return identifying information for the ChangeJobItem. For ChangeJobDatasourceItem objects, the item's unique identifier is returned. For
	 * everything else, a ServerIdentifier object is adapted from the ChangeJobItem. If ServerIdentifier information can not be found for the ChangeJobItem, an empty
	 * string is returned.
	 */
	public String getServerIdentifier(ChangeJobItem<?> changeJobItem)
	{
		// Datasource items return their own identifier without being adapted.
		if (changeJobItem instanceof ChangeJobDatasourceItem)
		{
			ChangeJobDatasourceItem dsItem = (ChangeJobDatasourceItem) changeJobItem;
			return dsItem.getUniqueIdentifier();
		}
		if (changeJobItem != null)
		{
			Object datasource = changeJobItem.adapt(ServerIdentifier.class);
			if (datasource instanceof ServerIdentifier)
			{
				ServerIdentifier serverIdentifier = (ServerIdentifier) datasource;
				return serverIdentifier.getUniqueIdentifier();
			}
		}
		// Returned for null items and for items that do not adapt to a ServerIdentifier. Callers
		// treat an empty result as no datasource.
		return "";
	}
}
