package com.lanronia.change.schema.export.archive;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.jobinfo.IReportJobResult;
import com.lanronia.change.report.jobinfo.source.FactoryReportDataSource;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.results.EnumGenericResultNode;
import com.lanronia.change.schema.export.report.jobinfo.results.archive.DefaultSchemaArchiveResults;
import com.lanronia.change.schema.export.report.jobinfo.results.archive.DefaultSchemaObjectArchiveResult;
import com.lanronia.change.schema.export.report.jobinfo.results.archive.ISchemaArchiveResults;
import com.lanronia.change.schema.export.report.jobinfo.results.archive.ISchemaObjectArchiveResult;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.FactoryGenericUtilities;
import com.lanronia.dbobject.generic.GenericUtilities;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectTypeElement;
import com.lanronia.dbobject.generic.utilities.GenericUtilityFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class wraps all the data for one schema archive for printing.
 */
public class SchemaArchiveJobInfo implements IReportJobInfo {
	/** The version being reported on. */
	private SchemaArchiveVersion version;
	/** The objects that are being reported in this job. */
	private List<ObjectIdentifier> objectIDs;
	/** The results from this job. */
	private IReportJobResult jobResults;
	/** The map of catalog names to the results of the archives for the objects in that catalog. */
	private Map<String, Map<String, List<ISchemaObjectArchiveResult>>> results;

	/**
	 * Constructor.
	 * 
	 * @param version
	 *            The version being reported on.
	 * @param objectIDs
	 *            The objects that are being reported in this job.
	 */
	public SchemaArchiveJobInfo(SchemaArchiveVersion version, List<ObjectIdentifier> objectIDs) {
		this.version = version;
		this.objectIDs = objectIDs;
	}

	/**
	 * Gets the version.
	 *
	 * @return the version
	 */
	public SchemaArchiveVersion getVersion() {
		return version;
	}

	public String getJobTypeName() {
		return Messages.SchemaArchiveJobInfo_SCHEMA_ARCHIVE_REPORT;
	}

	public ChangeJob getVersionsParentJob() {
		// The cast assumes the version's result detail is a SchemaArchiveVersionDetail and throws
		// ClassCastException otherwise. Job name, project and notes are all read through this
		// parent job.
		return version.getChangeJobResultDetail().getArchiveJob();
	}

	public long getElapsedTimeInMilliseconds() {
		// A missing elapsed time is reported as 0 milliseconds rather than unboxing null.
		return version.getRunElapsedTime() != null ? version.getRunElapsedTime() : 0;
	}

	@Override
	public Date getExecutionTime() {
		return version.getRunDate();
	}

	public String getJobHost() {
		return JasperExporter.getHostName();
	}

	public String getJobName() {
		return getVersionsParentJob().getName();
	}

	public String getProject() {
		return getVersionsParentJob().getProject();
	}

	public String getJobNotes() {
		return getVersionsParentJob().getDescription();
	}

	@Override
	public IReportJobResult getJobResults(IReportJobSource target) {
		// Results are built on the first call and cached. The target argument is ignored, so every
		// caller gets the same results object.
		if (jobResults == null) {
			jobResults = createResults();
		}
		return jobResults;
	}

	@Override
	public IReportJobSource getJobSource() {
		ChangeJobItem<?> sourceItem = getVersionsParentJob().getSourceItem();

		// Only a source item that supports ServerIdentifier gives a report source; any other
		// source gives null.
		if (sourceItem.getSupportedTypes().contains(ServerIdentifier.class)) {
			ServerIdentifier serverIdentifier = (ServerIdentifier) sourceItem.adapt(ServerIdentifier.class);
			return FactoryReportDataSource.createReportDataSource(serverIdentifier);
		}
		return null;
	}

	@Override
	public List<IReportJobSource> getJobTargets() {
		// An archive has no targets, so this is a new empty list on every call.
		return new ArrayList<IReportJobSource>();
	}

	@Override
	public String getVersionName() {
		return version.getResultName();
	}

	/**
	 * Creates the results.
	 *
	 * @return the iReportJobResult
	 */
	private ISchemaArchiveResults createResults() {
		// create and populate the map of catalogs with maps of object types to list of archives for that type
		results = new HashMap<String, Map<String, List<ISchemaObjectArchiveResult>>>();
		// Builds a map from catalog to object type display name to results. Objects of
		// server-level types are filed under the server objects node name rather than a catalog.
		ServerIdentifier serverId = ChangeEMFUtil.getServerId(getVersionsParentJob().getSourceItem());

		Map displayNameMap = FactoryGenericUtilities.get(serverId).getDisplayNameMap();
		List<ObjectTypeElement> serverTypes = GenericUtilityFactory.get(serverId).getSupportedObjectTypes(
				GenericUtilities.EnumObjectTypeMode.SERVER_TYPE);

		// Within each type list, objects keep the order of objectIDs. A duplicate identifier gives
		// a duplicate result.
		for (ObjectIdentifier objectId : objectIDs) {
			String catalog = getCatalog(serverTypes, objectId);
			Map<String, List<ISchemaObjectArchiveResult>> typeResults = results.get(catalog);

			if (typeResults == null) {
				typeResults = new HashMap<String, List<ISchemaObjectArchiveResult>>();
				results.put(catalog, typeResults);
			}

			// A type with no display name gives a null key, which HashMap accepts, so all such
			// objects share one null-type list.
			String objectType = (String) displayNameMap.get(objectId.getType_());

			List<ISchemaObjectArchiveResult> objectResults = typeResults.get(objectType);

			if (objectResults == null) {
				objectResults = new ArrayList<ISchemaObjectArchiveResult>();
				typeResults.put(objectType, objectResults);
			}
			objectResults.add(new DefaultSchemaObjectArchiveResult(version
					.getChangeJobResultDetail(), objectId, objectType));
		}

		return new DefaultSchemaArchiveResults(results);
	}

	/**
	 * Gets the catalog for the given object ID. If the object is at the server level, then the name of the server
	 * objects result node is used.
	 * 
	 * @param serverTypes
	 *            The server types.
	 * @param objectId
	 *            the object whose catalog is needed
	 * @return the catalog
	 */
	private String getCatalog(List<ObjectTypeElement> serverTypes, ObjectIdentifier objectId) {
		// Server-level detection depends on ObjectTypeElement equality against an element built
		// from the type alone.
		if (serverTypes.contains(new ObjectTypeElement(objectId.getType_()))) {
			return EnumGenericResultNode.SERVER_OBJECTS.getName();
		}
		return objectId.getCatalog();
	}
}
