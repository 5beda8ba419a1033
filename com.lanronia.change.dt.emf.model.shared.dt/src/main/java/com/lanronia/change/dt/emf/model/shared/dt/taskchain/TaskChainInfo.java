/*
 * Top-level model object for a task chain: a name, a status and a UI string, an ordered list of
 * run-task actions, and a string-to-string property map.
 */
package com.lanronia.change.dt.emf.model.shared.dt.taskchain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * @ModelObject
 */
public interface TaskChainInfo extends EObject {

	public String getTaskChainName();

	public void setTaskChainName(String value);

	/**
	 * Containment list, so each action object belongs to one chain at a time.
	 */
	public EList<com.lanronia.change.dt.emf.model.shared.dt.taskchain.RunTaskActionInfo> getRunTaskActionInfos();

	public String getUiInfo();

	public void setUiInfo(String value);

	public String getTaskChainStatus();

	public void setTaskChainStatus(String value);

	public EMap<java.lang.String,java.lang.String> getProperties();

	void toHelpString();

}
