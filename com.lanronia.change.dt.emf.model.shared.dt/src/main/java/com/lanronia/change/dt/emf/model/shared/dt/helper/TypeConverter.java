package com.lanronia.change.dt.emf.model.shared.dt.helper;

/**
 * Turns the base type named by a Restriction element of a capability (.pdd) file into the type code
 * kept in Restriction.dataType. The codes are those the data source pages read: 1 boolean, 2
 * integer, 4 list of options.
 */
public final class TypeConverter {

	public static final int STRING = 0;
	public static final int BOOLEAN = 1;
	public static final int INTEGER = 2;
	public static final int DOUBLE = 3;
	public static final int LIST = 4;

	private TypeConverter() {
	}

	/**
	 * Answers the type code of a base type name such as "string", "xs:integer" or "list", ignoring
	 * case and a namespace prefix. A missing or unknown name is a string.
	 */
	public static int getJavaType(String base) {
		if (base == null) {
			return STRING;
		}
		String type = base.trim().toLowerCase();
		int colon = type.indexOf(':');
		if (colon >= 0) {
			type = type.substring(colon + 1);
		}
		if (type.equals("boolean") || type.equals("bool")) { //$NON-NLS-1$ //$NON-NLS-2$
			return BOOLEAN;
		}
		if (type.equals("int") || type.equals("integer") || type.equals("long") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				|| type.equals("short")) { //$NON-NLS-1$
			return INTEGER;
		}
		if (type.equals("double") || type.equals("float") || type.equals("decimal") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				|| type.equals("number")) { //$NON-NLS-1$
			return DOUBLE;
		}
		if (type.equals("list") || type.equals("enumeration") || type.equals("option")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return LIST;
		}
		return STRING;
	}
}
