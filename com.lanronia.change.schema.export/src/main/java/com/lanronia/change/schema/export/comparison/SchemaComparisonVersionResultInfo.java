/*
 * Mutable holder that pairs one schema comparison version with its comparison result. The
 * constructor sets both, and each setter replaces one reference on its own; no null checks are
 * made, so either may be null.
 */
package com.lanronia.change.schema.export.comparison;

import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;

public class SchemaComparisonVersionResultInfo {

	
	/**
	 * constructor
	 */

	public SchemaComparisonVersionResultInfo(SchemaComparisonVersion  schemaArchiveRealVersion ,
			SchemaComparisonResult schemComparisonResult){
		
	   // Stores the given references directly; neither object is copied, so later changes to them
	   // are visible through the getters.
	   this.schemaComparisonVersion =  schemaArchiveRealVersion;
	   this.schemaComparisonResult = schemComparisonResult ;   
		
	}
	
	public SchemaComparisonVersion getComparisonVersion() {
		return this.schemaComparisonVersion;
	} 

	public void setComparisonVersion(SchemaComparisonVersion archiveVersion) {
		this.schemaComparisonVersion = archiveVersion;
	} 

	public SchemaComparisonResult getComparisonResult() {
		return this.schemaComparisonResult;
	} 

	public void setComparisonResult(SchemaComparisonResult comparisonResult) {
		this.schemaComparisonResult = comparisonResult;
	} 
	
	
	/**
	 * private field schemaComparisonVersion
	 */
	private SchemaComparisonVersion schemaComparisonVersion;

	/**
	 * private field schemaComparisonResult
	 */
	private SchemaComparisonResult schemaComparisonResult;

	
}
