package com.lanronia.change.data.mapping.manager;

import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tells listeners when the contents of containers start and end being read from their data
 * sources, and knows whether any are being read.
 */
public class InspectionManager {

	/**
	 * Told when inspections start and end.
	 */
	public interface InspectManagerListener {
		/** A container starts being inspected. */
		void inspectionStarted(AssociableAtomContainer container);

		/** A series of inspections starts. */
		void inspectionStarted();

		/** A container was inspected. */
		void inspectionEnded(AssociableAtomContainer container);

		/** A series of inspections ended. */
		void inspectionEnded();
	}

	private final List<InspectManagerListener> listeners = new ArrayList<InspectManagerListener>();
	private final Set<AssociableAtomContainer> underInspection = new HashSet<AssociableAtomContainer>();
	private int runningSeries;

	public synchronized void addListener(InspectManagerListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void removeListener(InspectManagerListener listener) {
		listeners.remove(listener);
	}

	/**
	 * @return whether a container is being inspected or a series of inspections runs
	 */
	public synchronized boolean isUnderInspection() {
		return runningSeries > 0 || !underInspection.isEmpty();
	}

	void startSeries() {
		synchronized (this) {
			runningSeries++;
		}
		for (InspectManagerListener listener : copyListeners()) {
			listener.inspectionStarted();
		}
	}

	void endSeries() {
		synchronized (this) {
			runningSeries--;
		}
		for (InspectManagerListener listener : copyListeners()) {
			listener.inspectionEnded();
		}
	}

	void start(AssociableAtomContainer container) {
		synchronized (this) {
			underInspection.add(container);
		}
		for (InspectManagerListener listener : copyListeners()) {
			listener.inspectionStarted(container);
		}
	}

	void end(AssociableAtomContainer container) {
		synchronized (this) {
			underInspection.remove(container);
		}
		for (InspectManagerListener listener : copyListeners()) {
			listener.inspectionEnded(container);
		}
	}

	private synchronized List<InspectManagerListener> copyListeners() {
		return new ArrayList<InspectManagerListener>(listeners);
	}
}
