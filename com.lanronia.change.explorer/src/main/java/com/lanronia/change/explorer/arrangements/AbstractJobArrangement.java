/*
 * Groups change jobs into one bucket per distinct string that a subclass takes from each job
 * populator. createArrangement first builds the buckets from the populators the descriptor lists,
 * then files each job into the bucket that its own populator maps to. addItem files one more job
 * the same way. Buckets follow the populator list rather than the jobs, so a bucket can exist with
 * no jobs in it.
 */
package com.lanronia.change.explorer.arrangements;

import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;
import com.lanronia.change.common.ui.jobs.IChangeJobPopulator;
import com.lanronia.change.explorer.model.ChangeExplorerArrangement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractJobArrangement extends
		ChangeExplorerArrangement {


	/**
	 * Maps each job string to its bucket, so jobs are filed by lookup and clearArrangement can
	 * reach every bucket.
	 */
	private Map<String, TypeAndModuleGroup> typeGroups = null;
	private IChangeJobDescriptor descriptor = null;

	public AbstractJobArrangement() {
		super();
		typeGroups = new HashMap<String, TypeAndModuleGroup>();
		descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
	}

	public void createArrangement(List<IChangeJob> allItems) {
		createGroups();
		populateGroups(allItems);
	}

	private void createGroups() {
		getGroupsAscending().clear();
		getGroupsDescending().clear();
		typeGroups.clear();
		List<TypeAndModuleGroup> groupsAscending = new ArrayList<TypeAndModuleGroup>();
		List<TypeAndModuleGroup> groupsDescending = new ArrayList<TypeAndModuleGroup>();
		// The first occurrence of a job string wins, and each new bucket is also put at the front
		// of the descending list. Example: strings A, B, A, C give ascending A, B, C and
		// descending C, B, A.
		for (IChangeJobPopulator pop : descriptor.getChangeJobPopulators()) {
			String jobString = getJobString(pop);
			if (!typeGroups.containsKey(jobString)) {
				TypeAndModuleGroup group = new TypeAndModuleGroup(
						jobString, jobString);
				typeGroups.put(jobString, group);
				groupsAscending.add(group);
				groupsDescending.add(0, group);
			}
		}
		
		setGroupsAscending(groupsAscending);
		setGroupsDescending(groupsDescending);
	}
	
	/**
	 * For every populator a job can map to, this must return a string that createGroups also
	 * produced, because filing relies on finding that bucket.
	 */
	protected abstract String getJobString(IChangeJobPopulator pop);
	
	private void populateGroups(List<IChangeJob> allItems) {
		IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();		
		for (IChangeJob item : allItems) {
			// Each job is matched by looking up the populator registered for its job identifier
			// and passing it through getJobString.
			TypeAndModuleGroup group = typeGroups
					.get(getJobString(descriptor.getChangeJobPopulator(item.getJobIdentifier())));
			group.addSort(item);
		}
	}

	public void addItem(IChangeJob item) {
		IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
		TypeAndModuleGroup group = typeGroups.get(getJobString(descriptor.getChangeJobPopulator(item.getJobIdentifier())));
		group.addSort(item);
	}

	@Override
	public void clearArrangement() {
		for (TypeAndModuleGroup group : typeGroups.values()) {
			group.clear();
		}
		super.clearArrangement();
	}
	
	/**
	 * The buckets do not depend on the date, so nothing is rebuilt at a day change.
	 */
	public void dayChanged(List<IChangeJob> allItems) {
		return;
	}

}
