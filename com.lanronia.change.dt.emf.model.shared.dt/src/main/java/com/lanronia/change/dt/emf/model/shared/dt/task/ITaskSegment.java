package com.lanronia.change.dt.emf.model.shared.dt.task;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * CDT Task Editor Specific definition for a Task Segment
 *
 */
public interface ITaskSegment extends EObject {

	
	/**
	 * Gets the column metadata for the specified index
	 * @param index
	 * @param direction
	 * @return
	 */
	public EList<ColumnInfo> getColumnInfo(String index, String direction);
	
	/**
	 * Validates the task Segment, to ensure that it's ready for publishing.
	 * @return
	 */
	public EList<String> validate();

} // ITaskSegment
