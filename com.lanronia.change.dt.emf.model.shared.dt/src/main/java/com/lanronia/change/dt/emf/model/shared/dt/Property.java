package com.lanronia.change.dt.emf.model.shared.dt;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Property</b></em>': one property of a component
 * capability definition, with its flags and its {@link Restriction}.
 *
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getProperty()
 * @model
 * @generated
 */
public interface Property extends EObject {
	/**
	 * @see #setName(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getProperty_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * @generated
	 */
	void setName(String value);

	/**
	 * @see #setDisplayName(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getProperty_DisplayName()
	 * @model
	 * @generated
	 */
	String getDisplayName();

	/**
	 * @generated
	 */
	void setDisplayName(String value);

	/**
	 * @see #setHideDisplay(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getProperty_HideDisplay()
	 * @model
	 * @generated
	 */
	boolean isHideDisplay();

	/**
	 * @generated
	 */
	void setHideDisplay(boolean value);

	/**
	 * @see #setRuntimeProp(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getProperty_RuntimeProp()
	 * @model
	 * @generated
	 */
	boolean isRuntimeProp();

	/**
	 * @generated
	 */
	void setRuntimeProp(boolean value);

	/**
	 * @see #setInternalProp(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getProperty_InternalProp()
	 * @model
	 * @generated
	 */
	boolean isInternalProp();

	/**
	 * @generated
	 */
	void setInternalProp(boolean value);

	/**
	 * @see #setMandatoryProp(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getProperty_MandatoryProp()
	 * @model
	 * @generated
	 */
	boolean isMandatoryProp();

	/**
	 * @generated
	 */
	void setMandatoryProp(boolean value);

	/**
	 * @see #setEncryptedProp(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getProperty_EncryptedProp()
	 * @model
	 * @generated
	 */
	boolean isEncryptedProp();

	/**
	 * @generated
	 */
	void setEncryptedProp(boolean value);

	/**
	 * @see #setPreprocessedProp(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getProperty_PreprocessedProp()
	 * @model
	 * @generated
	 */
	boolean isPreprocessedProp();

	/**
	 * @generated
	 */
	void setPreprocessedProp(boolean value);

	/**
	 * @see #setTrimmableProp(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getProperty_TrimmableProp()
	 * @model
	 * @generated
	 */
	boolean isTrimmableProp();

	/**
	 * @generated
	 */
	void setTrimmableProp(boolean value);

	/**
	 * @see #setRestriction(Restriction)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getProperty_Restriction()
	 * @model
	 * @generated
	 */
	Restriction getRestriction();

	/**
	 * @generated
	 */
	void setRestriction(Restriction value);

	/**
	 * Returns the value of the '<em><b>Impact Analysis Qualifier</b></em>' attribute list.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getProperty_ImpactAnalysisQualifier()
	 * @model
	 * @generated
	 */
	EList<String> getImpactAnalysisQualifier();

	/**
	 * Takes the qualifiers from the given text.
	 * @model
	 * @generated
	 */
	void setImpactAnalysisQualifier(String srchString);

	/**
	 * Answers whether the given qualifier is one of this property's qualifiers.
	 * @model
	 * @generated
	 */
	boolean isImpactAnalysisQualifier(String str);

} // Property
