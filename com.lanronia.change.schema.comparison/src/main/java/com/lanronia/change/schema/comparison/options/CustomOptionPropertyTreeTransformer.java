package com.lanronia.change.schema.comparison.options;

import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionProperty;
import com.lanronia.dbobject.facilities.alter.framework.options.generic.compare.PropertyTreeNode;
import com.lanronia.dbobject.facilities.translatorprovider.framework.ObjectPropertiesToObjectTypeMap;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Takes in a tree of <code>CustomOptionProperty</code> objects and transforms them into a tree of <code>PropertyTreeNode</code> objects.
 */
public class CustomOptionPropertyTreeTransformer {
    
    /**
     * Holds the most recent result; each call to transform replaces it, so one instance builds one
     * tree at a time.
     */
    private PropertyTreeNode retTree;
    private Map<EnumTranslatorProperties, EnumObjectType> propertyToTypeMap;
    
    public CustomOptionPropertyTreeTransformer() {
        propertyToTypeMap = new ObjectPropertiesToObjectTypeMap().getMap();
    }
    
    /**
     * The root's property ID is read as an object type ID, while child IDs are resolved through
     * the translator properties of their parent's type.
     */
    public PropertyTreeNode transform(CustomOptionProperty tree) {
        retTree = new PropertyTreeNode(EnumObjectType.get(tree.getPropertyID()));
        generateTblTree(tree, retTree);
        return retTree;
    }
    
    private void generateTblTree(CustomOptionProperty node, PropertyTreeNode tblNode) {
        for (CustomOptionProperty child : node.getProperties()) {
            EnumObjectType childType = getObjectTypeForProperty(tblNode.getObjectType(), child.getPropertyID());
            // A child becomes a plain property only when it maps to no object type and has no
            // sub-properties. A child with sub-properties always becomes a child node, even when
            // its type is null.
            if (childType == null && child.getProperties().size() == 0) {
                // If no matching translator property exists, null is added to the list.
                tblNode.getProperties().add(getTranslatorProperty(child.getPropertyID(), tblNode.getObjectType()));
            }
            else {
                PropertyTreeNode newTblNode = new PropertyTreeNode(childType);
                tblNode.getChildren().add(newTblNode);
                generateTblTree(child, newTblNode);
            }
        }
    }
    
    /**
     * Gets the EnumTranslatorProperty that goes with the specified property ID.
     * @param propertyID The property ID to get the translator property for.
     * @param parentObjectType The parent object type of the property ID.
     * @return The EnumTranslatorProperty that goes with the specified property ID.
     */
    @SuppressWarnings("rawtypes")
    private EnumTranslatorProperties getTranslatorProperty(int propertyID, EnumObjectType parentObjectType) {
        EnumTranslatorProperties property;
        // The type's own property class is searched first, then its direct superclass only. A
        // property declared higher up the hierarchy is not found.
        Class propertyClass = getPropertyClass(parentObjectType);
        if (propertyClass == null) {
            return null;
        }
        property = findProperty(propertyClass, propertyID, parentObjectType);
        if (property == null) {
            property = findProperty(propertyClass.getSuperclass(), propertyID, parentObjectType);
        }
        return property;
    }
    
    /**
     * Searches the set of properties in the specified class for a specific property with the specified ID.
     * @param propertyClass Set of properties to search.
     * @param propertyID Property ID to find.
     * @param parentObjectType Parent object type.
     * @return The property with the specified ID or null if one could not be found.
     */
    private EnumTranslatorProperties findProperty(@SuppressWarnings("rawtypes") Class propertyClass, int propertyID, EnumObjectType parentObjectType) {
        EnumTranslatorProperties property;
        for (Field field : propertyClass.getFields()) {
            // Only public static fields typed exactly as the searched class are candidates. These
            // are that class's constant instances.
            if (field.getType().equals(propertyClass) && Modifier.isStatic(field.getModifiers())) {
                try {
                    property = (EnumTranslatorProperties) field.get(null);
                    if (property.getId() != propertyID) {
                        continue;
                    }
                    return property;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
    
    /**
     * Gets the type of child that would be associated with the specified parent object and property ID and null otherwise.
     * @param parentType Parent type.
     * @param propertyID Property ID of the child.
     * @return The type of child that would be associated with the specified parent object and property ID and null otherwise.
     */
    private EnumObjectType getObjectTypeForProperty(EnumObjectType parentType, int propertyID) {
        EnumTranslatorProperties property = getTranslatorProperty(propertyID, parentType);
        if (property != null) {
            // A property with no entry in the map yields null, which turns the child into a leaf
            // property.
            return propertyToTypeMap.get(property);
        }
        return null;
    }
    
    /**
     * Gets a class with all of the properties that are associated with objects of the specified type.
     * @param type Type of object.
     * @return A class with all of the properties that are associated with objects of the specified type.
     */
    @SuppressWarnings("rawtypes")
    private Class getPropertyClass(EnumObjectType type) {
        try {
            // The class name is derived from the type literal: a literal L gives
            // "com.lanronia.dbobject.translator.properties.EnumLProperties".
            return Class.forName(new StringBuilder("com.lanronia.dbobject.translator.properties.Enum").append(type.getLiteral()).append("Properties").toString());
        } catch (Throwable e) {
            return null;
        }
    }
}
