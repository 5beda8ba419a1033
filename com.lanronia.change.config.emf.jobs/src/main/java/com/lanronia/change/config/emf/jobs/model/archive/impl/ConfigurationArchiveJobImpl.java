package com.lanronia.change.config.emf.jobs.model.archive.impl;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.impl.ChangeJobImpl;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchivePackage;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.Date;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Configuration Archive Job</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationArchiveJobImpl#getCreateDate <em>Create Date</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationArchiveJobImpl#getRefinementTemplate <em>Refinement Template</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ConfigurationArchiveJobImpl
		extends ChangeJobImpl
		implements ConfigurationArchiveJob {
	/**
	 * The default value of the '{@link #getCreateDate() <em>Create Date</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getCreateDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date CREATE_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreateDate() <em>Create Date</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getCreateDate()
	 * @generated
	 * @ordered
	 */
	protected Date createDate = ConfigurationArchiveJobImpl.CREATE_DATE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRefinementTemplate() <em>Refinement Template</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getRefinementTemplate()
	 * @generated
	 * @ordered
	 */
	protected RefinementTemplate refinementTemplate;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected ConfigurationArchiveJobImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConfigArchivePackage.Literals.CONFIGURATION_ARCHIVE_JOB;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Date getCreateDate() {
		return this.createDate;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setCreateDate(Date newCreateDate) {
		Date oldCreateDate = this.createDate;
		this.createDate = newCreateDate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldCreateDate, this.createDate));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public RefinementTemplate getRefinementTemplate() {
		return this.refinementTemplate;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetRefinementTemplate(RefinementTemplate newRefinementTemplate, NotificationChain _msgs) {
		RefinementTemplate oldRefinementTemplate = this.refinementTemplate;
		this.refinementTemplate = newRefinementTemplate;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 20, oldRefinementTemplate, newRefinementTemplate);
			if (_msgs == null)
				_msgs = notification;
			else
				_msgs.add(notification);
		}
		return _msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setRefinementTemplate(RefinementTemplate newRefinementTemplate) {
		if (newRefinementTemplate != this.refinementTemplate) {
			NotificationChain msgs = null;
			if (this.refinementTemplate != null)
				msgs = ((InternalEObject)this.refinementTemplate).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 20, null, msgs);
			if (newRefinementTemplate != null)
				msgs = ((InternalEObject)newRefinementTemplate).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 20, null, msgs);
			msgs = basicSetRefinementTemplate(newRefinementTemplate, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, newRefinementTemplate, newRefinementTemplate));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 20:
				return basicSetRefinementTemplate(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 19:
				return getCreateDate();
			case 20:
				return getRefinementTemplate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 19:
				setCreateDate((Date)newValue);
				return;
			case 20:
				setRefinementTemplate((RefinementTemplate)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 19:
				setCreateDate(ConfigurationArchiveJobImpl.CREATE_DATE_EDEFAULT);
				return;
			case 20:
				setRefinementTemplate((RefinementTemplate)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 19:
				return ConfigurationArchiveJobImpl.CREATE_DATE_EDEFAULT == null ? this.createDate != null : !ConfigurationArchiveJobImpl.CREATE_DATE_EDEFAULT.equals(this.createDate);
			case 20:
				return this.refinementTemplate != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (createDate: "); //$NON-NLS-1$
		result.append(this.createDate);
		result.append(')');
		return result.toString();
	}
	
	public boolean isValidSourceItem(ChangeJobItem item) {
		if (item.equals(getSourceItem()) ||
				!item.getSupportedTypes().contains(ServerIdentifier.class) ||
				ChangeEMFUtil.isJDBC(item)) {
			return false;
		}
		else {
			return true;
		}
	}

	public boolean isValidTargetItem(ChangeJobItem item) {
		if (item.getSupportedTypes().contains(ServerIdentifier.class)) {
			Iterator<?> iterator = getTargetItems().iterator();
			while (iterator.hasNext()) {
				ChangeJobItem testItem = (ChangeJobItem) iterator.next();
				if (testItem.equals(item)) {
					return false;
				}
			}
			return !ChangeEMFUtil.isJDBC(item);
		}
		else {
			return false;
		}
	}

} //ConfigurationArchiveJobImpl
