/* Stand-in for the maker's database object library (com.lanronia.dbobject): one filter of a
 * population - an identifier to match exactly, a set of identifiers, a LIKE pattern, a condition on
 * a property, or the exclusion of the server's system objects. Its truth turns it around. */
package com.lanronia.dbobject.facilities.objectpopulation.framework.filters;

import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class Filter {

	/** The kinds of filter. */
	public enum EnumFilterType {
		/** Objects whose identifier has the filter identifier's catalog, schema and name (where set). */
		IDENTIFIER,
		/** Objects whose identifier is one of the filter's. */
		SET,
		/** Objects whose names match the filter identifier's names as LIKE patterns (% and _). */
		LIKE,
		/** Objects that are not the server's own (its catalogs and schemas). */
		EXCLUDESYSTEM,
		/** Objects whose property passes the filter's clause. */
		CLAUSE
	}

	/** Schemas and catalogs that hold the server's own objects (PostgreSQL, MariaDB). */
	private static final Set<String> SYSTEM_NAMES = new HashSet<String>(Arrays.asList("information_schema", //$NON-NLS-1$
			"pg_catalog", "mysql", "performance_schema", "sys", "template0", "template1")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

	private final EnumFilterType type;
	private final ObjectIdentifier identifier;
	private final Clause clause;
	private boolean truth = true;

	Filter(EnumFilterType type, ObjectIdentifier identifier, Clause clause) {
		this.type = type;
		this.identifier = identifier;
		this.clause = clause;
	}

	public EnumFilterType getType() {
		return type;
	}

	/** @return the identifier the filter matches; null for a clause */
	public ObjectIdentifier getIdentifier() {
		return identifier;
	}

	/** @return the catalog of the objects the filter matches; null for any */
	public String getCatalog() {
		return identifier == null ? null : identifier.getCatalog();
	}

	/** @param truth false keeps the objects the filter would otherwise leave out, and the reverse */
	public void setTruth(boolean truth) {
		this.truth = truth;
	}

	/**
	 * @param type the type of the objects the population reads
	 * @param object the identifier of one object read
	 * @param properties the object's property values as text, by property
	 * @return whether the object passes the filter
	 */
	public boolean accepts(EnumObjectType type, ObjectIdentifier object, Map<EnumTranslatorProperties, String> properties) {
		boolean matches;
		switch (this.type) {
		case IDENTIFIER:
		case SET:
			matches = identifier == null ? matches(type, object)
					: same(identifier.getCatalog(), object.getCatalog()) && same(identifier.getSchema(), object.getSchema())
							&& same(identifier.getName(), object.getName());
			break;
		case LIKE:
			matches = like(identifier.getCatalog(), object.getCatalog()) && like(identifier.getSchema(), object.getSchema())
					&& like(identifier.getName(), object.getName());
			break;
		case EXCLUDESYSTEM:
			matches = !isSystem(object.getSchema()) && !isSystem(object.getCatalog())
					&& !((type == EnumObjectType.SCHEMA || type == EnumObjectType.CATALOG || type == EnumObjectType.DATABASE)
							&& isSystem(object.getName()));
			break;
		default:
			matches = clause.accepts(type, properties.get(clause.getProperty()));
		}
		return matches == truth;
	}

	/** @return whether the object is one of the filter's set (of a filter without identifier), before its truth turns the answer */
	boolean matches(EnumObjectType type, ObjectIdentifier object) {
		return false;
	}

	static boolean same(String wanted, String actual) {
		return wanted == null || wanted.equals(actual);
	}

	private static boolean like(String pattern, String actual) {
		if (pattern == null) {
			return true;
		}
		if (actual == null) {
			return false;
		}
		StringBuilder regex = new StringBuilder();
		for (char c : pattern.toCharArray()) {
			regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c))); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return Pattern.matches(regex.toString(), actual);
	}

	private static boolean isSystem(String name) {
		return name != null && (SYSTEM_NAMES.contains(name.toLowerCase(Locale.ROOT))
				|| name.startsWith("pg_toast") || name.startsWith("pg_temp")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
