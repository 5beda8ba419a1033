/*
 * Provides a singleton resource type whose id is one fixed constant string.
 */
package com.lanronia.change.scheduler;

import com.lanronia.change.projects.IResourceType;

public final class BatchSchedulerResourceType implements IResourceType {

	public static final String ID = "com.lanronia.change.scheduler.resourceType"; //$NON-NLS-1$

	public static final BatchSchedulerResourceType INSTANCE = new BatchSchedulerResourceType();

	/**
	 * Private so INSTANCE stays the only instance.
	 */
	private BatchSchedulerResourceType() {}
	
	@Override  
	public String getId() {
		return ID;
	}

}
