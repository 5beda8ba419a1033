package com.lanronia.change.masker.datasources.composites;

import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;

/**
 * Interface for Datasource composite to be used across Wizard and Editor.
 */
public interface IDataSourceComposite {
	
	/**
	 * Method to check for Valid Entries.
	 * @return true for valid Entries, else false.
	 */
	boolean validateEntries();
	/**
	 * Initializes the UI components to the information available in datasource.
	 * @param datasource
	 */
	void initComposite(IDataSource datasource);
	/**
	 * This method is used to update the datasource information with the data
	 * entered in the UI components.
	 * @param datasource
	 */
	void updateDataSource(IDataSource datasource);
	/**
	 * Add listeners to the UI components
	 */
	void addListeners();
}
