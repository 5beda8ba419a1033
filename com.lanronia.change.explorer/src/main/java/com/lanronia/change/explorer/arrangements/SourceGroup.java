/*
 * A group named by one job source, with a null source replaced by the default group name, and
 * ordered by name ignoring case.
 */
package com.lanronia.change.explorer.arrangements;

import com.lanronia.change.explorer.model.ChangeExplorerGroup;

public class SourceGroup extends ChangeExplorerGroup implements
		Comparable<SourceGroup> {

	private String source;

	public SourceGroup(String source) {

		this.source = source;
		if (source == null) {
			this.source = Messages.SourceGroup_0;
		}
	}

	public String getName() {

		return source;
	}

	public int compareTo(SourceGroup o) {

		// Null names sort before all others, and names that differ only in case compare as 0.
		if (getName() == null) {
			if (o.getName() == null) {

				return 0;
			}

			return Integer.MIN_VALUE;
		} else if (o.getName() == null) {

			return Integer.MAX_VALUE;
		}

		return getName().toLowerCase().compareTo(o.getName().toLowerCase());
	}
}
