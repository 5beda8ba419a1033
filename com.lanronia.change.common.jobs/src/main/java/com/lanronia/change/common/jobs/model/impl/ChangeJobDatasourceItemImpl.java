package com.lanronia.change.common.jobs.model.impl;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>Change Job Datasource Item</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link
 * com.lanronia.change.common.jobs.model.impl.ChangeJobDatasourceItemImpl#getUniqueIdentifier <em>Unique
 * Identifier</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ChangeJobDatasourceItemImpl extends ChangeJobItemImpl<ServerIdentifier> implements ChangeJobDatasourceItem {
	/**
	 * The default value of the '{@link #getUniqueIdentifier() <em>Unique Identifier</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getUniqueIdentifier()
	 * @generated
	 * @ordered
	 */
	protected static final String UNIQUE_IDENTIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUniqueIdentifier() <em>Unique Identifier</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getUniqueIdentifier()
	 * @generated
	 * @ordered
	 */
	protected String uniqueIdentifier = UNIQUE_IDENTIFIER_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 * @generated
	 */
	protected ChangeJobDatasourceItemImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 */
	@Override
	protected EClass eStaticClass() {
		return ChangeJobPackage.Literals.CHANGE_JOB_DATASOURCE_ITEM;
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getUniqueIdentifier() {
		return uniqueIdentifier;
	}

	@Override
	public ServerIdentifier getData() {
		if (data == null) {
			IETDatasource ds = ETDatasourceManager.getInstance().getDatasource(getUniqueIdentifier());
			if (ds != null) {
				data = (ServerIdentifier) ds.getData();
			}
		}
		return data;
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setUniqueIdentifier(String newUniqueIdentifier) {
		String oldUniqueIdentifier = uniqueIdentifier;
		uniqueIdentifier = newUniqueIdentifier;
		if (!Objects.equals(oldUniqueIdentifier, newUniqueIdentifier)) {
			data = null;
		}
		//always fill the nonconstant data elements
		getData();
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB_DATASOURCE_ITEM__UNIQUE_IDENTIFIER,
					oldUniqueIdentifier, uniqueIdentifier));
		}

	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ChangeJobPackage.CHANGE_JOB_DATASOURCE_ITEM__UNIQUE_IDENTIFIER:
				return getUniqueIdentifier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ChangeJobPackage.CHANGE_JOB_DATASOURCE_ITEM__UNIQUE_IDENTIFIER:
				setUniqueIdentifier((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ChangeJobPackage.CHANGE_JOB_DATASOURCE_ITEM__UNIQUE_IDENTIFIER:
				setUniqueIdentifier(UNIQUE_IDENTIFIER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ChangeJobPackage.CHANGE_JOB_DATASOURCE_ITEM__UNIQUE_IDENTIFIER:
				return UNIQUE_IDENTIFIER_EDEFAULT == null ? uniqueIdentifier != null : !UNIQUE_IDENTIFIER_EDEFAULT
						.equals(uniqueIdentifier);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> This is not meant to be an API. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (uniqueIdentifier: ");
		result.append(uniqueIdentifier);
		result.append(')');
		return result.toString();
	}

	@Override
	public String getName() {
		return getData() == null ? "" : getData().getAlias(); //$NON-NLS-1$
	}

	@Override
	public String getSource() {
		ServerIdentifier serverId = getData();
		if (serverId != null) {
			String hostName = serverId.getHostName();
			if (hostName != null && !hostName.equals("")) { //$NON-NLS-1$
				return serverId.getHostName();
			}
			else {
				return serverId.getServerAlias() != null ? serverId.getServerAlias() : ""; //$NON-NLS-1$
			}
		}

		return ""; //$NON-NLS-1$

	}

	@Override
	public String getType() {
		return getData() == null ? "" : getData().getServerType().getName(); //$NON-NLS-1$
	}

	@Override
	public boolean isContentChanged() {
		// Get the latest values
		if (getUniqueIdentifier() != null) {
			IETDatasource ds = ETDatasourceManager.getInstance().getDatasource(getUniqueIdentifier());
			if (ds == null) {
				return false;
			}
			ServerIdentifier newValue = (ServerIdentifier) ds.getData();
			if (getData() == null || newValue == null) {
				return false;
			}

			boolean isChanged = getData().getAutoConnect() != newValue.getAutoConnect()
					|| getData().getTrustedConnection() != newValue.getTrustedConnection()
					|| getData().getUseSSLEncryption() != newValue.getUseSSLEncryption();

			if (isChanged
					|| !Objects.equals(getData().getAlias(), newValue.getAlias())
					|| !Objects.equals(getData().getCatalog(), newValue.getCatalog())
					|| !Objects.equals(getData().getUserName(), newValue.getUserName())
					|| !Objects.equals(getData().getServerType(), newValue.getServerType())
					|| !Objects.equals(getData().getPassword(), newValue.getPassword())
					|| !Objects.equals(getData().getDatabaseName(), newValue.getDatabaseName())
					|| !Objects.equals(getData().getDomain(), newValue.getDomain())
					|| !Objects.equals(getData().getHostName(), newValue.getHostName())
					|| !Objects.equals(getData().getService(), newValue.getService())
					|| getData().getPort() != newValue.getPort()) {
				// Update the identifier and send back true
				data = newValue;
				setUniqueIdentifier(data.getUniqueIdentifier());
				return true;
			}

			return false;
		}
		return false;
	}

	@Override
	public String getVersion() {
		return getData() == null ? "" : getData().getServerType().getName(); //$NON-NLS-1$
	}

	@Override
	public List<Class<?>> getSupportedTypes() {
		List<Class<?>> types = new ArrayList<Class<?>>(super.getSupportedTypes());
		types.add(ServerIdentifier.class);
		return types;
	}

	@Override
	public Object adapt(Class<?> type) {
		if (type.equals(ServerIdentifier.class)) {
			return this.getData();
		}
		else if (type.equals(ChangeJobDatasourceItem.class)) {
			return this;
		}

		return super.adapt(type);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(this.getUniqueIdentifier());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof ChangeJobDatasourceItem)) {
			return false;
		}

		if (Objects.equals(((ChangeJobDatasourceItem) obj).getUniqueIdentifier(), this.getUniqueIdentifier())) {
			return true;
		}

		return false;
	}

	@Override
	public void init(Object obj) {
		if (obj instanceof ServerIdentifier) {
			setUniqueIdentifier(((ServerIdentifier) obj).getUniqueIdentifier());
		}

	}

} // ChangeJobDatasourceItemImpl
