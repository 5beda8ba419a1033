package com.lanronia.change.data.mapping.specification.api;

import java.util.List;

/**
 * A set of columns that identifies the rows of an atom: a key the data source defines, or the
 * custom key the user marked.
 */
public interface IKey {

	/**
	 * The kinds of keys, with a name and a short code.
	 */
	enum Type {
		PRIMARY_KEY(Messages.IKey_PrimaryKey, "PK"), //$NON-NLS-1$
		UNIQUE_KEY(Messages.IKey_UniqueKey, "UK"), //$NON-NLS-1$
		UNIQUE_INDEX(Messages.IKey_UniqueIndex, "UI"), //$NON-NLS-1$
		CUSTOM(Messages.IKey_Custom, "C"); //$NON-NLS-1$

		private final String name;
		private final String code;

		Type(String name, String code) {
			this.name = name;
			this.code = code;
		}

		public String getName() {
			return name;
		}

		public String getCode() {
			return code;
		}
	}

	Type getType();

	/**
	 * @return whether the data source defines the key (otherwise it is the custom key)
	 */
	boolean isPredefined();

	/**
	 * @return the name the data source gives the key, or null for the custom key
	 */
	String getPredefinedName();

	/**
	 * @return the columns of the key, in key order
	 */
	List<IColumn> getColumns();
}
