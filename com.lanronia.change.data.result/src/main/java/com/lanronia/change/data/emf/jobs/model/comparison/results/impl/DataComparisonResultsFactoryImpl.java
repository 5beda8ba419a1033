package com.lanronia.change.data.emf.jobs.model.comparison.results.impl;

import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResultDetail;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataComparisonResultsFactory;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataComparisonResultsPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataJobType;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer;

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
public class DataComparisonResultsFactoryImpl extends EFactoryImpl implements DataComparisonResultsFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static DataComparisonResultsFactory init() {
		try {
			DataComparisonResultsFactory theDataComparisonResultsFactory = (DataComparisonResultsFactory)EPackage.Registry.INSTANCE.getEFactory(DataComparisonResultsPackage.eNS_URI);
			if (theDataComparisonResultsFactory != null) {
				return theDataComparisonResultsFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DataComparisonResultsFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public DataComparisonResultsFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT: return createDataChangeJobResult();
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT_DETAIL: return createDataChangeJobResultDetail();
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER: return createDataResultTableContainer();
			case DataComparisonResultsPackage.DATA_RESULT_TABLE: return createDataResultTable();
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
			case DataComparisonResultsPackage.DATA_JOB_TYPE:
				return createDataJobTypeFromString(eDataType, initialValue);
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
			case DataComparisonResultsPackage.DATA_JOB_TYPE:
				return convertDataJobTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * @generated
	 */
	public DataChangeJobResult createDataChangeJobResult() {
		DataChangeJobResultImpl dataChangeJobResult = new DataChangeJobResultImpl();
		return dataChangeJobResult;
	}

	/**
	 * @generated
	 */
	public DataChangeJobResultDetail createDataChangeJobResultDetail() {
		DataChangeJobResultDetailImpl dataChangeJobResultDetail = new DataChangeJobResultDetailImpl();
		return dataChangeJobResultDetail;
	}

	/**
	 * @generated
	 */
	public DataResultTableContainer createDataResultTableContainer() {
		DataResultTableContainerImpl dataResultTableContainer = new DataResultTableContainerImpl();
		return dataResultTableContainer;
	}

	/**
	 * @generated
	 */
	public DataResultTable createDataResultTable() {
		DataResultTableImpl dataResultTable = new DataResultTableImpl();
		return dataResultTable;
	}

	/**
	 * @generated
	 */
	public DataJobType createDataJobTypeFromString(EDataType eDataType, String initialValue) {
		DataJobType result = DataJobType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * @generated
	 */
	public String convertDataJobTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public DataComparisonResultsPackage getDataComparisonResultsPackage() {
		return (DataComparisonResultsPackage)getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static DataComparisonResultsPackage getPackage() {
		return DataComparisonResultsPackage.eINSTANCE;
	}

} //DataComparisonResultsFactoryImpl
