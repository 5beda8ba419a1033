/*
 * EMF model object for one target: its mapping hints, option flags keyed by MappingOption value,
 * and target id.
 */
package com.lanronia.change.common.mapping.emf.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

public interface MappingSpecification extends EObject {
	EList<MappingHint> getMappingHints();

    EMap<Integer, Boolean> getOptions();

	String getTargetId();

	void setTargetId(String value);
}
