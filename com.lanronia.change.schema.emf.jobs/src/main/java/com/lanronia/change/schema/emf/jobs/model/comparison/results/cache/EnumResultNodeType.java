/*
 * Lists the kinds of cache result nodes; convert returns the results-package constant with the
 * same name, and throws IllegalArgumentException if that enum has no such name.
 */
package com.lanronia.change.schema.emf.jobs.model.comparison.results.cache;

@Deprecated
public enum EnumResultNodeType {
	GENERIC, CATALOG, OWNER, TYPE, INSTANCE;
	public com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType convert() {
		return Enum.valueOf(com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType.class,this.name());
	}
}
