package com.lanronia.change.schema.emf.jobs.model.archive;

import com.lanronia.change.common.jobs.model.options.AbstractOption;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Include Dependencies Archive Option</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage#getIncludeDependenciesArchiveOption()
 * @model
 * @generated
 */
public interface IncludeDependenciesArchiveOption extends AbstractOption {
} // IncludeDependenciesArchiveOption
