package com.lanronia.change.masker.emf.job.model.dataset;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource;

/**
 * A representation of the model object '<em><b>Change Job XML Data Source Item</b></em>'.
 * 
 */

public interface ChangeJobXMLDataSourceItem extends ChangeJobItem<DataSetJob>{

	/**
	 * Returns the value of the '<em><b>Xml Data Source</b></em>' reference.
	 * 
	 * @return the value of the '<em>Xml Data Source</em>' reference.
	 * @see #setXmlDataSource(XMLDataSource)
	 */
	XMLDataSource getXmlDataSource();

	/**
	 * Sets the value of the '{@link com.lanronia.change.masker.emf.job.model.dataset.ChangeJobXMLDataSourceItem#getXmlDataSource <em>Xml Data Source</em>}' reference.
	 * 
	 * @param value the new value of the '<em>Xml Data Source</em>' reference.
	 * @see #getXmlDataSource()
	 */
	void setXmlDataSource(XMLDataSource value);

} // ChangeJobXMLDataSourceItem
