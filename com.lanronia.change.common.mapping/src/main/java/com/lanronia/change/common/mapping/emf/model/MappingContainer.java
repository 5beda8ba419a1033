/*
 * EMF model root holding mapping specifications, with lookup of one by its target id.
 */
package com.lanronia.change.common.mapping.emf.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MappingContainer extends EObject {
    EList<MappingSpecification> getMappingSpecifications();

    MappingSpecification getMappingSpecification(String targetId);
}
