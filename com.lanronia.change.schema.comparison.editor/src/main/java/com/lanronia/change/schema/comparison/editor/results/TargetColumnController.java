package com.lanronia.change.schema.comparison.editor.results;

import com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonResultImpl;

/**
 * This class responsible for displaying source/target column whether the
 * comparison is running
 * 
 * 
 */
public class TargetColumnController {

	private boolean isComparisonRunning;
	
	
	
	/**
	 * The row's target name in slot 0 is replaced by a single space once the comparison has
	 * stopped and the row is done. A row is done when slot 3 equals 100, or when a result in slot
	 * 5 has status value 4.
	 */
	public String getLabel(Object element) {
		
		boolean doneValue =false;
		
		// differentiate if the comparison is still running or not
		Integer compareIndex = (Integer)((Object[]) element)[3];
		if(compareIndex==100)
			doneValue =true;
		
		
		// see the status of the comparison result;
		// if it is done and the comparison is stopped, don't show the target name
		Object resultRow =((Object[]) element)[5];
		if(resultRow instanceof SchemaComparisonResultImpl){
			SchemaComparisonResultImpl result=(SchemaComparisonResultImpl)((Object[]) element)[5];
			// When a result is present, its status overrides the compare-index check.
			doneValue=result.getStatus().getValue()==EnumSchemaComparisonStatus.DONE_VALUE;
		}
		if(!isComparisonRunning && doneValue)
			return " ";
		return (String) ((Object[]) element)[0];
	}

	
	public void setComparisonRunning(boolean isComparisonRunning) {
		this.isComparisonRunning = isComparisonRunning;
	}
}
