/*
 * Finds the names that link schema comparison jobs to the archive jobs they use, working in one
 * direction or the other by the isArchive flag given at construction. In archive mode it reports
 * comparison jobs as dependents and reads archive names from a comparison job's document;
 * otherwise it reports archive jobs as what it depends on and collects archive names from the
 * loaded job's source and target items.
 */
package com.lanronia.change.schema.jobs.importer.manager;

import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.provider.AbstractEMFJobDependencyResolver;
import com.lanronia.change.common.jobs.importer.util.EMFImporterUtils;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;

import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.document.Document;

/**
 * Resolves dependencies between Schema Compare and Schema Archive jobs.
 * 
 */
public class SchemaJobDependencyResolver extends AbstractEMFJobDependencyResolver{
	
	/**
	 * Sets the direction; each of the four overrides returns an empty list under one of the two
	 * settings.
	 */
	private boolean isArchive = false;
	
	public SchemaJobDependencyResolver(boolean isArchive){
		this.isArchive = isArchive;
	}
	
	@Override
	protected List<String> getAsDependencyNames(IImportableJobInfo info, String type) {
		// Items are checked one by one, so a job whose source and two targets all support archive
		// jobs yields three names, source first, with duplicates kept.
		if(!isArchive){
			List<String> dependencies = new ArrayList<String>();
			ChangeJob emfJob = EMFImporterUtils.loadChangeJob((Document)info.getJobToImport(),info.getWorkspace());
			if(isSupported(emfJob.getSourceItem(),type)){
				dependencies.add(getName(emfJob.getSourceItem(),type));
			}
			for(ChangeJobItem<?> target : emfJob.getTargetItems()){
				if(isSupported(target,type)){
					dependencies.add(getName(target,type));
				}
			}
			return dependencies;
		}else{
			return new ArrayList<String>();
		}
	}
	
	/**
	 * True only for a non-null item listing SchemaArchiveJob among its supported types while the
	 * requested type is the archive literal.
	 */
	private boolean isSupported(ChangeJobItem<?> item,String type){
		if(item != null){
			List<Class<?>> types = item.getSupportedTypes();
			if(types.contains(SchemaArchiveJob.class) && type.equals(EnumJobType.SCHEMA_ARCHIVE_LITERAL.toString())){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}
	private String getName(ChangeJobItem<?> item,String type){		
		if(type.equals(EnumJobType.SCHEMA_ARCHIVE_LITERAL.toString()) && item.getSupportedTypes().contains(SchemaArchiveJob.class)){
			SchemaArchiveJob archiveJob = (SchemaArchiveJob)item.adapt(SchemaArchiveJob.class);
			return archiveJob.getName();
		}else{
			// Callers here reach getName only after isSupported made the same check, so they do
			// not get this empty result.
			return "";
		}
	}

	/**
	 * For archives, returns the names of the archive jobs a comparison job depends on.
	 */
	@Override
	protected List<String> getDependencyNames(Document document, String type, String workspace) {
		if(isArchive && type.equals(EnumJobType.SCHEMA_COMPARE_LITERAL.toString())){
			// The cast relies on the compare-type check just above.
			SchemaComparisonJob job = (SchemaComparisonJob)EMFImporterUtils.loadChangeJob(document,workspace);
			return EMFImporterUtils.getDependencyNames(job,SchemaArchiveJob.class);
		}else{
			return new ArrayList<String>();
		}
	}

	@Override
	protected List<String> getDependentJobTypes() {
		List<String> types = new ArrayList<String>();
		if(isArchive){
			types.add(EnumJobType.SCHEMA_COMPARE_LITERAL.toString());
		}
		return types;	
	}

	@Override
	protected List<String> getIsDependencyOfTypes() {
		List<String> types = new ArrayList<String>();
		if(!isArchive){
			types.add(EnumJobType.SCHEMA_ARCHIVE_LITERAL.toString());
		}
		return types;	
	}

}
