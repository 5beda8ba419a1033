/*
 * Contract for holding a project name, an identifier and a location for one import or export, and
 * for reporting its resource type.
 */
package com.lanronia.change.common.jobs.importable;

import com.lanronia.change.common.jobs.model.EnumResourceExtension;

public interface ImportExportInformationContainer<T extends ImportableIdentifier> {

	public void setProject(String project);
	
	public void setIdentifier(T identifier);
	
	public T getIdentifier();
	
	public void setLocation(String location);
	
	public EnumResourceExtension getResourceExtension();
}
