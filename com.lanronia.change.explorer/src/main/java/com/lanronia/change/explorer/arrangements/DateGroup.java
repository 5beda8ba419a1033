/*
 * Base class for date buckets. Each group carries a DateType whose localized label is its display
 * name and whose declaration position is its sort key. Subclasses supply only the comparator for
 * jobs inside the bucket.
 */
package com.lanronia.change.explorer.arrangements;

import com.lanronia.change.explorer.model.ChangeExplorerGroup;

public abstract class DateGroup extends ChangeExplorerGroup implements
		Comparable<DateGroup> {

	/**
	 * Declaration order matters: compareTo uses it, so THIS_WEEK sorts first and NEVER last.
	 */
	public enum DateType {
		THIS_WEEK {
			@Override
			public String toString() {
				return Messages.DateGroup_0;
			}
		},
		LAST_WEEK {
			@Override
			public String toString() {
				return Messages.DateGroup_1;
			}
		},
		TWO_WEEKS_AGO {
			@Override
			public String toString() {
				return Messages.DateGroup_2;
			}
		},
		THREE_WEEKS_AGO {
			@Override
			public String toString() {
				return Messages.DateGroup_3;
			}
		},
		EARLIER_THIS_MONTH {
			@Override
			public String toString() {
				return Messages.DateGroup_4;
			}
		},
		LAST_MONTH {
			@Override
			public String toString() {
				return Messages.DateGroup_5;
			}
		},
		EARLIER {
			@Override
			public String toString() {
				return Messages.DateGroup_6;
			}
		},
		NEVER {
			@Override
			public String toString() {
				return Messages.DateGroup_7;
			}
		};
	}

	private DateType type;

	public DateGroup(DateType type) {
		super();
		this.type = type;
	}

	@Override
	public String getName() {
		return type.toString();
	}

	public DateType getType() {
		return type;
	}

	/**
	 * Changing the type also changes the group's name and where it sorts.
	 */
	public void setType(DateType type) {
		this.type = type;
	}
	
	public int compareTo(DateGroup other) {
		return type.compareTo(other.type);
	}

}
