package com.lanronia.change.dt.emf.model.shared.dt;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Abstract Tree Object</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractTreeObject#getUserObject <em>User Object</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractTreeObject#isUsedAsTarget <em>Used As Target</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractTreeObject#getChildren <em>Children</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractTreeObject#getParent <em>Parent</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractTreeObject#getDisplayText <em>Display Text</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getAbstractTreeObject()
 * @model abstract="true"
 * @generated
 */
public interface AbstractTreeObject extends ITreeObject {
	/**
	 * Returns the value of the '<em><b>User Object</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>User Object</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>User Object</em>' reference.
	 * @see #setUserObject(AbstractDataSource)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getAbstractTreeObject_UserObject()
	 * @model
	 * @generated
	 */
	@Override
	AbstractDataSource getUserObject();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractTreeObject#getUserObject <em>User Object</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>User Object</em>' reference.
	 * @see #getUserObject()
	 * @generated
	 */
	void setUserObject(AbstractDataSource value);

	/**
	 * Returns the value of the '<em><b>Used As Target</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Used As Target</em>' attribute.
	 * @see #setUsedAsTarget(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getAbstractTreeObject_UsedAsTarget()
	 * @model
	 * @generated
	 */
	boolean isUsedAsTarget();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractTreeObject#isUsedAsTarget <em>Used As Target</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Used As Target</em>' attribute.
	 * @see #isUsedAsTarget()
	 * @generated
	 */
	void setUsedAsTarget(boolean value);

	/**
	 * Returns the value of the '<em><b>Children</b></em>' containment reference list.
	 * The list contents are of type {@link com.lanronia.change.dt.emf.model.shared.dt.ITreeObject}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Children</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Children</em>' containment reference list.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getAbstractTreeObject_Children()
	 * @model containment="true"
	 * @generated
	 */
	@Override
	EList<ITreeObject> getChildren();

	/**
	 * Returns the value of the '<em><b>Parent</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.lanronia.change.dt.emf.model.shared.dt.ITreeObject#getChildren <em>Children</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Parent</em>' container reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parent</em>' container reference.
	 * @see #setParent(ITreeObject)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getAbstractTreeObject_Parent()
	 * @see com.lanronia.change.dt.emf.model.shared.dt.ITreeObject#getChildren
	 * @model opposite="children" transient="false"
	 * @generated
	 */
	@Override
	ITreeObject getParent();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractTreeObject#getParent <em>Parent</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parent</em>' container reference.
	 * @see #getParent()
	 * @generated
	 */
	void setParent(ITreeObject value);

	/**
	 * Returns the value of the '<em><b>Display Text</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Display Text</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Display Text</em>' attribute.
	 * @see #setDisplayText(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getAbstractTreeObject_DisplayText()
	 * @model
	 * @generated
	 */
	String getDisplayText();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.AbstractTreeObject#getDisplayText <em>Display Text</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Display Text</em>' attribute.
	 * @see #getDisplayText()
	 * @generated
	 */
	void setDisplayText(String value);

}// AbstractTreeObject
