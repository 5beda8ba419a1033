/*
 * EMF model object for one mapping hint: a source path, a target path and a list of target paths
 * held as strings, plus a children-mapped flag.
 */
package com.lanronia.change.common.mapping.emf.model;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MappingHint extends EObject {

    EList<String> getSourcePath();

    EList<String> getTargetPath();

    EList<List<String>> getTargetPaths();

    boolean isChildrenAutomaticallyMapped();

    void setChildrenAutomaticallyMapped(boolean value);

}
