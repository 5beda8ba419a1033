/*
 * Base for arrangements that sort change jobs into groups, keeping one group list for ascending
 * order and one for descending order. The manager passed to init decides, through its sort flag,
 * which list getGroups returns, so init must run before any getGroups call. Subclasses build the
 * groups in createArrangement. updateArrangement empties both lists before rebuilding, and
 * removeItem strips a job from every group that holds it.
 */
package com.lanronia.change.explorer.model;

import com.lanronia.change.common.ui.jobs.IChangeJob;

import java.util.ArrayList;
import java.util.List;

public abstract class ChangeExplorerArrangement implements IChangeExplorerArrangement {

	private List<? extends IChangeExplorerGroup> groups;

	private List<? extends IChangeExplorerGroup> groupsDescending;

	private String id;

	private IChangeExplorerArrangementManager manager = null;

	public ChangeExplorerArrangement() {
		groups = new ArrayList<IChangeExplorerGroup>();
		groupsDescending = new ArrayList<IChangeExplorerGroup>();
	}

	@Override
	public void init(IChangeExplorerArrangementManager manager) {
		this.manager = manager;
	}

	/**
	 * The manager is read on every call, so init must already have stored it.
	 */
	@Override
	public List<? extends IChangeExplorerGroup> getGroups() {
		if (this.manager.isSortAscending())
			return this.groups;
		else
			return this.groupsDescending;
	}

	@Override
	public List<? extends IChangeExplorerGroup> getGroupsDescending() {
		return this.groupsDescending;
	}

	@Override
	public List<? extends IChangeExplorerGroup> getGroupsAscending() {
		return this.groups;
	}

	@Override
	public void setGroupsAscending(
			List<? extends IChangeExplorerGroup> groupsAscending) {
		this.groups = groupsAscending;
	}

	@Override
	public void setGroupsDescending(
			List<? extends IChangeExplorerGroup> groupsDescending) {
		this.groupsDescending = groupsDescending;
	}

	@Override
	public void updateArrangement(List<IChangeJob> allItems) {
		clearArrangement();
		createArrangement(allItems);
	}

	@Override
	public void removeItem(IChangeJob job) {

		// Only the ascending group list is walked, but each group loses the job from both its item
		// lists. The break stops after the first equal job in a group, so the loop never continues
		// over a list it has just changed.
		for (IChangeExplorerGroup group : getGroupsAscending()) {
			for (IChangeJob item : group.getItems()) {
				if (item.equals(job)) {
					group.getItems().remove(item);
					group.getItemsDescending().remove(item);
					break;
				}
			}
		}
	}

	@Override
	public void clearArrangement() {
		for (IChangeExplorerGroup grp : groups)
			grp.clear();
		this.groups.clear();
		for (IChangeExplorerGroup grp : groupsDescending)
			grp.clear();
		this.groupsDescending.clear();

	}

	@Override
	public String getID() {
		return id;
	}

	@Override
	public void setID(String id) {
		this.id = id;
	}


}
