/*
 * Writes two data source XML files into a temporary folder, reads both through IDSManager, merges
 * the earlier root into the current one, stores the result over the current file and reads it back
 * from disk. describe flattens a root into one line per item (uri, user, password), followed by
 * the paths of its subgroups, so one list comparison checks both. The second merge uses freshly
 * read roots, so the check for repeats works against the written file.
 */
package com.lanronia.change.common.jobs.importer.preference.ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The data source file of an earlier version (dsuri.xml) is read, merged into the current one
 * without repeating what that holds already, and written back in the same format.
 */
public class DataSourceFileTest {

	/**
	 * JUnit gives each test a new folder and deletes it afterwards, so the file names used here
	 * cannot collide between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Items sit directly under the root, and all groups are wrapped in a single root group named
	 * Datasources, whose name is checked after the round trip.
	 */
	private File file(String name, String items, String groups) throws Exception {
		File file = tmp.newFile(name);
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<dsuri:Root xmlns:dsuri=\"http://www.lanronia.com/DataSourceURI/2008\">\n" + items
				+ "<dataSourceGroup name=\"Datasources\">" + groups + "</dataSourceGroup>\n</dsuri:Root>\n";
		// The bytes are UTF-8 to match the encoding the XML header declares.
		Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/**
	 * Every item gets the same fixed password, which is why each expected line ends with it.
	 */
	private static String item(String uri, String user) {
		return "<dataSourceURIs uri=\"" + uri + "\"><credential user=\"" + user + "\" password=\"secret\"/></dataSourceURIs>\n";
	}

	private static List<String> describe(IDSRoot root) {
		List<String> lines = new ArrayList<String>();
		for (IDSItem item : root.getItems()) {
			lines.add(item.getUri() + " " + item.getUser() + " " + item.getPassword());
		}
		describe(root.getRootGroup(), "", lines);
		return lines;
	}

	/**
	 * Depth first, with each group's path written before those of its subgroups: Prod, then
	 * Prod/EU, then Test. The root group itself is never listed.
	 */
	private static void describe(IDSGroup group, String path, List<String> lines) {
		for (IDSGroup sub : group.getSubGroups()) {
			lines.add(path + "/" + sub.getName());
			describe(sub, path + "/" + sub.getName(), lines);
		}
	}

	@Test
	public void earlierDataSourcesAreMergedAndWrittenBack() throws Exception {
		// Three items, one of them with no credential element, and a nested group Prod/EU beside
		// Test.
		File earlier = file("old.xml", item("jdbc:postgresql://db/sales", "scott") + item("jdbc:mariadb://db/hr", "hr")
				+ "<dataSourceURIs uri=\"jdbc:nocredential\"/>\n",
				"<SubGroups name=\"Prod\"><SubGroups name=\"EU\"/></SubGroups><SubGroups name=\"Test\"/>");
		// Shares the sales item and the Prod group with the earlier file, so both must appear only
		// once after the merge.
		File current = file("dsuri.xml", item("jdbc:postgresql://db/sales", "scott") + item("jdbc:oracle:thin:@db:1521:orcl", "sys"),
				"<SubGroups name=\"Prod\"/>");
		IDSManager manager = IDSManager.INSTANCE;
		IDSRoot from = manager.createDSRoot(earlier);
		IDSRoot to = manager.createDSRoot(current);

		// addAll answers true here because the mariadb item and the EU and Test groups are new to
		// the target.
		assertTrue(manager.addAll(from, to));
		manager.storeDSRoot(to, current);

		// an item without credential is not read; one held already is not added again; groups
		// merge by their path
		List<String> expected = new ArrayList<String>();
		// The current file's items keep their order and come first, and the added item follows
		// them.
		expected.add("jdbc:postgresql://db/sales scott secret");
		expected.add("jdbc:oracle:thin:@db:1521:orcl sys secret");
		expected.add("jdbc:mariadb://db/hr hr secret");
		expected.add("/Prod");
		expected.add("/Prod/EU");
		expected.add("/Test");
		assertEquals(expected, describe(manager.createDSRoot(current)));
		assertEquals("Datasources", manager.createDSRoot(current).getRootGroup().getName());
		// merging again adds nothing
		assertFalse(manager.addAll(manager.createDSRoot(earlier), manager.createDSRoot(current)));
	}
}
