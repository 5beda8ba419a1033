package com.lanronia.change.dt.emf.model.shared.dt.task.impl;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.impl.CloneableImpl;
import com.lanronia.change.dt.emf.model.shared.dt.task.ConnectorIndex;
import com.lanronia.change.dt.emf.model.shared.dt.task.LinkInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskFactory;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Link Info</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.LinkInfoImpl#getLinkId <em>Link Id</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.LinkInfoImpl#getFromComponent <em>From Component</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.LinkInfoImpl#getToComponent <em>To Component</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.LinkInfoImpl#getTaskSegmentConnectorName <em>Task Segment Connector Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.LinkInfoImpl#getStartIndex <em>Start Index</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.LinkInfoImpl#getEndIndex <em>End Index</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.LinkInfoImpl#getColInfos <em>Col Infos</em>}</li>
 * </ul>
 *
 * @generated
 */
public class LinkInfoImpl extends CloneableImpl implements LinkInfo {
	/**
	 * The default value of the '{@link #getLinkId() <em>Link Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLinkId()
	 * @generated
	 * @ordered
	 */
	protected static final String LINK_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLinkId() <em>Link Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLinkId()
	 * @generated
	 * @ordered
	 */
	protected String linkId = LINK_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getFromComponent() <em>From Component</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFromComponent()
	 * @generated
	 * @ordered
	 */
	protected static final String FROM_COMPONENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFromComponent() <em>From Component</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFromComponent()
	 * @generated
	 * @ordered
	 */
	protected String fromComponent = FROM_COMPONENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getToComponent() <em>To Component</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getToComponent()
	 * @generated
	 * @ordered
	 */
	protected static final String TO_COMPONENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getToComponent() <em>To Component</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getToComponent()
	 * @generated
	 * @ordered
	 */
	protected String toComponent = TO_COMPONENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getTaskSegmentConnectorName() <em>Task Segment Connector Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTaskSegmentConnectorName()
	 * @generated
	 * @ordered
	 */
	protected static final String TASK_SEGMENT_CONNECTOR_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTaskSegmentConnectorName() <em>Task Segment Connector Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTaskSegmentConnectorName()
	 * @generated
	 * @ordered
	 */
	protected String taskSegmentConnectorName = TASK_SEGMENT_CONNECTOR_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getStartIndex() <em>Start Index</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStartIndex()
	 * @generated
	 * @ordered
	 */
	protected ConnectorIndex startIndex;

	/**
	 * The cached value of the '{@link #getEndIndex() <em>End Index</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEndIndex()
	 * @generated
	 * @ordered
	 */
	protected ConnectorIndex endIndex;

	/**
	 * The cached value of the '{@link #getColInfos() <em>Col Infos</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColInfos()
	 * @generated
	 * @ordered
	 */
	protected EList<ColumnInfo> colInfos;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected LinkInfoImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return TaskPackage.Literals.LINK_INFO;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getLinkId() {
		return linkId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLinkId(String newLinkId) {
		String oldLinkId = linkId;
		linkId = newLinkId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.LINK_INFO__LINK_ID, oldLinkId, linkId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getFromComponent() {
		return fromComponent;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFromComponent(String newFromComponent) {
		String oldFromComponent = fromComponent;
		fromComponent = newFromComponent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.LINK_INFO__FROM_COMPONENT, oldFromComponent, fromComponent));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getToComponent() {
		return toComponent;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setToComponent(String newToComponent) {
		String oldToComponent = toComponent;
		toComponent = newToComponent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.LINK_INFO__TO_COMPONENT, oldToComponent, toComponent));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTaskSegmentConnectorName() {
		return taskSegmentConnectorName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTaskSegmentConnectorName(String newTaskSegmentConnectorName) {
		String oldTaskSegmentConnectorName = taskSegmentConnectorName;
		taskSegmentConnectorName = newTaskSegmentConnectorName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.LINK_INFO__TASK_SEGMENT_CONNECTOR_NAME, oldTaskSegmentConnectorName, taskSegmentConnectorName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ConnectorIndex getStartIndex() {
		return startIndex;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetStartIndex(ConnectorIndex newStartIndex, NotificationChain msgs) {
		ConnectorIndex oldStartIndex = startIndex;
		startIndex = newStartIndex;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TaskPackage.LINK_INFO__START_INDEX, oldStartIndex, newStartIndex);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setStartIndex(ConnectorIndex newStartIndex) {
		if (newStartIndex != startIndex) {
			NotificationChain msgs = null;
			if (startIndex != null)
				msgs = ((InternalEObject)startIndex).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - TaskPackage.LINK_INFO__START_INDEX, null, msgs);
			if (newStartIndex != null)
				msgs = ((InternalEObject)newStartIndex).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - TaskPackage.LINK_INFO__START_INDEX, null, msgs);
			msgs = basicSetStartIndex(newStartIndex, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.LINK_INFO__START_INDEX, newStartIndex, newStartIndex));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ConnectorIndex getEndIndex() {
		return endIndex;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetEndIndex(ConnectorIndex newEndIndex, NotificationChain msgs) {
		ConnectorIndex oldEndIndex = endIndex;
		endIndex = newEndIndex;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TaskPackage.LINK_INFO__END_INDEX, oldEndIndex, newEndIndex);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEndIndex(ConnectorIndex newEndIndex) {
		if (newEndIndex != endIndex) {
			NotificationChain msgs = null;
			if (endIndex != null)
				msgs = ((InternalEObject)endIndex).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - TaskPackage.LINK_INFO__END_INDEX, null, msgs);
			if (newEndIndex != null)
				msgs = ((InternalEObject)newEndIndex).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - TaskPackage.LINK_INFO__END_INDEX, null, msgs);
			msgs = basicSetEndIndex(newEndIndex, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.LINK_INFO__END_INDEX, newEndIndex, newEndIndex));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ColumnInfo> getColInfos() {
		if (colInfos == null) {
			colInfos = new EObjectContainmentEList<ColumnInfo>(ColumnInfo.class, this, TaskPackage.LINK_INFO__COL_INFOS);
		}
		return colInfos;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.task.LinkInfo#setComponentId(java.lang.String)
	 */
	@Override
	public void setComponentId(String compId) {
		this.setToComponent(compId);
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.task.LinkInfo#setStartIndex(java.lang.String)
	 */
	@Override
	public void setStartIndex(String strIndex) {
		ConnectorIndex conInd = TaskFactory.eINSTANCE.createConnectorIndex();
		conInd.setIndex(strIndex);
		this.setStartIndex(conInd);
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.task.LinkInfo#setEndIndex(java.lang.String)
	 */
	@Override
	public void setEndIndex(String endIndex) {
		ConnectorIndex conInd = TaskFactory.eINSTANCE.createConnectorIndex();
		conInd.setIndex(endIndex);
		this.setEndIndex(conInd);
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.task.LinkInfo#getComponentId()
	 */
	@Override
	public String getComponentId() {
		return getToComponent();
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.task.LinkInfo#addColumnInfo(com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo)
	 */
	@Override
	public void addColumnInfo(ColumnInfo col) {
		addColumnInfo(col, -1);
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.task.LinkInfo#addColumnInfo(com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo, int)
	 */
	@Override
	public void addColumnInfo(ColumnInfo columnInfo, int position) {
		final String name = columnInfo.getName();
		for (int i = 0; i < getColInfos().size(); i++) {
			if(name.equals(getColInfos().get(i).getName())) {		
				return;
			}
		}
		if (position != -1) {
			getColInfos().add(position - 1, (ColumnInfo)columnInfo.clone());
			for (int i = 0; i < getColInfos().size(); i++) {
				getColInfos().get(i).setOrdinalPosition(i + 1);
			}
		}
		else {
			getColInfos().add((ColumnInfo)columnInfo.clone());
		}
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.task.LinkInfo#removeColumnInfo(java.lang.String)
	 */
	@Override
	public ColumnInfo removeColumnInfo(String name) {
		ColumnInfo returnVal = null;
		for (int i = 0; i < this.getColInfos().size(); i++) {
			if (getColInfos().get(i).getName().equals(name)) {
				returnVal = getColInfos().remove(i);
				break;
			}
		}
		
		return returnVal;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.task.LinkInfo#sameMetadata(org.eclipse.emf.common.util.EList)
	 */
	@Override
	public boolean sameMetadata(EList<ColumnInfo> cols) {
		final EList<ColumnInfo> myCols = this.getColInfos();
		
		//must have same number of columns
		if (myCols.size() != cols.size()) {
			return false;
		}

		for (int i = 0; i < cols.size(); i++) {
			ColumnInfo other = cols.get(i);
			if (!other.equals(myCols.get(i))) {
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Deep copy clone
	 */
	@Override
	public Object clone() {
		LinkInfo info = null;
		
		try {
			ConnectorIndex newendIndex = null;
			if (this.getEndIndex() != null) {
				newendIndex = (ConnectorIndex)this.getEndIndex().clone();
			}
			
			ConnectorIndex newstartIndex = null;
			if (this.getStartIndex() != null) {
				newstartIndex = (ConnectorIndex)this.getStartIndex().clone();
			}
			
			info = (LinkInfo)super.clone();
			// The shallow copy shares this link's column list, so the copy gets its own.
			((LinkInfoImpl)info).colInfos = null;

			if (newendIndex != null) {
				info.setEndIndex(newendIndex);
			}

			if (newstartIndex != null) {
				info.setStartIndex(newstartIndex);
			}
			
			EList<ColumnInfo> columnInfos = new BasicEList<ColumnInfo>(this.getColInfos().size());
			for (int i = 0; i < this.getColInfos().size(); i++) {
				columnInfos.add((ColumnInfo)this.getColInfos().get(i).clone());
			}
			info.getColInfos().addAll(columnInfos);

		} catch (CloneNotSupportedException e) {
			// Our code guarantees we'll never get here;			
		}

		return info;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.task.LinkInfo#removeAllColumnInfo()
	 */
	@Override
	public void removeAllColumnInfo() {
		this.getColInfos().clear();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TaskPackage.LINK_INFO__START_INDEX:
				return basicSetStartIndex(null, msgs);
			case TaskPackage.LINK_INFO__END_INDEX:
				return basicSetEndIndex(null, msgs);
			case TaskPackage.LINK_INFO__COL_INFOS:
				return ((InternalEList<?>)getColInfos()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TaskPackage.LINK_INFO__LINK_ID:
				return getLinkId();
			case TaskPackage.LINK_INFO__FROM_COMPONENT:
				return getFromComponent();
			case TaskPackage.LINK_INFO__TO_COMPONENT:
				return getToComponent();
			case TaskPackage.LINK_INFO__TASK_SEGMENT_CONNECTOR_NAME:
				return getTaskSegmentConnectorName();
			case TaskPackage.LINK_INFO__START_INDEX:
				return getStartIndex();
			case TaskPackage.LINK_INFO__END_INDEX:
				return getEndIndex();
			case TaskPackage.LINK_INFO__COL_INFOS:
				return getColInfos();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TaskPackage.LINK_INFO__LINK_ID:
				setLinkId((String)newValue);
				return;
			case TaskPackage.LINK_INFO__FROM_COMPONENT:
				setFromComponent((String)newValue);
				return;
			case TaskPackage.LINK_INFO__TO_COMPONENT:
				setToComponent((String)newValue);
				return;
			case TaskPackage.LINK_INFO__TASK_SEGMENT_CONNECTOR_NAME:
				setTaskSegmentConnectorName((String)newValue);
				return;
			case TaskPackage.LINK_INFO__START_INDEX:
				setStartIndex((ConnectorIndex)newValue);
				return;
			case TaskPackage.LINK_INFO__END_INDEX:
				setEndIndex((ConnectorIndex)newValue);
				return;
			case TaskPackage.LINK_INFO__COL_INFOS:
				getColInfos().clear();
				getColInfos().addAll((Collection<? extends ColumnInfo>)newValue);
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
			case TaskPackage.LINK_INFO__LINK_ID:
				setLinkId(LINK_ID_EDEFAULT);
				return;
			case TaskPackage.LINK_INFO__FROM_COMPONENT:
				setFromComponent(FROM_COMPONENT_EDEFAULT);
				return;
			case TaskPackage.LINK_INFO__TO_COMPONENT:
				setToComponent(TO_COMPONENT_EDEFAULT);
				return;
			case TaskPackage.LINK_INFO__TASK_SEGMENT_CONNECTOR_NAME:
				setTaskSegmentConnectorName(TASK_SEGMENT_CONNECTOR_NAME_EDEFAULT);
				return;
			case TaskPackage.LINK_INFO__START_INDEX:
				setStartIndex((ConnectorIndex)null);
				return;
			case TaskPackage.LINK_INFO__END_INDEX:
				setEndIndex((ConnectorIndex)null);
				return;
			case TaskPackage.LINK_INFO__COL_INFOS:
				getColInfos().clear();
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
			case TaskPackage.LINK_INFO__LINK_ID:
				return LINK_ID_EDEFAULT == null ? linkId != null : !LINK_ID_EDEFAULT.equals(linkId);
			case TaskPackage.LINK_INFO__FROM_COMPONENT:
				return FROM_COMPONENT_EDEFAULT == null ? fromComponent != null : !FROM_COMPONENT_EDEFAULT.equals(fromComponent);
			case TaskPackage.LINK_INFO__TO_COMPONENT:
				return TO_COMPONENT_EDEFAULT == null ? toComponent != null : !TO_COMPONENT_EDEFAULT.equals(toComponent);
			case TaskPackage.LINK_INFO__TASK_SEGMENT_CONNECTOR_NAME:
				return TASK_SEGMENT_CONNECTOR_NAME_EDEFAULT == null ? taskSegmentConnectorName != null : !TASK_SEGMENT_CONNECTOR_NAME_EDEFAULT.equals(taskSegmentConnectorName);
			case TaskPackage.LINK_INFO__START_INDEX:
				return startIndex != null;
			case TaskPackage.LINK_INFO__END_INDEX:
				return endIndex != null;
			case TaskPackage.LINK_INFO__COL_INFOS:
				return colInfos != null && !colInfos.isEmpty();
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
		result.append(" (linkId: ");
		result.append(linkId);
		result.append(", fromComponent: ");
		result.append(fromComponent);
		result.append(", toComponent: ");
		result.append(toComponent);
		result.append(", taskSegmentConnectorName: ");
		result.append(taskSegmentConnectorName);
		result.append(')');
		return result.toString();
	}

} //LinkInfoImpl
