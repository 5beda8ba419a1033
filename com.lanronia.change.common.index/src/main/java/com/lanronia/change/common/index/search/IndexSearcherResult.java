package com.lanronia.change.common.index.search;

import org.apache.lucene.document.Document;

/**
 * One hit of an {@link IndexSearcher} search: the stored document and its id in the index.
 */
public class IndexSearcherResult {

	private Document document;

	private int id;

	/**
	 * @return the document of this hit
	 */
	public Document getDocument() {
		return document;
	}

	public void setDocument(Document document) {
		this.document = document;
	}

	/**
	 * @return the id of this hit's document in the index
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
