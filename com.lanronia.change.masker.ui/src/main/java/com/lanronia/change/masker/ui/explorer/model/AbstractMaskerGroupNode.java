package com.lanronia.change.masker.ui.explorer.model;

/**
 * Base of the nodes the masker adds to the project explorer under a project's Data Masking folder:
 * the group nodes and the nodes of the data sources, selection lists and rules in them. Each node
 * knows the name of the project it belongs to; nodes that show a model object hand it out.
 */
public abstract class AbstractMaskerGroupNode
{
	/** the name of the project the node belongs to */
	private String project = null;

	/**
	 * @return the name of the project the node belongs to, or null when none was set
	 */
	public String getProject()
	{
		return project;
	}

	/**
	 * @param project the name of the project the node belongs to
	 */
	public void setProject(String project)
	{
		this.project = project;
	}

	/**
	 * @return the model object the node shows; group nodes show none
	 */
	public Object getModelObject()
	{
		return null;
	}
}
