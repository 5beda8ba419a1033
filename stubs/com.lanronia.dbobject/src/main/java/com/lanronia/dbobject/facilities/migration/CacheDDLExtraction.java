/* Stand-in for the maker's database object library (com.lanronia.dbobject): extraction of the DDL
 * of objects kept in a cache (an archive), steered by its option set: each object read from the
 * cache, unless it is scripted inside its owner's DDL (inline), is written as the object DDL writer
 * writes it from the object as archived. An object that cannot be written is told to the error
 * observers (with the error, then its message) and left out. This stand-in keeps no working cache of its own and tells its observers no progress. */
package com.lanronia.dbobject.facilities.migration;

import com.lanronia.common.cache.manager.ICommonCacheHandler;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbconnection.utils.options.OptionSet;
import com.lanronia.dbconnection.utils.options.framework.OptionSetBase;
import com.lanronia.dbobject.facilities.actions.generic.ObjectDDLWriter;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.io.BufferedReader;
import java.io.StringReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CacheDDLExtraction {

	private final ServerIdentifier serverId;
	private final OptionSet optionSet = new OptionSetBase();
	private final List<Observer> observers = new ArrayList<Observer>();
	private final List<Observer> errorObservers = new ArrayList<Observer>();
	private Collection<ObjectIdentifier> objectIds = new ArrayList<ObjectIdentifier>();
	private ICommonCacheHandler cache;

	/** @param serverId the server whose objects the cache holds */
	public CacheDDLExtraction(ServerIdentifier serverId) {
		this.serverId = serverId;
	}

	/** @return the options of this extraction, changed in place */
	public OptionSet getOptionSet() {
		return optionSet;
	}

	/** @param observer told of the progress of the extraction */
	public void addObserver(Observer observer) {
		observers.add(observer);
	}

	/** @param observer told of each object whose DDL cannot be written, with the error */
	public void addErrorNotifierObserver(Observer observer) {
		errorObservers.add(observer);
	}

	/**
	 * @param objectIds the objects whose DDL is written, in order
	 * @param cache the cache holding them, under their identifiers
	 * @param tempCacheDir where the extraction may keep a working cache; not used here
	 */
	public void setObjects(Collection<ObjectIdentifier> objectIds, ICommonCacheHandler cache, String tempCacheDir) {
		this.objectIds = objectIds;
		this.cache = cache;
	}

	/** @return the DDL of the objects, one statement after another */
	public BufferedReader getDDL() {
		StringBuilder ddl = new StringBuilder();
		for (ObjectIdentifier id : objectIds) {
			ObjectRoot object = (ObjectRoot) cache.read(id);
			if (object == null || object.isInline()) {
				continue;
			}
			try {
				ddl.append(ObjectDDLWriter.create(serverId, object, true));
			} catch (SQLException | IllegalArgumentException e) {
				for (Observer observer : errorObservers) {
					observer.observe(e, e.getLocalizedMessage());
				}
			}
		}
		return new BufferedReader(new StringReader(ddl.toString()));
	}
}
