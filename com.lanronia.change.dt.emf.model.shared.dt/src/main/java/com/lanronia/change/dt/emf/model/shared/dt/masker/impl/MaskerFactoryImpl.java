package com.lanronia.change.dt.emf.model.shared.dt.masker.impl;

import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintObjectModel;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintType;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionListSourceType;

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
public class MaskerFactoryImpl extends EFactoryImpl implements MaskerFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static MaskerFactory init() {
		try {
			MaskerFactory theMaskerFactory = (MaskerFactory)EPackage.Registry.INSTANCE.getEFactory("com/lanronia/change/dt/emf/model/shared/dt/masker");
			if (theMaskerFactory != null) {
				return theMaskerFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new MaskerFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MaskerFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case MaskerPackage.PUBLISHED_DATA_SOURCE: return createPublishedDataSource();
			case MaskerPackage.PUBLISHED_TABLE_INFO: return createPublishedTableInfo();
			case MaskerPackage.MASKING_RULE: return createMaskingRule();
			case MaskerPackage.COLUMN_MASKING_RULE: return createColumnMaskingRule();
			case MaskerPackage.MASKED_COLUMN_INFO: return createMaskedColumnInfo();
			case MaskerPackage.RULE_PARAMETER: return createRuleParameter();
			case MaskerPackage.CONSTRAINT_OBJECT_MODEL: return createConstraintObjectModel();
			case MaskerPackage.OTHER_DATA_SOURCE: return createOtherDataSource();
			case MaskerPackage.SELECTION_LIST: return createSelectionList();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case MaskerPackage.CONSTRAINT_TYPE:
				return createConstraintTypeFromString(eDataType, initialValue);
			case MaskerPackage.SELECTION_LIST_SOURCE_TYPE:
				return createSelectionListSourceTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case MaskerPackage.CONSTRAINT_TYPE:
				return convertConstraintTypeToString(eDataType, instanceValue);
			case MaskerPackage.SELECTION_LIST_SOURCE_TYPE:
				return convertSelectionListSourceTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PublishedDataSource createPublishedDataSource() {
		PublishedDataSourceImpl publishedDataSource = new PublishedDataSourceImpl();
		return publishedDataSource;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PublishedTableInfo createPublishedTableInfo() {
		PublishedTableInfoImpl publishedTableInfo = new PublishedTableInfoImpl();
		return publishedTableInfo;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public MaskingRule createMaskingRule() {
		MaskingRuleImpl maskingRule = new MaskingRuleImpl();
		return maskingRule;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ColumnMaskingRule createColumnMaskingRule() {
		ColumnMaskingRuleImpl columnMaskingRule = new ColumnMaskingRuleImpl();
		return columnMaskingRule;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public MaskedColumnInfo createMaskedColumnInfo() {
		MaskedColumnInfoImpl maskedColumnInfo = new MaskedColumnInfoImpl();
		return maskedColumnInfo;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public RuleParameter createRuleParameter() {
		RuleParameterImpl ruleParameter = new RuleParameterImpl();
		return ruleParameter;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ConstraintObjectModel createConstraintObjectModel() {
		ConstraintObjectModelImpl constraintObjectModel = new ConstraintObjectModelImpl();
		return constraintObjectModel;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OtherDataSource createOtherDataSource() {
		OtherDataSourceImpl otherDataSource = new OtherDataSourceImpl();
		return otherDataSource;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SelectionList createSelectionList() {
		SelectionListImpl selectionList = new SelectionListImpl();
		return selectionList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ConstraintType createConstraintTypeFromString(EDataType eDataType, String initialValue) {
		ConstraintType result = ConstraintType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertConstraintTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SelectionListSourceType createSelectionListSourceTypeFromString(EDataType eDataType, String initialValue) {
		SelectionListSourceType result = SelectionListSourceType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertSelectionListSourceTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public MaskerPackage getMaskerPackage() {
		return (MaskerPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static MaskerPackage getPackage() {
		return MaskerPackage.eINSTANCE;
	}

} // MaskerFactoryImpl
