/*
 * Makes sure the data comparison model package is set up before the default index entry creator
 * initializes from the given resource location.
 */
package com.lanronia.change.data.comparison.editor;

import com.lanronia.change.common.jobs.index.DefaultIndexEntryCreatorImpl;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonPackage;

/**
 * Loads the DataComparisonPackage into the singleton registry before initializing
 * 
 */
public class DataIndexEntryCreatorImpl extends DefaultIndexEntryCreatorImpl {

	@Override
	public void init(String resFileLocation) {
		// Reading eINSTANCE runs the package's static setup, and it must come before super.init.
		DataComparisonPackage pack = DataComparisonPackage.eINSTANCE;
		super.init(resFileLocation);
	}
}
