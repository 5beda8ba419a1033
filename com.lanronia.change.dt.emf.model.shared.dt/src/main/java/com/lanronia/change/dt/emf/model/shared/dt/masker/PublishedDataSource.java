/*
 * Model interface for a published data source. It holds one AbstractDataSource reference, a list
 * of PublishedTableInfo entries, text fields such as name, database, server identifier and
 * version, and dirty and imported flags. The table list has no setter, so callers change it
 * through the returned list.
 */
package com.lanronia.change.dt.emf.model.shared.dt.masker;

import com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

public interface PublishedDataSource extends EObject {
    AbstractDataSource getDataSource();

    void setDataSource(AbstractDataSource value);

    EList<PublishedTableInfo> getMTables();

    String getName();

    void setName(String value);

    String getDescription();

    void setDescription(String value);

    String getSourceType();

    void setSourceType(String value);

    boolean isDirty();

    void setDirty(boolean value);

    String getDatabase();

    void setDatabase(String value);

    String getServerIdentifier();

    void setServerIdentifier(String value);

    String getVersion();

    void setVersion(String value);

    boolean isIsImported();

    void setIsImported(boolean value);

    String getProject();

    void setProject(String value);

    /**
     * The properties map has no counterpart among the PUBLISHED_DATA_SOURCE feature IDs, which end
     * at PROJECT with a count of 11.
     */
    EMap<String, String> getProperties();

    void setProperties(EMap<String, String> value);

}
