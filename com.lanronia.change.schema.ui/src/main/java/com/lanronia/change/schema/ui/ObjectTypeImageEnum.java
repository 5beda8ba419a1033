/*
 * Pairs each supported database object type with the icon key used to draw it, and resolves a type
 * to its SWT image. findImageForType scans the constants in declaration order and compares the
 * getType() value of each constant's EnumObjectType with the argument's. On a match it hands the
 * paired key to SchemaRefinementsImageRegistry.getImage, which reads the Activator's image
 * registry. Some constants share one icon key, so several object types can draw the same icon.
 */
package com.lanronia.change.schema.ui;

import static com.lanronia.change.schema.ui.SchemaRefinementsImageRegistry.*;

import com.lanronia.dbobject.generic.EnumObjectType;

import org.eclipse.swt.graphics.Image;

public enum ObjectTypeImageEnum {
	ALIASES(EnumObjectType.ALIAS, ICON_ALIASES),
	ARRAYDATATYPES(EnumObjectType.ARRAYDATATYPE, ICON_ARRAY_DATATYPES),
	ASYMMETRICKEYS(EnumObjectType.ASYMMETRICKEY, ICON_ASYMMETRIC_KEYS),
	BLOBFILTERS(EnumObjectType.BLOBFILTER, ICON_BLOB_FILTERS),
	BUFFERPOOLS(EnumObjectType.BUFFERPOOL, ICON_BUFFER_POOLS),
	CERTIFICATES(EnumObjectType.CERTIFICATE, ICON_CERTIFICATES),
	CHECKCONSTRAINTS(EnumObjectType.CHECKCONSTRAINT, ICON_CHECK_CONSTRAINTS),
	CLUSTERS(EnumObjectType.CLUSTER, ICON_CLUSTERS),
	/**
	 * CATALOGS and DATABASES both map to ICON_DATABASES, so the two object types show the same
	 * icon.
	 */
	CATALOGS(EnumObjectType.CATALOG, ICON_DATABASES),
	DATABASES(EnumObjectType.DATABASE, ICON_DATABASES),
	DATABASEDEVICES(EnumObjectType.DATABASEDEVICE, ICON_DATABASE_DEVICES),
	DATABASELINKS(EnumObjectType.DATABASELINK, ICON_DATABASE_LINKS),
	DATABASETRIGGERS(EnumObjectType.DATABASETRIGGER, ICON_TRIGGERS),
	DATACACHES(EnumObjectType.DATACACHE, ICON_DATA_CACHES),
	DEFAULTS(EnumObjectType.DEFAULT, ICON_DEFAULTS),
	DIRECTORIES(EnumObjectType.DIRECTORY, ICON_DIRECTORIES),
	DUMPDEVICES(EnumObjectType.DUMPDEVICE, ICON_DUMP_DEVICES),
	/**
	 * Shares ICON_ASYMMETRIC_KEYS with ASYMMETRICKEYS, just as DATABASETRIGGERS reuses
	 * ICON_TRIGGERS.
	 */
	ENCRYPTIONKEYS(EnumObjectType.ENCRYPTIONKEY, ICON_ASYMMETRIC_KEYS),
	EVENTMONITORS(EnumObjectType.EVENTMONITOR, ICON_EVENTMONITORS),
	EXTENDEDPROCEDURES(EnumObjectType.EXTENDEDPROCEDURE, ICON_EXTENDED_PROCEDURES),
	FOREIGNKEYS(EnumObjectType.FOREIGNKEY, ICON_FOREIGN_KEYS),
	FUNCTIONS(EnumObjectType.FUNCTION, ICON_FUNCTIONS),
	GROUPS(EnumObjectType.GROUP, ICON_GROUPS),
	INDEXES(EnumObjectType.INDEX, ICON_INDEXES),
	JAVACLASSES(EnumObjectType.JAVACLASS, ICON_JAVA_CLASSES),
	JAVARESOURCES(EnumObjectType.JAVARESOURCE, ICON_JAVA_RESOURCES),
	JAVASOURCES(EnumObjectType.JAVASOURCE, ICON_JAVA_SOURCES),
	JOBS(EnumObjectType.JOB, ICON_JOBS),
	JOURNALARCHIVES(EnumObjectType.JOURNALARCHIVE, ICON_JOURNAL_ARCHIVES),
	LIBRARIES(EnumObjectType.LIBRARY, ICON_LIBRARIES),
	LINKEDSERVERS(EnumObjectType.LINKEDSERVER, ICON_LINKED_SERVERS),
	LOGICALFOREIGNKEYS(EnumObjectType.LOGICALFOREIGNKEY, ICON_LOGICAL_FOREIGN_KEYS),
	LOGICALPRIMARYKEYS(EnumObjectType.LOGICALPRIMARYKEYINDEX, ICON_LOGICAL_PRIMARY_KEYS),
	LOGINS(EnumObjectType.LOGIN, ICON_LOGINS),
	MATERIALIZEDQUERYTABLES(EnumObjectType.MATERIALIZEDQUERYTABLE, ICON_MATERIALIZED_QUERY_TABLES),
	MATERIALIZEDVIEWS(EnumObjectType.MATERIALIZEDVIEW, ICON_MATERIALIZED_VIEWS),
	MATERIALIZEDVIEWLOGS(EnumObjectType.MATERIALIZEDVIEWLOG, ICON_MATERIALIZED_VIEW_LOGS),
	NODEGROUPS(EnumObjectType.NODEGROUP, ICON_NODE_GROUPS),
	OBJECTPERMISSIONS(EnumObjectType.OBJECTPERMISSION, ICON_OBJECT_PERMISSIONS),
	OUTLINES(EnumObjectType.STOREDOUTLINE, ICON_OUTLINES),
	PACKAGES(EnumObjectType.PACKAGE, ICON_PACKAGES),
	PACKAGEBODIES(EnumObjectType.PACKAGEBODY, ICON_PACKAGE_BODIES),
	PRIMARYKEYS(EnumObjectType.PRIMARYKEYINDEX, ICON_PRIMARY_KEYS),
	PROCEDURES(EnumObjectType.PROCEDURE, ICON_PROCEDURES),
	PROFILES(EnumObjectType.PROFILE, ICON_PROFILES),
	REDOLOGGROUPS(EnumObjectType.REDOLOGGROUP, ICON_REDO_LOG_GROUPS),
	REMOTESERVERS(EnumObjectType.REMOTESERVER, ICON_REMOTE_SERVERS),
	ROLES(EnumObjectType.ROLE, ICON_ROLES),
	ROLEPERMISSIONS(EnumObjectType.GRANTEEROLE, ICON_ROLE_PERMISSIONS),
	ROLLBACKSEGMENTS(EnumObjectType.ROLLBACKSEGMENT, ICON_ROLLBACK_SEGMENTS),
	RULES(EnumObjectType.RULE, ICON_RULES),
	SEGMENTS(EnumObjectType.SEGMENT, ICON_SEGMENTS),
	SEQUENCES(EnumObjectType.SEQUENCE, ICON_SEQUENCES),
	SERVERROLES(EnumObjectType.SERVERROLE, ICON_SERVER_ROLES),
	SERVERTRIGGERS(EnumObjectType.SERVERTRIGGER, ICON_SERVER_TRIGGERS),
	SHADOWS(EnumObjectType.SHADOW, ICON_SHADOWS),
	STRUCTUREDTYPES(EnumObjectType.STRUCTUREDTYPE, ICON_STRUCTURED_TYPES),
	SYMMETRICKEYS(EnumObjectType.SYMMETRICKEY, ICON_SYMMETRIC_KEYS),
	SYNONYMS(EnumObjectType.SYNONYM, ICON_SYNONYMS),
	SYSTEMPERMISSIONS(EnumObjectType.SYSTEMPERMISSION, ICON_SYSTEM_PERMISSIONS),
	TABLES(EnumObjectType.TABLE, ICON_TABLES),
	TABLESPACES(EnumObjectType.TABLESPACE, ICON_TABLESPACES),
	TRIGGERS(EnumObjectType.TRIGGER, ICON_TRIGGERS),
	TYPES(EnumObjectType.TYPE, ICON_TYPES),
	TYPEBODIES(EnumObjectType.TYPEBODY, ICON_TYPE_BODIES),
	UNIQUEKEYS(EnumObjectType.UNIQUEKEYINDEX, ICON_UNIQUE_KEYS),
	USERS(EnumObjectType.USER, ICON_USERS),
	USERDEFINEDDATATYPES(EnumObjectType.USERDEFINEDDATATYPE, ICON_USER_DEFINED_DATATYPES),
	USERMESSAGES(EnumObjectType.USERMESSAGE, ICON_USER_MESSAGES),
	VIEWS(EnumObjectType.VIEW, ICON_VIEWS),
	XMLSCHEMAS(EnumObjectType.XMLSCHEMA, ICON_XMLSCHEMAS);

	/**
	 * The object type this constant stands for; findImageForType compares its getType() value, not
	 * the EnumObjectType constant itself.
	 */
	private EnumObjectType type;
	/**
	 * Registry key whose image is returned when this constant's type matches the requested one.
	 */
	private SchemaRefinementsImageRegistry key;
	
	ObjectTypeImageEnum(EnumObjectType type, SchemaRefinementsImageRegistry key){
		this.type = type;
		this.key = key;
	}
	
	public SchemaRefinementsImageRegistry getKey(){
		return this.key;
	}
	
	public EnumObjectType getType(){
		return this.type;
	}
	
	/**
	 * Returns the registry image for the first constant whose type has the same getType() value as
	 * the argument, or null when no constant matches. A null argument throws NullPointerException
	 * at the first type.getType() call in the loop.
	 */
	public static Image findImageForType(EnumObjectType type){
		// values() returns a new copy of the constant array on every call, so each lookup is a
		// linear scan in declaration order.
		ObjectTypeImageEnum[] vals = values();
		for(int i = 0; i < vals.length; i++){
			// If two constants ever yield the same getType() value, the one declared first wins,
			// because the loop returns on the first hit.
			if(vals[i].type.getType() == type.getType()){
				// Can still return null when the key's file was not found at initialization, since
				// the registry then holds nothing under that key.
				return SchemaRefinementsImageRegistry.getImage(vals[i].key);
			}
		}
		// Callers must handle null here for any object type that has no constant in this enum.
		return null;
	}

}
