package com.lanronia.change.common.editor.viewercontribution.internal;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Model class that holds references to versions of a given selected Archive job.
 */
public class ArchiveVersionListModel {
	/** All the items in the list */
	private List<ArchiveVersionListModelItem> list = new ArrayList<ArchiveVersionListModelItem>();
	/** Listeners of this model */
	private List<IVersionListModelListener> listeners = new ArrayList<IVersionListModelListener>();
	/** whether the create-and-use-new version item is offered */
	private boolean createAndUseNew = true;


	/**
	 * Fixed for the life of the model and applied on every setInput.
	 */
	public ArchiveVersionListModel(boolean createAndUseNew) {
		this.createAndUseNew  = createAndUseNew;
	}
	/**
	 * Sets the data source for this model.
	 * 
	 * @param job The job this model represents
	 * @param version The version to be displayed
	 */
	public void setInput(ChangeJob job, ChangeJobResult<?> version) {
		//blow away the current list
		list.clear();
		
		// A null job leaves the list empty, but listeners are still notified.
		if (job != null) {
			//build up the stock versions in the list
			addItem(new ArchiveVersionListModelItem(EnumArchiveVersionType.MOST_RECENT_VERSION.getName()), false);
			addItem(new ArchiveVersionListModelItem(EnumArchiveVersionType.SECOND_MOST_RECENT_VRERSION.getName()), false);
			if (this.createAndUseNew == true) {
				addItem(new ArchiveVersionListModelItem(EnumArchiveVersionType.CREATE_AND_USE_NEW_VERSION.getName()), false);		
			}
			// The resulting order is most recent, second most recent, then create-and-use-new if
			// enabled, then select-version. Their indexes shift by one when create-and-use-new is
			// off.
			addItem(new ArchiveVersionListModelItem(EnumArchiveVersionType.SELECT_VERSION.getName()), false);		
			
			//if the version is not null, then add it to the list
			if (version != null) {
				// This fires its own notification if the version is added. The version is skipped
				// if its name matches an entry already in the list.
				addItem(version);
			}
		}
		
		//notify the listeners of the new content
		notifyListeners();
	}
	
	/**
	 * Appends the List Item to this list.
	 * @param item ArchiveVersionListModelItem
	 */
	public boolean addItem(ArchiveVersionListModelItem item) {
		// Public adds notify listeners, but only when the item was actually added.
		return addItem(item, true);
	}

	/**
	 * Adds the change job result to the end of this list.
	 * @param ver ChangeJobResult
	 */
	public boolean addItem(ChangeJobResult<?> ver) {
		// Only the result name is kept.
		return addItem(new ArchiveVersionListModelItem(ver.getResultName()));
	}
	
	
	/**
	 * Returns the index of the item by its version name or -1 if not found.
	 * @param versionName String
	 */
	public int getItemIndexByVersionName(String versionName) {
		// Indexes are 0-based and match versionList positions.
		int i = -1;
		for (ArchiveVersionListModelItem item : list) {
			i++;
			if (item.getVersionName().equals(versionName) == true) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Returns the item by its index.
	 * 
	 * @param index Integer
	 * @return
	 */
	public ArchiveVersionListModelItem getItemByIndex(Integer index) {
		// Throws for an index outside the list or a null Integer.
		return list.get(index);
	}
	
	/**
	 * Given the name of the version, return the ArchiveVersionListModelItem
	 * which has the name.
	 * 
	 * @param versionName
	 * @return
	 */
	public ArchiveVersionListModelItem getItemByVersionName(String versionName) {
		for (ArchiveVersionListModelItem item : list) {
			if (item.getVersionName().equals(versionName) == true) {
				return item;
			}
		}
		return null;
	}
	
	
	/**
	 * Return all the items.
	 * 
	 * @return
	 */
	public List<ArchiveVersionListModelItem> getItems() {
		// Returns the backing list, not a copy. Changes made through it send no notifications.
		return list;
	}

	/**
	 * Adds an listener for changes to the model.
	 * @param listener IVersionListModelListener
	 */
	public void addListener(IVersionListModelListener listener) {
		// There is no duplicate check, so a listener added twice is called twice.
		listeners.add(listener);
	}
	
	/**
	 * Removes a listener from the model.
	 * @param listener IVersionListModelListener
	 */
	public void removeListener(IVersionListModelListener listener) {
		listeners.remove(listener);
	}
	
	/**
	 * Sends an event to all listeners.
	 */
	private void notifyListeners() {
		// A listener that adds or removes listeners during this loop causes a
		// ConcurrentModificationException.
		for (IVersionListModelListener listener : listeners) {
			listener.versionListModelChanged();
		}
	}

	
	/**
	 * Adds the list item, and if event notification is turned on,
	 * then fire the events to the listeners.
	 * 
	 * @param item ArchiveVersionListModelItem
	 * @param sendEvents boolean
	 * @return
	 */
	private boolean addItem(ArchiveVersionListModelItem item, boolean sendEvents) {
		boolean result = false;
		// Duplicates are judged by version name. A duplicate returns false and sends no event.
		if (list.contains(item) == false) {
			result = list.add(item);
		}
		
		//if turned on and we added it, then send the event
		if (sendEvents && result) {
			notifyListeners();
		}
		
		return result;
	}

	
}
