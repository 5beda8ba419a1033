/*
 * Keeps a registry of error observers per error container and fans calls out to them:
 * setObjectIdentifier points each observer of a container at the current object, then handleError
 * passes a failure to each in the order they were registered. getAdaptedObservers returns the same
 * observers typed as the generic Observer for code that takes the base type.
 */
package com.lanronia.change.schema.emf.jobs.errorhandling;

import com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType;
import com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SchemaObserversManager {
	/**
	 * Keyed by the container's equals and hashCode; a list may hold the same observer more than
	 * once, since registration does not check.
	 */
	private Map<IErrorContainer, Collection<ISchemaErrorObserver>>	observersMap	= new HashMap<IErrorContainer, Collection<ISchemaErrorObserver>>();

	public void registerObserver(IErrorContainer errorContainer, ISchemaErrorObserver observer) {
		Collection<ISchemaErrorObserver> observers = observersMap.get(errorContainer);
		if (observers == null) {
			observers = new LinkedList<ISchemaErrorObserver>();
			observersMap.put(errorContainer, observers);
		}
		observers.add(observer);
	}

	public boolean removeObserver(IErrorContainer errorContainer, ISchemaErrorObserver observer) {
		Collection<ISchemaErrorObserver> observers = observersMap.get(errorContainer);
		if (observers != null) {
			// Removes only the first matching occurrence.
			return observers.remove(observer);
		}
		return true;
	}

	public Collection<ISchemaErrorObserver> getObservers(IErrorContainer errorContainer) {
		// Null for a container that was never registered.
		return observersMap.get(errorContainer);
	}
    
    /**
     * Returns a new list, so changes to it leave the registry untouched; the container must
     * already be registered.
     */
    public Collection<Observer> getAdaptedObservers(IErrorContainer errorContainer) {
        List<Observer> adaptedObservers = new LinkedList<Observer>();
        
        for (ISchemaErrorObserver observer : observersMap.get(errorContainer)){
            adaptedObservers.add(observer);
        }
        
        return adaptedObservers;
    }

	/**
	 * Requires the container to be registered; an unknown container gives a null collection and a
	 * NullPointerException.
	 */
	public void handleError(IErrorContainer errorContainer, Exception e, EnumErrorType type,
			String message) {
		for (ISchemaErrorObserver observer : observersMap.get(errorContainer)) {
			observer.observe(e, type, message);
		}

	}

	public void setObjectIdentifier(IErrorContainer errorContainer, ObjectIdentifier objectIdentifier) {
		for (ISchemaErrorObserver observer : observersMap.get(errorContainer)) {
			observer.setObjectIdentifier(objectIdentifier);
		}
	}
}
