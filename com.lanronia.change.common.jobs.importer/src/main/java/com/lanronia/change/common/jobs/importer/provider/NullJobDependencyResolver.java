/*
 * Resolves no dependencies in either direction: both methods ignore their arguments and return an
 * empty set, so a job type given this resolver, the default in the four-argument descriptor
 * constructor, adds nothing to a dependency search.
 */
package com.lanronia.change.common.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.IJobDependencyResolver;

import java.util.HashSet;
import java.util.Set;

/**
 * A dependency resolver used when no dependencies are present.
 */
public class NullJobDependencyResolver implements IJobDependencyResolver {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Set<IImportableJobInfo> resolveRequiredAsDependecy(
			IImportableJobInfo job, Set<IImportableJobInfo> available) {
		// Each call returns a new set, so a caller that adds to it changes no other result.
		return new HashSet<IImportableJobInfo>();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Set<IImportableJobInfo> resolveRequiredDependencies(
			IImportableJobInfo job, Set<IImportableJobInfo> available) {
		return new HashSet<IImportableJobInfo>();
	}

}
