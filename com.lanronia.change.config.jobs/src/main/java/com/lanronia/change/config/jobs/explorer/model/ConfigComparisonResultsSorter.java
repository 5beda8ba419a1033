package com.lanronia.change.config.jobs.explorer.model;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Provide sorter for Result Nodes on the Viewer.
 */
public class ConfigComparisonResultsSorter extends ViewerSorter {
	
	/**
	 * Static, so one comparator is shared by every sorter instance.
	 */
	private static Comparator comparator = null;
	
	/**
	 * Return the comparator used to compare the values.
	 * 
	 * @return Comparator
	 */
	protected Comparator getComparator() {
		if (comparator == null) {
			comparator = new ConfigComparisonResultsComparator();
		}
		return comparator;
	}
	
	/**
	 * Our implementation of the comparator for sorting the view.
	 */
	class ConfigComparisonResultsComparator implements Comparator {
		/**
		 * Returns a negative, zero, or positive integer value corresponding to the relative values of the arguments. 
		 * {@inheritDoc}
		 */
		public int compare(Object o1, Object o2) {
			//stored as a string
			Date d1 = null;
			Date d2 = null;
			
			try {				 
				// Values must be Strings in the default locale's date-time format; a string that
				// fails to parse counts as no date.
				d1 = DateFormat.getDateTimeInstance().parse((String)(o1));
			} catch(ParseException p) {
				d1 = null;
			}
			
			try {
				d2 = DateFormat.getDateTimeInstance().parse((String)(o2));				
			} catch(ParseException p) {
				d2 = null;
			}

				// handle all null cases
			if(d1 != null && d2 == null) {
				// if d1 is not null and d2 is, then d1 is greater than d2 
				//(dates always with values are greater than dates with none)
				return 1;
			} else if(d1 == null && d2 != null) {
				// Together with the branch above, entries without a date sort first, then dated
				// ones newest first, e.g. an unparseable entry, then a later time, then an earlier
				// one.
				return -1;
			} else if(d1 != null && d2 != null) {
				return d2.compareTo(d1); // sort in descending order
			}

			// d1 and d2 are both null
			return 0;
		}
	}	
}
