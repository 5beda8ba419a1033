/* Stand-in for the maker's data source library (com.lanronia.common): one disk cache - the files
 * named after it (the name, or the name and an extension) in its cache directory. Made, the cache is
 * open in its directory's manager until it is disposed of or deleted. Its entries are kept in memory
 * in the order they were first written, and in the file <name>.data of the cache directory when the
 * cache is flushed, disposed of or its manager shut down; every handler of one cache file sees the
 * same entries; a handler that read a cache before it was deleted still reads its entries, as an open
 * file is read after it was removed (a new handler of the cache finds it empty). Entries are
 * written with Java serialization; EMF objects among them (identifiers,
 * database objects) are written as XMI and read back as copies. The stand-in keeps every entry in
 * memory, whatever the number of elements in memory asked for. */
package com.lanronia.common.cache.manager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class CommonCacheHandler implements ICommonCacheHandler {

	/** The extension of the file a cache keeps its entries in. */
	private static final String DATA_EXTENSION = ".data"; //$NON-NLS-1$

	/** The entries of the open caches, by cache file. */
	private static final Map<File, Store> STORES = new HashMap<File, Store>();

	private final String cacheStore;
	private final String cacheName;
	private final String safeDiskStorePath;
	/** The entries this handler last read or wrote. */
	private Store store;

	/**
	 * @param cacheStore the directory of the cache
	 * @param cacheName the name of the cache
	 */
	public CommonCacheHandler(String cacheStore, String cacheName) {
		this(cacheStore, cacheStore, cacheName, null);
	}

	/**
	 * @param cacheStore the directory of the cache
	 * @param cacheName the name of the cache
	 * @param maxElementsInMemory how many entries the cache holds in memory
	 */
	public CommonCacheHandler(String cacheStore, String cacheName, Integer maxElementsInMemory) {
		this(cacheStore, cacheStore, cacheName, maxElementsInMemory);
	}

	/**
	 * @param cacheStore the directory of the cache
	 * @param safeDiskStorePath the working directory of the cache's manager
	 * @param cacheName the name of the cache
	 * @param maxElementsInMemory how many entries the cache holds in memory; null for the default
	 */
	public CommonCacheHandler(String cacheStore, String safeDiskStorePath, String cacheName, Integer maxElementsInMemory) {
		this.cacheStore = cacheStore;
		this.cacheName = cacheName;
		this.safeDiskStorePath = safeDiskStorePath;
		CommonCacheManager.open(cacheStore, cacheName);
	}

	public Object read(Object key) {
		return store().entries.get(key);
	}

	public void write(Object key, Object value) {
		store().entries.put(key, value);
	}

	public Object replace(Object key, Object value) {
		Map<Object, Object> entries = store().entries;
		return entries.containsKey(key) ? entries.put(key, value) : null;
	}

	@SuppressWarnings("unchecked")
	public <K> List<K> getKeys() {
		return new ArrayList<K>((Collection<K>) store().entries.keySet());
	}

	public int getSize() {
		return store().entries.size();
	}

	public void flush() {
		store().save();
	}

	/** Writes the entries and closes the cache, keeping its files. */
	public void dispose() {
		synchronized (STORES) {
			Store store = STORES.remove(file());
			if (store != null) {
				store.save();
			}
		}
		CommonCacheManager.close(cacheStore, cacheName);
	}

	/** Closes the cache and deletes its files. */
	public void delete() {
		synchronized (STORES) {
			Store deleted = STORES.remove(file());
			if (deleted != null) {
				deleted.deleted = true;
			}
		}
		CommonCacheManager.close(cacheStore, cacheName);
		File[] files = new File(cacheStore).listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.getName().equals(cacheName) || file.getName().startsWith(cacheName + ".")) { //$NON-NLS-1$
					file.delete();
				}
			}
		}
	}

	public String getSafeDiskStorePath() {
		return safeDiskStorePath;
	}

	/**
	 * Writes and closes the caches kept in that directory or worked on in it (every open cache for
	 * null), as their managers are shut down.
	 */
	static void closeStores(String directory) {
		synchronized (STORES) {
			for (Iterator<Store> stores = STORES.values().iterator(); stores.hasNext();) {
				Store store = stores.next();
				if (directory == null || store.isIn(directory)) {
					store.save();
					stores.remove();
				}
			}
		}
	}

	private File file() {
		return new File(cacheStore, cacheName + DATA_EXTENSION).getAbsoluteFile();
	}

	/**
	 * @return the entries of this cache, read from its file when the cache is not open yet (those
	 *         this handler read before, when the cache was deleted since)
	 */
	private Store store() {
		synchronized (STORES) {
			File file = file();
			Store store = STORES.get(file);
			if (store == null && this.store != null && this.store.deleted) {
				return this.store;
			}
			if (store == null) {
				store = new Store(file);
				store.load();
				STORES.put(file, store);
			}
			store.directories.add(new File(safeDiskStorePath).getAbsolutePath());
			this.store = store;
			return store;
		}
	}

	/** The entries of one cache file. */
	private static final class Store {

		private final File file;
		/** The directories the handlers of the file keep and work on it in. */
		private final Set<String> directories = new HashSet<String>();
		private final Map<Object, Object> entries = new LinkedHashMap<Object, Object>();
		/** Whether the cache was deleted. */
		private boolean deleted;

		Store(File file) {
			this.file = file;
			directories.add(file.getParentFile().getPath());
		}

		boolean isIn(String directory) {
			return directories.contains(new File(directory).getAbsolutePath());
		}

		@SuppressWarnings("unchecked")
		void load() {
			if (!file.isFile()) {
				return;
			}
			try (ObjectInputStream in = new EntryInputStream(new FileInputStream(file))) {
				entries.putAll((Map<Object, Object>) in.readObject());
			} catch (IOException | ClassNotFoundException e) {
				throw new IllegalStateException("Cannot read the cache " + file, e); //$NON-NLS-1$
			}
		}

		void save() {
			file.getParentFile().mkdirs();
			try (ObjectOutputStream out = new EntryOutputStream(new FileOutputStream(file))) {
				out.writeObject(new LinkedHashMap<Object, Object>(entries));
			} catch (IOException e) {
				throw new IllegalStateException("Cannot write the cache " + file, e); //$NON-NLS-1$
			}
		}
	}

	/** An EMF object in a cache file: the XMI of a copy of it. */
	private static final class XMIEntry implements Serializable {

		private static final long serialVersionUID = 1L;

		private final byte[] xmi;

		XMIEntry(EObject object) throws IOException {
			Resource resource = new XMIResourceImpl(URI.createURI("cache.xmi")); //$NON-NLS-1$
			resource.getContents().add(EcoreUtil.copy(object));
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			resource.save(bytes, null);
			xmi = bytes.toByteArray();
		}

		EObject read() throws IOException {
			Resource resource = new XMIResourceImpl(URI.createURI("cache.xmi")); //$NON-NLS-1$
			resource.load(new ByteArrayInputStream(xmi), null);
			EObject object = resource.getContents().get(0);
			resource.getContents().clear();
			return object;
		}
	}

	/** Writes EMF objects as XMI. */
	private static final class EntryOutputStream extends ObjectOutputStream {

		EntryOutputStream(OutputStream out) throws IOException {
			super(out);
			enableReplaceObject(true);
		}

		@Override
		protected Object replaceObject(Object object) throws IOException {
			return object instanceof EObject ? new XMIEntry((EObject) object) : object;
		}
	}

	/**
	 * Reads EMF objects back from their XMI, and the classes of the entries through the thread's
	 * context class loader (the reader's, when the cache is read through CommonCacheHandlerProxy).
	 */
	private static final class EntryInputStream extends ObjectInputStream {

		EntryInputStream(InputStream in) throws IOException {
			super(in);
			enableResolveObject(true);
		}

		@Override
		protected Class<?> resolveClass(ObjectStreamClass description) throws IOException, ClassNotFoundException {
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			if (loader != null) {
				try {
					return Class.forName(description.getName(), false, loader);
				} catch (ClassNotFoundException e) {
					// not one of the reader's classes: one of this library's, or the platform's
				}
			}
			return super.resolveClass(description);
		}

		@Override
		protected Object resolveObject(Object object) throws IOException {
			return object instanceof XMIEntry ? ((XMIEntry) object).read() : object;
		}
	}
}
