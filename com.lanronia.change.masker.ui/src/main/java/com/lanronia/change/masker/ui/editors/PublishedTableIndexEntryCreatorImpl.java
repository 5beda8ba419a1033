/*
 * Builds a Lucene document for a saved published data source. createDocument looks at a resource
 * only when its URI ends in ".dso", and returns a document for the first PublishedDataSource in
 * its contents, or null otherwise. All fields share the stored, single-token type below: name and
 * description only when set, an id fixed at -1, a constant type marker and the resource URI.
 * reindex returns null and init does nothing.
 */
package com.lanronia.change.masker.ui.editors;

import com.lanronia.change.common.index.indexer.IndexEntryCreator;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;

import java.util.Set;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.FieldType;
import org.apache.lucene.document.StringField;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class PublishedTableIndexEntryCreatorImpl implements IndexEntryCreator {

	/**
	 * Copies StringField.TYPE_STORED, which indexes the whole value as one token and stores it,
	 * then turns norms back on; the single instance serves every field.
	 */
	public static final class StoredNotAnalyzedFieldType extends FieldType {

		public static final StoredNotAnalyzedFieldType instance = new StoredNotAnalyzedFieldType();

		public StoredNotAnalyzedFieldType() {
			super(StringField.TYPE_STORED);

			this.setOmitNorms(false);
		}
	}

	public Set<Document> reindex(IProject project) {
		// Not needed right now
		return null;
	}

	public Document createDocument(Resource resource) {
		// get the content from the specified resource
		for (EObject obj : resource.getContents()) {
			// The URI test depends only on the resource, so a non-.dso resource skips every object
			// and yields null.
			String extTest = resource.getURI().toString();
			if ( extTest == null || extTest.length() <= 0 || !extTest.endsWith(".dso"))
				continue;

			String uriString = resource.getURI().toString();
			if (obj instanceof PublishedDataSource) {
				PublishedDataSource model = (PublishedDataSource) obj;

				// add the model's specific information to the index
				Document document = new Document();
				Field nameField;
				// A null name or description leaves that field out rather than adding an empty
				// value.
				if (model.getName() != null) {
					nameField = new Field(
							EnumChangeJobDocumentFields.NAME.toString(),
							model.getName(),
							PublishedTableIndexEntryCreatorImpl.StoredNotAnalyzedFieldType.instance);
					document.add(nameField);
				}

				Field descField;
				if (model.getDescription() != null) {
					descField = new Field(
							EnumChangeJobDocumentFields.DESCRIPTION.toString(),
							model.getDescription(),
							PublishedTableIndexEntryCreatorImpl.StoredNotAnalyzedFieldType.instance);
					document.add(descField);
				}

				// no id is associated with published datasources, so use -1
				Field idField = new Field(
						EnumChangeJobDocumentFields.ID.toString(),
						Integer.toString(-1),
						PublishedTableIndexEntryCreatorImpl.StoredNotAnalyzedFieldType.instance);
				document.add(idField);

				// A fixed marker that tags every entry built here as a published data source.
				Field typeField = new Field(
						EnumChangeJobDocumentFields.TYPE.toString(),
						"PUBLISHED_DATASOURCE",
						PublishedTableIndexEntryCreatorImpl.StoredNotAnalyzedFieldType.instance);
				document.add(typeField);

				Field uriField = new Field(
						EnumChangeJobDocumentFields.URI.toString(), uriString,
						PublishedTableIndexEntryCreatorImpl.StoredNotAnalyzedFieldType.instance);
				document.add(uriField);

				return document;
			}
		}

		return null;
	}

	public void init(String extension) {
	}
}
