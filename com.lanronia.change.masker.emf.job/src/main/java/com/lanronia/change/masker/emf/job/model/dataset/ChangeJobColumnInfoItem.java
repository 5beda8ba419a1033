package com.lanronia.change.masker.emf.job.model.dataset;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;

/**
 * A representation of the model object '<em><b>Change Job Column Info Item</b></em>'.
 * 
 */

public interface ChangeJobColumnInfoItem extends ChangeJobItem<DataSetJob>{

	/**
	 * Returns the value of the '<em><b>Column Info</b></em>' reference.
	 * 
	 * @return the value of the '<em>Column Info</em>' reference.
	 * @see #setColumnInfo(ColumnInfo)
	 */
	ColumnInfo getColumnInfo();

	/**
	 * Sets the value of the '{@link com.lanronia.change.masker.emf.job.model.dataset.ChangeJobColumnInfoItem#getColumnInfo <em>Column Info</em>}' reference.
	 * 
	 * @param value the new value of the '<em>Column Info</em>' reference.
	 * @see #getColumnInfo()
	 */
	void setColumnInfo(ColumnInfo value);

} // ChangeJobColumnInfoItem
