package com.lanronia.change.common.index.internal;

import com.lanronia.change.common.index.IndexPopulator;

import java.io.File;

import org.apache.lucene.document.Document;
import org.apache.lucene.index.IndexWriter;

/**
 * Does no bulk population and returns an empty Document for every file, so per-file indexing
 * writes an empty entry rather than skipping the file.
 */
public class NullIndexPopulator implements IndexPopulator {

	@Override
	public void populate(IndexWriter writer) {
		// nothing to do
	}

	@Override
	public Document createDocument(File file) {
		return new Document();
	}

}
