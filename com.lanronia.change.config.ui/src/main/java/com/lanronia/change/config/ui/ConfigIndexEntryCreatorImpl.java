package com.lanronia.change.config.ui;

import com.lanronia.change.common.jobs.index.DefaultIndexEntryCreatorImpl;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchivePackage;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonPackage;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage;

/**
 * Index entry creator for the configuration jobs.
 * 
 */
public class ConfigIndexEntryCreatorImpl extends DefaultIndexEntryCreatorImpl {
	/**
	 * Constructor.
	 */
	public ConfigIndexEntryCreatorImpl() {
		super();
	}

	/**
	 * Initialize model packages.
	 * 
	 * @param extension
	 *            file extension for job
	 */
	@Override
	public void init(final String extension) {
		// Reading the package instances makes sure they are initialized.
		ConfigComparisonPackage comparisonPackage = ConfigComparisonPackage.eINSTANCE;
		ConfigArchivePackage archivePackage = ConfigArchivePackage.eINSTANCE;
		ConfigStandardPackage standardPackage = ConfigStandardPackage.eINSTANCE;
		// This runs after the three package reads above, so all config packages are registered
		// before the default creator initializes.
		super.init(extension);
	}
}
