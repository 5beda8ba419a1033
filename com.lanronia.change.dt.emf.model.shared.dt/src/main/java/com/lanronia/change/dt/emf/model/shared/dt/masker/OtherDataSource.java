/*
 * Model interface grouping a list of IDataSource objects under a name and project, with a dirty
 * flag. The list has no setter and is edited through the returned EList.
 */
package com.lanronia.change.dt.emf.model.shared.dt.masker;

import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface OtherDataSource extends EObject {
    EList<IDataSource> getDataSources();

    boolean isDirty();

    void setDirty(boolean value);

    String getName();

    void setName(String value);

    String getProject();

    void setProject(String value);

}
