/*
 * Pins the per-server rules of TypeValidator and the default versions from DefaultServerVersion.
 * Some types are rejected for a single server type, such as package bodies on Oracle. Others, such
 * as permissions and columns, are rejected for every server type, which the loop checks over all
 * EnumServerType values.
 */
package com.lanronia.change.schema.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerVersion;
import com.lanronia.dbobject.generic.EnumObjectType;

import org.junit.Test;

public class SchemaObjectTypeRulesTest {

	@Test
	public void typesAreRejectedPerServerTypeAndSomeForEveryServer() {
		assertTrue(TypeValidator.isValidType(EnumObjectType.TABLE, EnumServerType.ORACLE));
		// package bodies are left out on Oracle only
		assertFalse(TypeValidator.isValidType(EnumObjectType.PACKAGEBODY, EnumServerType.ORACLE));
		assertTrue(TypeValidator.isValidType(EnumObjectType.PACKAGEBODY, EnumServerType.DB2));
		// PACKAGE is the reverse of PACKAGEBODY: rejected on DB2 and allowed on Oracle.
		assertFalse(TypeValidator.isValidType(EnumObjectType.PACKAGE, EnumServerType.DB2));
		assertTrue(TypeValidator.isValidType(EnumObjectType.PACKAGE, EnumServerType.ORACLE));
		// Certificates are rejected on SQL Server but allowed on Sybase.
		assertFalse(TypeValidator.isValidType(EnumObjectType.CERTIFICATE, EnumServerType.SQLSERVER));
		assertTrue(TypeValidator.isValidType(EnumObjectType.CERTIFICATE, EnumServerType.SYBASE));
		// these never, whatever the server
		for (EnumServerType server : EnumServerType.values()) {
			assertFalse(TypeValidator.isValidType(EnumObjectType.PERMISSION, server));
			assertFalse(TypeValidator.isValidType(EnumObjectType.COLUMN, server));
		}
	}

	@Test
	public void eachServerTypeHasItsDefaultVersion() {
		// assertSame shows that these server types map to shared ServerVersion constants.
		assertSame(ServerVersion.V9_5, DefaultServerVersion.getDefaultServerVersion(EnumServerType.DB2));
		assertSame(ServerVersion.V11_0, DefaultServerVersion.getDefaultServerVersion(EnumServerType.ORACLE));
		assertSame(ServerVersion.V15_02, DefaultServerVersion.getDefaultServerVersion(EnumServerType.SYBASE));
		assertSame(ServerVersion.V2_0, DefaultServerVersion.getDefaultServerVersion(EnumServerType.FIREBIRD));
		ServerVersion other = DefaultServerVersion.getDefaultServerVersion(EnumServerType.JDBC);
		assertEquals("1.0.0.0", other.getPeriodSeparatedString());
		assertNotSame(other, DefaultServerVersion.getDefaultServerVersion(EnumServerType.JDBC));
	}
}
