/*
 * Caches, per property type, the comparison operators that the matching value type supports,
 * shared through one instance. The first request for a type asks ValueTypeFactory for its value
 * type and stores that type's operator set; later requests read the cache, and each caller gets
 * its own copy.
 */
package com.lanronia.change.config.propertysource.operations;

import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.change.config.propertysource.api.ConfigurationPropertyType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class OperatorTypeMapping {
	private static final OperatorTypeMapping INSTANCE = new OperatorTypeMapping();
	private Map<ConfigurationPropertyType,Set<ComparisonOperator>> operatorTypeMap = new HashMap<>();
	
	public static OperatorTypeMapping getInstance() {
		return INSTANCE;
	}
	
	public Set<ComparisonOperator> getAvailableOperators(ConfigurationPropertyType configPropertyType) {
		Set<ComparisonOperator> compOperators = null;
		
		// Lookup and insert happen under one lock on the instance, so concurrent first requests
		// for a type do not race on the HashMap.
		synchronized(INSTANCE) {
			compOperators = operatorTypeMap.get(configPropertyType);
			if (compOperators == null) {
				compOperators = getAvailableOperatorsInternal(configPropertyType);
				operatorTypeMap.put(configPropertyType, compOperators);
			}
		}
		
		// Copying keeps callers from altering the cached set.
		return new HashSet<>(compOperators);
	}

	private Set<ComparisonOperator> getAvailableOperatorsInternal(ConfigurationPropertyType configPropertyType) {
		ValueType valueType = ValueTypeFactory.getInstance().getValueType(configPropertyType); 
		return valueType.getAvailableComparisonOperators();
	}
	
	private OperatorTypeMapping() {
	}
}
