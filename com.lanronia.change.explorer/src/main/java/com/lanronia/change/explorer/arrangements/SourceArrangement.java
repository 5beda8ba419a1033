package com.lanronia.change.explorer.arrangements;

import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobSource;
import com.lanronia.change.explorer.model.ChangeExplorerArrangement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Groups jobs by source name; a job with several distinct sources appears in each of those groups.
 */
public class SourceArrangement extends ChangeExplorerArrangement {

	private HashMap<String, SourceGroup> servers = new HashMap<String, SourceGroup>();

	public SourceArrangement() {
	}

	/**
	 * this method creates arrangement based on source
	 * 
	 * @param allItems
	 *            - a list of all items to use in order to create the
	 *            arrangement
	 */
	public void createArrangement(List<IChangeJob> allItems) {

		// Starts from an empty map so groups from an earlier arrangement are dropped.
		servers.clear();
		Iterator<IChangeJob> itemsIterator = allItems.iterator();
		while (itemsIterator.hasNext()) {
			IChangeJob item = itemsIterator.next();

			addItemToServersMap(item);
		}

		ArrayList<SourceGroup> groupsAscending = new ArrayList<SourceGroup>(servers.values());
		ArrayList<SourceGroup> groupsDescending = new ArrayList<SourceGroup>(servers.values());
		Collections.sort(groupsAscending);
		Collections.sort(groupsDescending, Collections.reverseOrder());
		setGroupsAscending(groupsAscending);
		setGroupsDescending(groupsDescending);

		for (SourceGroup srcGrp : groupsAscending) {
			srcGrp.sort();
		}

		for (SourceGroup srcGrp : groupsDescending) {
			srcGrp.sort();
		}
	}

	/**
	 * this method adds a new item to arrangement.
	 * 
	 * @param item
	 *            - the item to add to arrangement
	 */
	public void addItem(IChangeJob item) {

		addItemToServersMap(item);

		// Both lists are rebuilt because the item may have created new groups.
		ArrayList<SourceGroup> groupsAscending = new ArrayList<SourceGroup>(servers.values());
		ArrayList<SourceGroup> groupsDescending = new ArrayList<SourceGroup>(servers.values());
		Collections.sort(groupsAscending);
		Collections.sort(groupsDescending, Collections.reverseOrder());
		setGroupsAscending(groupsAscending);
		setGroupsDescending(groupsDescending);

		for (SourceGroup srcGrp : groupsAscending) {
			srcGrp.sort();
		}

		for (SourceGroup srcGrp : groupsDescending) {
			srcGrp.sort();
		}
	}

	/**
	 * this method returns the arrangement name. this name is used in the
	 * combobox in the view.
	 * 
	 * @return the arrangement name
	 */
	public String getName() {

		return Messages.SourceArrangement_0;
	}

	@Override
	public void clearArrangement() {
		servers.clear();
		super.clearArrangement();
	}

	/**
	 * @see com.lanronia.change.explorer.model.
	 *      ChangeExplorerArrangement#dayChanged(java.util.List)
	 */
	@Override
	public void dayChanged(List<IChangeJob> allItems) {
		// DO NOTHING
	}

	/**
	 * Adds the item to a <i>source name -> group</i> map.
	 * 
	 * Each distinct source name of the item is used once, so the names are
	 * collected into a set. Items without a named source go to the default
	 * group.
	 * 
	 * @param item
	 *            the item to add to the map
	 */
	private void addItemToServersMap(IChangeJob item) {

		// A set ensures that a job with two sources of the same name is added to that group only
		// once.
		Set<String> distinctServers = new HashSet<String>();
		// it is okay to have more than one source for the same machine so only
		// the distinct source names are needed.
		for (IChangeJobSource target : item.getJobSources()) {

			// Sources with a null name are ignored; if none remain, the job goes to the default
			// group.
			if (target.getName() != null) {
				distinctServers.add(target.getName());
			}
		}

		// An item with no sources or only unnamed ones still lands in exactly one group.
		if (distinctServers.isEmpty()) {
			distinctServers.add(Messages.SourceGroup_0);
		}

		for (String server : distinctServers) {

			SourceGroup group = servers.get(server);
			if (group == null) {
				group = new SourceGroup(server);
				servers.put(server, group);
			}
			group.add(item);
		}
	}
}
