package com.lanronia.change.schema.ui.ddlcompare;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.swt.graphics.Image;

/**
 * One side of a DDL compare: the text of a DDL script, compared as plain text.
 */
class DDLInput implements ITypedElement, IStreamContentAccessor {

	private final String ddl;

	DDLInput(String ddl) {
		// A missing script compares as an empty one.
		this.ddl = ddl == null ? "" : ddl; //$NON-NLS-1$
	}

	public String getName() {
		return "DDL"; //$NON-NLS-1$
	}

	public Image getImage() {
		return null;
	}

	public String getType() {
		return ITypedElement.TEXT_TYPE;
	}

	public InputStream getContents() {
		return new ByteArrayInputStream(ddl.getBytes(StandardCharsets.UTF_8));
	}
}
