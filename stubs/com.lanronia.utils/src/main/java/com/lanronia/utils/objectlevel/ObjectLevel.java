/* Stand-in for the maker's utility library (com.lanronia.utils): tells where in a data source the
 * objects of a type live: the server's own objects (as the object model lists them for the data
 * source) at server level; schemas, and the users, roles and groups that a database keeps, at
 * database (catalog) level; all others under an owner. */
package com.lanronia.utils.objectlevel;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericUtilities;
import com.lanronia.dbobject.generic.ObjectTypeElement;
import com.lanronia.dbobject.generic.utilities.GenericUtilityFactory;

import java.util.EnumSet;
import java.util.Set;

public final class ObjectLevel {

	/** The types of the objects a database holds outside its owners, where it holds them. */
	private static final Set<EnumObjectType> CATALOG_TYPES = EnumSet.of(EnumObjectType.SCHEMA, EnumObjectType.USER,
			EnumObjectType.ROLE, EnumObjectType.GROUP);

	private ObjectLevel() {
	}

	public static EnumObjectLevel getObjectLevel(EnumObjectType type, ServerIdentifier server) {
		if (GenericUtilityFactory.get(server).getSupportedObjectTypes(GenericUtilities.EnumObjectTypeMode.SERVER_TYPE)
				.contains(new ObjectTypeElement(type))) {
			return EnumObjectLevel.SERVER;
		}
		return CATALOG_TYPES.contains(type) ? EnumObjectLevel.CATALOG : EnumObjectLevel.OWNER;
	}

	/**
	 * @param keepCatalogLevel whether a type held by databases keeps that level on a server without
	 *        databases of its own (with owners only: not SQL Server or Sybase); otherwise it is held by
	 *        the owners there, as nothing else can hold it
	 * @return the level at which objects of that type live
	 */
	public static EnumObjectLevel getObjectLevel(EnumObjectType type, ServerIdentifier server, boolean keepCatalogLevel) {
		EnumObjectLevel level = getObjectLevel(type, server);
		if (level == EnumObjectLevel.CATALOG && !keepCatalogLevel && !hasCatalogs(server)) {
			return EnumObjectLevel.OWNER;
		}
		return level;
	}

	private static boolean hasCatalogs(ServerIdentifier server) {
		return server != null
				&& (server.getServerType() == EnumServerType.SQLSERVER || server.getServerType() == EnumServerType.SYBASE);
	}
}
