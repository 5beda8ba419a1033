package com.lanronia.change.runtime.tests;

import static org.junit.Assert.assertEquals;

import com.lanronia.change.tests.OsgiFramework;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;

/**
 * Every class of every part and stand-in, loaded inside Equinox through its own bundle together
 * with the types of its declared fields, methods and constructors, every class that its code refers
 * to, and every class that a plugin.xml names, loaded through the bundle that contributes it, as the
 * platform loads them: a class that a bundle cannot see fails here instead of in an editor or view
 * that needs it.
 */
public class BundleClassesTest {

	/**
	 * the attributes of a plugin.xml whose value is a class the platform or the code loads (an
	 * objectClass is matched by name, from any bundle)
	 */
	private static final Pattern NAMED_CLASS = Pattern.compile(
			"\\s(?!objectClass)(class|[a-zA-Z]*(Provider|Class|Controller|Contribution)|exporter|extractor|importer|inputType|manager|populator|validator|notifier|notifierDefaults|matchingStrategy)=\"([\\w.$]+)[\":]");

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void everyClassLoadsThroughItsBundle() throws Exception {
		OsgiFramework osgi = new OsgiFramework(tmp.newFolder("osgi"));
		List<String> missing = new ArrayList<String>();
		try {
			for (File part : new File("..").listFiles()) {
				if (part.getName().startsWith("com.lanronia.")) {
					load(osgi, part, missing);
				}
			}
			for (File stub : new File("../stubs").listFiles()) {
				load(osgi, stub, missing);
			}
		} finally {
			osgi.stop();
		}
		assertEquals("", String.join("\n", missing));
	}

	/** adds the classes that the class file's constant pool refers to (its code uses them) */
	private static void referred(DataInputStream in, Set<String> names) throws IOException {
		in.skipBytes(8);
		int count = in.readUnsignedShort();
		String[] utf8 = new String[count];
		int[] classNames = new int[count];
		for (int i = 1; i < count; i++) {
			int tag = in.readUnsignedByte();
			if (tag == 1) {
				utf8[i] = in.readUTF();
			} else if (tag == 7) {
				classNames[i] = in.readUnsignedShort();
			} else {
				in.skipBytes(tag == 5 || tag == 6 ? 8 : tag == 15 ? 3 : tag == 8 || tag == 16 || tag == 19 || tag == 20 ? 2 : 4);
				i += tag == 5 || tag == 6 ? 1 : 0;
			}
		}
		for (int index : classNames) {
			String name = index == 0 ? "" : utf8[index].replaceAll("^\\[+(L(.*);)?.*", "$2");
			if (!name.isEmpty()) {
				names.add(name.replace('/', '.'));
			}
		}
	}

	private static void load(OsgiFramework osgi, File part, List<String> missing) throws Exception {
		Manifest manifest;
		try (InputStream in = new FileInputStream(new File(part, "META-INF/MANIFEST.MF"))) {
			manifest = new Manifest(in);
		}
		if (manifest.getMainAttributes().getValue(Constants.FRAGMENT_HOST) != null) {
			return;
		}
		Bundle bundle = osgi.bundle(manifest.getMainAttributes().getValue(Constants.BUNDLE_SYMBOLICNAME).split(";")[0].trim());
		Set<String> names = new LinkedHashSet<String>();
		Set<String> referred = new LinkedHashSet<String>();
		Enumeration<URL> classes = bundle.findEntries("/", "*.class", true);
		while (classes != null && classes.hasMoreElements()) {
			URL entry = classes.nextElement();
			String path = entry.getPath();
			names.add(path.substring(1, path.length() - ".class".length()).replace('/', '.'));
			try (DataInputStream in = new DataInputStream(entry.openStream())) {
				referred(in, referred);
			}
		}
		File pluginXml = new File(part, "plugin.xml");
		if (pluginXml.isFile()) {
			Matcher named = NAMED_CLASS.matcher(new String(Files.readAllBytes(pluginXml.toPath()), "UTF-8"));
			while (named.find()) {
				names.add(named.group(3));
			}
		}
		referred.removeAll(names);
		for (String name : names) {
			try {
				Class<?> loaded = bundle.loadClass(name);
				loaded.getDeclaredFields();
				loaded.getDeclaredMethods();
				loaded.getDeclaredConstructors();
			} catch (ClassNotFoundException | LinkageError e) {
				missing.add(bundle.getSymbolicName() + ": " + name + ": " + e);
			}
		}
		for (String name : referred) {
			try {
				bundle.loadClass(name);
			} catch (ClassNotFoundException | LinkageError e) {
				missing.add(bundle.getSymbolicName() + " refers to " + name + ": " + e);
			}
		}
	}
}
