/*
 * Carries the object picked for history, the server it came from and the archive version it was
 * viewed in. The history dialog reads the archive name and the saved versions from that version's
 * parent job. The object and server can be replaced through setters, but the current version is
 * fixed at construction.
 */
package com.lanronia.change.schema.archive.editor.newresults.history;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.ArrayList;
import java.util.List;

/**
 * Object that retains metadata information needed in the object history dialog
 *
 */
public class ObjectHistoryInfo {
	
	private ObjectRoot selectedObject;
	private ServerIdentifier server;
	private SchemaArchiveVersion currentArchiveVersion;
	
	public ObjectHistoryInfo(ObjectRoot selectedObject, ServerIdentifier server, SchemaArchiveVersion currentArchiveVersion) {
		this.selectedObject = selectedObject;
		this.server = server;
		this.currentArchiveVersion = currentArchiveVersion;
	}
	
	public ObjectRoot getSelectedObject() {
		return selectedObject;
	}
	
	public void setSelectedObject(ObjectRoot selectedObject) {
		this.selectedObject = selectedObject;
	}
	
	public ServerIdentifier getServer() {
		return server;
	}
	
	public void setServer(ServerIdentifier server) {
		this.server = server;
	}
	
	/**
	 * Falls back to an empty string when the parent job has no name, so callers get an empty label
	 * rather than null.
	 */
	public String getArchiveName() {
		return currentArchiveVersion.getParentJob().getName() != null ? currentArchiveVersion.getParentJob().getName() : "";
	}
	
	public List<SchemaArchiveVersion> getVersions() {
		ChangeJob job = currentArchiveVersion.getParentJob();
		List<SchemaArchiveVersion> versionLabels = new ArrayList<SchemaArchiveVersion>();
		for(ChangeJobResult<?> version : job.getResults()) {			
			// Each job result is cast to SchemaArchiveVersion, so every result of the parent job
			// must be of that type; only results that isStaticVersion accepts are kept, in the
			// job's result order.
			if(SchemaArchiveUtils.isStaticVersion((SchemaArchiveVersion)version)) {
				versionLabels.add((SchemaArchiveVersion)version);
			}
		}
		
		return versionLabels;
	}
	
	public SchemaArchiveVersion getCurrentArchiveVersion() {
		return currentArchiveVersion;
	}

	
}
