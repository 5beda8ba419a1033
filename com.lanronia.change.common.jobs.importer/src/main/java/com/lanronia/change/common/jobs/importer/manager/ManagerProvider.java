/*
 * Reads every contribution to the job info manager extension point once, in the constructor,
 * creates each contributed manager and groups the managers by the application version each one
 * reports. Managers of one version are kept in a set ordered by job type title. getManagers
 * returns that set, or a fresh empty set for a version that has none. A contribution whose class
 * cannot be created is logged and skipped, and loading carries on with the rest.
 */
package com.lanronia.change.common.jobs.importer.manager;

import com.lanronia.change.common.jobs.importer.JobImporterConstants;
import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoManager;

import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Provides the set of IImportableJobInfoManager for an application version  
 * @see ApplicationVersion
 * @see IImportableJobInfoManager
 *
 */
@SuppressWarnings("restriction")
public final class ManagerProvider {

	/**
	 * Compares titles only, so a second manager with the same title for the same version counts as
	 * equal and is not added to the TreeSet.
	 */
	private class JobNameComparator implements Comparator<IImportableJobInfoManager> {

		public int compare(IImportableJobInfoManager o1,
				IImportableJobInfoManager o2) {
			return o1.getJobTypeTitle().compareTo(o2.getJobTypeTitle());
		}
		
	}

	private static final Logger LOG = Logger.getLogger(ManagerProvider.class);
	private Map<ApplicationVersion, Set<IImportableJobInfoManager>> managers=null;
	
	public ManagerProvider(){
		init();
	}
	
	private void init(){
		managers = new HashMap<>();
		
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IExtensionPoint ep = reg.getExtensionPoint(JobImporterConstants.EXT_PT_JOB_INFO_MANAGER);
		IExtension[] extensions = ep.getExtensions();
		for (int i=0;i<extensions.length;i++){
			IExtension ext = extensions[i];
			IConfigurationElement[] editorConfigs = ext.getConfigurationElements();
			for (IConfigurationElement editorConfig : editorConfigs) {
				IImportableJobInfoManager manager;
				try {
					manager = (IImportableJobInfoManager)editorConfig.createExecutableExtension(JobImporterConstants.ATTR_JOB_MANAGER);
					// The set for a version is created on that version's first manager, so every
					// key in the map points to a non-empty set.
					if(!managers.containsKey(manager.getApplicableVersion()))
						managers.put(manager.getApplicableVersion(), new TreeSet<>(new JobNameComparator()));
					managers.get(manager.getApplicableVersion()).add(manager);
					
				} catch (CoreException e) {
					LOG.warn(e.getLocalizedMessage(), e);
				}
			}
		}
	}
	
	public Set<IImportableJobInfoManager> getManagers(ApplicationVersion version){
		// The stored set itself is returned, so changes the caller makes to it show up in later
		// calls.
		if(managers!=null && managers.containsKey(version))
			return managers.get(version);
		else
			return new HashSet<>();
	}

}
