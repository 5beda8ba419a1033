/*
 * Sets up an SWT source viewer for XML text with a fixed monospaced font and its own document,
 * whose content callers read and replace as a plain string. The constructor configures the viewer,
 * then builds an empty document, attaches a partitioner that splits it into tag and comment
 * regions, and only then hands the document to the viewer.
 */
package com.lanronia.change.masker.datasources.model.xmleditor;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentPartitioner;
import org.eclipse.jface.text.rules.FastPartitioner;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * A Viewer for XML files.
 */
public class XMLViewer extends SourceViewer {	
	
	/**
	 * Static, so every viewer instance shares this one font on the default display.
	 */
	private static Font font = new Font(Display.getDefault(), "Courier New", 10, 0);
	private XMLColorManager colorManager = new XMLColorManager();
	private IDocument document;

	
	/*
	 * @see SourceViewer#SourceViewer(Composite, IVerticalRuler, int)
	 */
	public XMLViewer(Composite parent, IVerticalRuler ruler, int styles) {
		super(parent, ruler, styles);
		
		// Configuration comes before the document is set, so the viewer's colour setup is in place
		// when content arrives.
		configure(new XMLConfiguration(colorManager));
		getTextWidget().setFont(font);
		
		document = new Document("");
		if (document != null) {
			IDocumentPartitioner partitioner =
				new FastPartitioner(
					new XMLPartitionScanner(),
					new String[] {
						"__xml_tag",
						"__xml_comment" });
			// The partitioner is connected to the document before it is registered on it, so
			// partitions are computed from the start.
			partitioner.connect(document);
			document.setDocumentPartitioner(partitioner);
		}
		
		setDocument(document);
	}

	
	public String getDocumentContent() {
		return document.get();
	}
	
	
	public void setDocumentContent(String text) {
		// The document was handed to the viewer, so replacing its text updates what the viewer
		// shows.
		document.set(text);
	}
	
}
