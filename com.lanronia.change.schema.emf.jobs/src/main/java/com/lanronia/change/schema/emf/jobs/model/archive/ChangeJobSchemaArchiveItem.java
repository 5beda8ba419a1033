package com.lanronia.change.schema.emf.jobs.model.archive;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Job Schema Archive Item</b></em>'. <!-- end-user-doc -->
 * 
 * @see com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage#getChangeJobSchemaArchiveItem()
 * @model
 * @generated
 */
public interface ChangeJobSchemaArchiveItem extends ChangeJobItem<SchemaArchiveJob> {

	/**
	 * Returns the value of the '<em><b>Schema Archive Version</b></em>' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Schema Archive Version</em>' reference.
	 * @see #setSchemaArchiveVersion(SchemaArchiveVersion)
	 * @see com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage#getChangeJobSchemaArchiveItem_SchemaArchiveVersion()
	 * @model
	 * @generated
	 */
	SchemaArchiveVersion getSchemaArchiveVersion();

	/**
	 * Sets the value of the '{@link com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem#getSchemaArchiveVersion <em>Schema Archive Version</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Schema Archive Version</em>' reference.
	 * @see #getSchemaArchiveVersion()
	 * @generated
	 */
	void setSchemaArchiveVersion(SchemaArchiveVersion value);
} // ChangeJobSchemaArchiveItem
