/* Stand-in for the maker's data source library (com.lanronia.common): one disk cache of keyed
 * entries (results of a comparison, objects of an archive), as the handlers of the caches offer it. */
package com.lanronia.common.cache.manager;

import java.util.List;

public interface ICommonCacheHandler {

	/** @return the entry kept under the key, or null */
	Object read(Object key);

	/** Keeps the entry under the key, in place of any entry kept there. */
	void write(Object key, Object value);

	/**
	 * Keeps the entry under the key only when an entry is kept there already.
	 *
	 * @return the entry replaced, or null when none was kept (nothing is then written)
	 */
	Object replace(Object key, Object value);

	/** @return the keys of the entries, in the order they were first written, as the caller types them */
	<K> List<K> getKeys();

	/** @return the number of entries */
	int getSize();

	/** Writes the entries to the cache's files. */
	void flush();

	/** Writes the entries to the cache's files and closes the cache. */
	void dispose();

	/** Closes the cache and deletes its files. */
	void delete();

	/** @return the working directory of the cache's manager */
	String getSafeDiskStorePath();
}
