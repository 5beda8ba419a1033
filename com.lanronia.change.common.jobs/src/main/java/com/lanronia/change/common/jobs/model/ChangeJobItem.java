/*
 * Item that ChangeJob holds as its source or targets; S is its underlying type, and init loads it
 * from an arbitrary object.
 */
package com.lanronia.change.common.jobs.model;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface ChangeJobItem<S> extends EObject
{
    String getName();

    String getSource();

    String getType();

    String getVersion();

    boolean isContentChanged();

    List<Class<?>> getSupportedTypes();

    Object adapt(Class<?> cls);

    void init(Object item);
}
