/*
 * Groups change jobs by project name, one group per distinct name, and gives the base arrangement
 * the groups sorted both ways. createArrangement empties the map and re-adds every item, while
 * addItem adds one item; both go through addItemToProjectsMap, which rebuilds the sorted lists
 * after each item.
 */
package com.lanronia.change.explorer.arrangements;

import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.explorer.model.ChangeExplorerArrangement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectArrangement extends ChangeExplorerArrangement{

	private Map<String, ProjectGroup> projectsGroups;
	
	public ProjectArrangement(){
		
		projectsGroups = new HashMap<String, ProjectGroup>();
	}
	
	/**
	 * this method adds a new item to the arrangement.
	 * 	
	 */
	public void addItem(IChangeJob item){	
		addItemToProjectsMap(item);
	}

	public void createArrangement(List<IChangeJob> allItems){	
		projectsGroups.clear();
		for(IChangeJob item: allItems){
			addItemToProjectsMap(item);
		}
		setGroups();
	}
	
	private void setGroups() {
		final Collection<ProjectGroup> projectsCollection = projectsGroups.values();
		final List<ProjectGroup> groupsAscending = new ArrayList<ProjectGroup>(projectsCollection);
		final List<ProjectGroup> groupsDescending = new ArrayList<ProjectGroup>(projectsCollection);
		Collections.sort(groupsAscending);
		Collections.sort(groupsDescending, Collections.reverseOrder());
		setGroupsAscending(groupsAscending);
		setGroupsDescending(groupsDescending);
		
		// Both lists hold the same group objects, so one pass over the map sorts the items for
		// both orders.
		for(ProjectGroup projects: projectsCollection){
			projects.sort();
		}
	}
	
	/**
	 * @see com.lanronia.change.explorer.model.ChangeExplorerArrangement#dayChanged(java.util.List)
	 */
	@Override
	public void dayChanged(List<IChangeJob> allItems) {
		//DO NOTHING
	}

	public String getName() {
		
		return Messages.Project_Arrangement_Name;
	}
	
	private void addItemToProjectsMap(IChangeJob item) {
		final String projectName = item.getProject();
		// HashMap accepts a null key, so all items with a null project share one group.
		ProjectGroup group = projectsGroups.get(projectName);
		if (group == null) {
			group = new ProjectGroup(projectName);
			projectsGroups.put(projectName, group);
		}
		group.add(item);
		// Keeps the lists current after a single addItem; during createArrangement this re-sorts
		// once per item and then once more at the end.
		setGroups();
	}
	
	@Override
	public void clearArrangement() {
		
		projectsGroups.clear();
		super.clearArrangement();
	}
}
