package com.lanronia.change.config.emf.jobs.model.standard;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ConfigurationStandardSource extends EObject {

	/**
	 * Returns the value of the '<em><b>Static</b></em>' attribute.
	 * <p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Static</em>' attribute.
	 * @see #setStatic(boolean)
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage#getConfigurationStandardSource_Static()
	 * @model
	 * @generated
	 */
	boolean isStatic();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource#isStatic <em>Static</em>}' attribute.
	 * <p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Static</em>' attribute.
	 * @see #isStatic()
	 * @generated
	 */
	void setStatic(boolean value);

	/**
	 * Returns the value of the '<em><b>Override Properties</b></em>' containment reference list.
	 * The list contents are of type {@link com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty}.
	 * <p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Override Properties</em>' containment reference list.
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage#getConfigurationStandardSource_OverrideProperties()
	 * @model containment="true"
	 * @generated
	 */
	EList<ArchiveConfigurationProperty> getOverrideProperties();

	/**
	 * Returns the value of the '<em><b>Content Changed</b></em>' attribute.
	 * <p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Content Changed</em>' attribute.
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage#getConfigurationStandardSource_ContentChanged()
	 * @model changeable="false"
	 * @generated
	 */
	boolean isContentChanged();

	/**
	 * @generated NOT
	 */
	public List<Class<?>> getSupportedTypes();

	/**
	 * @generated NOT
	 */
	public Object adapt(Class<?> type);

} // ConfigurationStandardSource
