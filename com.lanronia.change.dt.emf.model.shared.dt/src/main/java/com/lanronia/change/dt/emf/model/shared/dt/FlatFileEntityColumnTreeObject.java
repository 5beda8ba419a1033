package com.lanronia.change.dt.emf.model.shared.dt;

/**
 * A representation of the model object '<em><b>Flat File Entity Column Tree Object</b></em>': the
 * tree node of one column of a flat file.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.FlatFileEntityColumnTreeObject#getColInfo <em>Col Info</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getFlatFileEntityColumnTreeObject()
 * @model
 * @generated
 */
public interface FlatFileEntityColumnTreeObject extends AbstractTreeObject {
	/**
	 * Returns the value of the '<em><b>Col Info</b></em>' containment reference.
	 * @see #setColInfo(ColumnInfo)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getFlatFileEntityColumnTreeObject_ColInfo()
	 * @model containment="true"
	 * @generated
	 */
	ColumnInfo getColInfo();

	/**
	 * @see #getColInfo()
	 * @generated
	 */
	void setColInfo(ColumnInfo value);

} // FlatFileEntityColumnTreeObject
