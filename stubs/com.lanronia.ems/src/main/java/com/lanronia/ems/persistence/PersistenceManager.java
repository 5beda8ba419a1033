/* Stand-in for the maker's repository library (com.lanronia.ems): starts the repository. These
 * machines have no repository server, so this plain stand-in reads the repository's records from a
 * file in the workspace instead (.metadata/.plugins/com.lanronia.ems/repository.xml, a
 * java.beans.XMLEncoder list of the records) and reads it again when the file changes. */
package com.lanronia.ems.persistence;

import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;

public final class PersistenceManager {

	private static final Logger LOG = Logger.getLogger(PersistenceManager.class);

	private static final PersistenceManager INSTANCE = new PersistenceManager();

	private List<Object> records = Collections.emptyList();
	private long loadedStamp = -1;

	private PersistenceManager() {
	}

	public static PersistenceManager getInstance() {
		return INSTANCE;
	}

	/** @return the file the repository's records are read from */
	public File getRepositoryFile() {
		String area = null;
		if (Platform.isRunning() && Platform.getInstanceLocation() != null
				&& Platform.getInstanceLocation().getURL() != null) {
			area = Platform.getInstanceLocation().getURL().getFile();
		} else {
			area = java.lang.System.getProperty("osgi.instance.area"); //$NON-NLS-1$
			if (area != null && area.startsWith("file:")) { //$NON-NLS-1$
				try {
					area = new URL(area).getFile();
				} catch (IOException e) {
					LOG.error(e.getLocalizedMessage(), e);
				}
			}
		}
		File workspace = new File(area == null ? java.lang.System.getProperty("user.dir") : area); //$NON-NLS-1$
		return new File(workspace, ".metadata/.plugins/com.lanronia.ems/repository.xml"); //$NON-NLS-1$
	}

	/**
	 * Starts the repository: reads its records when they are not read yet or have changed.
	 * @return whether the repository is available
	 */
	public synchronized boolean startRepository() {
		File file = getRepositoryFile();
		if (!file.isFile()) {
			LOG.info("No repository at " + file); //$NON-NLS-1$
			records = Collections.emptyList();
			loadedStamp = -1;
			return false;
		}
		long stamp = file.lastModified() ^ file.length();
		if (stamp == loadedStamp) {
			return true;
		}
		try (InputStream in = new BufferedInputStream(new FileInputStream(file));
				XMLDecoder decoder = new XMLDecoder(in, null, e -> LOG.error(e.getLocalizedMessage(), e),
						PersistenceManager.class.getClassLoader())) {
			Object read = decoder.readObject();
			records = read instanceof List ? new ArrayList<Object>((List<?>) read) : Collections.emptyList();
			loadedStamp = stamp;
			return true;
		} catch (IOException | RuntimeException e) {
			LOG.error("Cannot read the repository " + file, e); //$NON-NLS-1$
			records = Collections.emptyList();
			loadedStamp = -1;
			return false;
		}
	}

	/** @return the records of the started repository (none when it is not started) */
	public synchronized List<Object> getRecords() {
		return records;
	}
}
