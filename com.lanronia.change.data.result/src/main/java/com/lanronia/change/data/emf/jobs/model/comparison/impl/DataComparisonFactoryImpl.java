package com.lanronia.change.data.emf.jobs.model.comparison.impl;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonFactory;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class DataComparisonFactoryImpl extends EFactoryImpl implements DataComparisonFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static DataComparisonFactory init() {
		try {
			DataComparisonFactory theDataComparisonFactory = (DataComparisonFactory)EPackage.Registry.INSTANCE.getEFactory(DataComparisonPackage.eNS_URI);
			if (theDataComparisonFactory != null) {
				return theDataComparisonFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DataComparisonFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public DataComparisonFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DataComparisonPackage.DATA_COMPARISON_JOB: return createDataComparisonJob();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case DataComparisonPackage.ENUM_COMPARISON_OPTIONS:
				return createEnumComparisonOptionsFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case DataComparisonPackage.ENUM_COMPARISON_OPTIONS:
				return convertEnumComparisonOptionsToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * @generated
	 */
	public DataComparisonJob createDataComparisonJob() {
		DataComparisonJobImpl dataComparisonJob = new DataComparisonJobImpl();
		dataComparisonJob.setJobType(EnumJobType.DATA_COMPARE_LITERAL);
		return dataComparisonJob;
	}

	/**
	 * Creates a data comparison job of type DATA_COMPARE_LITERAL with the default value of every
	 * comparison option.
	 * @generated NOT
	 */
	public DataComparisonJob createNewDataComparisonJob() {
		DataComparisonJob job = createDataComparisonJob();
		for (EnumComparisonOptions option : EnumComparisonOptions.VALUES) {
			job.getComparisonOptions().put(option.getKey(), option.isDefaultValue());
		}
		return job;
	}

	/**
	 * @generated
	 */
	public EnumComparisonOptions createEnumComparisonOptionsFromString(EDataType eDataType, String initialValue) {
		EnumComparisonOptions result = EnumComparisonOptions.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * @generated
	 */
	public String convertEnumComparisonOptionsToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public DataComparisonPackage getDataComparisonPackage() {
		return (DataComparisonPackage)getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static DataComparisonPackage getPackage() {
		return DataComparisonPackage.eINSTANCE;
	}

} //DataComparisonFactoryImpl
