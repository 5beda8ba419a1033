/*
 * Adapts an Eclipse progress monitor to the archive monitor interface by forwarding cancellation
 * checks and subtask names. The assert rejects a null monitor only when assertions are enabled.
 */
package com.lanronia.change.schema.archive.algorithm;

import com.lanronia.dbobject.facilities.change.schema.archive.algoritm.ISchemaArchiveMonitor;

import org.eclipse.core.runtime.IProgressMonitor;

public class SchemaArchiveMonitor implements ISchemaArchiveMonitor {

	private IProgressMonitor monitor;
	
	public SchemaArchiveMonitor(final IProgressMonitor monitor){
		assert monitor != null;
		this.monitor = monitor;
	}	
	
	public boolean isCanceled(){
		return monitor.isCanceled();
	}

	public void subTask(final String subTaskName){
		monitor.subTask(subTaskName);
	}
}
