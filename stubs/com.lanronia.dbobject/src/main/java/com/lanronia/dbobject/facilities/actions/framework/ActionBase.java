/* Stand-in for the maker's database object library (com.lanronia.dbobject): an action on database
 * objects whose script can be previewed; it tells its observers of the problems it meets. */
package com.lanronia.dbobject.facilities.actions.framework;

import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.io.BufferedReader;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ActionBase {

	private final List<Observer> observers = new CopyOnWriteArrayList<Observer>();

	public void addObserver(Observer observer) {
		observers.add(observer);
	}

	/** Tells every observer of a problem (the message) with an object or an exception (the param). */
	protected void notifyObservers(Object message, Object param) {
		for (Observer observer : observers) {
			observer.observe(message, param);
		}
	}

	/**
	 * @param objects the objects the action works on
	 * @param terminate whether each statement ends with a semicolon
	 * @return a reader of the script the action would run
	 */
	public abstract BufferedReader previewReader(Collection<ObjectRoot> objects, boolean terminate);
}
