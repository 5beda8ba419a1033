/* Stand-in for the maker's database object library (com.lanronia.dbobject): what the object model knows
 * of the object types of one data source: their display names, and which of them a server holds
 * itself (server objects: databases, logins, server roles, devices, tablespaces... and, on servers
 * whose users are not kept per database, users, roles and groups) and which its databases hold. */
package com.lanronia.dbobject.generic;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class GenericUtilities {

	/** Which object types a list of supported types holds. */
	public enum EnumObjectTypeMode {
		/** the types of the objects the server holds itself */
		SERVER_TYPE,
		/** the types of the objects its databases hold */
		DATABASE_TYPE
	}

	/** The types of the objects every server holds itself. */
	private static final Set<EnumObjectType> SERVER_TYPES = EnumSet.of(EnumObjectType.DATABASE, EnumObjectType.LOGIN,
			EnumObjectType.SERVERROLE, EnumObjectType.LINKEDSERVER, EnumObjectType.REMOTESERVER, EnumObjectType.DUMPDEVICE,
			EnumObjectType.DATABASEDEVICE, EnumObjectType.DATACACHE, EnumObjectType.SYSTEMCONFIGURATION,
			EnumObjectType.TABLESPACE, EnumObjectType.BUFFERPOOL, EnumObjectType.NODEGROUP, EnumObjectType.PROFILE,
			EnumObjectType.ROLLBACKSEGMENT, EnumObjectType.REDOLOGGROUP, EnumObjectType.DIRECTORY,
			EnumObjectType.SERVERTRIGGER);

	/** The types of the objects kept per database on some servers, and by the server on the others. */
	private static final Set<EnumObjectType> PRINCIPAL_TYPES = EnumSet.of(EnumObjectType.USER, EnumObjectType.ROLE,
			EnumObjectType.GROUP);

	/** The types of the objects the populations of this stand-in read from a server. */
	private static final Set<EnumObjectType> MIGRATION_TYPES = EnumSet.of(EnumObjectType.DATABASE,
			EnumObjectType.SCHEMA, EnumObjectType.TABLE, EnumObjectType.VIEW, EnumObjectType.SEQUENCE,
			EnumObjectType.FUNCTION, EnumObjectType.PROCEDURE, EnumObjectType.INDEX);

	private final ServerIdentifier server;

	/** @param server the data source; null for one of unknown type */
	GenericUtilities(ServerIdentifier server) {
		this.server = server;
	}

	/** @return the name under which each object type is shown, e.g. "Table" */
	public Map<EnumObjectType, String> getDisplayNameMap() {
		Map<EnumObjectType, String> names = new EnumMap<EnumObjectType, String>(EnumObjectType.class);
		for (EnumObjectType type : EnumObjectType.values()) {
			String name = type.name();
			names.put(type, name.charAt(0) + name.substring(1).toLowerCase(Locale.ROOT));
		}
		return names;
	}

	/** @return the object types of the server objects, or of the database objects, of the data source */
	public List<ObjectTypeElement> getSupportedObjectTypes(EnumObjectTypeMode mode) {
		List<ObjectTypeElement> types = new ArrayList<ObjectTypeElement>();
		for (EnumObjectType type : EnumObjectType.values()) {
			if (isServerType(type) == (mode == EnumObjectTypeMode.SERVER_TYPE)) {
				types.add(new ObjectTypeElement(type));
			}
		}
		return types;
	}

	/**
	 * @return the object types of the mode that schema jobs compare and archive: those of the
	 *         supported ones whose objects the object model reads from a server; a new list
	 */
	public List<ObjectTypeElement> getMigrationSupportedObjectTypes(EnumObjectTypeMode mode) {
		List<ObjectTypeElement> types = getSupportedObjectTypes(mode);
		types.removeIf(element -> !MIGRATION_TYPES.contains(element.getObjectType()));
		return types;
	}

	private boolean isServerType(EnumObjectType type) {
		if (PRINCIPAL_TYPES.contains(type)) {
			return !hasDatabaseUsers();
		}
		return SERVER_TYPES.contains(type);
	}

	/** @return whether the server keeps its users, roles and groups per database */
	private boolean hasDatabaseUsers() {
		return server != null
				&& (server.getServerType() == EnumServerType.SQLSERVER || server.getServerType() == EnumServerType.SYBASE);
	}
}
