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
	ALIAS(1),
	ARRAYDATATYPE(2),
	ASYMMETRICKEY(209),
	BIND(3),
	BLOBFILTER(4),
	BUFFERPOOL(5),
	CATALOG(6),
	CERTIFICATE(219),
	CHECKCONSTRAINT(7),
	CLUSTER(8),
	COLUMN(68),
	DATABASE(9),
	DATABASEDEVICE(10),
	DATABASELINK(11),
	DATABASETRIGGER(12),
	DATACACHE(13),
	DEFAULT(14),
	DIRECTORY(15),
	DUMPDEVICE(16),
	ENCRYPTIONKEY(220),
	EVENTMONITOR(145),
	EXTENDEDPROCEDURE(17),
	EXTENDEDPROPERTY(19),
	FOREIGNKEY(20),
	FUNCTION(21),
	GRANTEEROLE(22),
	GROUP(23),
	INDEX(24),
	JAVACLASS(26),
	JAVARESOURCE(27),
	JAVASOURCE(28),
	JOB(29),
	JOURNALARCHIVE(30),
	LIBRARY(31),
	LINKEDSERVER(349),
	LOGICALFOREIGNKEY(32),
	LOGICALPRIMARYKEYINDEX(33),
	LOGIN(34),
	MATERIALIZEDQUERYTABLE(35),
	MATERIALIZEDVIEW(36),
	MATERIALIZEDVIEWLOG(37),
	NODEGROUP(56),
	OBJECTPERMISSION(115),
	PACKAGE(25),
	PACKAGEBODY(65),
	PERMISSION(105),
	PRIMARYKEYINDEX(39),
	PROCEDURE(40),
	PROFILE(41),
	REDOLOGGROUP(42),
	REMOTESERVER(351),
	ROLE(43),
	ROLLBACKSEGMENT(44),
	RULE(45),
	SCHEMA(46),
	SEGMENT(47),
	SEQUENCE(48),
	SERVERROLE(49),
	SERVERTRIGGER(50),
	SHADOW(51),
	STOREDOUTLINE(52),
	STRUCTUREDTYPE(53),
	SYMMETRICKEY(210),
	SYNONYM(54),
	SYSTEMCONFIGURATION(55),
	SYSTEMPERMISSION(116),
	TABLE(38), // the code the refinements take for tables
	TABLESPACE(57),
	TRIGGER(58),
	TYPE(59),
	TYPEBODY(67),
	UNIQUEKEYINDEX(60),
	UNKNOWN(18),
	USER(61),
	USERDEFINEDDATATYPE(62),
	USERMESSAGE(63),
	VIEW(64),
	XMLSCHEMA(66);

	/** Every type, in declaration order (read-only). */
	public static final List<EnumObjectType> VALUES = Collections.unmodifiableList(Arrays.asList(values()));

	private final int type;

	EnumObjectType(int type) {
		this.type = type;
	}

	/** @return the type code, as custom options and stored objects keep it */
	public int getType() {
		return type;
	}

	/** The same as getType (the project's code calls both). */
	public int getValue() {
		return type;
	}

	/** @return the name of the type, as get(String) reads it back */
	public String getLiteral() {
		return name();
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

	/** @return the type of that name (as the job models and the explorer name it), or null */
	public static EnumObjectType get(String literal) {
		for (EnumObjectType value : values()) {
			if (value.name().equals(literal)) {
				return value;
			}
		}
		return null;
	}
}
