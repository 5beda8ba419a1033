/* Stand-in for the maker's database object library (com.lanronia.dbobject): tells what owns the
 * objects of a type on servers of a type - the data source (its server objects, catalogs and
 * databases), a catalog (its schemas) or a schema (every other object). */
package com.lanronia.dbobject.generic.utilities;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericUtilities;
import com.lanronia.dbobject.generic.ObjectTypeElement;

public final class ObjectRootOwnerHelper {

	/** What owns the objects of a type. */
	public enum EnumOwnerType {
		DataSource, Catalog, Schema
	}

	private static final ObjectRootOwnerHelper INSTANCE = new ObjectRootOwnerHelper();

	private ObjectRootOwnerHelper() {
	}

	public static ObjectRootOwnerHelper instance() {
		return INSTANCE;
	}

	/** @return what owns the objects of the type on servers of the server type */
	public EnumOwnerType getOwnerType(EnumServerType serverType, EnumObjectType type) {
		if (type == EnumObjectType.CATALOG || type == EnumObjectType.DATABASE) {
			return EnumOwnerType.DataSource;
		}
		if (type == EnumObjectType.SCHEMA) {
			return EnumOwnerType.Catalog;
		}
		ServerIdentifier server = new ServerIdentifier();
		server.setServerType(serverType);
		if (GenericUtilityFactory.get(server).getSupportedObjectTypes(GenericUtilities.EnumObjectTypeMode.SERVER_TYPE)
				.contains(new ObjectTypeElement(type))) {
			return EnumOwnerType.DataSource;
		}
		return EnumOwnerType.Schema;
	}
}
