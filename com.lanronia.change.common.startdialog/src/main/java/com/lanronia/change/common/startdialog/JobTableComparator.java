/*
 * Orders WelcomeJob rows for a job table by one chosen column and direction, both kept in int
 * fields that callers set. With both fields at their default of 0, it sorts by job name ascending.
 * A column value that matches no case makes every pair compare equal.
 */
package com.lanronia.change.common.startdialog;

import com.lanronia.change.common.startdialog.jobs.WelcomeJob;

import java.util.Comparator;

public class JobTableComparator implements Comparator<WelcomeJob>
{
	// columns to sort on
	public static final int JOB_NAME = 0;
	public static final int JOB_TYPE = 1;
	public static final int JOB_MODIFIED_DATE = 2;
	public static final int JOB_RUN_DATE = 3;
	public static final int JOB_RUN_BY = 4;
	public static final int JOB_HOST = 5;
	public static final int JOB_COMPARE_INDEX = 8;

	// sorting direction
	public static final int ASCENDING = 0;
	public static final int DESCENDING = 1;

	@Override
	public int compare(WelcomeJob o1, WelcomeJob o2)
	{		
		int ret = 0;
		switch (column)
		{
		case JOB_NAME:
			ret = o1.getJobName().compareToIgnoreCase(o2.getJobName());
			break;
		case JOB_TYPE:
			ret = o1.getJobType().compareToIgnoreCase(o2.getJobType());
			break;
		case JOB_MODIFIED_DATE:
			ret = o1.getLastEdited().compareTo(o2.getLastEdited());
			break;
		case JOB_RUN_DATE:
			ret = o1.getRunDate().compareTo(o2.getRunDate());
			break;
		case JOB_RUN_BY:
			ret = o1.getRunBy().compareTo(o2.getRunBy());
			break;
		case JOB_HOST:
			ret = o1.getHost().compareTo(o2.getHost());
			break;
		// The compare index is a double, so it is boxed to use Double.compareTo.
		case JOB_COMPARE_INDEX:
			ret = new Double(o1.getCompareIndex()).compareTo(o2.getCompareIndex());
		}

		// toggle the result if descending order
		if (direction == DESCENDING)
		{
			ret *= -1;
		}

		return ret;
	}

	// sets the column index to sort the jobs by
	public void setColumn(int column)
	{
		this.column = column;
	}

	public void setDirection(int direction)
	{
		this.direction = direction;
	}

	public void reverseDirection()
	{
		// Swaps 0 and 1, so this works only while direction holds ASCENDING or DESCENDING.
		direction = 1 - direction;
	}

	private int column; // index of column to sort by
	private int direction; // sort direction
}
