package com.lanronia.change.masker.datasources.composites;

/**
 * Interface by which a Parent which contains the DataSourceComposite can make modifications 
 * to itself when necessary
 *
 */
public interface IDataSourceModifier {
	
	/**
	 * Called after every text edit or selection in a child composite, so it should check the whole
	 * UI again.
	 */
	public void validateUI();

}
