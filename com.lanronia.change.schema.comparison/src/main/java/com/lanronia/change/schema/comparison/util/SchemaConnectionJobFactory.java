/*
 * Picks the connection-check job for a change job by its job type, so that only schema comparison
 * jobs skip the check for static-version items.
 */
package com.lanronia.change.schema.comparison.util;

import com.lanronia.change.common.editor.action.InspectConnectionJob;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumJobType;

public class SchemaConnectionJobFactory {

	public InspectConnectionJob getConnectionJob(ChangeJob job)
	{
		if ( job.getJobType().equals( EnumJobType.SCHEMA_COMPARE_LITERAL ) ){
			return new SchemaComparisonConnectionJob( job ); 	
		}else{
			// Every job type other than SCHEMA_COMPARE_LITERAL gets the plain base class.
			return new InspectConnectionJob( job ); 
		}
	} 
	
}
