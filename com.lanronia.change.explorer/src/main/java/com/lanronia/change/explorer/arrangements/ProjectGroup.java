package com.lanronia.change.explorer.arrangements;

import com.lanronia.change.explorer.model.ChangeExplorerGroup;

/**
 * The group of the jobs of one project.
 */
public class ProjectGroup extends ChangeExplorerGroup implements Comparable<ProjectGroup> {

	private String project;

	public ProjectGroup(String project) {
		this.project = project;
	}

	@Override
	public String getName() {
		return project;
	}

	/**
	 * A null name sorts before any other; otherwise names are compared without regard to case.
	 */
	public int compareTo(ProjectGroup o) {
		if (getName() == null) {
			return o.getName() == null ? 0 : -1;
		} else if (o.getName() == null) {
			return 1;
		}
		return getName().toLowerCase().compareTo(o.getName().toLowerCase());
	}
}
