/*
 * Result node kinds; convert maps each one by name to the same-named constant of the comparison
 * cache enum.
 */
package com.lanronia.change.schema.emf.jobs.model.results;

public enum EnumResultNodeType {
	GENERIC, CATALOG, OWNER, TYPE, INSTANCE;
	
	public com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.EnumResultNodeType convert() {
		return com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.EnumResultNodeType.valueOf(this.name());
	}
}
