package com.lanronia.change.common.index;

import java.io.File;

import org.apache.lucene.document.Document;
import org.apache.lucene.index.IndexWriter;

/**
 * The caller owns the writer and closes it after populate returns. A null from createDocument
 * means nothing is written for that file.
 */
public interface IndexPopulator {
	
	/**
	 * Method called to populate the Index
	 * @param writer
	 */
	public void populate(IndexWriter writer);
	
	/** Create an Index Entry from a File
	 * @param file - The file to turn into an index entry
	 * @return Document
	 */
	public Document createDocument(File file);
}
