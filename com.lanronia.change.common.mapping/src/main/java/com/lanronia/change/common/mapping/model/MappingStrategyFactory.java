/*
 * Chooses a mapping strategy for each target server relative to one source server, keyed by the
 * target's unique identifier, which is the map shape MappingModel's constructors take.
 * Catalog-to-schema pairs are checked before schema-to-catalog pairs, and any other pairing gets
 * the independent-nodes strategy. A null target list gives an empty map, and duplicate identifiers
 * keep the strategy put last.
 */
package com.lanronia.change.common.mapping.model;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Factory of mapping strategies, based on source and target servers.
 */
public final class MappingStrategyFactory<T> {

	private MappingStrategyFactory() {
	}

	public static Map<String, IMappingStrategy<ObjectIdentifier>> create(ServerIdentifier source,
			List<ServerIdentifier> targets) {
		Map<String, IMappingStrategy<ObjectIdentifier>> strategies = new HashMap<String, IMappingStrategy<ObjectIdentifier>>();

		if (targets == null) {
			return strategies;
		}

		for (ServerIdentifier targetId : targets) {
			// Each target gets its own new strategy instance.
			strategies.put(targetId.getUniqueIdentifier(), getStrategy(source, targetId));
		}

		return strategies;
	}

	public static IMappingStrategy<ObjectIdentifier> getStrategy(ServerIdentifier source, ServerIdentifier target) {

		//catalog to schema server
		if (ChangeEMFUtil.isCatalogToSchemaJob(source, target)) {
			return new CatalogToSchemaMappingStrategy<ObjectIdentifier>();
		}

		//schema to catalog server
		if (ChangeEMFUtil.isSchemaToCatalogJob(source, target)) {
			return new SchemaToCatalogMappingStrategy<ObjectIdentifier>();
		}

		//otherwise
		return new IndependentNodesMappingStrategy<ObjectIdentifier>();
	}
}
