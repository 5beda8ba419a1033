/*
 * Imports configuration archive jobs (CAJ extension) through the shared job import flow. After
 * each result is copied, its source name is set from the destination job's source item.
 */
package com.lanronia.change.config.jobs.importer.zip;

import com.lanronia.change.common.jobs.importer.zip.AbstractJobImporter;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;

/**
 * import a configuration archive job
 * 
 */
public class ConfigArchiveImporter extends AbstractJobImporter<ConfigurationArchiveJob> {

	public EnumResourceExtension getResourceExtension() {
		return EnumResourceExtension.CAJ;
	}

	/**
	 * The base copy runs first, so the source name it carried over is then replaced with the
	 * destination job's source item name.
	 */
	@Override
	protected void importResult(ChangeJobResult<?> fromResult, ChangeJobResult<?> toResult, ConfigurationArchiveJob toJob) {
		super.importResult(fromResult, toResult, toJob);

		// Update the result name identification.
		toResult.setSourceName(toJob.getSourceItem().getName());
	}

}
