/*
 * Contract shared by the standard explorer nodes: a ChangeJobsNodeType, a loaded flag and a
 * display name, on top of IModeledObject.
 */
package com.lanronia.change.config.standard.explorer;

import com.lanronia.change.common.systemmodel.model.IModeledObject;
import com.lanronia.change.jobs.explorer.model.ChangeJobsNodeType;

public interface IConfigStandardExplorerNode extends IModeledObject {

	public ChangeJobsNodeType getType();

	public boolean isLoaded();

	public String getName();

}
