package com.lanronia.change.dt.emf.model.shared.dt.helper.xml;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.apache.xerces.parsers.DOMParser;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Creates the XML parsers the capability and registry files are read with.
 */
public final class XMLUtility {

	private static final String VALIDATION_FEATURE = "http://xml.org/sax/features/validation"; //$NON-NLS-1$

	private XMLUtility() {
	}

	/**
	 * Answers a Xerces DOM parser, which validates against the document's DTD when asked to.
	 */
	public static DOMParser getDOMParser(boolean validating) throws XMLException {
		DOMParser parser = new DOMParser();
		try {
			parser.setFeature(VALIDATION_FEATURE, validating);
		} catch (SAXException e) {
			throw new XMLException(e.getMessage());
		}
		return parser;
	}

	/**
	 * Answers a namespace-aware, non-validating SAX reader, so content handlers get the local name
	 * of each element.
	 */
	public static XMLReader getSAXParser() throws XMLException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setValidating(false);
		try {
			return factory.newSAXParser().getXMLReader();
		} catch (ParserConfigurationException e) {
			throw new XMLException(e.getMessage());
		} catch (SAXException e) {
			throw new XMLException(e.getMessage());
		}
	}
}
