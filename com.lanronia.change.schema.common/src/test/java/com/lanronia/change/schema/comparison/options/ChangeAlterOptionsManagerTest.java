/*
 * Tests the alter options manager built for a SQL Server source with an Oracle target, reading and
 * writing option values by category and option name. The plug-in is started once for the class
 * before any test runs. Options are reached in two ways: through getOptionValue and setOptionValue
 * by category and name, and through the option categories that the find helper walks to get the
 * option object itself.
 */
package com.lanronia.change.schema.comparison.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.schema.common.TestPlugin;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.dbconnection.utils.options.Option;
import com.lanronia.dbconnection.utils.options.OptionCategory;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class ChangeAlterOptionsManagerTest {

	@BeforeClass
	public static void startPlugin() throws Exception {
		TestPlugin.start();
	}

	@Test
	public void buildsTheComparisonOptionsOfTheSourceServer() {
		ServerIdentifier sqlServer = server(EnumServerType.SQLSERVER);
		ChangeAlterOptionsManager manager = new ChangeAlterOptionsManager(sqlServer,
				Arrays.asList(server(EnumServerType.ORACLE)), null);

		assertEquals(Boolean.TRUE, manager.getOptionValue("AlterOptions", "GenerateCreate"));
		assertEquals(Boolean.FALSE, manager.getOptionValue("AlterOptions", "GenerateDrop"));
		manager.setOptionValue("AlterOptions", "GenerateDrop", true);
		assertEquals(Boolean.TRUE, manager.getOptionValue("AlterOptions", "GenerateDrop"));
		// server-specific options exist for their servers only
		assertEquals(Boolean.FALSE, manager.getOptionValue("CompareOptions", "IgnoreFileGroup"));
		// An option the manager lacks reads back as null rather than raising an error, unlike
		// setOptionValue in the second test.
		assertNull(manager.getOptionValue("CompareOptions", "IgnoreTablespace"));
		assertEquals("Ignore case in names", find(manager, "IdentifierCompareOptions", "IgnoreNameCase").getDisplay());

		Option permissions = find(manager, "CompareOptions", SchemaComparisonOptionsConstants.SCHEMA_COMPARE_IGNORE_PERMISSIONS);
		assertTrue(permissions instanceof IgnoreObjectPermissionsOption);
		assertEquals(Boolean.TRUE, permissions.getValue());
		// The permissions option counts itself applicable to object permissions even when the
		// second argument is null.
		assertTrue(((IgnoreObjectPermissionsOption) permissions).isApplicable(EnumObjectType.OBJECTPERMISSION, null));
	}

	@Test
	public void anUnknownOptionCannotBeSet() {
		// Built from the Oracle source alone, with null as the second argument.
		ChangeAlterOptionsManager manager = new ChangeAlterOptionsManager(server(EnumServerType.ORACLE), null);
		try {
			// setOptionValue throws IllegalArgumentException for a name the category does not
			// hold; fail() fails the test if it returns normally.
			manager.setOptionValue("AlterOptions", "IgnoreFileGroup", true);
			fail();
		} catch (IllegalArgumentException e) {
			// SQL Server's file groups are no option on Oracle
		}
	}

	/**
	 * Looks in the first category whose name matches exactly and answers whatever getOption gives
	 * there for the name, or null when no category matches.
	 */
	private static Option find(ChangeAlterOptionsManager manager, String category, String name) {
		for (OptionCategory candidate : manager.getOptions().getCategories()) {
			if (candidate.getName().equals(category)) {
				return candidate.getOption(name);
			}
		}
		return null;
	}

	/**
	 * The unique id and name both come from the server type, the id being "uid-" followed by the
	 * type's string form; the option list is empty.
	 */
	private static ServerIdentifier server(EnumServerType type) {
		return new ServerIdentifier("uid-" + type, type.getName(), type, new ServerOptionList());
	}
}
