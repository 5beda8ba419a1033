/*
 * Receives node change notifications and mirrors them into a comparison result's node repository,
 * returning false to stop once the progress monitor is canceled.
 */
package com.lanronia.change.schema.comparison.algorithm;

import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;

import org.eclipse.core.runtime.IProgressMonitor;

public class ResultNodeObserver implements Observer {

	private IProgressMonitor monitor;
	private SchemaComparisonResult targetResult;
	
	public ResultNodeObserver( IProgressMonitor monitor, SchemaComparisonResult targetResult ) {
		super();
		this.monitor = monitor;
		this.targetResult = targetResult;
	}
	
	@Override
	public boolean observe(Object newNode, Object oldNode) {
		if(monitor.isCanceled()) {
			return false;
		}
		// A new node with no old one is added, and a new node with an old one replaces the stored
		// entry using the new node alone; a null new node changes nothing but still returns true.
		// The new node is cast to AlterResultInfo, so any other type throws ClassCastException.
		if( (newNode != null) && (oldNode == null) ) {
			targetResult.getResultNodeRepository().addResultNode((AlterResultInfo)newNode);
		}
		else if( (newNode != null ) && (oldNode != null) ) {
			targetResult.getResultNodeRepository().replaceResultNode((AlterResultInfo)newNode);
		}
		return true;
	}
}
