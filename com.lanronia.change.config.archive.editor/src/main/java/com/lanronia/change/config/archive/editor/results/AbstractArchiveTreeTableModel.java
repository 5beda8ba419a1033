/*
 * Builds a two-level tree of archive properties for a selectable tree table: subclasses supply the
 * property list, and each property becomes a child row under a group row for its source name.
 * buildStatelessModel resets the shared group-to-children map, then processProperties creates rows
 * through ArchiveTreeTableRowFactory and groups them. getResults later walks the shared group map,
 * keeps only selected child rows, and returns their properties with duplicates merged by source
 * and property identifier. The columns are fixed labels, all typed as String, and the name column
 * is the default sort.
 */
package com.lanronia.change.config.archive.editor.results;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.propertysource.ui.model.AbstractSelectableTreeTableModel;
import com.lanronia.change.config.propertysource.ui.model.ITreeTableRow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * Tree table model built from the properties available for the source, grouped by source name.
 */
public abstract class AbstractArchiveTreeTableModel<T> extends AbstractSelectableTreeTableModel<T, ArchiveConfigurationProperty> {

    public static final String NAME_COLUMN = Messages.AbstractArchiveTreeTableModel_NameColumn;
    public static final String DESCRIPTION_COLUMN = Messages.AbstractArchiveTreeTableModel_DescriptionColumn;
    public static final String OPERATION_COLUMN = Messages.AbstractArchiveTreeTableModel_OperationColumn;
    public static final String VALUE_COLUMN = Messages.AbstractArchiveTreeTableModel_ValueColumn;
    
    /**
     * The columns are displayed as name, operation, value, description, which is not the order in
     * which the constants are declared.
     */
    public static final String[] COLUMNS = new String[]{NAME_COLUMN, OPERATION_COLUMN, VALUE_COLUMN, DESCRIPTION_COLUMN};
    
    public AbstractArchiveTreeTableModel(T source) {
        super(source);
    }
    
    @Override
    public Class getColumnDataType(String column) {
        // Every column reports String, whatever the column name.
        return String.class;
    }
    
    protected Map<ITreeTableRow, List<ITreeTableRow>> buildStatelessModel(T input) {
        // Creates the shared map on the first build and empties it on later builds, so rows from
        // an earlier build don't linger; the grouped result is built separately and returned.
        if (groupToPropertyMap == null) {
            groupToPropertyMap = new HashMap<ITreeTableRow, List<ITreeTableRow>>();
        } else {
            groupToPropertyMap.clear();
        }

        // An empty property list yields an empty map with no group rows, not even the default one.
        List<ArchiveConfigurationProperty> properties = getAvailableProperties(source);
    
        return processProperties(properties);
    }

    
    /**
     * Subclasses decide which properties the tree shows; the result is iterated directly, so it
     * must not be null.
     */
    protected abstract List<ArchiveConfigurationProperty> getAvailableProperties(T source);

    
    private Map<ITreeTableRow, List<ITreeTableRow>> processProperties(List<ArchiveConfigurationProperty> properties) {
        // This local map shadows the field of the same name, so the grouping is built into a new
        // map and only returned.
        Map<ITreeTableRow, List<ITreeTableRow>> groupToPropertyMap = new HashMap<ITreeTableRow, List<ITreeTableRow>>();
        // Caches one group row per distinct source name so that properties with the same name
        // share a parent; sources "A", "B", "A" give two group rows, with A holding two children
        // in input order.
        Map<String, ITreeTableRow> groupToRowMap = new HashMap<String, ITreeTableRow>();
        // A single default group row, created from null, collects every property whose source name
        // is null; it becomes a key only once such a property is met.
        ITreeTableRow defaultGroup = ArchiveTreeTableRowFactory.createTreeTableRow(null);
        
        for (ArchiveConfigurationProperty property : properties) {            
            ITreeTableRow row = ArchiveTreeTableRowFactory.createTreeTableRow(property);
            String groupName = property.getSourceName();
            if (groupName ==  null) {
                addPropertyToGroup(row, defaultGroup, groupToPropertyMap);
            } else {
                processPropertyForPropertyGroups(groupName, groupToRowMap,
                        row, groupToPropertyMap);
            }
        }
        return groupToPropertyMap;

    }

    private void addPropertyToGroup(ITreeTableRow row, ITreeTableRow group,
            Map<ITreeTableRow, List<ITreeTableRow>> groupToPropertyMap) {
        // Creates the child list the first time a group is seen, so a group never appears as a key
        // with an empty list.
        if (!groupToPropertyMap.containsKey(group)) {
            groupToPropertyMap.put(group, new ArrayList<ITreeTableRow>());
        }
        groupToPropertyMap.get(group).add(row);
    }


    private void processPropertyForPropertyGroups(String groupName,
            Map<String, ITreeTableRow> groupToRowMap, ITreeTableRow row,
            Map<ITreeTableRow, List<ITreeTableRow>> groupToPropertyMap) {
        // Reuses the cached row for a known name, and otherwise creates and caches it first, so
        // every property of one group is added under the same row instance.
        if (groupToRowMap.containsKey(groupName)) {
            addPropertyToGroup(row, groupToRowMap.get(groupName), groupToPropertyMap);
        } else {
            ITreeTableRow groupRow = ArchiveTreeTableRowFactory.createTreeTableRow(groupName);
            groupToRowMap.put(groupName, groupRow);
            addPropertyToGroup(row, groupRow, groupToPropertyMap);
        }
    }

    

    public List<String> getColumns() {
        // Returns a fixed-size list backed by the shared COLUMNS array: adding or removing throws,
        // and setting an element writes through to the array.
        return Arrays.asList(COLUMNS);
    }
    
    
    /**
     * Return all selected properties from the tree table model.
     */
    public Collection<ArchiveConfigurationProperty> getResults() {
        // Null rather than an empty collection signals that no group map exists yet.
        if (!hasResults()) {
            return null;
        }
        
        // Keyed by source and property identifier, so a property met under several rows is
        // returned once, and the last selected occurrence wins.
        Map<PropertyKey, ArchiveConfigurationProperty> idToPropertiesMap = 
            new HashMap<PropertyKey, ArchiveConfigurationProperty>();
    
        Set<ITreeTableRow> parentRows = groupToPropertyMap.keySet();
        for (ITreeTableRow parent : parentRows) {
            List<ITreeTableRow> childRows = groupToPropertyMap.get(parent);
            for (ITreeTableRow child : childRows) {
                addPropertyToMap(child, idToPropertiesMap);
            }
        }
    
        // This is a view of the local map's values, in no particular order.
        return idToPropertiesMap.values();
    }

    
    
    /**
     * Set results into the tree table model - not supported.
     */
    public void setResults(Collection<ArchiveConfigurationProperty> results) {
    }

    
    private void addPropertyToMap(ITreeTableRow child, Map<PropertyKey, ArchiveConfigurationProperty> idToPropertyMap) {
        // Child rows must wrap properties; a group row placed as a child fails this assertion.
        Assert.isTrue(child.getObject() instanceof ArchiveConfigurationProperty);
        // Unselected rows are skipped, so the result can be empty while hasResults is still true.
        if (isSelected(child)) {
            ArchiveConfigurationProperty property = (ArchiveConfigurationProperty)child.getObject();
            idToPropertyMap.put(new PropertyKey(property.getSourceIdentifier(), property.getPropertyIdentifier()), property);
        }
    }
     
    
    @Override
    public String getDefaultSortColumn() {
        return NAME_COLUMN;
    }
    
    public boolean hasResults() {
        // True whenever the group map exists, even if it is empty or nothing is selected.
        if (groupToPropertyMap != null) {
            return true;
        }
        return false;
    }
    
    /**
     * Class for use as map key that uniquely identifies a property.
     */
    private static class PropertyKey {
        private String sourceIdentifier = null;
        private String propertyIdentifier = null;
        
        public PropertyKey(String sourceIdentifier, String propertyIdentifier) {
            // Both identifiers must be non-null; with Java assertions disabled these checks don't
            // run, and a null would fail later in hashCode or equals.
            assert sourceIdentifier != null;
            assert propertyIdentifier != null;
            
            this.sourceIdentifier = sourceIdentifier;
            this.propertyIdentifier = propertyIdentifier;
        }
        
        @Override
        public int hashCode() {
            // Hashes only the property identifier, which stays consistent with equals because
            // equal keys always share it; same-named properties from different sources only share
            // a bucket.
            return propertyIdentifier.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof PropertyKey) {
                PropertyKey key = (PropertyKey)obj;
                if (key.propertyIdentifier.equals(this.propertyIdentifier) && key.sourceIdentifier.equals(this.sourceIdentifier)) {
                    return true;
                }
            }
            return false;
        }
        
    }
}
