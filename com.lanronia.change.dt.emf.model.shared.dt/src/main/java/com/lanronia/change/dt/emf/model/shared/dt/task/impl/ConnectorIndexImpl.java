package com.lanronia.change.dt.emf.model.shared.dt.task.impl;

import com.lanronia.change.dt.emf.model.shared.dt.impl.CloneableImpl;
import com.lanronia.change.dt.emf.model.shared.dt.task.ConnectorIndex;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Connector Index</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ConnectorIndexImpl#getIndex <em>Index</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ConnectorIndexImpl#getTsdConnectorName <em>Tsd Connector Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.ConnectorIndexImpl#isIsTSDConnector <em>Is TSD Connector</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ConnectorIndexImpl extends CloneableImpl implements ConnectorIndex {
	/**
	 * The default value of the '{@link #getIndex() <em>Index</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIndex()
	 * @generated
	 * @ordered
	 */
	protected static final String INDEX_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIndex() <em>Index</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIndex()
	 * @generated
	 * @ordered
	 */
	protected String index = INDEX_EDEFAULT;

	/**
	 * The default value of the '{@link #getTsdConnectorName() <em>Tsd Connector Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTsdConnectorName()
	 * @generated
	 * @ordered
	 */
	protected static final String TSD_CONNECTOR_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTsdConnectorName() <em>Tsd Connector Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTsdConnectorName()
	 * @generated
	 * @ordered
	 */
	protected String tsdConnectorName = TSD_CONNECTOR_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isIsTSDConnector() <em>Is TSD Connector</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsTSDConnector()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IS_TSD_CONNECTOR_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsTSDConnector() <em>Is TSD Connector</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsTSDConnector()
	 * @generated
	 * @ordered
	 */
	protected boolean isTSDConnector = IS_TSD_CONNECTOR_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected ConnectorIndexImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return TaskPackage.Literals.CONNECTOR_INDEX;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getIndex() {
		return index;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIndex(String newIndex) {
		String oldIndex = index;
		index = newIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.CONNECTOR_INDEX__INDEX, oldIndex, index));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTsdConnectorName() {
		return tsdConnectorName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTsdConnectorName(String newTsdConnectorName) {
		String oldTsdConnectorName = tsdConnectorName;
		tsdConnectorName = newTsdConnectorName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.CONNECTOR_INDEX__TSD_CONNECTOR_NAME, oldTsdConnectorName, tsdConnectorName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isIsTSDConnector() {
		return isTSDConnector;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIsTSDConnector(boolean newIsTSDConnector) {
		boolean oldIsTSDConnector = isTSDConnector;
		isTSDConnector = newIsTSDConnector;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.CONNECTOR_INDEX__IS_TSD_CONNECTOR, oldIsTSDConnector, isTSDConnector));
	}

	/*-----------------------------------------------------------------------------
	| NAME         clone
	| DESCRIPTION  Override clone from java's Object class so we can use EMF
	|              and do a deep clone
	|-----------------------------------------------------------------------------*/
	@Override
	public Object clone()  {
		try {
			ConnectorIndex eObjectClone = (ConnectorIndex) super.clone();
			return eObjectClone;
		} catch (CloneNotSupportedException e) {
			// Our code guarantees we'll never get here
			return null;
		}	
	}		
	
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TaskPackage.CONNECTOR_INDEX__INDEX:
				return getIndex();
			case TaskPackage.CONNECTOR_INDEX__TSD_CONNECTOR_NAME:
				return getTsdConnectorName();
			case TaskPackage.CONNECTOR_INDEX__IS_TSD_CONNECTOR:
				return isIsTSDConnector() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TaskPackage.CONNECTOR_INDEX__INDEX:
				setIndex((String)newValue);
				return;
			case TaskPackage.CONNECTOR_INDEX__TSD_CONNECTOR_NAME:
				setTsdConnectorName((String)newValue);
				return;
			case TaskPackage.CONNECTOR_INDEX__IS_TSD_CONNECTOR:
				setIsTSDConnector((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TaskPackage.CONNECTOR_INDEX__INDEX:
				setIndex(INDEX_EDEFAULT);
				return;
			case TaskPackage.CONNECTOR_INDEX__TSD_CONNECTOR_NAME:
				setTsdConnectorName(TSD_CONNECTOR_NAME_EDEFAULT);
				return;
			case TaskPackage.CONNECTOR_INDEX__IS_TSD_CONNECTOR:
				setIsTSDConnector(IS_TSD_CONNECTOR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TaskPackage.CONNECTOR_INDEX__INDEX:
				return INDEX_EDEFAULT == null ? index != null : !INDEX_EDEFAULT.equals(index);
			case TaskPackage.CONNECTOR_INDEX__TSD_CONNECTOR_NAME:
				return TSD_CONNECTOR_NAME_EDEFAULT == null ? tsdConnectorName != null : !TSD_CONNECTOR_NAME_EDEFAULT.equals(tsdConnectorName);
			case TaskPackage.CONNECTOR_INDEX__IS_TSD_CONNECTOR:
				return isTSDConnector != IS_TSD_CONNECTOR_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (index: ");
		result.append(index);
		result.append(", tsdConnectorName: ");
		result.append(tsdConnectorName);
		result.append(", isTSDConnector: ");
		result.append(isTSDConnector);
		result.append(')');
		return result.toString();
	}

} //ConnectorIndexImpl
