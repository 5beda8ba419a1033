/*
 * Holds a named group of IDataSource objects it contains, together with a dirty flag and a project
 * name, for the masker model. The typed accessors keep these values in fields and, when listeners
 * are attached, send SET notifications with old and new values. The reflective eGet, eSet, eUnset
 * and eIsSet methods map MaskerPackage feature IDs onto those accessors. The project name is the
 * one value computed on read: when none is stored, it comes from the project that ChangeEMFUtil
 * finds for the resource holding this object.
 */
package com.lanronia.change.dt.emf.model.shared.dt.masker.impl;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage;
import com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource;

import java.util.Collection;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Other Data Source</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.OtherDataSourceImpl#getDataSources <em>Data Sources</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.OtherDataSourceImpl#isDirty <em>Dirty</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.OtherDataSourceImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.OtherDataSourceImpl#getProject <em>Project</em>}</li>
 * </ul>
 */
public class OtherDataSourceImpl extends EObjectImpl implements OtherDataSource {
	/**
	 * The cached value of the '{@link #getDataSources() <em>Data Sources</em>}' containment reference list.
	 * 
	 * @see #getDataSources()
	 */
	protected EList<IDataSource>	dataSources;

	/**
	 * The default value of the '{@link #isDirty() <em>Dirty</em>}' attribute.
	 * 
	 * @see #isDirty()
	 */
	protected static final boolean	DIRTY_EDEFAULT	= false;

	/**
	 * The cached value of the '{@link #isDirty() <em>Dirty</em>}' attribute.
	 * 
	 * @see #isDirty()
	 */
	protected boolean				dirty			= DIRTY_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected static final String	NAME_EDEFAULT	= null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected String				name			= NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getProject() <em>Project</em>}' attribute.
	 * 
	 * @see #getProject()
	 */
	protected static final String	PROJECT_EDEFAULT	= null;

	/**
	 * The cached value of the '{@link #getProject() <em>Project</em>}' attribute.
	 * 
	 * @see #getProject()
	 */
	protected String				project			= PROJECT_EDEFAULT;

	/**
	 * Protected constructor; the data source list stays null until getDataSources is first called.
	 */
	protected OtherDataSourceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MaskerPackage.Literals.OTHER_DATA_SOURCE;
	}

	/**
	 * Creates a containment list on the first call and reuses it afterwards. An IDataSource added
	 * here takes this object as its container and leaves any previous one, so each data source has
	 * at most one such owner.
	 */
	@Override
	public EList<IDataSource> getDataSources() {
		if (dataSources == null) {
			dataSources = new EObjectContainmentEList<IDataSource>(IDataSource.class, this,
					MaskerPackage.OTHER_DATA_SOURCE__DATA_SOURCES);
		}
		return dataSources;
	}

	@Override
	public boolean isDirty() {
		return dirty;
	}

	@Override
	public void setDirty(final boolean newDirty) {
		final boolean oldDirty = dirty;
		dirty = newDirty;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.OTHER_DATA_SOURCE__DIRTY, oldDirty,
					dirty));
		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(final String newName) {
		final String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.OTHER_DATA_SOURCE__NAME, oldName, name));
		}
	}

	/**
	 * Falls back to the name of the project holding this object's resource when no project is set.
	 */
	@Override
	public String getProject() {
		// The fallback is computed on each read and never stored. With project null and the
		// resource resolving to a project named "p", every call returns "p" while the field stays
		// null. If no project is found, null is returned.
		if (project == null) {
			IProject proj = ChangeEMFUtil.getProject(eResource());
			if (proj != null) {
				return proj.getName();
			}
		}
		return project;
	}

	/**
	 * Changes only the stored field. Setting null brings back the resource-based fallback in
	 * getProject, and the notification carries the stored old value, not a computed one.
	 */
	@Override
	public void setProject(final String newProject) {
		final String oldProject = project;
		project = newProject;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.OTHER_DATA_SOURCE__PROJECT, oldProject,
					project));
		}
	}

	/**
	 * Removes a contained data source from the list when it is detached from the other side,
	 * without a further inverse update. Any other ID goes to the superclass.
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		switch (featureID) {
			case MaskerPackage.OTHER_DATA_SOURCE__DATA_SOURCES:
				return ((InternalEList<?>) getDataSources()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Project is read through getProject, so reflective reads see the fallback name, while eIsSet
	 * and toString use the stored field.
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case MaskerPackage.OTHER_DATA_SOURCE__DATA_SOURCES:
				return getDataSources();
			case MaskerPackage.OTHER_DATA_SOURCE__DIRTY:
				return isDirty();
			case MaskerPackage.OTHER_DATA_SOURCE__NAME:
				return getName();
			case MaskerPackage.OTHER_DATA_SOURCE__PROJECT:
				return getProject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The data source list is refilled in place by clear and addAll, so clearing releases the old
	 * data sources from this container. The dirty value is unboxed, so null throws
	 * NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case MaskerPackage.OTHER_DATA_SOURCE__DATA_SOURCES:
				getDataSources().clear();
				getDataSources().addAll((Collection<? extends IDataSource>) newValue);
				return;
			case MaskerPackage.OTHER_DATA_SOURCE__DIRTY:
				setDirty((Boolean) newValue);
				return;
			case MaskerPackage.OTHER_DATA_SOURCE__NAME:
				setName((String) newValue);
				return;
			case MaskerPackage.OTHER_DATA_SOURCE__PROJECT:
				setProject((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting project stores null, which makes getProject fall back to the resource's project
	 * again.
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case MaskerPackage.OTHER_DATA_SOURCE__DATA_SOURCES:
				getDataSources().clear();
				return;
			case MaskerPackage.OTHER_DATA_SOURCE__DIRTY:
				setDirty(DIRTY_EDEFAULT);
				return;
			case MaskerPackage.OTHER_DATA_SOURCE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case MaskerPackage.OTHER_DATA_SOURCE__PROJECT:
				setProject(PROJECT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reads the fields directly. Project counts as set only when a value was stored, even if
	 * getProject would return a fallback name. A data source list that was never created or is
	 * empty counts as unset.
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case MaskerPackage.OTHER_DATA_SOURCE__DATA_SOURCES:
				return dataSources != null && !dataSources.isEmpty();
			case MaskerPackage.OTHER_DATA_SOURCE__DIRTY:
				return dirty != DIRTY_EDEFAULT;
			case MaskerPackage.OTHER_DATA_SOURCE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MaskerPackage.OTHER_DATA_SOURCE__PROJECT:
				return PROJECT_EDEFAULT == null ? project != null : !PROJECT_EDEFAULT.equals(project);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * For a proxy it returns only the superclass text. Otherwise it prints the stored project,
	 * possibly null, rather than the fallback, and the data sources are not listed.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dirty: ");
		result.append(dirty);
		result.append(", name: ");
		result.append(name);
		result.append(", project: ");
		result.append(project);
		result.append(')');
		return result.toString();
	}

} //OtherDataSourceImpl
