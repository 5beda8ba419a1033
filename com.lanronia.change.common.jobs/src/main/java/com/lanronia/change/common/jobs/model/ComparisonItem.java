/*
 * EMF object exposing only a read-only name and source string.
 */
package com.lanronia.change.common.jobs.model;

import org.eclipse.emf.ecore.EObject;

public interface ComparisonItem extends EObject
{
    String getName();

    String getSource();
}
