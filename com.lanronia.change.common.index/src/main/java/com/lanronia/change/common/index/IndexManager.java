package com.lanronia.change.common.index;

import org.apache.lucene.store.Directory;

/**
 * INSTANCE is built on first access to this interface. That access must come after the plugin
 * instance is set, because the index directory path is derived from the plugin's state location.
 */
public interface IndexManager {
	
	/**
	 * An instance of IndexManager
	 */
	public static final IndexManager INSTANCE = 
		IndexFactory.createIndexManager(IndexFactory.INDEX_DIRECTORY, 
										IndexFactory.createIndexPopulator(IndexFactory.PopulatorType.DEFAULT));
	
	/**
	 * Startup the IndexManager
	 */
	public void startup(boolean rebuild);
	
	/**
	 * Shutdown the IndexManager
	 */
	public void shutdown();
	
	/**
	 * Returns the directory being used by the IndexManager
	 * @return Directory
	 */
	public Directory getDirectory();
	
	/**
	 * Add an listener to be notified when the Index changes
	 * @param listener - the IndexChangeListener
	 */
	public void addIndexChangeListener(IndexChangeListener listener);
	
	/**
	 * Remove an Index Change Listener
	 * @param listener - the IndexChangeListener
	 */
	public void removeIndexChangeListener(IndexChangeListener listener);
}
