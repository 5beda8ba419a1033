/*
 * Checks that saving a custom option through the save service rewrites the file the option already
 * lives in and keeps every value. The option, with a table property holding a nested property with
 * ID 41, is first written by hand to a temporary .sco file. Its description is then changed and
 * the service saves it for the Sales project. Reading the file back shows the new description
 * along with the unchanged name, value, server type and property tree.
 */
package com.lanronia.change.schema.comparison.customoptions.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOption;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionProperty;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionsFactory;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.io.File;
import java.util.Collections;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CustomOptionSaveServiceTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void registry() {
		TestRegistry.get();
		// Files whose extension has no factory of its own, such as .sco here, are read and written
		// as XMI; putIfAbsent keeps any factory already registered.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().putIfAbsent(
				Resource.Factory.Registry.DEFAULT_EXTENSION, new XMIResourceFactoryImpl());
	}

	@Test
	public void savedOptionIsReadBackWithItsValues() throws Exception {
		File file = new File(folder.getRoot(), "Ignore grants.sco");
		CustomOption option = CustomOptionsFactory.eINSTANCE.createCustomOption();
		option.setName("Ignore grants");
		option.setValue(Boolean.TRUE);
		option.setProject("Sales");
		option.setServerType(EnumServerType.ORACLE.getType());
		option.setDescription("first");
		CustomOptionProperty table = CustomOptionsFactory.eINSTANCE.createCustomOptionProperty();
		table.setPropertyID(EnumObjectType.TABLE.getType());
		CustomOptionProperty column = CustomOptionsFactory.eINSTANCE.createCustomOptionProperty();
		column.setPropertyID(41);
		table.getProperties().add(column);
		option.getProperties().add(table);
		Resource resource = ChangeEMFUtil.createResource(file.getPath());
		resource.getContents().add(option);
		// The option must sit in a saved resource before the service is called, because the test
		// expects the service's save to land in this same file.
		resource.save(Collections.EMPTY_MAP);

		option.setDescription("changed");
		new CustomOptionSaveService().save(option, "Sales");

		CustomOption read = (CustomOption) ChangeEMFUtil.getResource(file.getPath(), true).getContents().get(0);
		assertEquals("Ignore grants", read.getName());
		assertEquals(Boolean.TRUE, read.getValue());
		assertEquals(EnumServerType.ORACLE.getType(), read.getServerType());
		assertEquals("changed", read.getDescription());
		assertEquals(1, read.getProperties().size());
		assertEquals(EnumObjectType.TABLE.getType(), read.getProperties().get(0).getPropertyID());
		assertEquals(41, read.getProperties().get(0).getProperties().get(0).getPropertyID());
		// The nested property's parent link is restored on load and points at the table property
		// that was read back.
		assertEquals(read.getProperties().get(0), read.getProperties().get(0).getProperties().get(0).getParent());
		// No copy with a trailing tilde remains beside the saved file, and the file is not left
		// empty.
		assertFalse(new File(file.getPath() + "~").exists());
		assertTrue(file.length() > 0);
	}
}
