/*
 * EMF package metadata for the mapping model: namespace constants, numeric classifier and feature
 * ids, and accessors for the metamodel objects. The Impl classes switch on the int ids in their
 * eGet, eSet, eUnset and eIsSet methods, and the factory switches on them in create, so each id
 * must match its metamodel position. Literals fetches the same metamodel objects through
 * eINSTANCE, which MappingPackageImpl.init supplies.
 */
package com.lanronia.change.common.mapping.emf.model;

import com.lanronia.change.common.mapping.emf.model.impl.MappingPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface MappingPackage extends EPackage {
	String eNAME = "model"; //$NON-NLS-1$

	String eNS_URI = "http://www.lanronia.com/ChangeManager/5.0/Mapping"; //$NON-NLS-1$

	String eNS_PREFIX = "mapping"; //$NON-NLS-1$

	MappingPackage eINSTANCE = MappingPackageImpl.init();

	/**
	 * Classifier ids run from 0 to 3. MappingFactoryImpl dispatches on them through
	 * getClassifierID, so they must stay distinct.
	 */
	int MAPPING_HINT = 0;

	/**
	 * MappingHint feature ids count from zero. The feature count is one past the last id, so 3 + 1
	 * = 4.
	 */
	int MAPPING_HINT__SOURCE_PATH = 0;

	int MAPPING_HINT__TARGET_PATH = 1;

	int MAPPING_HINT__TARGET_PATHS = 2;

	int MAPPING_HINT__CHILDREN_AUTOMATICALLY_MAPPED = 3;

	int MAPPING_HINT_FEATURE_COUNT = 4;

	int MAPPING_SPECIFICATION = 1;

	/**
	 * Specification feature ids run from 0 to 2, and the feature count of 3 is one past TARGET_ID.
	 */
	int MAPPING_SPECIFICATION__MAPPING_HINTS = 0;

	int MAPPING_SPECIFICATION__OPTIONS = 1;

	int MAPPING_SPECIFICATION__TARGET_ID = 2;

	int MAPPING_SPECIFICATION_FEATURE_COUNT = 3;

	int MAPPING_CONTAINER = 2;

	/**
	 * The container has a single feature, so its count is 1.
	 */
	int MAPPING_CONTAINER__MAPPING_SPECIFICATIONS = 0;

	int MAPPING_CONTAINER_FEATURE_COUNT = 1;

	/**
	 * MappingOption is an enum data type rather than an EClass, so createFromString and
	 * convertToString dispatch on this id, and create does not.
	 */
	int MAPPING_OPTION = 3;

	EClass getMappingHint();

	EAttribute getMappingHint_SourcePath();

	EAttribute getMappingHint_TargetPath();

	EAttribute getMappingHint_TargetPaths();

	EAttribute getMappingHint_ChildrenAutomaticallyMapped();

	EClass getMappingSpecification();

	EReference getMappingSpecification_MappingHints();

    EReference getMappingSpecification_Options();

	EAttribute getMappingSpecification_TargetId();

	EClass getMappingContainer();

	EReference getMappingContainer_MappingSpecifications();

	EEnum getMappingOption();

	MappingFactory getMappingFactory();

	/**
	 * Each field is read from eINSTANCE once, when Literals initialises. The Impl classes return
	 * these objects from eStaticClass.
	 */
	public interface Literals {
		EClass MAPPING_HINT = MappingPackage.eINSTANCE.getMappingHint();

		EAttribute MAPPING_HINT__SOURCE_PATH = MappingPackage.eINSTANCE.getMappingHint_SourcePath();

		EAttribute MAPPING_HINT__TARGET_PATH = MappingPackage.eINSTANCE.getMappingHint_TargetPath();

		EAttribute MAPPING_HINT__TARGET_PATHS = MappingPackage.eINSTANCE.getMappingHint_TargetPaths();

		EAttribute MAPPING_HINT__CHILDREN_AUTOMATICALLY_MAPPED = MappingPackage.eINSTANCE.getMappingHint_ChildrenAutomaticallyMapped();

		EClass MAPPING_SPECIFICATION = MappingPackage.eINSTANCE.getMappingSpecification();

		EReference MAPPING_SPECIFICATION__MAPPING_HINTS = MappingPackage.eINSTANCE.getMappingSpecification_MappingHints();

        EReference MAPPING_SPECIFICATION__OPTIONS = MappingPackage.eINSTANCE.getMappingSpecification_Options();

		EAttribute MAPPING_SPECIFICATION__TARGET_ID = MappingPackage.eINSTANCE.getMappingSpecification_TargetId();

		EClass MAPPING_CONTAINER = MappingPackage.eINSTANCE.getMappingContainer();

		EReference MAPPING_CONTAINER__MAPPING_SPECIFICATIONS = MappingPackage.eINSTANCE.getMappingContainer_MappingSpecifications();

		EEnum MAPPING_OPTION = MappingPackage.eINSTANCE.getMappingOption();

    }

}
