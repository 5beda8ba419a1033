/*
 * Runs a Lucene query against a directory, opening a new reader on each call and closing it before
 * returning. The top hits become IndexSearcherResult objects that hold the stored document and its
 * document number. Exceptions are logged, not thrown, so a failed search returns an empty or
 * partly filled list. Subclasses can override createIndexSearcher to supply the searcher.
 */
package com.lanronia.change.common.index.internal.search;

import com.lanronia.change.common.index.search.IndexSearcher;
import com.lanronia.change.common.index.search.IndexSearcherResult;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.store.Directory;

public class IndexSearcherImpl implements IndexSearcher {

	private static final Logger LOG = Logger.getLogger(IndexSearcherImpl.class);

	/**
	 * Shared across calls; each search opens its own reader on it, so every call reads the latest
	 * commit.
	 */
	private Directory directory = null;

	public IndexSearcherImpl(Directory directory) {
		// Checked only when assertions are enabled; otherwise a null directory surfaces later as a
		// logged search failure.
		assert (directory != null);
		this.directory = directory;
	}

	@Override
	public List<IndexSearcherResult> search(Query query) {
		List<IndexSearcherResult> ret = new LinkedList<IndexSearcherResult>();
		org.apache.lucene.search.IndexSearcher searcher = null;
		try  {
			searcher = createIndexSearcher(this.directory);
			// at most 20 hits are returned.
			TopDocs results = searcher.search(query, 20);			
			ScoreDoc[] hits = results.scoreDocs;
			for(int i = 0; i < hits.length; i++) {
				IndexSearcherResult currentResult = new IndexSearcherResult();
				Document currentDocument = searcher.doc(hits[i].doc);
				currentResult.setDocument(currentDocument);
				// The id is the Lucene document number, so hits of two searches can be compared.
				currentResult.setId(hits[i].doc);
				ret.add(currentResult);
			}
		} catch (Exception e) {
			LOG.error(Messages.IndexSearcherImpl_CantReadIndex, e);
		} finally {
			try {
				if (searcher != null) {
					// The reader opened in createIndexSearcher must be closed here, since the
					// searcher itself is not closed.
					IndexReader reader = searcher.getIndexReader();
					if (reader != null) {
						reader.close();
					}
				}
			} catch (IOException e) {
				LOG.error(Messages.IndexSearcherImpl_ErrorWhileClosingTheSearcherInstance, e);
			}
		}
		return ret;
	}


	/**
	 * Each call opens a new reader, and the caller owns it and must close it.
	 */
	protected org.apache.lucene.search.IndexSearcher createIndexSearcher(Directory directory) throws IOException {
		return new org.apache.lucene.search.IndexSearcher(DirectoryReader.open(directory));
	}
	
	
	
}
