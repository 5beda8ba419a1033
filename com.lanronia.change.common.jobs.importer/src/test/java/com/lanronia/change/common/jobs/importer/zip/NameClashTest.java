package com.lanronia.change.common.jobs.importer.zip;

import static org.junit.Assert.assertEquals;

import com.lanronia.change.common.jobs.importer.model.AbstractImporter;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.util.DuplicateResourceVerifier;
import com.lanronia.change.common.jobs.importer.zip.impl.CustomOptionImporter;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * A name that a resource of the project holds already gets the first free suffix, and a suffixed
 * name longer than 128 characters is shortened from the front: the rules of both importers (the
 * archive importers and the importers of earlier versions' jobs).
 */
public class NameClashTest {

	/** The names the project holds, for the custom option (SCO) resources only. */
	private static DuplicateResourceVerifier taken(String... names) {
		final Set<String> used = new HashSet<String>(Arrays.asList(names));
		return new DuplicateResourceVerifier("Sales") {
			@Override
			public boolean isDuplicated(EnumResourceExtension extension, String name) {
				return extension == EnumResourceExtension.SCO && used.contains(name);
			}
		};
	}

	/** An importer of earlier versions' jobs, for its naming rule. */
	private static class JobImporter extends AbstractImporter {
		JobImporter() {
			extension = EnumResourceExtension.SCO;
		}

		public Object importJob(IImportableJobInfo job) {
			return null;
		}

		String name(DuplicateResourceVerifier verifier, String name) {
			return generateName(verifier, name);
		}
	}

	private static String repeat(char c, int count) {
		char[] chars = new char[count];
		Arrays.fill(chars, c);
		return new String(chars);
	}

	@Test
	public void archiveImporterNames() {
		CustomOptionImporter importer = new CustomOptionImporter();
		importer.setVerifier(taken("Nightly", "Nightly_1", repeat('x', 127), repeat('x', 126)));

		assertEquals("Weekly", importer.generateName("Weekly"));
		assertEquals("Nightly_2", importer.generateName("Nightly"));
		// the suffix goes on the original name, not on the last attempt
		assertEquals("Nightly_1_1", importer.generateName("Nightly_1"));
		// 127 + "_1" is too long: one character is dropped from the front and the search starts
		// again with that name, which is taken too
		assertEquals(repeat('x', 126) + "_1", importer.generateName(repeat('x', 127)));
		// an untaken name is kept whatever its length
		assertEquals(repeat('y', 200), importer.generateName(repeat('y', 200)));
	}

	@Test
	public void earlierVersionImporterNames() {
		JobImporter importer = new JobImporter();
		DuplicateResourceVerifier verifier = taken("Nightly", "Nightly_1", repeat('x', 127), repeat('x', 126));

		assertEquals("Weekly", importer.name(verifier, "Weekly"));
		assertEquals("Nightly_2", importer.name(verifier, "Nightly"));
		assertEquals(repeat('x', 126) + "_1", importer.name(verifier, repeat('x', 126)));
		assertEquals(repeat('x', 126) + "_1", importer.name(verifier, repeat('x', 127)));
		assertEquals(repeat('y', 200), importer.name(verifier, repeat('y', 200)));
	}
}
