/*
 * Plugs schema migration jobs into the generic job populator. Each indexed Lucene Document is
 * wrapped in a DefaultChangeJob, the job is typed as SCHEMA_MIGRATION_LITERAL, and display labels
 * are read from the Messages bundle.
 */
package com.lanronia.change.schema.jobs.migration;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.ui.jobs.AbstractChangeJobPopulator;
import com.lanronia.change.common.ui.jobs.DefaultChangeJob;
import com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationJob;

import org.apache.lucene.document.Document;

/**
 * {@link AbstractChangeJobPopulator} for {@link SchemaMigrationJob}s
 */
public class SchemaMigrationJobPopulator extends
		AbstractChangeJobPopulator<SchemaMigrationJob> {

	@Override
	protected DefaultChangeJob<SchemaMigrationJob> createChangeJob(
			Document document) {
		// Each call builds a new wrapper around the given document, with no caching between calls.
		return new DefaultChangeJob<SchemaMigrationJob>(document);
	}

	@Override
	protected EnumJobType getEnumJobType() {
		return EnumJobType.SCHEMA_MIGRATION_LITERAL;
	}

	@Override
	public String getJobModel() {
		// The model label uses the SchemaJobLabel key, while getJobType below uses the
		// MigrationJobLabel key.
		return Messages.SchemaMigrationJobPopulator_SchemaJobLabel;
	}

	@Override
	public String getJobType() {
		return Messages.SchemaMigrationJobPopulator_MigrationJobLabel;
	}

	@Override
	public int getMaxTargets() {
		return -1;
	}
}
