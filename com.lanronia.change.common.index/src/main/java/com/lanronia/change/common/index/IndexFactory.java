package com.lanronia.change.common.index;

import com.lanronia.change.common.index.internal.IndexManagerImpl;
import com.lanronia.change.common.index.internal.IndexPopulatorImpl;
import com.lanronia.change.common.index.internal.NullIndexPopulator;
import com.lanronia.change.common.index.internal.search.IndexSearcherImpl;
import com.lanronia.change.common.index.search.IndexSearcher;

import java.io.File;

import org.apache.lucene.store.Directory;

/**
 * Factory class to create IndexManagers, IndexPopulators, etc.
 */
public final class  IndexFactory {
	
	/**
	 * Static factory only; never instantiated.
	 */
	private IndexFactory() {
	}

	/**
	 * Each call builds a new populator, so two managers never share entry creators.
	 */
	public static enum PopulatorType {
		
		/**
		 * Default Populator type
		 */
		DEFAULT {
			@Override
			protected IndexPopulator getPopulator() {
				// Reads the indexEntry extension registry in its constructor.
				return new IndexPopulatorImpl();
			}
		},
		
		/**
		 * Nothing to do when populate is called
		 */
		NULL {
			@Override
			protected IndexPopulator getPopulator() {
				return new NullIndexPopulator();
			}
		};
		
		/**
		 * Method in this enum used to
		 * return an IndexPopulator
		 * @return IndexPopulator
		 */
		protected abstract IndexPopulator getPopulator();
	}
	
	/**
	 * The default index directory
	 */
	public static final String INDEX_DIRECTORY = IndexPlugin.getDefault().getStateLocation().toString() + File.separator + "Index";
	
	/**
	 * Create an IndexManager
	 * @param directoryLocation - the index directory
	 * @param populator - the IndexPopulator to use
	 * @return IndexManager
	 */
	public static IndexManager createIndexManager(String directoryLocation, IndexPopulator populator) {
		// INDEX_DIRECTORY is computed from the plugin state location when this class loads, so
		// IndexPlugin.getDefault() must already be non-null by then.
		return new IndexManagerImpl(directoryLocation, populator);
	}
	
	/**
	 * Create an IndexPopulator
	 * @param type - The type of IndexPopulator to create
	 * @return IndexPopulator
	 */
	public static IndexPopulator createIndexPopulator(PopulatorType type) {
		// A null type throws NullPointerException.
		return type.getPopulator();
	}
	
	/**
	 * Create an Index Searcher
	 * @param dir - The Directory to search
	 * @return IndexSearcher
	 */
	public static IndexSearcher createSearcher(Directory dir) {
		return new IndexSearcherImpl(dir);
	}
}
