package com.lanronia.change.schema.emf.jobs.model.errors;

import com.lanronia.dbobject.generic.EnumObjectType;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>IError Container</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer#getErrors <em>Errors</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.lanronia.change.schema.emf.jobs.model.errors.ErrorsPackage#getIErrorContainer()
 */
public interface IErrorContainer extends EObject {
	/**
	 * Returns the value of the '<em><b>Errors</b></em>' map.
	 * The key is of type {@link com.lanronia.dbobject.generic.EnumObjectType},
	 * and the value is of type list of {@link com.lanronia.change.schema.emf.jobs.model.errors.Error},
	 * @return the value of the '<em>Errors</em>' map.
	 */
	EMap<EnumObjectType, EList<Error>> getErrors();

} // IErrorContainer
