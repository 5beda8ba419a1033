/* Stand-in for the maker's database object library (com.lanronia.dbobject): one object type in a
 * list of the object types a server supports. */
package com.lanronia.dbobject.generic;

public class ObjectTypeElement {

	private final EnumObjectType objectType;

	public ObjectTypeElement(EnumObjectType objectType) {
		this.objectType = objectType;
	}

	public EnumObjectType getObjectType() {
		return objectType;
	}

	/** Elements of the same object type are equal. */
	@Override
	public boolean equals(Object other) {
		return other instanceof ObjectTypeElement && ((ObjectTypeElement) other).objectType == objectType;
	}

	@Override
	public int hashCode() {
		return objectType == null ? 0 : objectType.hashCode();
	}
}
