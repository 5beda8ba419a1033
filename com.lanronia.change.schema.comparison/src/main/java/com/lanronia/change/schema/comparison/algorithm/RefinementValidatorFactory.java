/*
 * Chooses the refinement validator for a refinement manager's source: an archive-backed validator
 * when that source adapts to an archive version and a different static version is found on disk,
 * otherwise a default validator.
 */
package com.lanronia.change.schema.comparison.algorithm;

import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;

public final class RefinementValidatorFactory {

	private RefinementValidatorFactory() {}
	
	public static IRefinementValidator getValidator( IRefinementManager refinementManager ) {
		SchemaArchiveVersion original = (SchemaArchiveVersion)refinementManager.getSource().adapt(SchemaArchiveVersion.class);
		if(original != null) {
			SchemaArchiveVersion returnedVersion = SchemaArchiveUtils.getStaticVersionFromDisk(refinementManager.getSource());
			// Identity comparison: getting back the very same version object as the adapted one,
			// or nothing at all, falls back to the default validator.
			if( (returnedVersion != original) && (returnedVersion != null) )  {
				return new ArchiveRefinementValidator( refinementManager, returnedVersion);
			}
		}
		return new DefaultRefinementValidator();
	}
}
