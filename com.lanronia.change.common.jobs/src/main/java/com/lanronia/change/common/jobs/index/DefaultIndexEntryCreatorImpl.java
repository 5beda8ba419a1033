/*
 * Turns a project's job and standard files into Lucene documents for an index. init sets the file
 * extension to look for and must be called before reindexing, since an unset extension matches no
 * file. reindex starts at a project carrying the change nature, walks its folder tree, loads each
 * matching file as an EMF resource, converts it with createDocument and unloads it again. A
 * resource holding a ChangeJob gives a job document with its source and target items; a .cso
 * resource without a job gives a standard document.
 */
package com.lanronia.change.common.jobs.index;

import com.lanronia.change.common.index.indexer.IndexEntryCreator;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.IStandardConfig;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.FieldType;
import org.apache.lucene.document.StringField;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class DefaultIndexEntryCreatorImpl implements IndexEntryCreator {

	/**
	 * Field type copied from Lucene's stored, untokenized string type with norms kept, so each
	 * value is indexed as a single term and can be read back from the index. One shared instance
	 * serves every field built here.
	 */
	public static final class StoredNotAnalyzedFieldType extends FieldType {
		public final static StoredNotAnalyzedFieldType instance = new StoredNotAnalyzedFieldType();

		public StoredNotAnalyzedFieldType() {
			super(StringField.TYPE_STORED);
			setOmitNorms(false);
		}
	}

	private final static Logger LOG = Logger.getLogger(DefaultIndexEntryCreatorImpl.class);
	/**
	 * Extension without the dot, compared with each file's text after its last dot; it stays null
	 * until init runs.
	 */
	private String extension = null;

	public void init(final String extension) {
		this.extension = extension;
	}

	/**
	 * Indexes all <code>ChangeJob</code>s in one IProject
	 * 
	 * @param project
	 */
	public Set<Document> reindex(final IProject project) {
		// A CoreException from the nature check, for instance when the project is closed or
		// missing, is logged at debug level, and an empty set is returned.
		final Set<Document> documents = new HashSet<Document>();

		try {
			if (project.getNature("com.lanronia.change.common.ui.nature") != null) {
				documents.addAll(reindex(project.getLocation().toFile()));
			}
		} catch (final CoreException e) {
			LOG.debug(e.getLocalizedMessage(), e);
		}
		return documents;
	}

	/**
	 * Recurses depth first. A missing path adds nothing, and so does a directory whose listing
	 * fails, where listFiles returns null.
	 */
	private Set<Document> reindex(final File file) {
		final Set<Document> documents = new HashSet<Document>();

		if (file.exists()) {
			if (file.isDirectory()) {
				final File[] children = file.listFiles();
				if (children != null) {
					for (final File child : children) {
						documents.addAll(reindex(child));
					}
				} else {
					return documents;
				}
			} else {
				Resource aResource = null;
				try {
					final String fName = file.getName();
					// Only the text after the last dot is compared: for report.v2.cjb that is cjb,
					// and a name without a dot is skipped.
					if (fName != null && fName.lastIndexOf('.') != -1) {
						final String aExt = fName.substring(fName.lastIndexOf(".") + 1);
						if (aExt.equals(extension)) {
							aResource = ChangeEMFUtil.createResource(file.getAbsolutePath());
							aResource.load(Collections.EMPTY_MAP);
							final Document document = createDocument(aResource);
							if (document != null) {
								documents.add(document);
							}
						}
					}

					// Files that cannot be loaded as a resource are skipped.
				} catch (final Exception e) {
					if (LOG.isDebugEnabled()) {
						LOG.debug(Messages.bind(Messages.DefaultIndexEntryCreatorImpl_NotARescourseMessage, file.getAbsoluteFile()));
					}
				} finally {
					// Unloading in finally drops the loaded content whether or not conversion
					// succeeded, so a walk over many files does not keep every model in memory.
					if (aResource != null && aResource.isLoaded()) {
						aResource.unload();
					}
				}
			}
		} else {
			return documents;
		}
		return documents;
	}

	/**
	 * Creates a new <code>Document</code> based on the contents of the resource
	 * 
	 * @param resource
	 *            the resource holding the <code>ChangeJob</code> or standard to be indexed
	 * @return The newly indexed <code>Document</code>
	 */
	public Document createDocument(final Resource resource) {
		
		// Scans all top-level contents, and the last ChangeJob found wins. Any other element marks
		// the resource as a standard only when its URI ends in .cso; the element is kept as config
		// if it is an IStandardConfig.
		ChangeJob job = null;
		IStandardConfig config = null;
	           
				String standardURI = null;
        if (resource != null) {
            for (EObject element : resource.getContents()) {
                if (element instanceof ChangeJob) {
                    job = (ChangeJob) element;
                } else {
                		String uri= resource.getURI().toString();
                		if (uri != null
                				&& uri.length() > 0
                				&& uri.endsWith(".cso")) {
                			standardURI = resource.getURI().toString();
                			if (element instanceof IStandardConfig) {
                				config = (IStandardConfig) element;
                			}
                		}
                }
            }
        }
        
        // A standard document is built only when no job was found. A missing config, name,
        // description or project becomes an empty string, while the id is fixed at -1 and the type
        // at the standard literal.
        if (job == null && standardURI != null && standardURI.length() > 0) {
			Document doc = new Document();

			Field nameField = null;
			Field idField = null;
			Field typeField = null;
			Field descriptionField = null;
			Field uriField = null;

			Field projectField = null;

			if (config != null && config.getName() != null) {
				nameField = new Field(EnumChangeJobDocumentFields.NAME.toString(),
					config.getName(), StoredNotAnalyzedFieldType.instance);
			} else {
				nameField = new Field(EnumChangeJobDocumentFields.NAME.toString(),
					"", StoredNotAnalyzedFieldType.instance);
			}
			
			if (config != null && config.getDescription() != null) {
				descriptionField = new Field(EnumChangeJobDocumentFields.DESCRIPTION.toString(),
					config.getDescription(), StoredNotAnalyzedFieldType.instance);
			} else {
				descriptionField = new Field(EnumChangeJobDocumentFields.DESCRIPTION.toString(),
					"", StoredNotAnalyzedFieldType.instance);
			}
			
			String project = null;
			if (config != null) {
				project = config.getProject();
			}
			projectField = createDocumentField(EnumChangeJobDocumentFields.PROJECT.toString(),
				project);
			
			idField = new Field(EnumChangeJobDocumentFields.ID.toString(), Integer.toString(-1),
				StoredNotAnalyzedFieldType.instance);
			typeField = new Field(EnumChangeJobDocumentFields.TYPE.toString(),
				EnumJobType.CONFIG_STANDARD_LITERAL.toString(),
				StoredNotAnalyzedFieldType.instance);
			uriField = new Field(EnumChangeJobDocumentFields.URI.toString(), standardURI,
				StoredNotAnalyzedFieldType.instance);

			doc.add(nameField);
			doc.add(idField);
			doc.add(typeField);
			doc.add(descriptionField);
			doc.add(uriField);
			doc.add(projectField);
			return doc;
		} else if (job != null) {
			final Document doc = new Document();

			final Field nameField = new Field(EnumChangeJobDocumentFields.NAME.toString(),
					job.getName(), StoredNotAnalyzedFieldType.instance);
			final Field idField = new Field(EnumChangeJobDocumentFields.ID.toString(),
					Integer.toString(job.getJobId()), StoredNotAnalyzedFieldType.instance);
			final Field typeField = new Field(EnumChangeJobDocumentFields.TYPE.toString(), job
					.getJobType().toString(), StoredNotAnalyzedFieldType.instance);
			final Field descriptionField = new Field(EnumChangeJobDocumentFields.DESCRIPTION.toString(), job
					.getDescription(), StoredNotAnalyzedFieldType.instance);
			final Field uriField = new Field(EnumChangeJobDocumentFields.URI.toString(), resource
					.getURI().toString(), StoredNotAnalyzedFieldType.instance);
			final Field complianceField = new Field(EnumChangeJobDocumentFields.COMPLIANCE_JOB.toString(), Boolean.toString(job.isComplianceJob()),
					StoredNotAnalyzedFieldType.instance);
			final Field createdField = new Field(EnumChangeJobDocumentFields.CREATED.toString(), String
					.valueOf(job.getCreationDate().getTime()), StoredNotAnalyzedFieldType.instance);
			final Field modifiedField = new Field(EnumChangeJobDocumentFields.MODIFIED.toString(), String
					.valueOf(job.getModifiedDate() != null ? job.getModifiedDate().getTime() : 0L),
					StoredNotAnalyzedFieldType.instance);
			final Field runField = new Field(EnumChangeJobDocumentFields.RUN.toString(), String.valueOf(job.getRunDate() != null ? job.getRunDate().getTime() : 0L),
					StoredNotAnalyzedFieldType.instance);
			final Field projectField = createDocumentField(EnumChangeJobDocumentFields.PROJECT.toString(), job.getProject());

			doc.add(nameField);
			doc.add(idField);
			doc.add(typeField);
			doc.add(descriptionField);
			doc.add(uriField);
			doc.add(complianceField);
			doc.add(createdField);
			doc.add(modifiedField);
			doc.add(runField);
			doc.add(projectField);

			// Source and target fields are appended after the fixed fields, so a job document
			// carries them only when the job has such items.
			indexSource(job, doc);
			indexTargets(job, doc);
			return doc;
		}
		return null;
	}

	/**
	 * Substitutes the empty string for null, so the field is always present and always holds a
	 * string value.
	 */
	private Field createDocumentField(String fieldName, String fieldValue) {
		String indexValue = "";
		if (fieldValue != null) {
			indexValue = fieldValue;
		}
		return new Field(fieldName, indexValue, StoredNotAnalyzedFieldType.instance);
	}
	
	/**
	 * Adds the four source fields only when the job has a source item; otherwise the document has
	 * none of them.
	 */
	protected void indexSource(final ChangeJob job, final Document doc) {

		ChangeJobItem<?> source = null;

		if (job.getSourceItem() != null) {
			source = job.getSourceItem();
			final Field sourceField = new Field(EnumChangeJobDocumentFields.SOURCE.toString(), source
					.getSource(), StoredNotAnalyzedFieldType.instance);
			final Field sourceNameField = new Field(EnumChangeJobDocumentFields.SOURCE_NAME.toString(), source
					.getName(), StoredNotAnalyzedFieldType.instance);
			final Field sourceTypeField = new Field(EnumChangeJobDocumentFields.SOURCE_TYPE.toString(),
					source.getType(), StoredNotAnalyzedFieldType.instance);
			final Field sourceVersionField = new Field(EnumChangeJobDocumentFields.SOURCE_VERSION.toString(), source
					.getVersion(), StoredNotAnalyzedFieldType.instance);

			doc.add(sourceField);
			doc.add(sourceNameField);
			doc.add(sourceTypeField);
			doc.add(sourceVersionField);
		}
	}

	/**
	 * Each target adds the same four field names again, so a job with two targets stores two
	 * values under each of target, targetName, targetType and targetVersion, in target order.
	 */
	protected void indexTargets(final ChangeJob job, final Document doc) {

		for (final ChangeJobItem<?> target : job.getTargetItems()) {
			final Field targetField = new Field(EnumChangeJobDocumentFields.TARGET.toString(), target
					.getSource(), StoredNotAnalyzedFieldType.instance);
			final Field targetNameField = new Field(EnumChangeJobDocumentFields.TARGET_NAME.toString(), target
					.getName(), StoredNotAnalyzedFieldType.instance);
			final Field targetTypeField = new Field(EnumChangeJobDocumentFields.TARGET_TYPE.toString(),
					target.getType(), StoredNotAnalyzedFieldType.instance);
			final Field targetVersionField = new Field(EnumChangeJobDocumentFields.TARGET_VERSION.toString(),
					target.getVersion(), StoredNotAnalyzedFieldType.instance);

			doc.add(targetField);
			doc.add(targetNameField);
			doc.add(targetTypeField);
			doc.add(targetVersionField);
		}
	}
}
