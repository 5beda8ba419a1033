/*
 * Tests which pairs of server types may be compared across platforms, and the item validators that
 * CrossPlatformItemValidatorFactory builds for each job type. Pairs are checked through
 * PairCrossPlatformValidator on identifiers built with only a server type. The validator checks
 * cover servers of either side's type, null servers, and a null source and target.
 */
package com.lanronia.change.common.jobs.validator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.util.Collections;

import org.junit.Test;

public class CrossPlatformValidationTest {

	@Test
	public void onlyListedPairsOfServerTypesCanBeCompared() {
		// Sybase and SQL Server are accepted in both orders.
		assertTrue(pair(EnumServerType.SYBASE, EnumServerType.SQLSERVER));
		assertTrue(pair(EnumServerType.SQLSERVER, EnumServerType.SYBASE));
		// These two pairs are checked in this order only.
		assertTrue(pair(EnumServerType.ORACLE, EnumServerType.SQLSERVER));
		assertTrue(pair(EnumServerType.FIREBIRD, EnumServerType.INTERBASE));
		// Pairs not listed, in either direction tested here, are refused.
		assertFalse(pair(EnumServerType.SYBASE, EnumServerType.ORACLE));
		assertFalse(pair(EnumServerType.DB2, EnumServerType.SQLSERVER));
		// same types are not listed: callers check them before asking
		assertFalse(pair(EnumServerType.ORACLE, EnumServerType.ORACLE));
		// a side not set yet never blocks
		assertTrue(new PairCrossPlatformValidator(server(EnumServerType.ORACLE), (ServerIdentifier) null)
				.isValidCrossPlatformPair());
	}

	@Test
	public void schemaComparisonsAcceptServersOfTheOtherSidesType() {
		// a server of another type than the other side needs the cross-platform feature of the
		// licence, which no test passes; servers of the same type need no licence
		ICrossPlatformItemValidator validator = CrossPlatformItemValidatorFactory.createValidator(
				EnumJobType.SCHEMA_COMPARE_LITERAL, server(EnumServerType.SQLSERVER),
				Collections.singletonList(server(EnumServerType.SYBASE)));
		// With a SQL Server source and a Sybase target, a server of either type is accepted, and
		// so is a null server.
		assertTrue(validator.isValid(server(EnumServerType.SYBASE), true));
		assertTrue(validator.isValid(server(EnumServerType.SQLSERVER), false));
		assertTrue(validator.isValid(null, true));
		// With neither source nor targets set, any server type is accepted.
		assertTrue(CrossPlatformItemValidatorFactory.createValidator(EnumJobType.SCHEMA_COMPARE_LITERAL, null, null)
				.isValid(server(EnumServerType.ORACLE), false));

		ICrossPlatformItemValidator archive = CrossPlatformItemValidatorFactory.createValidator(
				EnumJobType.SCHEMA_ARCHIVE_LITERAL, server(EnumServerType.SQLSERVER), null);
		// The archive validator accepts a Firebird server, although Firebird is not paired with
		// SQL Server.
		assertTrue(archive.isValid(server(EnumServerType.FIREBIRD), false));
	}

	private static boolean pair(EnumServerType source, EnumServerType target) {
		return new PairCrossPlatformValidator(server(source), server(target)).isValidCrossPlatformPair();
	}

	private static ServerIdentifier server(EnumServerType type) {
		// No unique identifier; the alias is the type's name, and the option list is empty.
		return new ServerIdentifier(null, type.getName(), type, new ServerOptionList());
	}
}
