/*
 * Model object for one action in a task chain, naming a target task and a precondition, and owning
 * its event entries.
 */
package com.lanronia.change.dt.emf.model.shared.dt.taskchain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * @ModelObject
 */
public interface RunTaskActionInfo extends EObject {

	public String getTargetTaskId();

	public void setTargetTaskId(String value);

	public String getPreCondition();

	public void setPreCondition(String value);

	public String getActionId();

	public void setActionId(String value);

	/**
	 * The list is created on first access and owns its entries.
	 */
	public EList<com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo> getEventInfos();

	/**
	 * Prints the target task id and precondition to standard output.
	 */
	void toHelpString();
}
