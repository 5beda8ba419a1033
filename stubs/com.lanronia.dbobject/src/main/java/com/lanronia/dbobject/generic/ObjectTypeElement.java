/* Stand-in for the maker's database object library (com.lanronia.dbobject): one object type in a
 * list of the object types a server supports. */
package com.lanronia.dbobject.generic;

import java.util.Locale;

public class ObjectTypeElement {

	private final EnumObjectType objectType;

	public ObjectTypeElement(EnumObjectType objectType) {
		this.objectType = objectType;
	}

	public EnumObjectType getObjectType() {
		return objectType;
	}

	/** @return the name under which objects of the type are listed, e.g. "Tables", "Indexes" */
	public String getPluralDisplayName() {
		String name = objectType.name().charAt(0) + objectType.name().substring(1).toLowerCase(Locale.ROOT);
		if (name.endsWith("s") || name.endsWith("x")) { //$NON-NLS-1$ //$NON-NLS-2$
			return name + "es"; //$NON-NLS-1$
		}
		if (name.endsWith("y") && !name.endsWith("ey")) { //$NON-NLS-1$ //$NON-NLS-2$
			return name.substring(0, name.length() - 1) + "ies"; //$NON-NLS-1$
		}
		return name + "s"; //$NON-NLS-1$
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
