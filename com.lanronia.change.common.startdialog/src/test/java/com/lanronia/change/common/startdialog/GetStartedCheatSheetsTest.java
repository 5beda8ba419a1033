/*
 * Checks each object-type/task pair the welcome dialog offers against the cheat sheet registry. It
 * first maps every registered cheat sheet id to its content file, then walks all pairs, asks
 * CheatSheatUrlFactory for each pair's id and loads that id's file from the class path as XML.
 */
package com.lanronia.change.common.startdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.tests.TestRegistry;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.IConfigurationElement;
import org.junit.Test;
import org.w3c.dom.Document;

/**
 * Get started opens the cheat sheet of the chosen object type and task: every pair that the
 * welcome dialog offers has one, registered (plugin.xml) with a content file that holds its steps.
 */
public class GetStartedCheatSheetsTest {

	@Test
	public void everyOfferedTaskOpensARegisteredCheatSheet() throws Exception {
		Map<String, String> contentFiles = new HashMap<String, String>();
		for (IConfigurationElement element : TestRegistry.get().getConfigurationElementsFor("org.eclipse.ui.cheatsheets.cheatSheetContent")) {
			// Only "cheatsheet" elements carry an id and a content file, so other element kinds
			// under the point are skipped; for a repeated id the last file read wins.
			if ("cheatsheet".equals(element.getName())) {
				contentFiles.put(element.getAttribute("id"), element.getAttribute("contentFile"));
			}
		}
		int offered = 0;
		for (EWelcomeObjectType type : EWelcomeObjectType.values()) {
			for (EWelcomeTask task : EWelcomeTask.values()) {
				// SETUP and pairs for which appliesTo is false are not offered, so they are
				// neither counted nor checked.
				if (type == EWelcomeObjectType.SETUP || !task.appliesTo(type)) {
					continue;
				}
				offered++;
				String id = CheatSheatUrlFactory.getCheatSheetId(type, task);
				String contentFile = contentFiles.get(id);
				assertNotNull(type + " " + task + ": " + id, contentFile);
				// The path is resolved by the test's class loader, so the file must be on the test
				// class path; try-with-resources closes the stream after parsing.
				try (InputStream in = getClass().getClassLoader().getResourceAsStream(contentFile)) {
					assertNotNull(contentFile, in);
					Document sheet = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
					assertEquals("cheatsheet", sheet.getDocumentElement().getTagName());
					assertTrue(contentFile, sheet.getElementsByTagName("item").getLength() > 0);
				}
			}
		}
		// Guards against the loops checking fewer pairs than intended; adding a type or task, or
		// changing appliesTo, changes this count.
		assertEquals(11, offered);
	}
}
