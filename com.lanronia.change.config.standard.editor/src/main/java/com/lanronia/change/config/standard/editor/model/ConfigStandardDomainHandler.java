/*
 * Keeps a standard model in step with EMF resource changes by renaming it and swapping out stale
 * sources. handleNotification first checks that the notifier is a resource holding an archive job
 * or configuration standard. It then goes through each root object of that resource and asks
 * resolveStandardSource for a replacement for every existing model source. Replacements are
 * gathered in paired lists and applied only after the walk, with all removals done before any
 * additions.
 */
package com.lanronia.change.config.standard.editor.model;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.emf.jobs.model.standard.util.StandardDomainListenerUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class ConfigStandardDomainHandler {
	
	private final IStandardModel standardModel;

	public ConfigStandardDomainHandler(IStandardModel standardModel) {
		this.standardModel = standardModel;
	}

	/** 
	 * 
	 * @param notification Notification object received from EMF 
	 */
	public void handleNotification(TransactionalEditingDomain domain, Notification notification) {
		// filter returns false for any notifier that is not a Resource, which is what lets the
		// cast to Resource below succeed.
		if(!filter(notification)) {
			return;
		}
		// Changes are collected here and applied after the loops, so the model's source list is
		// not altered while it is being iterated; entry i of oldSources pairs with entry i of
		// newSources.
		List<IStandardSource> oldSources = new ArrayList<IStandardSource>();
		List<IStandardSource> newSources = new ArrayList<IStandardSource>();
		Resource r = (Resource) notification.getNotifier();
		for(EObject obj : r.getContents()) {
			if(obj instanceof ConfigurationStandard) {
				ConfigurationStandard newStandard = (ConfigurationStandard)obj;
				// Check if standard name got changed.. 
				if(newStandard != null && 
				   standardModel.getStandard() != null && 
				   standardModel.getStandard().eResource() != null && 
				   newStandard.eResource().getURI().equals(standardModel.getStandard().eResource().getURI())) {
					// Matching by resource URI rather than object identity lets a reloaded copy of
					// the model's own standard be recognised as the same file.
					standardModel.setName(newStandard.getName());
				}
			}
			// Every source is tested against every root object, so a source affected by two root
			// objects is queued twice.
			for(IStandardSource standardSource : standardModel.getStandardSources()) {
				// Resolve it against the object
				IStandardSource newStandardSource = resolveStandardSource(standardSource, obj);
				if(newStandardSource != null) {
					oldSources.add(standardSource);
					newSources.add(newStandardSource);
				}
			}
		}
		// No root object affected any source, so the model's sources are left as they are.
		if(oldSources.size() == 0 || newSources.size() == 0 ) {
			return;
		}
		assert (oldSources.size() == newSources.size());
		// All removals run before any additions, so an old source and its replacement are never
		// both present.
		for(IStandardSource oldSource : oldSources) {
			standardModel.removeStandardSource(oldSource);
		}
		for(IStandardSource newSource : newSources) {
			standardModel.addStandardSource(newSource);
		}
	}
	
	private boolean filter(Notification notification) {
		if (!Resource.class.isInstance(notification.getNotifier())) {
			return false;
		}
		Resource resource = (Resource) notification.getNotifier();
		for(EObject obj : resource.getContents()) {
			if(ConfigurationArchiveJob.class.isInstance(obj) || 
					ConfigurationStandard.class.isInstance(obj)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns a new source built from a freshly loaded object, or null when obj affects neither
	 * check; if both checks match, the nested-standard result is returned because it is assigned
	 * second.
	 */
	private IStandardSource resolveStandardSource(IStandardSource standardSource, EObject obj) {
		IStandardSource newStandardSource = null;
		ConfigurationStandardSource configurationStandardSource = standardSource.getStandardSource();
		if(StandardDomainListenerUtil.isSameArchiveJob(configurationStandardSource, obj)) {
			ConfigurationArchiveJobVersion oldVersion =
				(ConfigurationArchiveJobVersion) configurationStandardSource.adapt(ConfigurationArchiveJobVersion.class);
			ConfigurationArchiveJob oldJob = oldVersion.getConfigArchiveJob();
			ConfigurationArchiveJob newJob =
				(ConfigurationArchiveJob) ChangeEMFUtil.loadObject(oldJob, ConfigurationArchiveJob.class, false, true);
			
			// Find the version in the reloaded job that matches the old version number
			ConfigurationArchiveJobVersion newVersion = null;
			// Example: if the old version number is 3, the loop picks the reloaded result whose
			// version number equals 3; each result is cast to a version.
			for (ChangeJobResult<?> jobResult : newJob.getResults()) {
				ConfigurationArchiveJobVersion v = (ConfigurationArchiveJobVersion) jobResult;
				if(v.getVersionNumber().equals(oldVersion.getVersionNumber())) {
					newVersion = v;
					break;
				}
			}
			assert(newVersion != null);
			
			// Passing null as the saved source makes the replacement initialise as a new source
			// rather than from a stored entry.
			newStandardSource = StandardModelObjectFactory.createStandardSource(this.standardModel
					.getStandardModelDescriptor(), null, newVersion);
		}
		
		// The second check applies when the source can be adapted to a nested standard that obj
		// affects; that standard is then reloaded.
		if (configurationStandardSource.getSupportedTypes().contains(ConfigurationStandard.class)) {
			ConfigurationStandard sourceStandard =
				(ConfigurationStandard)configurationStandardSource.adapt(ConfigurationStandard.class);
			if (sourceStandard != null && StandardDomainListenerUtil.isStandardAffected(sourceStandard, obj)) {
				ConfigurationStandard newChildStandard =
					(ConfigurationStandard) ChangeEMFUtil.loadObject(sourceStandard, ConfigurationStandard.class, false,
							true);
				newStandardSource = StandardModelObjectFactory.createStandardSource(this.standardModel
						.getStandardModelDescriptor(), null, newChildStandard);
			}
		}

		return newStandardSource;
	}

}
