package com.lanronia.change.masker.emf.job.model.dataset;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.dt.emf.model.shared.dt.FFDataSource;

/**
 * A representation of the model object '<em><b>Change Job FF Data Source Item</b></em>'.
 * 
 */

public interface ChangeJobFFDataSourceItem extends ChangeJobItem<DataSetJob>{

	/**
	 * Returns the value of the '<em><b>Ff Data Source</b></em>' reference.
	 * 
	 * @return the value of the '<em>Ff Data Source</em>' reference.
	 * @see #setFfDataSource(FFDataSource)
	 */
	FFDataSource getFfDataSource();

	/**
	 * Sets the value of the '{@link com.lanronia.change.masker.emf.job.model.dataset.ChangeJobFFDataSourceItem#getFfDataSource <em>Ff Data Source</em>}' reference.
	 * 
	 * @param value the new value of the '<em>Ff Data Source</em>' reference.
	 * @see #getFfDataSource()
	 */
	void setFfDataSource(FFDataSource value);

} // ChangeJobFFDataSourceItem
