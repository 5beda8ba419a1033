/*
 * Collects preferences from one importer per chosen PreferenceType, merges them into a single
 * Properties set in Eclipse's exported-preference key format, and applies that set through the
 * platform preferences service. Importers come from IPreferenceImportFactory for the model's
 * version, and each gets the model's workspace and may run extra imports of its own. It then
 * records whether any importer that ran needs a restart. An apply failure is rethrown only after
 * that flag is set and the monitor is done.
 */
package com.lanronia.change.common.jobs.importer.ui.wizard.pages;

import com.lanronia.change.common.jobs.importer.preference.IPluginPreferences;
import com.lanronia.change.common.jobs.importer.preference.IPreferenceImport;
import com.lanronia.change.common.jobs.importer.preference.IPreferenceImportFactory;
import com.lanronia.change.common.jobs.importer.preference.PreferenceType;
import com.lanronia.change.common.jobs.importer.ui.wizard.IWorkspaceImportModel;

import java.io.Closeable;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IExportedPreferences;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class PreferencesImporter implements IRunnableWithProgress {
	private static final Logger LOG = Logger.getLogger(PreferencesImporter.class);
	private List<PreferenceType> includedTypes;
	private IWorkspaceImportModel model;
	private boolean requireRestart = false;
	
	public boolean isRequireRestart() {
		return requireRestart;
	}

	public PreferencesImporter(List<PreferenceType> includedTypes, IWorkspaceImportModel model) {
		this.model = model;
		this.includedTypes = includedTypes;

		// A null list means all PreferenceType values, in declaration order.
		if (this.includedTypes == null) {
			this.includedTypes = new LinkedList<PreferenceType>();
			for (PreferenceType type : PreferenceType.values()) {
				this.includedTypes.add(type);
			}
		}
	}

	private void addPreferences(Properties allProps, IPluginPreferences preferences) {

		// Keys take the form /instance/<plugin name>/<preference key>
		String pluginName = preferences.getPluginName();

		for (String key : preferences.getPreferences().keySet()) {
			String value = preferences.getPreferences().get(key);
			// Plugin "a.b" with key "color" becomes "/instance/a.b/color"; a later importer that
			// supplies the same key overwrites the earlier value.
			String newKey = "/instance/" + pluginName + "/" + key; //$NON-NLS-1$ //$NON-NLS-2$
			allProps.put(newKey, value);
		}
	}

	private void close(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (Exception ignore) {
			}
		}
	}

	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

		// One unit of work per type, plus one for the apply and restart check; three types give a
		// total of 4.
		monitor.beginTask(Messages.PreferenceImportPage_ImportingPrefsMessage, includedTypes.size() + 1);
		
		boolean addedProps = false;
		
		ImportProperties props = new ImportProperties();
		// The version entry of Eclipse's exported preference format, stored alongside the
		// collected keys.
		props.put("file_export_version", "3.0"); //$NON-NLS-1$ //$NON-NLS-2$
		
		List<IPreferenceImport> ranImporters = new ArrayList<IPreferenceImport>();
		
		for (PreferenceType type : includedTypes) {

			if (monitor.isCanceled()) {
				// Cancelling stops further types, but preferences already collected are still
				// applied below.
				break;
			}

			IPreferenceImport importer = IPreferenceImportFactory.INSTANCE.createPreferenceImporter(
					model.getCMVersion(), 
					type);
			importer.setWorkspace(model.getWorkspace());
			
			for (IPluginPreferences p : importer.getPreferences()) {
				// Set as soon as an importer returns any plugin entry, even one with no keys; if
				// no importer returns any, the service is not called at all.
				addedProps = true;
				addPreferences(props, p);
			}
			
			// Runs for every processed type, whether or not that type supplied preferences.
			importer.performAdditionalImports();
			
			ranImporters.add(importer);

			monitor.worked(1);
		}

		CoreException failure = null;
		if (addedProps) {
			InputStream in = null;
			IPreferencesService service = Platform.getPreferencesService();
			try {
				in = props.getInputStream();
				IExportedPreferences prefs = service.readPreferences(in);
				service.applyPreferences(prefs);
			} catch (CoreException e) {
				// A failed apply is logged and, after the restart check below, reported to the caller.
				LOG.error(e.getLocalizedMessage(), e);
				failure = e;
			} finally {
				close(in);
			}
		}
		
		boolean reqRestart = false;
		for (IPreferenceImport i : ranImporters) {
			// Only importers that finished their loop iteration are asked; types skipped by a
			// cancel do not count.
			if (i.requiresRestart()) {
				reqRestart = true;
				break;
			}
		}
		requireRestart = reqRestart;
		monitor.worked(1);

		monitor.done();
		if (failure != null) {
			// The restart flag and the monitor are already final here, so PreferenceImportPage
			// still sees requireRestart after this exception.
			throw new InvocationTargetException(failure);
		}
	}
}
