/*
 * Picks the translator: when dependencies are requested it returns one that also adds filters for
 * objects using each table, otherwise the plain per-type translator.
 */
package com.lanronia.change.schema.newrefinements.translator;

import com.lanronia.change.schema.newrefinements.model.IRefinementManager;

public final class RefinementTranslatorFactory {
	
	private RefinementTranslatorFactory() {
		//avoid instantiation
	}
	
	public static RefinementTranslator create(IRefinementManager manager, boolean includeDependencies) {
		if (includeDependencies) {
			return new DependencyRefinementTranslator(manager);
		} else {
			return new RefinementTranslator(manager);
		}
	}
}
