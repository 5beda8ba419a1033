/*
 * EMF implementation of the container, which owns its specifications through a containment list
 * created on first access. The reflective eGet, eSet, eUnset and eIsSet methods route the single
 * feature id to that list. eInverseRemove lets EMF detach a specification from this container.
 */
package com.lanronia.change.common.mapping.emf.model.impl;

import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.common.mapping.emf.model.MappingPackage;
import com.lanronia.change.common.mapping.emf.model.MappingSpecification;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class MappingContainerImpl extends EObjectImpl implements MappingContainer {
	protected MappingContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MappingPackage.Literals.MAPPING_CONTAINER;
	}

	/**
	 * Stays null until getMappingSpecifications is first called. eIsSet reads the field directly,
	 * so an untouched container reports the feature as unset without creating the list.
	 */
	protected EList<MappingSpecification> mappingSpecifications;

	/**
	 * As a containment list, adding a specification makes this container its owner, and adding it
	 * to another container removes it from this one.
	 */
	public EList<MappingSpecification> getMappingSpecifications() {
		if (mappingSpecifications == null)
			mappingSpecifications = new EObjectContainmentEList<MappingSpecification>(MappingSpecification.class, this, MappingPackage.MAPPING_CONTAINER__MAPPING_SPECIFICATIONS);
		return mappingSpecifications;
	}

	/**
	 * Returns the first match in list order, so when target ids are duplicated, later
	 * specifications are never found. Returns null when none match.
	 */
	public MappingSpecification getMappingSpecification(String targetId) {
		for (MappingSpecification mappingSpecification : getMappingSpecifications())
			if (mappingSpecification.getTargetId().equals(targetId))
				return mappingSpecification;
		return null;
	}

	/**
	 * EMF calls this when a contained specification's owner changes. basicRemove takes the
	 * specification out without sending the inverse call back again.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case MappingPackage.MAPPING_CONTAINER__MAPPING_SPECIFICATIONS:
			return ((InternalEList<?>) getMappingSpecifications()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case MappingPackage.MAPPING_CONTAINER__MAPPING_SPECIFICATIONS:
			return getMappingSpecifications();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Replaces the whole list by clearing it and then adding all of newValue, which must be a
	 * collection of specifications or the cast fails.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case MappingPackage.MAPPING_CONTAINER__MAPPING_SPECIFICATIONS:
			getMappingSpecifications().clear();
			getMappingSpecifications().addAll((Collection<? extends MappingSpecification>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting empties the list but keeps the list object.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case MappingPackage.MAPPING_CONTAINER__MAPPING_SPECIFICATIONS:
			getMappingSpecifications().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The feature counts as set only when at least one specification exists; an empty list counts
	 * as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case MappingPackage.MAPPING_CONTAINER__MAPPING_SPECIFICATIONS:
			return mappingSpecifications != null && !mappingSpecifications.isEmpty();
		}
		return super.eIsSet(featureID);
	}

}
