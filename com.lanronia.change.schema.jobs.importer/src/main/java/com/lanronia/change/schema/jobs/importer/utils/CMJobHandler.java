/*
 * SAX content handler that turns a legacy job XML document into a change job stored in the given
 * EMF resource. The first element not named xmi creates the importer. After that, each element
 * either opens a section builder chosen by its local name or is fed to the builder already open,
 * and text goes to that builder too. When an end element completes the builder, it builds into the
 * importer and is dropped, so sections are handled one at a time in document order.
 */
package com.lanronia.change.schema.jobs.importer.utils;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.util.CMJobStructure;
import com.lanronia.change.schema.jobs.importer.CMImportListener;
import com.lanronia.change.schema.jobs.importer.builders.ISchemaSectionBuilder;
import com.lanronia.change.schema.jobs.importer.builders.SchemaSectionBuilderFactory;
import com.lanronia.change.schema.jobs.importer.jobs.ISchemaJobImporter;
import com.lanronia.change.schema.jobs.importer.jobs.SchemaJobImporterFactory;

import org.eclipse.emf.ecore.resource.Resource;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class CMJobHandler extends DefaultHandler {
	private ISchemaJobImporter importer = null;

	private ISchemaSectionBuilder builder = null;

	private Resource resource = null;

	/********************************************************************************************************************
	 * Creates a new Dom Job Handler
	 * 
	 * @param resource
	 *            - the resource whose contents will be populated by the handler
	 * @param jobInfo
	 *            - object containing info regarding migration or compare job to be imported
	 * @param listener
	 *            - object to handle alerts about unimportable Migrations or compares
	 ********************************************************************************************************************/
	public CMJobHandler(Resource resource, CMJobStructure jobInfo, CMImportListener listener) {
		super();
		assert resource != null;
		assert jobInfo != null;
		this.listener = listener;
		this.resource = resource;
		this.jobInfo = jobInfo;
	}

	protected CMJobStructure jobInfo = null;

	protected CMImportListener listener = null;

	/**
	 * Returns null until a start element has created the importer, for example when the document
	 * holds only an xmi element.
	 */
	public ChangeJob getChangeJob() {
		if (importer != null) {
			return importer.getChangeJob();
		} // END if
		return null;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) {
		// The importer is created only once, on the first element whose name is not xmi in any
		// letter case; its name attribute and the job description initialise it.
		if (importer == null && !localName.equalsIgnoreCase("xmi")) { //$NON-NLS-1$
			importer = SchemaJobImporterFactory.createJobImporter(localName, resource);
			importer.init(atts.getValue("name"), jobInfo.getProperty(CMJobStructure.JobProperty.DESCRIPTION)); //$NON-NLS-1$
		} else if (importer != null) {
			if (builder == null) {
				// If no builder results for this element, the element is ignored and the next
				// element gets another try.
				builder = SchemaSectionBuilderFactory.createSectionBuilder(localName);
			}

			if (builder != null) {
				builder.process(localName, atts);
				return;
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (builder != null && builder.isComplete(localName)) {
			builder.build(importer, listener);
			// Clearing the builder lets the next element start a new section.
			builder = null;
		}

	}

	@Override
	public void characters(char[] chars, int start, int length) {
		if (builder != null) {
			String path = new String(chars, start, length);

			builder.processText(path);
		}
	}

	/**
	 * @return the importer
	 */
	public ISchemaJobImporter getImporter() {
		return importer;
	}
}
