/* Stand-in for the maker's database object library (com.lanronia.dbobject): the kinds of database
 * object (tables, views, procedures...) the object model describes, each with its type code. The
 * codes are this stand-in's own; the codes that the project's rules name (object types offered for
 * no server, or not for DB2, Oracle or SQL Server) went to the types those rules stand for:
 * permissions, columns, the system configuration and unknown objects for none; packages and event
 * monitors not for DB2; package and type bodies (compared with their specifications) not for
 * Oracle; keys, certificates and linked or remote servers not for SQL Server. */
package com.lanronia.dbobject.generic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Database object types.
 */
public enum EnumObjectType {
	ALIAS(1, "Alias"),
	ARRAYDATATYPE(2, "ArrayDatatype"),
	ASYMMETRICKEY(209, "AsymmetricKey"),
	BIND(3, "Bind"),
	BLOBFILTER(4, "BlobFilter"),
	BUFFERPOOL(5, "BufferPool"),
	CATALOG(6, "Catalog"),
	CERTIFICATE(219, "Certificate"),
	CHECKCONSTRAINT(7, "CheckConstraint"),
	CLUSTER(8, "Cluster"),
	COLUMN(68, "Column"),
	DATABASE(9, "Database"),
	DATABASEDEVICE(10, "DatabaseDevice"),
	DATABASELINK(11, "DatabaseLink"),
	DATABASETRIGGER(12, "DatabaseTrigger"),
	DATACACHE(13, "DataCache"),
	DEFAULT(14, "Default"),
	DIRECTORY(15, "Directory"),
	DUMPDEVICE(16, "DumpDevice"),
	ENCRYPTIONKEY(220, "EncryptionKey"),
	EVENTMONITOR(145, "EventMonitor"),
	EXTENDEDPROCEDURE(17, "ExtendedProcedure"),
	EXTENDEDPROPERTY(19, "ExtendedProperty"),
	FOREIGNKEY(20, "ForeignKey"),
	FUNCTION(21, "Function"),
	GRANTEEROLE(22, "GranteeRole"),
	GROUP(23, "Group"),
	INDEX(24, "Index"),
	JAVACLASS(26, "JavaClass"),
	JAVARESOURCE(27, "JavaResource"),
	JAVASOURCE(28, "JavaSource"),
	JOB(29, "Job"),
	JOURNALARCHIVE(30, "JournalArchive"),
	LIBRARY(31, "Library"),
	LINKEDSERVER(349, "LinkedServer"),
	LOGICALFOREIGNKEY(32, "LogicalForeignKey"),
	LOGICALPRIMARYKEYINDEX(33, "LogicalPrimaryKeyIndex"),
	LOGIN(34, "Login"),
	MATERIALIZEDQUERYTABLE(35, "MaterializedQueryTable"),
	MATERIALIZEDVIEW(36, "MaterializedView"),
	MATERIALIZEDVIEWLOG(37, "MaterializedViewLog"),
	NODEGROUP(56, "NodeGroup"),
	OBJECTPERMISSION(115, "ObjectPermission"),
	PACKAGE(25, "Package"),
	PACKAGEBODY(65, "PackageBody"),
	PERMISSION(105, "Permission"),
	PRIMARYKEYINDEX(39, "PrimaryKeyIndex"),
	PROCEDURE(40, "Procedure"),
	PROFILE(41, "Profile"),
	REDOLOGGROUP(42, "RedoLogGroup"),
	REMOTESERVER(351, "RemoteServer"),
	ROLE(43, "Role"),
	ROLLBACKSEGMENT(44, "RollbackSegment"),
	RULE(45, "Rule"),
	SCHEMA(46, "Schema"),
	SEGMENT(47, "Segment"),
	SEQUENCE(48, "Sequence"),
	SERVERROLE(49, "ServerRole"),
	SERVERTRIGGER(50, "ServerTrigger"),
	SHADOW(51, "Shadow"),
	STOREDOUTLINE(52, "StoredOutline"),
	STRUCTUREDTYPE(53, "StructuredType"),
	SYMMETRICKEY(210, "SymmetricKey"),
	SYNONYM(54, "Synonym"),
	SYSTEMCONFIGURATION(55, "SystemConfiguration"),
	SYSTEMPERMISSION(116, "SystemPermission"),
	TABLE(38, "Table"), // the code the refinements take for tables
	TABLESPACE(57, "Tablespace"),
	TRIGGER(58, "Trigger"),
	TYPE(59, "Type"),
	TYPEBODY(67, "TypeBody"),
	UNIQUEKEYINDEX(60, "UniqueKeyIndex"),
	UNKNOWN(18, "Unknown"),
	USER(61, "User"),
	USERDEFINEDDATATYPE(62, "UserDefinedDatatype"),
	USERMESSAGE(63, "UserMessage"),
	VIEW(64, "View"),
	XMLSCHEMA(66, "XMLSchema");

	/** Every type, in declaration order (read-only). */
	public static final List<EnumObjectType> VALUES = Collections.unmodifiableList(Arrays.asList(values()));

	private final int type;
	private final String literal;

	EnumObjectType(int type, String literal) {
		this.type = type;
		this.literal = literal;
	}

	/** @return the type code, as custom options and stored objects keep it */
	public int getType() {
		return type;
	}

	/** The same as getType (the project's code calls both). */
	public int getValue() {
		return type;
	}

	/**
	 * @return the literal of the type, its words capitalized (PrimaryKeyIndex), as get(String) reads
	 *         it back and as the classes of its properties are named (EnumPrimaryKeyIndexProperties)
	 */
	public String getLiteral() {
		return literal;
	}

	/** @return the type of that code (as getValue gives it), or null */
	public static EnumObjectType get(int value) {
		for (EnumObjectType type : values()) {
			if (type.type == value) {
				return type;
			}
		}
		return null;
	}

	/** @return the name of the type, as the job models, reports and getByName name it */
	public String getName() {
		return name();
	}

	/** @return the type of that name (as getName gives it), or null */
	public static EnumObjectType getByName(String name) {
		return get(name);
	}

	/** @return the type of that name (as the job models and the explorer name it) or literal, or null */
	public static EnumObjectType get(String literal) {
		for (EnumObjectType value : values()) {
			if (value.name().equals(literal) || value.literal.equals(literal)) {
				return value;
			}
		}
		return null;
	}
}
