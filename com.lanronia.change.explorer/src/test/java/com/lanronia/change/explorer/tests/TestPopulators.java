package com.lanronia.change.explorer.tests;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.ui.jobs.AbstractChangeJobPopulator;
import com.lanronia.change.common.ui.jobs.DefaultChangeJob;

import org.apache.lucene.document.Document;

/**
 * The populators of the two job types that the test plugin.xml contributes, written as the job
 * parts write theirs: both are comparisons, one of schemas and one of data.
 */
public final class TestPopulators {

	private TestPopulators() {
	}

	public static class SchemaComparisons extends AbstractChangeJobPopulator<ChangeJob> {
		@Override
		protected DefaultChangeJob<?> createChangeJob(Document document) {
			return new DefaultChangeJob<ChangeJob>(document);
		}

		@Override
		protected EnumJobType getEnumJobType() {
			return EnumJobType.SCHEMA_COMPARE_LITERAL;
		}

		public String getJobType() {
			return "comparison";
		}

		public String getJobModel() {
			return "schema";
		}

		public int getMaxTargets() {
			return 1;
		}
	}

	public static class DataComparisons extends SchemaComparisons {
		@Override
		protected EnumJobType getEnumJobType() {
			return EnumJobType.DATA_COMPARE_LITERAL;
		}

		@Override
		public String getJobModel() {
			return "data";
		}
	}
}
