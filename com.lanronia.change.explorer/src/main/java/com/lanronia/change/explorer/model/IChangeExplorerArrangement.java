/*
 * Contract for an arrangement: it groups change jobs in ascending and descending orders, is built
 * from the full job list, is updated one job at a time, and is told of a date change through
 * dayChanged.
 */
package com.lanronia.change.explorer.model;

import com.lanronia.change.common.ui.jobs.IChangeJob;

import java.util.List;

public interface IChangeExplorerArrangement {

	/**
	 * The manager calls this before createArrangement and passes itself as the source of the sort
	 * flag.
	 */
	public void init(IChangeExplorerArrangementManager manager);

	public List<? extends IChangeExplorerGroup> getGroups();

	public void setGroupsDescending(
			List<? extends IChangeExplorerGroup> groupsDescending);

	public List<? extends IChangeExplorerGroup> getGroupsDescending();

	public void setGroupsAscending(
			List<? extends IChangeExplorerGroup> groupsAscending);

	public List<? extends IChangeExplorerGroup> getGroupsAscending();

	public void createArrangement(List<IChangeJob> allItems);

	public void clearArrangement();

	public String getName();

	public void setID(String id);

	public String getID();

	public void updateArrangement(List<IChangeJob> allItems);

	public void addItem(IChangeJob job);

	public void removeItem(IChangeJob job);

	public void dayChanged(List<IChangeJob> allItems);

}
