/* Stand-in for the maker's database object library (com.lanronia.dbobject): the identity of one
 * database object, kept in plain fields. */
package com.lanronia.dbobject.generic.framework;

import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ObjectIdentifierImpl extends EObjectImpl implements ObjectIdentifier {

	private static final String SEPARATOR = "."; //$NON-NLS-1$

	private String name;
	private String catalog;
	private EnumObjectType type;
	private ObjectIdentifier parent;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCatalog() {
		return catalog;
	}

	public void setCatalog(String catalog) {
		this.catalog = catalog;
	}

	public EnumObjectType getType_() {
		return type;
	}

	public void setType_(EnumObjectType type) {
		this.type = type;
	}

	public void setParent(ObjectIdentifier parent) {
		this.parent = parent;
	}

	public String getUniqueName() {
		if (type == EnumObjectType.DATABASE) {
			return name;
		}
		String qualifier = parent != null ? parent.getUniqueName() : catalog;
		return qualifier == null || qualifier.length() == 0 ? name : qualifier + SEPARATOR + name;
	}

	@Override
	public Object clone() {
		ObjectIdentifierImpl copy = new ObjectIdentifierImpl();
		copy.name = name;
		copy.catalog = catalog;
		copy.type = type;
		copy.parent = parent;
		return copy;
	}

	@Override
	public String toString() {
		return getUniqueName();
	}
}
