/*
 * Models a named group of properties that can include other groups, either directly or through the
 * allowed values of a property's restriction, and finds a property by name across that whole
 * graph. The lookup runs depth first. It checks the group's own properties in list order and, for
 * each one, first descends into the groups its restriction includes. Only then does it search the
 * directly included groups. A shared list of visited group names keeps the search from looping on
 * circular includes. Both lists are non-containment reference lists created on first use, and the
 * reflective switch exposes them alongside the name and custom validator.
 */
package com.lanronia.change.dt.emf.model.shared.dt.impl;

import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.Property;
import com.lanronia.change.dt.emf.model.shared.dt.PropertyGroup;
import com.lanronia.change.dt.emf.model.shared.dt.Restriction;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Property Group</b></em>'.
 */
public class PropertyGroupImpl extends EObjectImpl implements PropertyGroup {

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getCustomValidator() <em>Custom Validator</em>}' attribute.
     */
    protected static final String CUSTOM_VALIDATOR_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getCustomValidator() <em>Custom Validator</em>}' attribute.
     */
    protected String customValidator = CUSTOM_VALIDATOR_EDEFAULT;

    /**
     * The cached value of the '{@link #getPropList() <em>Prop List</em>}' reference list.
     */
    protected EList<Property> propList;

    /**
     * The cached value of the '{@link #getPgList() <em>Pg List</em>}' reference list.
     */
    protected EList<PropertyGroup> pgList;

    /**
     * Constructor.
     */
    protected PropertyGroupImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DtPackage.Literals.PROPERTY_GROUP;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.PROPERTY_GROUP__NAME, oldName, name));
    }

    @Override
    public String getCustomValidator() {
        return customValidator;
    }

    @Override
    public void setCustomValidator(String newCustomValidator) {
        String oldCustomValidator = customValidator;
        customValidator = newCustomValidator;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.PROPERTY_GROUP__CUSTOM_VALIDATOR, oldCustomValidator, customValidator));
    }

    @Override
    public EList<Property> getPropList() {
        // Created on first access. Being a non-containment list, adding a property here does not
        // remove it from another group, and proxies are resolved when read.
        if (propList == null) {
            propList = new EObjectResolvingEList<Property>(Property.class, this, DtPackage.PROPERTY_GROUP__PROP_LIST);
        }
        return propList;
    }

    @Override
    public EList<PropertyGroup> getPgList() {
        if (pgList == null) {
            pgList = new EObjectResolvingEList<PropertyGroup>(PropertyGroup.class, this, DtPackage.PROPERTY_GROUP__PG_LIST);
        }
        return pgList;
    }

    @Override
    public void addProperty(Property prop){
        getPropList().add(prop);
    }
	
    @Override
    public void includePropertyGroup(PropertyGroup pg){
        getPgList().add(pg);
    }
	
    @Override
    public Property getProperty(String propName) {

        // Each call starts with an empty visited list, so nothing carries over from one search to
        // the next.
        try {
            /**
             * checkRecursive - names of the groups already visited, in both included groups and
             * restrictions. This is to break circular references.
             */
            EList<String> checkRecursive = new BasicEList<String>(); 
            return getProperty(propName,checkRecursive);

        } catch (Throwable t) {
            // Any Throwable raised during the search is printed and turned into null, so a caller
            // cannot tell a failure apart from a name that was not found.
            t.printStackTrace();
            return null;
        }
    }

    @Override
    public EList<PropertyGroup>getIncludedPropertyGroups(){
        // Returns the live reference list itself, so changes made through it change this group.
        return getPgList();
    }
	
    /**
     * Recursively search through properties and restrictions
     */
    @Override
    public Property getProperty(String key, EList<String> checkRecursive) {

        //Base case 1:
        Iterator<Property> ite = getPropList().iterator();
        while (ite.hasNext()) {
            Property p = ite.next();
            // Names match regardless of case, so the key host finds a property named HOST. The
            // first match in list order wins.
            if (p.getName().equalsIgnoreCase(key)) {
                return p;
            }
            /** 
             * Get the restrictions from the property and see if this restriction contains a containedPG
             * Recursively search through all of the property groups for restrictions and properties that match the given key
             */
            Restriction restriction = p.getRestriction();
            // A property with a null restriction throws here. Through the one-argument
            // getProperty, that ends the whole search with null.
            EList<String> values = restriction.getAllowedValues();
            Iterator<String> ite3 = values.iterator();
            while (ite3.hasNext()) {
                String option = ite3.next();
                // Groups included by an allowed value are searched at once, before this group's
                // next property. A match deep inside the first property's options therefore wins
                // over a direct match later in this list.
                EList<PropertyGroup> pg = restriction.getIncludedPropertyGroup(option);
                if (pg != null) {
                    for (int i = 0; i < pg.size(); i++) {
                        // Visited groups are tracked by name, so two distinct groups with the same
                        // name are searched only once. A group is marked before it is searched, so
                        // a cycle that leads back to it is skipped.
                        if (!checkRecursive.contains(pg.get(i).getName())) {
                            checkRecursive.add(pg.get(i).getName());
                            // The same visited list is passed down and only ever grows, so a group
                            // reached again by another path is not searched a second time.
                            p = pg.get(i).getProperty(key, checkRecursive); 
                            if(p != null)
                                return p;
                        }
                    }//for end
                }//if not null
            }//while end
        }//first while
		
        //Base case 2:
        Iterator<PropertyGroup> ite2 = getPgList().iterator();
        while (ite2.hasNext()) {
            PropertyGroup pg = ite2.next();
            // The starting group's own name is not in the list at first. If A includes B and B
            // includes A, searching A marks and searches B. B then marks and searches A once more,
            // where B is already marked and is skipped, and the search ends with null.
            if (checkRecursive.contains(pg.getName())){
                continue;
            }
            checkRecursive.add(pg.getName());
            Property p = pg.getProperty(key,checkRecursive);
            if(p != null)
                return p;
        }
        // Reached when neither this group's own properties nor any reachable, unvisited group has
        // a property with that name.
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case DtPackage.PROPERTY_GROUP__NAME:
                return getName();
            case DtPackage.PROPERTY_GROUP__CUSTOM_VALIDATOR:
                return getCustomValidator();
            case DtPackage.PROPERTY_GROUP__PROP_LIST:
                return getPropList();
            case DtPackage.PROPERTY_GROUP__PG_LIST:
                return getPgList();
            }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case DtPackage.PROPERTY_GROUP__NAME:
                setName((String)newValue);
                return;
            case DtPackage.PROPERTY_GROUP__CUSTOM_VALIDATOR:
                setCustomValidator((String)newValue);
                return;
            case DtPackage.PROPERTY_GROUP__PROP_LIST:
                // A reflective set replaces the whole list contents. The new value must be a
                // Collection of Property, or the cast fails.
                getPropList().clear();
                getPropList().addAll((Collection<? extends Property>)newValue);
                return;
            case DtPackage.PROPERTY_GROUP__PG_LIST:
                getPgList().clear();
                // Same as for propList: the new value replaces the contents and must be a
                // Collection of PropertyGroup.
                getPgList().addAll((Collection<? extends PropertyGroup>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case DtPackage.PROPERTY_GROUP__NAME:
                setName(NAME_EDEFAULT);
                return;
            case DtPackage.PROPERTY_GROUP__CUSTOM_VALIDATOR:
                setCustomValidator(CUSTOM_VALIDATOR_EDEFAULT);
                return;
            case DtPackage.PROPERTY_GROUP__PROP_LIST:
                // Unsetting empties the list but keeps the list object.
                getPropList().clear();
                return;
            case DtPackage.PROPERTY_GROUP__PG_LIST:
                getPgList().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case DtPackage.PROPERTY_GROUP__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case DtPackage.PROPERTY_GROUP__CUSTOM_VALIDATOR:
                return CUSTOM_VALIDATOR_EDEFAULT == null ? customValidator != null : !CUSTOM_VALIDATOR_EDEFAULT.equals(customValidator);
            case DtPackage.PROPERTY_GROUP__PROP_LIST:
                // An empty list counts as unset, even after it has been created.
                return propList != null && !propList.isEmpty();
            case DtPackage.PROPERTY_GROUP__PG_LIST:
                return pgList != null && !pgList.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }
        StringBuffer result = new StringBuffer (super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", customValidator: ");
        result.append(customValidator);
        result.append(')');
        return result.toString();
    }
}
