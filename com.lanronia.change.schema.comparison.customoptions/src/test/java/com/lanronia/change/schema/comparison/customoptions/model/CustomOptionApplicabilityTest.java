/*
 * Checks when a custom option applies. A SQL Server option holds a table property, which in turn
 * holds a nested view property, and it is tested on SQL Server and Oracle identifiers with a table
 * type, a view type and no type.
 */
package com.lanronia.change.schema.comparison.customoptions.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.dbobject.generic.EnumObjectType;

import org.junit.Test;

public class CustomOptionApplicabilityTest {

	@Test
	public void appliesOnItsServerTypeToTheTypesOfItsTopLevelProperties() {
		CustomOption option = CustomOptionsFactory.eINSTANCE.createCustomOption();
		option.setServerType(EnumServerType.SQLSERVER.getType());
		CustomOptionProperty table = CustomOptionsFactory.eINSTANCE.createCustomOptionProperty();
		table.setPropertyID(EnumObjectType.TABLE.getType());
		CustomOptionProperty nestedView = CustomOptionsFactory.eINSTANCE.createCustomOptionProperty();
		nestedView.setPropertyID(EnumObjectType.VIEW.getType());
		table.getProperties().add(nestedView);
		option.getProperties().add(table);
		ServerIdentifier sqlServer = new ServerIdentifier("u1", "crm", EnumServerType.SQLSERVER, new ServerOptionList());
		ServerIdentifier oracle = new ServerIdentifier("u2", "erp", EnumServerType.ORACLE, new ServerOptionList());

		assertTrue(option.isApplicable(sqlServer, EnumObjectType.TABLE));
		// A null object type is accepted on the matching server.
		assertTrue(option.isApplicable(sqlServer, null));
		// only top-level property IDs are compared with the type
		assertFalse(option.isApplicable(sqlServer, EnumObjectType.VIEW));
		// A different server type rules the option out whatever the object type, and so does a
		// null server.
		assertFalse(option.isApplicable(oracle, EnumObjectType.TABLE));
		assertFalse(option.isApplicable(oracle, null));
		assertFalse(option.isApplicable(null, EnumObjectType.TABLE));
	}
}
