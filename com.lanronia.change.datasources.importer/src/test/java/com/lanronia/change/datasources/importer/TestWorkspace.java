/*
 * Sets up the shared environment of the importer tests and builds the repository records they
 * import. The static initializer runs once per class loader, on the first use of the class, such
 * as the first call to init(): it empties the workspace directory named by the osgi.instance.area
 * property and then builds the test registry. The factory methods build linked bean graphs of org
 * units, systems and connections, and writeRepository stores them with XMLEncoder in the
 * persistence manager's repository file. rereadExplorer and folderPath let a test check what an
 * import saved, by loading the saved data sources file and walking folder parents.
 */
package com.lanronia.change.datasources.importer;

import com.lanronia.change.tests.TestRegistry;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerFolder;
import com.lanronia.dbconnection.manager.ServerManager;
import com.lanronia.dbconnection.manager.framework.ServerManagerImpl;
import com.lanronia.ems.core.intf.bean.Connection;
import com.lanronia.ems.core.intf.bean.ConnectionDriverProperty;
import com.lanronia.ems.core.intf.bean.Device;
import com.lanronia.ems.core.intf.bean.DriverProperty;
import com.lanronia.ems.core.intf.bean.OrgUnit;
import com.lanronia.ems.core.intf.bean.Property;
import com.lanronia.ems.core.intf.bean.Software;
import com.lanronia.ems.core.intf.bean.SoftwareVersion;
import com.lanronia.ems.persistence.PersistenceManager;

import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.swt.SWTError;
import org.eclipse.swt.widgets.Display;
import org.junit.Assume;

/**
 * The tests' workspace (emptied once per run) and repository records.
 */
public final class TestWorkspace {

	static {
		// The osgi.instance.area property must be set: new File(null) throws a
		// NullPointerException, and the class would then fail to initialize.
		delete(new File(System.getProperty("osgi.instance.area")));
		// Runs only after the workspace has been emptied, and like the deletion it happens at most
		// once, as part of class initialization.
		TestRegistry.get();
	}

	private TestWorkspace() {
	}

	/** Empties the workspace once and builds the extension registry. */
	public static void init() {
	}

	/** Opens the display that wizards need on this thread; skips the test where there is none. */
	public static void display() {
		// Display.getDefault creates the display on its first call on this thread. Without a
		// display, SWT throws SWTError, or its native library fails to load with
		// UnsatisfiedLinkError. assumeNoException then reports the test as skipped, not failed.
		try {
			Display.getDefault();
		} catch (SWTError | UnsatisfiedLinkError e) {
			Assume.assumeNoException("needs a display: run the tests under xvfb-run -a", e);
		}
	}

	/**
	 * Deletes depth-first, children before their folder, because File.delete removes only empty
	 * directories. listFiles returns null for a plain file or a missing path, which ends the
	 * recursion. A failed delete returns false and is not reported.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	/** @return the explorer's data sources as read back from the workspace */
	public static ServerManager rereadExplorer() {
		// A new ServerManagerImpl reads the saved datasources.xml under the workspace metadata, so
		// assertions see what was persisted, not the in-memory explorer.
		return new ServerManagerImpl(new File(System.getProperty("osgi.instance.area"),
				".metadata/.plugins/com.lanronia.common/datasources.xml"));
	}

	/** @return the folder names from below the root to the server's folder, joined by '/' */
	public static String folderPath(ServerManager manager, ServerIdentifier server) {
		String path = "";
		// Walks up from the server's folder and stops at the first folder without a parent, the
		// root, which is left out of the path. Example: a server in Sales under Europe gives
		// "Sales", then "Europe/Sales". A server in the root gives "".
		for (ServerFolder f = manager.getServerFolder(server); f.getParent() != null; f = f.getParent()) {
			path = path.isEmpty() ? f.toString() : f + "/" + path;
		}
		return path;
	}

	public static OrgUnit orgUnit(int id, String name, OrgUnit parent) {
		OrgUnit unit = new OrgUnit();
		unit.setOrgUnitId(id);
		unit.setName(name);
		unit.setOrgUnit(parent);
		// The link is kept in both directions, so the serialized graph holds the child both under
		// its parent and with its parent reference.
		if (parent != null) {
			parent.getOrgUnits().add(unit);
		}
		return unit;
	}

	/**
	 * Builds the chain Software, SoftwareVersion, System with the device as host. softwareId is
	 * the only input that varies the server type in the rules test, and port may be null.
	 */
	public static com.lanronia.ems.core.intf.bean.System system(int id, String name, int softwareId,
			String device, Integer port, OrgUnit... units) {
		Software software = new Software();
		software.setSoftwareId(softwareId);
		SoftwareVersion version = new SoftwareVersion();
		version.setSoftware(software);
		Device host = new Device();
		host.setName(device);
		com.lanronia.ems.core.intf.bean.System system = new com.lanronia.ems.core.intf.bean.System();
		system.setSystemId(id);
		system.setName(name);
		system.setSoftwareVersion(version);
		system.setDevice(host);
		system.setPortNumber(port);
		system.setIsLicensed(Boolean.TRUE);
		system.getOrgUnits().addAll(Arrays.asList(units));
		return system;
	}

	/**
	 * @param properties pairs of property id and value
	 */
	public static Connection connection(int id, Object... properties) {
		Connection connection = new Connection();
		connection.setConnectionId(id);
		connection.setIsAutoConnect(Boolean.FALSE);
		// Reads properties in pairs: an Integer id at even indexes and a String value at odd ones.
		// An odd count throws ArrayIndexOutOfBoundsException, and wrong types throw
		// ClassCastException. No properties gives a connection with an empty property list.
		for (int i = 0; i < properties.length; i += 2) {
			Property property = new Property();
			property.setPropertyId((Integer) properties[i]);
			DriverProperty driverProperty = new DriverProperty();
			driverProperty.setProperty(property);
			ConnectionDriverProperty value = new ConnectionDriverProperty();
			value.setDriverProperty(driverProperty);
			value.setValue((String) properties[i + 1]);
			connection.getConnectionDriverProperties().add(value);
		}
		return connection;
	}

	/** Writes the repository's records, in this order. */
	public static void writeRepository(Object... records) throws IOException {
		File file = PersistenceManager.getInstance().getRepositoryFile();
		// Creates the file's parent directories first, so that opening the stream does not fail on
		// a missing folder.
		file.getParentFile().mkdirs();
		try (XMLEncoder encoder = new XMLEncoder(new FileOutputStream(file))) {
			// All records go into one ArrayList, which keeps their order. Try-with-resources
			// closes the encoder, which finishes the XML and closes the file.
			encoder.writeObject(new ArrayList<Object>(Arrays.asList(records)));
		}
	}
}
