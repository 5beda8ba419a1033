/*
 * Names of the Lucene fields in an indexed job or standard document. toString yields the stored
 * field name, so changing one of these strings changes the name under which new documents hold
 * that value.
 */
package com.lanronia.change.common.jobs.index;

public enum EnumChangeJobDocumentFields {
	NAME("name"),ID("id"),TYPE("type"),DESCRIPTION("description"),URI("uri"),CREATED("created"), MODIFIED("modified"),RUN("run"),
	SOURCE("source"),SOURCE_NAME("sourceName"),SOURCE_TYPE("sourceType"),SOURCE_VERSION("sourceVersion"),
	TARGET("target"),TARGET_NAME("targetName"),TARGET_TYPE("targetType"),TARGET_VERSION("targetVersion"),
	COMPLIANCE_JOB("complianceJob"),PROJECT("project");
	
	private final String fieldName;
	
	EnumChangeJobDocumentFields(final String fieldName) {
		this.fieldName = fieldName;
	}
	
	@Override
	public String toString() {
		return fieldName;
	}
}
