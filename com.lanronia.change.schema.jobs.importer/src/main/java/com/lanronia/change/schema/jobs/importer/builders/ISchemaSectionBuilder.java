package com.lanronia.change.schema.jobs.importer.builders;

import com.lanronia.change.schema.jobs.importer.CMImportListener;
import com.lanronia.change.schema.jobs.importer.jobs.ISchemaJobImporter;

import org.xml.sax.Attributes;

/**
 * Each builder handles one XML section. process and processText receive SAX events until
 * isComplete is true for an end tag. Then build hands the gathered values to the importer.
 */
public interface ISchemaSectionBuilder {
	
	/**
	 * Processes an item.
	 * 
	 * @param name
	 * 		the name of the item
	 * @param atts
	 * 		the attributes
	 */
	void process(final String name, final Attributes atts);
	
	/**
	 * Processes the text for the previously processed item.
	 * <p>
	 * Note, this method is called immediately after a characters() event is
	 * called from SAX, so the whole text content might not be available yet.
	 * 
	 * @param text
	 * 			the text
	 */
	void processText(final String text);
	
	/**
	 * Returns true if the end tag of the previously processed item completes
	 * this section.
	 * 
	 * @param name
	 * 			the name of the end tag
	 * @return if the section is complete
	 */
	boolean isComplete(final String name);
	
	/**
	 * @param importer
	 * 			the importer to use for building the information
	 * @param cmimportListener 
	 * 			an optional import listener
	 */
	void build(ISchemaJobImporter importer, CMImportListener cmimportListener);	

}
