/* Stand-in for the maker's database object library (com.lanronia.dbobject): the model object that
 * identifies one database object in the database object model. */
package com.lanronia.dbobject.generic;

import org.eclipse.emf.ecore.EObject;

/**
 * Identifies a database object.
 */
public interface ObjectIdentifier extends EObject {
}
