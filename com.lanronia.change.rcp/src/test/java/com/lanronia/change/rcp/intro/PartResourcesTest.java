/*
 * Scans each folder beside the working directory whose name starts with com.lanronia. Image paths
 * quoted in its plugin.xml, or in classes declaring GLOBAL_DIR as "icons/", must exist in that
 * folder. Values in .properties files under src/main/resources must not just repeat their key's
 * words plus a kind word. All faults go into one list, so a failure shows every fault at once.
 */
package com.lanronia.change.rcp.intro;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * The parts' resources as the window shows them: every image a plugin.xml or an image registry
 * (a class with GLOBAL_DIR "icons/") names is in its part, and no caption merely spells out its
 * key with the kind of text it is ("NAME LABEL", "Dialog title", "Title").
 */
public class PartResourcesTest {

	/**
	 * Matches a quoted path with no whitespace that ends in .gif or .png in any case, e.g.
	 * "icons/save.gif".
	 */
	private static final Pattern IMAGE = Pattern.compile("\"([^\"\\s]+\\.(?:gif|png))\"", Pattern.CASE_INSENSITIVE);
	/**
	 * An acronym run stops before a capital that starts a lowercase word, so "XMLFile" gives XML
	 * and File; underscores and spaces only separate words.
	 */
	private static final Pattern WORD = Pattern.compile("[A-Z]+(?![a-z])|[A-Z]?[a-z]+");
	private static final Pattern REGISTRY = Pattern.compile("GLOBAL_DIR\\s*=\\s*\"icons/\"");
	private static final List<String> KINDS = List.of("label", "title", "text", "tooltip");

	@Test
	public void imagesExistAndCaptionsSaySomething() throws IOException {
		List<String> faults = new ArrayList<String>();
		// ".." resolves against the working directory, so the test must run from inside one part's
		// folder.
		try (Stream<Path> parts = Files.list(Paths.get("..").toAbsolutePath().normalize())) {
			for (Path part : (Iterable<Path>) parts.filter(p -> p.getFileName().toString().startsWith("com.lanronia."))::iterator) {
				List<String> images = new ArrayList<String>();
				if (Files.exists(part.resolve("plugin.xml"))) {
					images.addAll(found(Files.readString(part.resolve("plugin.xml")), ""));
				}
				for (Path file : files(part.resolve("src/main/java"), ".java")) {
					String source = Files.readString(file);
					if (REGISTRY.matcher(source).find()) {
						// Bare file names in these classes get "icons/" put in front of them.
						images.addAll(found(source, "icons/"));
					}
				}
				for (String image : images) {
					if (!Files.exists(part.resolve(image))) {
						faults.add(part.getFileName() + "/" + image);
					}
				}
				for (Path file : files(part.resolve("src/main/resources"), ".properties")) {
					Properties messages = new Properties();
					messages.load(Files.newBufferedReader(file, StandardCharsets.ISO_8859_1));
					for (String key : messages.stringPropertyNames()) {
						List<String> value = words(messages.getProperty(key));
						// Flags a one-word value that is a kind word or "message", or a longer
						// value that ends in a kind word and whose words appear in order in the
						// key; e.g. GENERATE_COMMANDLINE_ACTION_LABEL=Action Label gives "action
						// label", found in "generate commandline action label".
						if (value.size() == 1 && (KINDS.contains(value.get(0)) || value.get(0).equals("message"))
								|| value.size() > 1 && KINDS.contains(value.get(value.size() - 1))
										&& String.join(" ", words(key)).contains(String.join(" ", value))) {
							faults.add(key + "=" + messages.getProperty(key));
						}
					}
				}
			}
		}
		assertEquals(List.of(), faults);
	}

	private static List<String> found(String text, String folder) {
		List<String> images = new ArrayList<String>();
		Matcher m = IMAGE.matcher(text);
		while (m.find()) {
			// A leading slash is dropped so the path resolves inside the part; "/icons/a.png"
			// becomes icons/a.png, while a bare "a.png" gets the folder prefix.
			String image = m.group(1).replaceFirst("^/", "");
			images.add(image.contains("/") ? image : folder + image);
		}
		return images;
	}

	private static List<String> words(String text) {
		List<String> words = new ArrayList<String>();
		Matcher m = WORD.matcher(text);
		while (m.find()) {
			words.add(m.group().toLowerCase());
		}
		return words;
	}

	private static List<Path> files(Path folder, String suffix) throws IOException {
		// A part without this folder gives no files instead of failing.
		if (!Files.isDirectory(folder)) {
			return List.of();
		}
		try (Stream<Path> walk = Files.walk(folder)) {
			return walk.filter(p -> p.toString().endsWith(suffix)).toList();
		}
	}
}
