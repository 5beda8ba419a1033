package com.lanronia.change.common.ui.search;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

/**
 * This class provides the ability to query 0 or more objects via introspection.
 * <P>
 * Key assumption: Objects to be searched conform to JavaBeans standards
 * such that "get/is" methods exist.
 * 
 */
public class IntrospectionFinder<T> implements IFinder<T> {

    private String[] propertyNames;
    private Collection<T> findTargets;

    /**
     * Constructor
     *  
     * @param findTargets
     * @param propertyNames
     */
    public IntrospectionFinder(Collection<T> findTargets, String[] propertyNames) {
        this.findTargets = findTargets;
        this.propertyNames = propertyNames;
    }

    // @see com.lanronia.change.common.ui.search.IFinder#find(java.lang.String, FindOptions)
    public List<T> find(String key, FindOptions findOptions) {
        // Matches keep the iteration order of findTargets. findTargets and propertyNames must not
        // be null.
        List<T> foundTargets = new ArrayList<T>();

        if (key == null) {
            return foundTargets;
        }

        // Each target is added at most once. Only the first property with a non-null value is
        // tested, and the loop breaks whether or not it matched. With names {"name",
        // "description"}, description is checked only when name is null or unreadable.
        for (T o : findTargets) {
            for (int i = 0; i < propertyNames.length; i++) {
                String property = propertyNames[i];

                try {
                    // BeanUtils returns the property converted to a String. A missing getter or a
                    // getter that throws skips to the next property name.
                    Object propertyValue = BeanUtils.getProperty(o, property);
                    if (propertyValue != null) {
                        String toString = propertyValue.toString();
                        if (FindUtils.match(toString, key, findOptions)) {
                            foundTargets.add(o);
                        }
                        break;
                    }
                }
                catch (IllegalAccessException e) {
                    // discard exception. No need to log this.
                }
                catch (InvocationTargetException e) {
                    // discard exception. No need to log this.
                }
                catch (NoSuchMethodException e) {
                    // discard exception. No need to log this.
                }
            }
        }

        return foundTargets;
    }
}
