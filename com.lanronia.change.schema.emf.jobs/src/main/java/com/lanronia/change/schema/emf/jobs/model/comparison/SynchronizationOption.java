package com.lanronia.change.schema.emf.jobs.model.comparison;

import com.lanronia.change.common.jobs.model.options.AbstractOption;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Synchronization Option</b></em>'. <!-- end-user-doc -->
 * <!-- begin-model-doc --> Local object synchronization options. Namely: Manual and Automatic. <!-- end-model-doc -->
 * 
 * 
 * @see com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonPackage#getSynchronizationOption()
 * @model kind="class"
 * @generated
 */
public interface SynchronizationOption extends AbstractOption {
} // SynchronizationOption
