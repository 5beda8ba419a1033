/*
 * Sets up syntax coloring for an XML source viewer by giving each partition type from
 * XMLPartitionScanner its own damager and repairer. All colors come from the shared
 * XMLColorManager, which owns them. Tag partitions go through XMLTagScanner, while default text
 * and comments are each painted in one flat color.
 */
package com.lanronia.change.masker.datasources.model.xmleditor;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;

/**
 * Colors the partitions XMLPartitionScanner finds: tags (with their quoted values), comments and
 * the text between tags.
 */
public class XMLConfiguration extends SourceViewerConfiguration {

	private final XMLColorManager colorManager;

	public XMLConfiguration(XMLColorManager colorManager) {
		this.colorManager = colorManager;
	}

	@Override
	public String[] getConfiguredContentTypes(ISourceViewer sourceViewer) {
		// These are the same three types the reconciler below registers a damager and repairer
		// for.
		return new String[] { IDocument.DEFAULT_CONTENT_TYPE, XMLPartitionScanner.XML_COMMENT,
				XMLPartitionScanner.XML_TAG };
	}

	@Override
	public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
		PresentationReconciler reconciler = new PresentationReconciler();

		XMLTagScanner tagScanner = new XMLTagScanner(colorManager);
		// The default token colors any tag text that none of XMLTagScanner's own rules claim.
		tagScanner.setDefaultReturnToken(new Token(new TextAttribute(colorManager.getColor(IXMLColorConstants.TAG))));
		DefaultDamagerRepairer dr = new DefaultDamagerRepairer(tagScanner);
		// One DefaultDamagerRepairer instance serves as both damager and repairer for its
		// partition type.
		reconciler.setDamager(dr, XMLPartitionScanner.XML_TAG);
		reconciler.setRepairer(dr, XMLPartitionScanner.XML_TAG);

		dr = new DefaultDamagerRepairer(scanner(IXMLColorConstants.DEFAULT));
		reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
		reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);

		dr = new DefaultDamagerRepairer(scanner(IXMLColorConstants.XML_COMMENT));
		reconciler.setDamager(dr, XMLPartitionScanner.XML_COMMENT);
		reconciler.setRepairer(dr, XMLPartitionScanner.XML_COMMENT);

		return reconciler;
	}

	/** A scanner that gives the whole partition one color. */
	private RuleBasedScanner scanner(org.eclipse.swt.graphics.RGB rgb) {
		// With no rules set, every character falls through to the default token, so the whole
		// partition gets one color.
		RuleBasedScanner scanner = new RuleBasedScanner();
		scanner.setDefaultReturnToken(new Token(new TextAttribute(colorManager.getColor(rgb))));
		return scanner;
	}
}
