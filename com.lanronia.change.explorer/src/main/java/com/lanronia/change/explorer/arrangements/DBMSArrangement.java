/*
 * Groups change jobs by the server name of their sources, with one group per distinct name. A job
 * whose sources name several servers appears in each of those groups. A job with no named source
 * goes into a single group under the null key. Both a full rebuild and a single addition rebuild
 * the ascending and descending lists from the map and then re-sort every group.
 */
package com.lanronia.change.explorer.arrangements;

import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobSource;
import com.lanronia.change.explorer.model.ChangeExplorerArrangement;
import com.lanronia.change.util.RepoStringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DBMSArrangement extends ChangeExplorerArrangement {

	/**
	 * Maps a server name to its group. The null key holds jobs with no named source, and HashMap
	 * allows a null key.
	 */
	private HashMap<String, DBMSGroup> dbmses = new HashMap<String, DBMSGroup>();
	
	@Override
	public void createArrangement(List<IChangeJob> allItems) {
		dbmses.clear();
		for (IChangeJob item : allItems) {
			addItemToDBMSMap(item);
		}
		List<DBMSGroup> groupsAscending = new ArrayList<DBMSGroup>(dbmses.values());
		List<DBMSGroup> groupsDescending = new ArrayList<DBMSGroup>(dbmses.values());
		Collections.sort(groupsAscending);
		Collections.sort(groupsDescending, Collections.reverseOrder());
		setGroupsAscending(groupsAscending);
		setGroupsDescending(groupsDescending);
		
		for (DBMSGroup dbms : dbmses.values()) {
			dbms.sort();
		}
	}
	

	@Override
	public void addItem(IChangeJob item) {
		addItemToDBMSMap(item);
		// Both lists are rebuilt from the map so that a group created by this addition shows in
		// both orderings.
		List<DBMSGroup> groupsAscending = new ArrayList<DBMSGroup>(dbmses.values());
		List<DBMSGroup> groupsDescending = new ArrayList<DBMSGroup>(dbmses.values());
		Collections.sort(groupsAscending);
		Collections.sort(groupsDescending, Collections.reverseOrder());
		setGroupsAscending(groupsAscending);
		setGroupsDescending(groupsDescending);
		
		for (DBMSGroup dbms : dbmses.values()) {
			dbms.sort();
		}
	}
	@Override
	public String getName() {
		return Messages.DBMSArrangement_0;
	}


	@Override
	public void clearArrangement() {
		dbmses.clear();
		super.clearArrangement();
	}


	/**
	 * The grouping does not depend on the date, so a day change alters nothing.
	 */
	public void dayChanged(List<IChangeJob> allItems) {
		return;
	}

	private void addItemToDBMSMap(IChangeJob item) {
		// A set is used so that two sources on the same server add the job to that group only
		// once.
		Set<String> distinctDbmses = new HashSet<String>();
		for (IChangeJobSource target : item.getJobSources()) {
			if (target.getSourceTypeName() != null) {
				distinctDbmses.add(RepoStringUtil
						.getServerName(target.getSourceTypeName()));
			}
		}

		// Jobs without any named source stay visible under the placeholder group instead of being
		// dropped.
		if (distinctDbmses.isEmpty()) {
			distinctDbmses.add(null);
		}

		for (String dbms : distinctDbmses) {
			DBMSGroup group = dbmses.get(dbms);
			if (group == null) {
				group = new DBMSGroup(dbms);
				dbmses.put(dbms, group);
			}
			group.add(item);
		}

	}
}
