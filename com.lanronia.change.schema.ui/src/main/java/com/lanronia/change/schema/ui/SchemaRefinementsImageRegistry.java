/*
 * Names the schema object icons and loads them from the icons/ folder of an OSGi bundle into a
 * JFace ImageRegistry. initializeRegistry must run first: it registers one ImageDescriptor per
 * constant, under the constant's name, and skips any file that FileLocator cannot find or that
 * fails to register. getImage later reads by the same name from the Activator's image registry. It
 * therefore returns images only if that registry was the one passed to initializeRegistry, and
 * null otherwise. ObjectTypeImageEnum maps database object types onto these keys.
 */
package com.lanronia.change.schema.ui;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * Each constant's name doubles as its string key in the image registry, because toString() is not
 * overridden, so ICON_TABLES is stored and looked up as "ICON_TABLES". Renaming a constant changes
 * its key for both initializeRegistry and getImage.
 */
public enum SchemaRefinementsImageRegistry {
	ICON_ALIASES,
	ICON_ARRAY_DATATYPES,
	ICON_ASYMMETRIC_KEYS,
	ICON_BLOB_FILTERS,
	ICON_BUFFER_POOLS,
	ICON_CERTIFICATES,
	ICON_CHECK_CONSTRAINTS,
	ICON_CLUSTERS,
	ICON_CONFIGURATION_PARAMETERS,
	ICON_DATABASES,					//Databases/Catalogs
	ICON_DATABASE_DEVICES,
	ICON_DATABASE_LINKS,
	ICON_DATA_CACHES,
	ICON_DEFAULTS,
	ICON_DIRECTORIES,
	ICON_DUMP_DEVICES,
	ICON_EVENTMONITORS,
	ICON_EXTENDED_PROCEDURES,
	ICON_FOREIGN_KEYS,
	ICON_FUNCTIONS,
	ICON_GROUPS,
	ICON_INDEXES,
	ICON_JAVA_CLASSES,
	ICON_JAVA_RESOURCES,
	ICON_JAVA_SOURCES,
	ICON_JOBS,
	ICON_JOURNAL_ARCHIVES,
	ICON_LIBRARIES,
	ICON_LINKED_SERVERS,
	ICON_LOGICAL_FOREIGN_KEYS,
	ICON_LOGICAL_PRIMARY_KEYS,
	ICON_LOGINS,
	ICON_MATERIALIZED_QUERY_TABLES,
	ICON_MATERIALIZED_VIEWS,
	ICON_MATERIALIZED_VIEW_LOGS,
	ICON_NODE_GROUPS,
	ICON_OBJECT_PERMISSIONS,
	ICON_OUTLINES,
	ICON_PACKAGES,
	ICON_PACKAGE_BODIES,
	ICON_PRIMARY_KEYS,
	ICON_PROCEDURES,
	ICON_PROFILES,
	ICON_REDO_LOG_GROUPS,
	ICON_REMOTE_SERVERS,
	ICON_ROLES,
	ICON_ROLE_PERMISSIONS,
	ICON_ROLLBACK_SEGMENTS,
	ICON_RULES,
	ICON_SEGMENTS,
	ICON_SEQUENCES,
	ICON_SERVER_ROLES,
	ICON_SERVER_TRIGGERS,
	ICON_SHADOWS,
	ICON_STRUCTURED_TYPES,
	ICON_SYMMETRIC_KEYS,
	ICON_SYNONYMS,
	ICON_SYSTEM_PERMISSIONS,
	ICON_TABLES,
	ICON_TABLESPACES,
	ICON_TRIGGERS,
	ICON_TYPES,
	ICON_TYPE_BODIES,
	ICON_UNIQUE_KEYS,
	ICON_USERS,
	ICON_USER_DEFINED_DATATYPES,
	ICON_USER_DEFINED_TYPES,
	ICON_USER_MESSAGES,
	ICON_VIEWS,
	ICON_XMLSCHEMAS,
	ICON_BUSY;

	/**
	 * Bundle-relative folder prefixed to every icon file name; for "Tables.png" the searched path
	 * is icons/Tables.png.
	 */
	private static final String GLOBAL_DIR = "icons/";

	/**
	 * Fills the given registry from files in the given bundle, and must run before getImage can
	 * return anything. A file that is absent or fails to register is skipped without notice,
	 * leaving that key unset. Calling it twice on the same registry makes ImageRegistry.put throw
	 * for keys already in use; registerImage catches this, so the first descriptors stay.
	 */
	public static void initializeRegistry(final ImageRegistry registry, final Bundle bundle){
		// Register all the MetaData Icons.
		registerImage(registry,ICON_ALIASES.toString(), "Aliases.png", bundle);
		registerImage(registry,ICON_ARRAY_DATATYPES.toString(), "Array_DataTypes.png", bundle);
		registerImage(registry,ICON_ASYMMETRIC_KEYS.toString(), "Asymmetric_Keys.png", bundle);
		registerImage(registry,ICON_BLOB_FILTERS.toString(), "BlobFilters.png", bundle);
		registerImage(registry,ICON_BUFFER_POOLS.toString(), "Buffer_Pools.png", bundle);
		registerImage(registry,ICON_CERTIFICATES.toString(), "Certificates.png", bundle);
		registerImage(registry,ICON_CHECK_CONSTRAINTS.toString(), "Check_Constraints.png", bundle);
		registerImage(registry,ICON_CLUSTERS.toString(), "Clusters.png", bundle);
		registerImage(registry,ICON_CONFIGURATION_PARAMETERS.toString(), "Configuration_Parameters.png", bundle);
		registerImage(registry,ICON_DATABASES.toString(), "Databases.png", bundle);		//Databases/Catalogs
		registerImage(registry,ICON_DATABASE_DEVICES.toString(), "Database_Devices.png", bundle);
		registerImage(registry,ICON_DATABASE_LINKS.toString(), "Database_Links.png", bundle);
		registerImage(registry,ICON_DATA_CACHES.toString(), "Data_Caches.png", bundle);
		registerImage(registry,ICON_DEFAULTS.toString(), "Defaults.png", bundle);
		registerImage(registry,ICON_DIRECTORIES.toString(), "Directories.png", bundle);
		registerImage(registry,ICON_DUMP_DEVICES.toString(), "Dump_Devices.png", bundle);
		registerImage(registry,ICON_EVENTMONITORS.toString(), "EventMonitors.png",bundle);
		registerImage(registry,ICON_EXTENDED_PROCEDURES.toString(), "Extended_Procedures.png",bundle);
		registerImage(registry,ICON_FOREIGN_KEYS.toString(), "Foreign_Keys.png", bundle);
		registerImage(registry,ICON_FUNCTIONS.toString(), "Functions.png", bundle);
		registerImage(registry,ICON_GROUPS.toString(), "Groups.png", bundle);
		registerImage(registry,ICON_INDEXES.toString(), "Indexes.png", bundle);
		registerImage(registry,ICON_JAVA_CLASSES.toString(), "Java_Classes.png", bundle);
		registerImage(registry,ICON_JAVA_RESOURCES.toString(), "Java_Resources.png", bundle);
		registerImage(registry,ICON_JAVA_SOURCES.toString(), "Java_Sources.png", bundle);
		registerImage(registry,ICON_JOBS.toString(), "Jobs.png", bundle);
		registerImage(registry,ICON_JOURNAL_ARCHIVES.toString(), "JournalArchives.png", bundle);
		registerImage(registry,ICON_LIBRARIES.toString(), "Libraries.png", bundle);
		registerImage(registry,ICON_LINKED_SERVERS.toString(), "Linked_Servers.png", bundle);
		registerImage(registry,ICON_LOGICAL_FOREIGN_KEYS.toString(), "Logical_Foreign_Keys.png", bundle);
		registerImage(registry,ICON_LOGICAL_PRIMARY_KEYS.toString(), "Logical_Primary_Keys.png", bundle);
		registerImage(registry,ICON_LOGINS.toString(), "Logins.png", bundle);
		registerImage(registry,ICON_MATERIALIZED_QUERY_TABLES.toString(), "Materialized_Query_Tables.png", bundle);
		registerImage(registry,ICON_MATERIALIZED_VIEWS.toString(), "Materialized_Views.png", bundle);
		registerImage(registry,ICON_MATERIALIZED_VIEW_LOGS.toString(), "Materialized_View_Logs.png", bundle);
		registerImage(registry,ICON_NODE_GROUPS.toString(), "Node_Groups.png", bundle);
		registerImage(registry,ICON_OBJECT_PERMISSIONS.toString(), "Object_Permissions.png", bundle);
		registerImage(registry,ICON_OUTLINES.toString(), "Outlines.png", bundle);
		registerImage(registry,ICON_PACKAGES.toString(), "Packages.png", bundle);
		registerImage(registry,ICON_PACKAGE_BODIES.toString(), "Package_Bodies.png", bundle);
		registerImage(registry,ICON_PRIMARY_KEYS.toString(), "Primary_Keys.png", bundle);
		registerImage(registry,ICON_PROCEDURES.toString(), "Procedures.png", bundle);
		registerImage(registry,ICON_PROFILES.toString(), "Profiles.png", bundle);
		registerImage(registry,ICON_REDO_LOG_GROUPS.toString(), "Redo_Log_Groups.png", bundle);
		registerImage(registry,ICON_REMOTE_SERVERS.toString(), "Remote_Servers.png", bundle);
		registerImage(registry,ICON_ROLES.toString(), "Roles.png", bundle);
		registerImage(registry,ICON_ROLE_PERMISSIONS.toString(), "Role_Permissions.png", bundle);
		registerImage(registry,ICON_ROLLBACK_SEGMENTS.toString(), "Rollback_Segments.png", bundle);
		registerImage(registry,ICON_RULES.toString(), "Rules.png", bundle);
		registerImage(registry,ICON_SEGMENTS.toString(), "Segments.png", bundle);
		registerImage(registry,ICON_SEQUENCES.toString(), "Sequences.png", bundle);
		registerImage(registry,ICON_SERVER_ROLES.toString(), "Server_Roles.png", bundle);
		registerImage(registry,ICON_SERVER_TRIGGERS.toString(), "Server_Triggers.png", bundle);
		registerImage(registry,ICON_SHADOWS.toString(), "Shadows.png", bundle);
		registerImage(registry,ICON_STRUCTURED_TYPES.toString(), "Structured_Types.png", bundle);
		registerImage(registry,ICON_SYMMETRIC_KEYS.toString(), "Symmetric_Keys.png", bundle);
		registerImage(registry,ICON_SYNONYMS.toString(), "Synonyms.png", bundle);
		registerImage(registry,ICON_SYSTEM_PERMISSIONS.toString(), "System_Permissions.png", bundle);
		registerImage(registry,ICON_TABLES.toString(), "Tables.png", bundle);
		registerImage(registry,ICON_TABLESPACES.toString(), "Tablespaces.png", bundle);
		registerImage(registry,ICON_TRIGGERS.toString(), "Triggers.png", bundle);
		registerImage(registry,ICON_TYPES.toString(), "Types.png", bundle);
		registerImage(registry,ICON_TYPE_BODIES.toString(), "Type_Bodies.png", bundle);
		registerImage(registry,ICON_UNIQUE_KEYS.toString(), "Unique_Keys.png", bundle);
		registerImage(registry,ICON_USERS.toString(), "Users.png", bundle);
		registerImage(registry,ICON_USER_DEFINED_DATATYPES.toString(), "User_Defined_Datatypes.png", bundle);
		registerImage(registry,ICON_USER_DEFINED_TYPES.toString(), "User_Defined_Types.png", bundle);
		registerImage(registry,ICON_USER_MESSAGES.toString(), "User_Messages.png", bundle);
		registerImage(registry,ICON_VIEWS.toString(), "Views.png", bundle);
		registerImage(registry,ICON_XMLSCHEMAS.toString(), "XMLSchemas.png", bundle);
		// Loaded from busy.gif, while every other icon is a PNG file.
		registerImage(registry,ICON_BUSY.toString(), "busy.gif", bundle);
	}
	
	/**
	 * Registers one descriptor under key only when the file exists in the bundle. Any failure
	 * leaves that key unset in the registry and is not reported to the caller.
	 */
	private static void registerImage(final ImageRegistry registry, final String key, final String fileName, final Bundle bundle){
		try{
			// Path reads the joined string as a bundle-relative path with / separators.
			final IPath path = new Path(GLOBAL_DIR + fileName);
			// With a null override map, FileLocator looks the path up in the bundle and returns
			// null, rather than throwing, when no file is found.
			final URL url = FileLocator.find(bundle, path, null);
			if (url != null) {
				// Only a descriptor is stored; the registry creates the Image on the first get, so
				// no image data is decoded here.
				final ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				// ImageRegistry.put throws IllegalArgumentException when the key is already
				// present, and the catch below absorbs it.
				registry.put(key, desc);
			}
		} catch(Exception e){
			//Do nothing.
		}
	}
	
	/**
	 * Looks up the key's name in the Activator's image registry and returns null if nothing was
	 * registered under it, for example when its file was missing at initialization. A null key
	 * throws NullPointerException from key.toString().
	 */
	public static Image getImage(final SchemaRefinementsImageRegistry key){
		// The registry creates the Image lazily from the stored descriptor and keeps ownership of
		// it, so callers must not dispose the returned image.
		return Activator.getDefault().getImageRegistry().get(key.toString());
	}
}
