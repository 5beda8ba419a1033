/*
 * Supplies a shared singleton resource type whose fixed id the folder provider compares against to
 * recognise masker resources.
 */
package com.lanronia.change.masker.jobs.project;

import com.lanronia.change.projects.IResourceType;

public class DataMaskerResorceType implements IResourceType{

	public static final DataMaskerResorceType INSTANCE = new DataMaskerResorceType();
	
	public static final String ID = "com.lanronia.change.masker.extract.resourceType"; //$NON-NLS-1$
	
	@Override
	public String getId() {
		return ID;
	}

}
