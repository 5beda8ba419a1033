package com.lanronia.change.dt.emf.model.shared.dt.task.impl;

import com.lanronia.change.dt.emf.model.shared.dt.impl.CloneableImpl;
import com.lanronia.change.dt.emf.model.shared.dt.task.DTTaskAttachmentInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskFactory;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>DT Task Attachment Info</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.DTTaskAttachmentInfoImpl#getAttachmentName <em>Attachment Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.DTTaskAttachmentInfoImpl#getAttachmentType <em>Attachment Type</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.DTTaskAttachmentInfoImpl#getContent <em>Content</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.DTTaskAttachmentInfoImpl#isCompressed <em>Compressed</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DTTaskAttachmentInfoImpl extends CloneableImpl implements DTTaskAttachmentInfo {
	/**
	 * The default value of the '{@link #getAttachmentName() <em>Attachment Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAttachmentName()
	 * @generated
	 * @ordered
	 */
	protected static final String ATTACHMENT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAttachmentName() <em>Attachment Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAttachmentName()
	 * @generated
	 * @ordered
	 */
	protected String attachmentName = ATTACHMENT_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAttachmentType() <em>Attachment Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAttachmentType()
	 * @generated
	 * @ordered
	 */
	protected static final String ATTACHMENT_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAttachmentType() <em>Attachment Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAttachmentType()
	 * @generated
	 * @ordered
	 */
	protected String attachmentType = ATTACHMENT_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getContent() <em>Content</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getContent()
	 * @generated
	 * @ordered
	 */
	protected static final String CONTENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContent() <em>Content</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getContent()
	 * @generated
	 * @ordered
	 */
	protected String content = CONTENT_EDEFAULT;

	/**
	 * The default value of the '{@link #isCompressed() <em>Compressed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCompressed()
	 * @generated
	 * @ordered
	 */
	protected static final boolean COMPRESSED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCompressed() <em>Compressed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCompressed()
	 * @generated
	 * @ordered
	 */
	protected boolean compressed = COMPRESSED_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected DTTaskAttachmentInfoImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return TaskPackage.Literals.DT_TASK_ATTACHMENT_INFO;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getAttachmentName() {
		return attachmentName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setAttachmentName(String newAttachmentName) {
		String oldAttachmentName = attachmentName;
		attachmentName = newAttachmentName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.DT_TASK_ATTACHMENT_INFO__ATTACHMENT_NAME, oldAttachmentName, attachmentName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getAttachmentType() {
		return attachmentType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setAttachmentType(String newAttachmentType) {
		String oldAttachmentType = attachmentType;
		attachmentType = newAttachmentType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.DT_TASK_ATTACHMENT_INFO__ATTACHMENT_TYPE, oldAttachmentType, attachmentType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getContent() {
		return content;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setContent(String newContent) {
		String oldContent = content;
		content = newContent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.DT_TASK_ATTACHMENT_INFO__CONTENT, oldContent, content));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isCompressed() {
		return compressed;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCompressed(boolean newCompressed) {
		boolean oldCompressed = compressed;
		compressed = newCompressed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.DT_TASK_ATTACHMENT_INFO__COMPRESSED, oldCompressed, compressed));
	}

	/*-----------------------------------------------------------------------------
	| NAME         clone
	| DESCRIPTION  Override clone from java's Object class so we can use EMF
	|              and do a deep clone
	|-----------------------------------------------------------------------------*/
	@Override
	public Object clone()  {		
		DTTaskAttachmentInfo myAttachmentCopy = TaskFactory.eINSTANCE.createDTTaskAttachmentInfo();

		myAttachmentCopy.setAttachmentName(this.getAttachmentName());
		myAttachmentCopy.setAttachmentType(this.getAttachmentType());
		myAttachmentCopy.setContent(this.getContent());
		myAttachmentCopy.setCompressed(this.isCompressed());

		return myAttachmentCopy;
	}	
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TaskPackage.DT_TASK_ATTACHMENT_INFO__ATTACHMENT_NAME:
				return getAttachmentName();
			case TaskPackage.DT_TASK_ATTACHMENT_INFO__ATTACHMENT_TYPE:
				return getAttachmentType();
			case TaskPackage.DT_TASK_ATTACHMENT_INFO__CONTENT:
				return getContent();
			case TaskPackage.DT_TASK_ATTACHMENT_INFO__COMPRESSED:
				return isCompressed() ? Boolean.TRUE : Boolean.FALSE;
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
			case TaskPackage.DT_TASK_ATTACHMENT_INFO__ATTACHMENT_NAME:
				setAttachmentName((String)newValue);
				return;
			case TaskPackage.DT_TASK_ATTACHMENT_INFO__ATTACHMENT_TYPE:
				setAttachmentType((String)newValue);
				return;
			case TaskPackage.DT_TASK_ATTACHMENT_INFO__CONTENT:
				setContent((String)newValue);
				return;
			case TaskPackage.DT_TASK_ATTACHMENT_INFO__COMPRESSED:
				setCompressed((Boolean)newValue);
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
			case TaskPackage.DT_TASK_ATTACHMENT_INFO__ATTACHMENT_NAME:
				setAttachmentName(ATTACHMENT_NAME_EDEFAULT);
				return;
			case TaskPackage.DT_TASK_ATTACHMENT_INFO__ATTACHMENT_TYPE:
				setAttachmentType(ATTACHMENT_TYPE_EDEFAULT);
				return;
			case TaskPackage.DT_TASK_ATTACHMENT_INFO__CONTENT:
				setContent(CONTENT_EDEFAULT);
				return;
			case TaskPackage.DT_TASK_ATTACHMENT_INFO__COMPRESSED:
				setCompressed(COMPRESSED_EDEFAULT);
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
			case TaskPackage.DT_TASK_ATTACHMENT_INFO__ATTACHMENT_NAME:
				return ATTACHMENT_NAME_EDEFAULT == null ? attachmentName != null : !ATTACHMENT_NAME_EDEFAULT.equals(attachmentName);
			case TaskPackage.DT_TASK_ATTACHMENT_INFO__ATTACHMENT_TYPE:
				return ATTACHMENT_TYPE_EDEFAULT == null ? attachmentType != null : !ATTACHMENT_TYPE_EDEFAULT.equals(attachmentType);
			case TaskPackage.DT_TASK_ATTACHMENT_INFO__CONTENT:
				return CONTENT_EDEFAULT == null ? content != null : !CONTENT_EDEFAULT.equals(content);
			case TaskPackage.DT_TASK_ATTACHMENT_INFO__COMPRESSED:
				return compressed != COMPRESSED_EDEFAULT;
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
		result.append(" (attachmentName: ");
		result.append(attachmentName);
		result.append(", attachmentType: ");
		result.append(attachmentType);
		result.append(", content: ");
		result.append(content);
		result.append(", compressed: ");
		result.append(compressed);
		result.append(')');
		return result.toString();
	}

} //DTTaskAttachmentInfoImpl
