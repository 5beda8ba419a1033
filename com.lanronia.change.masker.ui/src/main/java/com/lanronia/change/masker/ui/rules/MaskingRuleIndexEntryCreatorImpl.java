/*
 * Builds a Lucene document for a masking rule resource. It walks the resource's root objects and,
 * for the first MaskingRule in a resource whose URI ends in ".mro", stores the rule's name,
 * description, a fixed id, a type tag and the URI as stored, untokenised fields. Any other
 * resource yields null.
 */
package com.lanronia.change.masker.ui.rules;

import com.lanronia.change.common.index.indexer.IndexEntryCreator;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;

import java.util.Iterator;
import java.util.Set;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.FieldType;
import org.apache.lucene.document.StringField;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Performs the search indexing for the masking rules
 * 
 * 
 */
public class MaskingRuleIndexEntryCreatorImpl implements IndexEntryCreator {

	/**
	 * Constructor
	 */
	public MaskingRuleIndexEntryCreatorImpl() {

	}

	public Document createDocument(Resource resource) {
		Iterator<EObject> contentIter = resource.getContents().iterator();
		while(contentIter.hasNext())
		{
			EObject emfContainer = contentIter.next();
			String extTest = resource.getURI().toString();
			// The URI test does not depend on the current object, so a resource that fails it
			// skips every root and returns null; for example, "rules/zip.mro" passes and
			// "rules/zip.xml" does not.
			if((extTest == null)||(extTest.length()== 0)||(!extTest.endsWith(".mro")))
			{
				continue;
			}
			String uriString = resource.getURI().toString();
			// Roots that are not rules are skipped; the first rule found ends the loop with its
			// document.
			if (emfContainer instanceof MaskingRule) {
				MaskingRule rule = (MaskingRule) emfContainer;
				Document document = new Document();
				// The name and description fields are added only when present, so a document may
				// lack either one.
				if (rule.getName() != null) {
					Field nameField = new Field(
							EnumChangeJobDocumentFields.NAME.toString(), rule
									.getName(), StoredNotAnalyzedFieldType.instance);
					document.add(nameField);
				}
				if (rule.getDescription() != null) {
					Field descField = new Field(
							EnumChangeJobDocumentFields.DESCRIPTION.toString(),
							rule.getDescription(),
							StoredNotAnalyzedFieldType.instance);
					document.add(descField);
				}
				// Every rule gets the same id value, the string "-1".
				Field idField = new Field(EnumChangeJobDocumentFields.ID.toString(),
						Integer.toString(-1), StoredNotAnalyzedFieldType.instance);
				document.add(idField);
				// The fixed type value "MASKING_RULE" lets a search select rule entries by exact
				// term.
				Field typeField = new Field(EnumChangeJobDocumentFields.TYPE
						.toString(), "MASKING_RULE", StoredNotAnalyzedFieldType.instance);
				document.add(typeField);
				Field uriField = new Field(EnumChangeJobDocumentFields.URI
						.toString(), uriString, StoredNotAnalyzedFieldType.instance);
				document.add(uriField);
				return document;
			}
		}
		return null;
	}

	@Override
	public Set<Document> reindex(IProject project) {
		return null;
	}

	@Override
	public void init(String key) {

	}

	/**
	 * Based on StringField's stored type: each value is indexed as a single untokenised term and
	 * kept in the document.
	 */
	public static final class StoredNotAnalyzedFieldType extends FieldType {
		public static final StoredNotAnalyzedFieldType instance = new StoredNotAnalyzedFieldType();
		public StoredNotAnalyzedFieldType() {
			super(StringField.TYPE_STORED);
			// Norms are turned back on here, whereas StringField's stored type omits them, so
			// normalisation data is kept for these fields.
			this.setOmitNorms(false);// keep norms
		}
	}
}
