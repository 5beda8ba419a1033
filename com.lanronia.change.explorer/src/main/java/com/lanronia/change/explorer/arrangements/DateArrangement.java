/*
 * Sorts change jobs into eight fixed date buckets, using a date that each subclass picks from the
 * job. createArrangement makes fresh groups and fills them, and addItem files a single job.
 * dayChanged clears and rebuilds, so the cut-offs move with the calendar. Cut-offs count back from
 * the start of the current week and from the first of the month. clearArrangement expects
 * createArrangement to have run, because the group fields are only assigned there.
 */
package com.lanronia.change.explorer.arrangements;

import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.explorer.model.ChangeExplorerArrangement;
import com.lanronia.change.explorer.model.ChangeExplorerArrangementManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public abstract class DateArrangement<G extends DateGroup> extends
		ChangeExplorerArrangement {
	private G thisWeek;
	private G lastWeek;
	private G twoWeeksAgo;
	private G threeWeeksAgo;
	private G earlierThisMonth;
	private G lastMonth;
	private G earlier;
	private G neverGroup;

	public void createArrangement(List<IChangeJob> allItems) {
		createGroups();
		populateGroups(allItems);
	}

	private void createGroups() {
		thisWeek = createGroup(DateGroup.DateType.THIS_WEEK);
		lastWeek = createGroup(DateGroup.DateType.LAST_WEEK);
		twoWeeksAgo = createGroup(DateGroup.DateType.TWO_WEEKS_AGO);
		threeWeeksAgo = createGroup(DateGroup.DateType.THREE_WEEKS_AGO);
		earlierThisMonth = createGroup(DateGroup.DateType.EARLIER_THIS_MONTH);
		lastMonth = createGroup(DateGroup.DateType.LAST_MONTH);
		earlier = createGroup(DateGroup.DateType.EARLIER);
		neverGroup = createGroup(DateGroup.DateType.NEVER);

		// Ascending runs from this week to never, and descending is its exact reverse.
		ArrayList<DateGroup> groupsAscending = new ArrayList<DateGroup>(7);
		ArrayList<DateGroup> groupsDescending = new ArrayList<DateGroup>(7);
		groupsAscending.add(thisWeek);
		groupsAscending.add(lastWeek);
		groupsAscending.add(twoWeeksAgo);
		groupsAscending.add(threeWeeksAgo);
		groupsAscending.add(earlierThisMonth);
		groupsAscending.add(lastMonth);
		groupsAscending.add(earlier);
		groupsAscending.add(neverGroup);
		groupsDescending.add(neverGroup);
		groupsDescending.add(earlier);
		groupsDescending.add(lastMonth);
		groupsDescending.add(earlierThisMonth);
		groupsDescending.add(threeWeeksAgo);
		groupsDescending.add(twoWeeksAgo);
		groupsDescending.add(lastWeek);
		groupsDescending.add(thisWeek);
		setGroupsAscending(groupsAscending);
		setGroupsDescending(groupsDescending);
	}

	@Override
	public void clearArrangement() {
		thisWeek.clear();
		lastWeek.clear();
		twoWeeksAgo.clear();
		threeWeeksAgo.clear();
		earlierThisMonth.clear();
		lastMonth.clear();
		earlier.clear();
		neverGroup.clear();
		super.clearArrangement();
	}

	private void populateGroups(List<IChangeJob> allItems) {
		// Cut-offs are computed once before the loop, so every job in this pass is measured
		// against the same instants.
		Date firstDayOfWeek = getFirstDayOfWeek();
		Date twoWeeksAgoDate = getTwoWeeksAgoDate();
		Date threeWeeksAgoDate = getThreeWeeksAgoDate();
		Date fourWeeksAgoDate = getFourWeeksAgoDate();
		Date firstDayOfMonth = getFirstDayOfMonth();
		Date firstDayOfLastMonth = getFirstDayOfLastMonth();
		Date never = getNever();
		for (IChangeJob item : allItems) {
			Date itemDate = getDate(item);
			// Tests run in order and the first match wins, so each branch only sees dates older
			// than every earlier cut-off. A null date or the epoch counts as never.
			if (itemDate == null || itemDate.compareTo(never) == 0) {
				neverGroup.add(item);
			} else if (itemDate.compareTo(firstDayOfWeek) >= 0) {
				thisWeek.add(item);
			} else if (itemDate.compareTo(twoWeeksAgoDate) >= 0) {
				lastWeek.add(item);
			} else if (itemDate.compareTo(threeWeeksAgoDate) >= 0) {
				twoWeeksAgo.add(item);
			} else if (itemDate.compareTo(fourWeeksAgoDate) >= 0) {
				threeWeeksAgo.add(item);
			} else if (itemDate.compareTo(firstDayOfMonth) >= 0) {
				earlierThisMonth.add(item);
			} else if (itemDate.compareTo(firstDayOfLastMonth) >= 0) {
				lastMonth.add(item);
			} else {
				earlier.add(item);
			}
		}
		// Each group is sorted once, after every job has been added.
		thisWeek.sort();
		lastWeek.sort();
		twoWeeksAgo.sort();
		threeWeeksAgo.sort();
		earlierThisMonth.sort();
		lastMonth.sort();
		earlier.sort();
		neverGroup.sort();
	}

	/**
	 * Recomputes the cut-offs for this one job and re-sorts only the bucket it joins.
	 */
	public void addItem(IChangeJob item) {
		Date firstDayOfWeek = getFirstDayOfWeek();
		Date twoWeeksAgoDate = getTwoWeeksAgoDate();
		Date threeWeeksAgoDate = getThreeWeeksAgoDate();
		Date fourWeeksAgoDate = getFourWeeksAgoDate();
		Date firstDayOfMonth = getFirstDayOfMonth();
		Date firstDayOfLastMonth = getFirstDayOfLastMonth();
		Date never = getNever();

		if (getDate(item) == null || getDate(item).compareTo(never) == 0) {
			neverGroup.add(item);
			neverGroup.sort();
		} else if (getDate(item).compareTo(firstDayOfWeek) >= 0) {
			thisWeek.add(item);
			thisWeek.sort();
		} else if (getDate(item).compareTo(twoWeeksAgoDate) >= 0) {
			lastWeek.add(item);
			lastWeek.sort();
		} else if (getDate(item).compareTo(threeWeeksAgoDate) >= 0) {
			twoWeeksAgo.add(item);
			twoWeeksAgo.sort();
		} else if (getDate(item).compareTo(fourWeeksAgoDate) >= 0) {
			threeWeeksAgo.add(item);
			threeWeeksAgo.sort();
		} else if (getDate(item).compareTo(firstDayOfMonth) >= 0) {
			earlierThisMonth.add(item);
			earlierThisMonth.sort();
		} else if (getDate(item).compareTo(firstDayOfLastMonth) >= 0) {
			lastMonth.add(item);
			lastMonth.sort();
		} else {
			earlier.add(item);
			earlier.sort();
		}
	}

	/**
	 * The start of the week moved back three weeks marks the lower edge of threeWeeksAgo. The two
	 * helpers below move back two weeks and one week, giving the lower edges of twoWeeksAgo and
	 * lastWeek.
	 */
	private Date getFourWeeksAgoDate() {
		GregorianCalendar fourWeeksAgoDate = new GregorianCalendar();
		Date lastMonday = getFirstDayOfWeek();
		fourWeeksAgoDate.setTime(lastMonday);
		fourWeeksAgoDate.add(GregorianCalendar.WEEK_OF_YEAR, -3);
		return fourWeeksAgoDate.getTime();
	}

	private Date getThreeWeeksAgoDate() {
		GregorianCalendar threeWeeksAgoDate = new GregorianCalendar();
		Date lastMonday = getFirstDayOfWeek();
		threeWeeksAgoDate.setTime(lastMonday);
		threeWeeksAgoDate.add(GregorianCalendar.WEEK_OF_YEAR, -2);
		return threeWeeksAgoDate.getTime();
	}

	private Date getTwoWeeksAgoDate() {
		GregorianCalendar twoWeeksAgoDate = new GregorianCalendar();
		Date lastMonday = getFirstDayOfWeek();
		twoWeeksAgoDate.setTime(lastMonday);
		twoWeeksAgoDate.add(GregorianCalendar.WEEK_OF_YEAR, -1);
		return twoWeeksAgoDate.getTime();
	}

	/**
	 * Subtracting a month rolls the year, so the first of January gives the first of December of
	 * the year before.
	 */
	private Date getFirstDayOfLastMonth() {
		GregorianCalendar firstDayOfLastMonth = new GregorianCalendar();
		firstDayOfLastMonth.setTime(getFirstDayOfMonth());
		firstDayOfLastMonth.add(GregorianCalendar.MONTH, -1);
		return firstDayOfLastMonth.getTime();
	}

	/**
	 * Starts from the current clock in the default time zone, not from
	 * ChangeExplorerArrangementManager.getToday(), and sets the time of day to midnight.
	 */
	private Date getFirstDayOfMonth() {
		GregorianCalendar firstDay = new GregorianCalendar();
		firstDay.set(GregorianCalendar.DAY_OF_MONTH, 1);
		firstDay.set(GregorianCalendar.HOUR_OF_DAY, 0);
		firstDay.set(GregorianCalendar.MINUTE, 0);
		firstDay.set(GregorianCalendar.SECOND, 0);
		firstDay.set(GregorianCalendar.MILLISECOND, 0);

		return firstDay.getTime();
	}

	/**
	 * Moves the calendar from getToday() back to the locale's first day of the week, keeping the
	 * time of day getToday() set. Example with weeks starting on Monday (2): on Wednesday (4) add
	 * is -2. On Sunday (1) add is 1, which becomes -6 and lands on the Monday before.
	 */
	private Date getFirstDayOfWeek() {
		GregorianCalendar lastMonday = ChangeExplorerArrangementManager
				.getToday();
		int currentDay = lastMonday.get(GregorianCalendar.DAY_OF_WEEK);
		int firstDayOfWeek = lastMonday.getFirstDayOfWeek();

		int add = firstDayOfWeek - currentDay;
		// never move forward into the next week
		if (add > 0) {
			add -= 7;
		}
		lastMonday.add(GregorianCalendar.DAY_OF_WEEK, add);

		return lastMonday.getTime();
	}

	private Date getNever() {
		return new Date(0);
	}

	/**
	 * A null result files the job as never.
	 */
	protected abstract Date getDate(IChangeJob item);

	/**
	 * Called once per bucket on every rebuild; the comparator of the returned group decides the
	 * order inside the bucket.
	 */
	protected abstract G createGroup(DateGroup.DateType datetype);

	/**
	 * Synchronized so that two day-change rebuilds on the same arrangement do not run at once.
	 */
	public synchronized void dayChanged(List<IChangeJob> allItems) {
		clearArrangement();
		createArrangement(allItems);
	}
}
