/*
 * Pairs an archive version with the object identifiers whose DDL scripts are to be extracted. It
 * also derives a version label and reaches the archive job through the version's result detail.
 * The object list is kept as passed in.
 */
package com.lanronia.change.schema.archive.ddlextraction;

import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.text.DateFormat;
import java.util.List;

public class ExtractDDLScriptsJobInfo { 
	private static final String UNDERSCORE = "_";
	private static final String DOTS = ":";
	private SchemaArchiveVersion version;
	private List<ObjectIdentifier> objectIDs;
	
	
	public ExtractDDLScriptsJobInfo(SchemaArchiveVersion version,
			List<ObjectIdentifier> objectIDs) {
		super();
		this.version = version;
		this.objectIDs = objectIDs;
	}
	
	public String getVersionName(){
		//formating the name and the version
		String versionName;
		
		if (version.getVersionNumber() != null) {
			versionName = version.getVersionNumber().toString();
		} else { 
			// With no version number, the run date's locale date-time text is used instead. Its
			// colons become underscores, so a time shown as 10:30:00 turns into 10_30_00.
			versionName = DateFormat.getDateTimeInstance().format(version.getRunDate());
			versionName = versionName.replaceAll(DOTS, UNDERSCORE);
		}
		
		// Either form is then placed into the bundle's version pattern.
		versionName = Messages.bind(Messages.DDLExtractionService_VersionPattern, versionName);
		
		return versionName;
	}
	
	public SchemaArchiveJob getArchiveJob(){
		// Goes from the version to its result detail and then to the job, so the version needs a
		// result detail set.
		return version.getChangeJobResultDetail().getArchiveJob();
	}

	public SchemaArchiveVersion getVersion() {
		return version;
	}

	public List<ObjectIdentifier> getObjectIDs() {
		return objectIDs;
	}
	
}
