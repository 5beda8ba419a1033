/*
 * EMF implementation of a mapping hint, storing three lists created on first use and one boolean
 * flag. The typed getters create a list when it is first read. The reflective eGet, eSet, eUnset
 * and eIsSet methods route each MappingPackage feature id to those getters or to the flag.
 * Changing the flag notifies listening adapters. toString prints the raw fields, so lists that
 * were never created show as null.
 */
package com.lanronia.change.common.mapping.emf.model.impl;

import com.lanronia.change.common.mapping.emf.model.MappingHint;
import com.lanronia.change.common.mapping.emf.model.MappingPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

public class MappingHintImpl extends EObjectImpl implements MappingHint {
	protected MappingHintImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MappingPackage.Literals.MAPPING_HINT;
	}

	/**
	 * Stays null until getSourcePath is called. The list is unique, so adding a segment already
	 * present is ignored: adding a, b, a leaves [a, b].
	 */
	protected EList<String> sourcePath;

	public EList<String> getSourcePath() {
		if (sourcePath == null)
			sourcePath = new EDataTypeUniqueEList<String>(String.class, this, MappingPackage.MAPPING_HINT__SOURCE_PATH);
		return sourcePath;
	}

	/**
	 * Same storage as sourcePath, created on first use and free of duplicates, for the single
	 * target path.
	 */
	protected EList<String> targetPath;

	public EList<String> getTargetPath() {
		if (targetPath == null)
			targetPath = new EDataTypeUniqueEList<String>(String.class, this, MappingPackage.MAPPING_HINT__TARGET_PATH);
		return targetPath;
	}

	/**
	 * Each element is a whole path. Uniqueness uses List equality, so two paths with the same
	 * segments in the same order count as duplicates and only the first is kept.
	 */
	protected EList<List<String>> targetPaths;

	public EList<List<String>> getTargetPaths() {
		if (targetPaths == null)
			targetPaths = new EDataTypeUniqueEList<List<String>>(List.class, this, MappingPackage.MAPPING_HINT__TARGET_PATHS);
		return targetPaths;
	}

	/**
	 * eIsSet treats the flag as set only when it differs from this default, and eUnset restores
	 * it.
	 */
	protected static final boolean CHILDREN_AUTOMATICALLY_MAPPED_EDEFAULT = false;

	protected boolean childrenAutomaticallyMapped = CHILDREN_AUTOMATICALLY_MAPPED_EDEFAULT;

	public boolean isChildrenAutomaticallyMapped() {
		return childrenAutomaticallyMapped;
	}

	/**
	 * Stores the new value before notifying, and sends the old and new values even when they are
	 * equal. No notification is built when no adapter is listening.
	 */
	public void setChildrenAutomaticallyMapped(boolean newChildrenAutomaticallyMapped) {
		boolean oldChildrenAutomaticallyMapped = childrenAutomaticallyMapped;
		childrenAutomaticallyMapped = newChildrenAutomaticallyMapped;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.MAPPING_HINT__CHILDREN_AUTOMATICALLY_MAPPED, oldChildrenAutomaticallyMapped, childrenAutomaticallyMapped));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case MappingPackage.MAPPING_HINT__SOURCE_PATH:
			return getSourcePath();
		case MappingPackage.MAPPING_HINT__TARGET_PATH:
			return getTargetPath();
		case MappingPackage.MAPPING_HINT__TARGET_PATHS:
			return getTargetPaths();
		case MappingPackage.MAPPING_HINT__CHILDREN_AUTOMATICALLY_MAPPED:
			return isChildrenAutomaticallyMapped();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * List features are replaced by clearing and then adding newValue, so duplicates in newValue
	 * collapse. The flag case expects a Boolean.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case MappingPackage.MAPPING_HINT__SOURCE_PATH:
			getSourcePath().clear();
			getSourcePath().addAll((Collection<? extends String>) newValue);
			return;
		case MappingPackage.MAPPING_HINT__TARGET_PATH:
			getTargetPath().clear();
			getTargetPath().addAll((Collection<? extends String>) newValue);
			return;
		case MappingPackage.MAPPING_HINT__TARGET_PATHS:
			getTargetPaths().clear();
			getTargetPaths().addAll((Collection<? extends List<String>>) newValue);
			return;
		case MappingPackage.MAPPING_HINT__CHILDREN_AUTOMATICALLY_MAPPED:
			setChildrenAutomaticallyMapped((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Lists are emptied rather than set to null, so eIsSet reports them unset while the same list
	 * objects stay in use.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case MappingPackage.MAPPING_HINT__SOURCE_PATH:
			getSourcePath().clear();
			return;
		case MappingPackage.MAPPING_HINT__TARGET_PATH:
			getTargetPath().clear();
			return;
		case MappingPackage.MAPPING_HINT__TARGET_PATHS:
			getTargetPaths().clear();
			return;
		case MappingPackage.MAPPING_HINT__CHILDREN_AUTOMATICALLY_MAPPED:
			setChildrenAutomaticallyMapped(CHILDREN_AUTOMATICALLY_MAPPED_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A list counts as set only when it exists and is non-empty, so calling a getter alone does
	 * not make a feature set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case MappingPackage.MAPPING_HINT__SOURCE_PATH:
			return sourcePath != null && !sourcePath.isEmpty();
		case MappingPackage.MAPPING_HINT__TARGET_PATH:
			return targetPath != null && !targetPath.isEmpty();
		case MappingPackage.MAPPING_HINT__TARGET_PATHS:
			return targetPaths != null && !targetPaths.isEmpty();
		case MappingPackage.MAPPING_HINT__CHILDREN_AUTOMATICALLY_MAPPED:
			return childrenAutomaticallyMapped != CHILDREN_AUTOMATICALLY_MAPPED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the base form. Otherwise the raw fields are appended, so a list that was
	 * never fetched prints as null instead of [].
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sourcePath: ");
		result.append(sourcePath);
		result.append(", targetPath: ");
		result.append(targetPath);
		result.append(", targetPaths: ");
		result.append(targetPaths);
		result.append(", childrenAutomaticallyMapped: ");
		result.append(childrenAutomaticallyMapped);
		result.append(')');
		return result.toString();
	}

}
