package com.lanronia.change.explorer.arrangements;

import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.explorer.model.ChangeExplorerArrangement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Groups jobs into one group per upper-cased first character of the job name.
 */
public class NameArrangement extends ChangeExplorerArrangement {

	private HashMap<Character, NameGroup> characters = new HashMap<Character, NameGroup>();

	public NameArrangement() {
	}

	/**
	 * this method creates arrangement based on the first character of the
	 * item name
	 * 
	 * @param allItems
	 *            - a list of all items to use in order to create the
	 *            arrangement
	 */
	@Override
	public void createArrangement(List<IChangeJob> allItems) {

		Iterator<IChangeJob> itemsIterator = allItems.iterator();
		while (itemsIterator.hasNext()) {
			IChangeJob item = itemsIterator.next();

			// The first pass only collects distinct first characters, with a null placeholder
			// value for each.
			characters.put(getFirstCharacter(item), null);
		}
		// Replacing values for existing keys does not change the map's structure, so iterating
		// keySet while calling put is allowed here.
		Iterator<Character> keys = characters.keySet().iterator();

		while (keys.hasNext()) {
			Character character = keys.next();
			NameGroup group = new NameGroup(character);
			characters.put(character, group);
		}

		itemsIterator = allItems.iterator();
		while (itemsIterator.hasNext()) {
			IChangeJob item = itemsIterator.next();

			char character = getFirstCharacter(item);
			// Every first character was given a group in the passes above, so get never returns
			// null here.
			characters.get(character).add(item);
		}

		ArrayList<NameGroup> groupsAscending = new ArrayList<NameGroup>(characters.values());

		ArrayList<NameGroup> groupsDescending = new ArrayList<NameGroup>(characters.values());
		// Groups compare by lower-cased name, so the order is alphabetical whatever the case.
		Collections.sort(groupsAscending);
		Collections.sort(groupsDescending, Collections.reverseOrder());
		setGroupsAscending(groupsAscending);
		setGroupsDescending(groupsDescending);

		for (NameGroup nameGrp : groupsAscending) {
			nameGrp.sort();
		}

		for (NameGroup nameGrp : groupsDescending) {
			nameGrp.sort();
		}
	}

	private char getFirstCharacter(IChangeJob item) {

		String name = item.getName();
		if (name != null && name.length() > 0) {

			// Upper-casing puts "apple" and "Apple" in the same 'A' group.
			return name.toUpperCase().charAt(0);
		}
		// Jobs with a null or empty name all go to a single group named by a space.
		return ' ';
	}

	/**
	 * this method adds a new item to arrangement.
	 * 
	 * @param item
	 *            - the item to add to arrangement
	 */
	@Override
	public void addItem(IChangeJob item) {

		Character character = getFirstCharacter(item);
		// A group is created the first time a character is seen.
		if (!characters.containsKey(character)) {
			NameGroup group = new NameGroup(character);
			characters.put(character, group);
		}
		characters.get(character).add(item);

		// Both lists are rebuilt because the item may have added a new group.
		ArrayList<NameGroup> groupsAscending = new ArrayList<NameGroup>(characters.values());

		ArrayList<NameGroup> groupsDescending = new ArrayList<NameGroup>(characters.values());
		Collections.sort(groupsAscending);
		Collections.sort(groupsDescending, Collections.reverseOrder());

		setGroupsAscending(groupsAscending);
		setGroupsDescending(groupsDescending);

		for (NameGroup nameGrp : groupsAscending) {
			nameGrp.sort();
		}

		for (NameGroup nameGrp : groupsDescending) {
			nameGrp.sort();
		}
	}

	/**
	 * this method returns the arrangement name. this name is used in the
	 * combobox in the view.
	 * 
	 * @return the arrangement name
	 */
	@Override
	public String getName() {

		return Messages.NameArrangement_0;
	}

	/**
	 * @see com.lanronia.change.explorer.model.
	 *      ChangeExplorerArrangement#dayChanged(java.util.List)
	 */
	@Override
	public void dayChanged(List<IChangeJob> allItems) {
		// DO NOTHING
	}

	@Override
	public void clearArrangement() {

		characters.clear();
		super.clearArrangement();
	}
}
