/*
 * Holds a display name and a ConfigurationStandard model object for one tree node of the standard
 * explorer, and leaves the node-type string and ChangeJobsNodeType to subclasses. Name and model
 * object are set through setters after construction, so getName, getModelObject and toString
 * return null until they are set.
 */
package com.lanronia.change.config.standard.explorer;

import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.jobs.explorer.model.ChangeJobsNodeType;

/**
 * Base class used as a placeholder in the Configuration Standard Explorer
 */
public abstract class AbstractStandardExplorerNode implements IConfigStandardExplorerNode {
	public final static String TYPE = "type";

	private String name;
	private Object parent;
	private ConfigurationStandard modelObj;

	public AbstractStandardExplorerNode() {
	}

	/**
	 * Returns true only when name equals TYPE ignoring case, value equals this node's own
	 * node-type string and the target's type is CHANGE_JOBS_NODE. For example, a
	 * ConfigStandardExplorerNode tested with ("type", "JobNode") on itself gives true, while a
	 * group node target fails because its type is ROOT_NODE.
	 */
	public boolean testAttribute(Object target, String name, String value) {
		if (!(target instanceof AbstractStandardExplorerNode))
			return false;

		if ((TYPE.equalsIgnoreCase(name)) && (getNodeType().equals(value))
				&& (((AbstractStandardExplorerNode)target).getType() == ChangeJobsNodeType.CHANGE_JOBS_NODE)) {
			return true;
		}
		return false;
	}

	@Override
	public ConfigurationStandard getModelObject() {
		return modelObj;
	}

	@Override
    public String getName() {
		return name;
	}

	public void setModelObj(ConfigurationStandard obj) {
		modelObj = obj;
    }

	public void setName(String name) {
		this.name = name;
	}

    @Override
    public String toString() {
        return getName();
    }

    protected abstract String getNodeType();

    @Override
    public abstract ChangeJobsNodeType getType();
}
