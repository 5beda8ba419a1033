/*
 * Singleton factory that hands out comparison-job node populations for parent objects. getInstance
 * builds the single instance on its first call and returns that same object on later calls.
 * getPopulation returns null for any parent, so callers must check the result before using it.
 */
package com.lanronia.change.schema.jobs.explorer.model.population;

import com.lanronia.change.jobs.explorer.model.population.IChangeComparisonJobsNodePopulation;
import com.lanronia.change.jobs.explorer.model.population.IComparisonJobsNodePopulationFactory;

public final class SchemaComparisonJobsNodePopulationFactory implements
		IComparisonJobsNodePopulationFactory {

	/**
	 * Starts as null and is assigned once, inside getInstance; no code resets it.
	 */
	private static SchemaComparisonJobsNodePopulationFactory instance = null;

	// ----------------------------------------------------------------
	// Construction and Destruction
	// ----------------------------------------------------------------
	private SchemaComparisonJobsNodePopulationFactory() {
	}

	// ---------------------------------------------------------------
	// Public Access
	// ---------------------------------------------------------------
	public static IComparisonJobsNodePopulationFactory getInstance() {

		// The private constructor runs only here, on the first request, so at most one factory is
		// built through this path.
		if (instance == null) {
			instance = new SchemaComparisonJobsNodePopulationFactory();
		}

		return instance;
	}

	// --------------------------------------------------------------
	// Public Methods
	// --------------------------------------------------------------
	public IChangeComparisonJobsNodePopulation getPopulation(Object parentObj) {

		// No branch assigns pop, so the method returns null whatever parentObj is.
		IChangeComparisonJobsNodePopulation pop = null;

		return pop;
	}

}
