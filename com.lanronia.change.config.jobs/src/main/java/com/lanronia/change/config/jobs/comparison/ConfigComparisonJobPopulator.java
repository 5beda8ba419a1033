/*
 * Registers configuration comparison jobs with the job framework. It wraps each Lucene Document in
 * a DefaultChangeJob, takes the model and type names from localized messages, sets the enum job
 * type to CONFIG_COMPARE_LITERAL, and makes the jobs available only when the
 * compare-configurations license is present.
 */
package com.lanronia.change.config.jobs.comparison;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ConfigLicenseManager;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.ui.jobs.AbstractChangeJobPopulator;
import com.lanronia.change.common.ui.jobs.DefaultChangeJob;

import org.apache.lucene.document.Document;

/**
 * Comparison job populator for Configuration Comparison
 *
 */
public class ConfigComparisonJobPopulator extends AbstractChangeJobPopulator<ChangeJob>{

	@Override
	protected DefaultChangeJob<?> createChangeJob(Document doc) {
		return new DefaultChangeJob<ChangeJob>(doc);
	}

	@Override
	public String getJobModel() {
		return Messages.ConfigComparisonJobPopulator_ConfigJobs;
	}

	@Override
	public String getJobType() {
		return Messages.ConfigComparisonJobPopulator_ComparisonJobs;
	}

	@Override
	protected EnumJobType getEnumJobType() {
		return EnumJobType.CONFIG_COMPARE_LITERAL;
	}
	
	@Override
	public int getMaxTargets() {
		return -1;
	}

	@Override
	public boolean isJobLicensed() {
		return ConfigLicenseManager.isJobLicensed(EFeature.COMPARE_CONFIGURATIONS);
	}
}
