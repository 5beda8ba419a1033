package com.lanronia.change.masker.emf.job.model.dataset;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;

/**
 * A representation of the model object '<em><b>Change Job Published Source Item</b></em>'.
 * 
 */

public interface ChangeJobPublishedSourceItem extends ChangeJobItem<DataSetJob>{

	/**
	 * Returns the value of the '<em><b>Published Data Source</b></em>' reference.
	 * 
	 * @return the value of the '<em>Published Data Source</em>' reference.
	 * @see #setPublishedDataSource(PublishedDataSource)
	 */
	PublishedDataSource getPublishedDataSource();

	/**
	 * Sets the value of the '{@link com.lanronia.change.masker.emf.job.model.dataset.ChangeJobPublishedSourceItem#getPublishedDataSource <em>Published Data Source</em>}' reference.
	 * 
	 * @param value the new value of the '<em>Published Data Source</em>' reference.
	 * @see #getPublishedDataSource()
	 */
	void setPublishedDataSource(PublishedDataSource value);

} // ChangeJobPublishedSourceItem
