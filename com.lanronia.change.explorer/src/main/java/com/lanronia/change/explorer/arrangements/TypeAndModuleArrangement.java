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

/**
 * Has one group per job populator from the descriptor, including empty ones, in the descriptor's
 * order.
 */
public class TypeAndModuleArrangement extends ChangeExplorerArrangement {

	private Map<String, TypeAndModuleGroup> typeGroups = null;

	private IChangeJobDescriptor descriptor = null;

	public TypeAndModuleArrangement() {

		typeGroups = new HashMap<String, TypeAndModuleGroup>();
		// The set of populators read from this descriptor fixes which groups exist.
		descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
	}

	/**
	 * this method creates arrangement based on type
	 * 
	 * @param allItems
	 *            - a list of all items to use in order to create the
	 *            arrangement
	 */
	public void createArrangement(List<IChangeJob> allItems) {

		createGroups();
		populateGroups(allItems);
	}

	/**
	 * this method returns the arrangement name. this name is used in the
	 * combobox in the view.
	 * 
	 * @return the arrangement name
	 */
	public String getName() {

		return Messages.TypeArrangement_0;
	}

	private void createGroups() {

		// Lists are emptied before new groups are built; typeGroups entries with the same type are
		// replaced by put.
		getGroupsAscending().clear();
		getGroupsDescending().clear();
		final List<TypeAndModuleGroup> groupsAscending = new ArrayList<TypeAndModuleGroup>();
		final List<TypeAndModuleGroup> groupsDescending = new ArrayList<TypeAndModuleGroup>();
		for (IChangeJobPopulator pop : descriptor.getChangeJobPopulators()) {
			final TypeAndModuleGroup group = new TypeAndModuleGroup(pop
					.getJobIdentifier(), pop.getName());
			typeGroups.put(group.getType(), group);

			groupsAscending.add(group);
			// to ensure descending is a descending order of ascending :)
			groupsDescending.add(0, group);
		}

		setGroupsAscending(groupsAscending);
		setGroupsDescending(groupsDescending);
	}

	private void populateGroups(List<IChangeJob> allItems) {

		for (IChangeJob item : allItems) {
			// Each job's identifier must match a populator's job identifier, since only those have
			// a group.
			final TypeAndModuleGroup group = typeGroups.get(item
					.getJobIdentifier());
			group.addSort(item);
		}
	}

	/**
	 * this method adds a new item to arrangement.
	 * 
	 * @param item
	 *            - the item to add to arrangement
	 */
	public void addItem(IChangeJob item) {

		// Adding works only for job identifiers known to a populator.
		final TypeAndModuleGroup group = typeGroups.get(item
				.getJobIdentifier());
		group.addSort(item);
	}

	/**
	 * @see com.lanronia.change.explorer.model.ChangeExplorerArrangement#clearArrangement()
	 */
	@Override
	public void clearArrangement() {

		// Groups are emptied but kept, so addItem still finds them after a clear.
		for(TypeAndModuleGroup group: typeGroups.values()){
			group.clear();
		}		
		super.clearArrangement();
	}

	/**
	 * @see com.lanronia.change.explorer.model.ChangeExplorerArrangement#dayChanged(java.util.List)
	 */
	@Override
	public void dayChanged(List<IChangeJob> allItems) {
		// DO NOTHING
	}
}
