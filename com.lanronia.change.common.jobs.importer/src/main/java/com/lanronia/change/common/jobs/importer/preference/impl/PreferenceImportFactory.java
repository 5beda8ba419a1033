/*
 * Picks an importer by preference type and version. Notification preferences get
 * NotificationPreferenceImport for any version. Data-source preferences from 5.0.X get
 * DataSource50PreferenceImport, which fixes its own version. Every other combination gets the
 * generic DefaultPreferenceImport.
 */
package com.lanronia.change.common.jobs.importer.preference.impl;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.preference.IPreferenceImport;
import com.lanronia.change.common.jobs.importer.preference.IPreferenceImportFactory;
import com.lanronia.change.common.jobs.importer.preference.PreferenceType;

/**
 * Builds a preference importer depending on the version and the type.
 */
public class PreferenceImportFactory implements IPreferenceImportFactory {
	
	@Override
	public IPreferenceImport createPreferenceImporter(ApplicationVersion version, PreferenceType type) {
		IPreferenceImport importer = null;
		if (type == PreferenceType.NOTIFICATION) {
			importer = new NotificationPreferenceImport(version);
		}
    else if (type == PreferenceType.DATA_SOURCE && version == ApplicationVersion.CM_5_0_X) {
      importer = new DataSource50PreferenceImport();
    }
		else {
			importer = new DefaultPreferenceImport(version, type);
		}
		return importer;
	}
}
