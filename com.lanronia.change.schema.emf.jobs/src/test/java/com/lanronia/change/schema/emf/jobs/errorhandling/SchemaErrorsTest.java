/*
 * Checks how errors met while reading objects reach a comparison result. An observer bound to the
 * result is pointed at one object identifier at a time and fed exceptions and errors of several
 * severities. The test then reads the result's errors, grouped by object type, through the result
 * itself and through the error service's counts and per-element lookups. Finally it saves the
 * result to XMI in memory and loads it back, so the recorded errors are compared against the
 * reloaded copy.
 */
package com.lanronia.change.schema.emf.jobs.errorhandling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.schema.emf.jobs.SchemaPackages;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsFactory;
import com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType;
import com.lanronia.change.schema.emf.jobs.model.errors.Error;
import com.lanronia.common.datasource.core.support.ETElementTypeEnum;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.dbobject.facilities.objectpopulation.ErrorSeverity;
import com.lanronia.dbobject.facilities.objectpopulation.framework.ThunderboltError;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.sql.SQLException;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Errors met while reading a data source's objects: which of them a comparison result records, for
 * which object and with which message, how they are counted and gathered by the explorer's element
 * types, and that the result file keeps them.
 */
public class SchemaErrorsTest {

	@BeforeClass
	public static void packages() {
		// The result is later saved and reloaded as XMI, and loading needs each package's
		// namespace URI in the EMF registry.
		SchemaPackages.register();
	}

	@Test
	public void onlyErrorsAreRecordedUnderTheObjectTypeWithAMessageNamingTheObject() throws Exception {
		SchemaComparisonResult result = SchemaComparisonResultsFactory.eINSTANCE.createSchemaComparisonResult();
		// The observer writes into this result, and every error below is filed under whichever
		// identifier was set last.
		SchemaErrorObserverImpl observer = new SchemaErrorObserverImpl(result);
		ObjectIdentifier orders = identifier(EnumObjectType.TABLE, "crm", "sales", "orders");
		observer.setObjectIdentifier(orders);

		// Only the first and fourth observations are expected to be recorded: the WARNING and the
		// INFO-severity error leave no trace, and the recorded message is built from the
		// identifier, not from the third argument.
		observer.observe(new SQLException("permission denied"), EnumErrorType.ERROR, "ignored");
		observer.observe(new SQLException("slow"), EnumErrorType.WARNING, "ignored");
		observer.observe(new ThunderboltError("no comment", ErrorSeverity.INFO), null);
		observer.observe(new ThunderboltError("no owner", ErrorSeverity.ERROR), null);
		orders.setName("renamed");
		// With no schema or name set, the expected message names only the type and catalog
		// ("objects of type SCHEMA in crm").
		observer.setObjectIdentifier(identifier(EnumObjectType.SCHEMA, "crm", null, null));
		observer.observe(new SQLException("no access"), EnumErrorType.ERROR, "ignored");

		// Two entries in the map, one per object type, TABLE and SCHEMA, not three errors.
		assertEquals(2, result.getErrors().size());
		Error first = result.getErrors().get(EnumObjectType.TABLE).get(0);
		assertEquals(EnumErrorType.ERROR, first.getErrorType());
		assertEquals("Error while reading the TABLE crm.sales.orders.", first.getErrorMsg());
		assertEquals("orders", first.getObjectIdentifier().getName());
		assertTrue(first.getStackTrace().contains("permission denied"));
		assertEquals(2, result.getErrors().get(EnumObjectType.TABLE).size());
		assertEquals("Error while reading the objects of type SCHEMA in crm.",
				result.getErrors().get(EnumObjectType.SCHEMA).get(0).getErrorMsg());
		// 2 TABLE errors plus 1 SCHEMA error gives 3.
		assertEquals(Integer.valueOf(3), SchemaErrorService.getNumberOfErrors(result));

		// the database element gathers the errors of every type; others those of their own type
		ServerIdentifier server = new ServerIdentifier("uid", "crm", EnumServerType.JDBC, new ServerOptionList());
		assertEquals(3, SchemaErrorService.getErrors(ETElementTypeEnum.DATABASE, result, server).size());
		assertEquals(2, SchemaErrorService.getErrors(ETElementTypeEnum.TABLE, result, server).size());
		// Without a server identifier, the lookup gives null rather than an empty list.
		assertNull(SchemaErrorService.getErrors(ETElementTypeEnum.DATABASE, result, null));

		// the result file keeps the errors by object type
		Resource file = new XMIResourceImpl(URI.createURI("result.scv"));
		file.getContents().add(result);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		file.save(bytes, null);
		Resource read = new XMIResourceImpl(URI.createURI("result.scv"));
		read.load(new ByteArrayInputStream(bytes.toByteArray()), null);
		SchemaComparisonResult readResult = (SchemaComparisonResult) read.getContents().get(0);
		Error readError = readResult.getErrors().get(EnumObjectType.TABLE).get(0);
		assertEquals(first.getErrorMsg(), readError.getErrorMsg());
		assertEquals(first.getDate(), readError.getDate());
		// Comparing the reloaded identifier with assertEquals expects value equality, since
		// loading builds a new instance.
		assertEquals(first.getObjectIdentifier(), readError.getObjectIdentifier());
	}

	/**
	 * Unset parts stay null, which is how the schema-level identifier above leaves out schema and
	 * name.
	 */
	private static ObjectIdentifier identifier(EnumObjectType type, String catalog, String schema, String name) {
		ObjectIdentifier identifier = GenericFactory.eINSTANCE.createObjectIdentifier();
		identifier.setType_(type);
		identifier.setCatalog(catalog);
		identifier.setSchema(schema);
		identifier.setName(name);
		return identifier;
	}
}
