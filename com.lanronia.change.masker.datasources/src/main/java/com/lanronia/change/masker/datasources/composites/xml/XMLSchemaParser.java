package com.lanronia.change.masker.datasources.composites.xml;

import com.lanronia.dt.shared.parser.xml.SchemaTreeBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.exolab.castor.net.URIException;
import org.exolab.castor.net.URILocation;
import org.exolab.castor.net.URIResolver;
import org.exolab.castor.net.util.URIResolverImpl;
import org.exolab.castor.xml.schema.AttributeDecl;
import org.exolab.castor.xml.schema.AttributeGroup;
import org.exolab.castor.xml.schema.ComplexType;
import org.exolab.castor.xml.schema.ContentType;
import org.exolab.castor.xml.schema.ElementDecl;
import org.exolab.castor.xml.schema.Group;
import org.exolab.castor.xml.schema.Particle;
import org.exolab.castor.xml.schema.Schema;
import org.exolab.castor.xml.schema.SimpleContent;
import org.exolab.castor.xml.schema.SimpleType;
import org.exolab.castor.xml.schema.Structure;
import org.exolab.castor.xml.schema.reader.SchemaReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * This class provides XML Schema parsing functionality and converts the XML
 * schema into a set of DTXML Elements that can be used to traverse.
 */
public class XMLSchemaParser implements IDTDSchemaParser, ErrorHandler,
		EntityResolver, URIResolver {

	/** logger to be used by this class for logging output. */
	private static final Logger LOG = Logger.getLogger(XMLSchemaParser.class);

	/** HashMap to hold all root elements. */
	private HashMap<String, DTXMLElement> rootElements = new HashMap<String, DTXMLElement>();

	/**
	 * previous, current and root form a cursor over one top-level element tree. parseSchema resets
	 * all three to null after each tree, and a null previous tells loopElementDecl to start a new
	 * root.
	 */
	private DTXMLElement previous = null;

	private DTXMLElement root = null;

	private DTXMLElement current = null;

	/**
	 * Cleared at the start of each parse, so only messages from the current parse are included
	 * in exceptions.
	 */
	private StringBuffer errorBuffer = new StringBuffer();

	/**
	 * Set only by setSchemaFilePath; both resolvers build paths from it.
	 */
	private String schemaFileName;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanronia.change.masker.datasources.composites.xml.IDTDSchemaParser#getRootElements
	 * ()
	 */
	public String[] getRootElements() throws DTDParserException {
		// HashMap gives no order. Top-level elements with the same name keep only the last tree.
		return rootElements.keySet().toArray(new String[0]);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanronia.change.masker.datasources.composites.xml.IDTDSchemaParser#setSchemaFilePath
	 * (java.lang.String)
	 */
	public void setSchemaFilePath(String schemaFileName)
			throws DTDParserException {
		this.schemaFileName = schemaFileName;
		try {
			FileReader reader = new FileReader(schemaFileName);
			try {
				parseSchema(reader);
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new DTDParserException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanronia.change.masker.datasources.composites.xml.IDTDSchemaParser#parse
	 * (java.lang.String)
	 */
	public DTXMLElement parse(String rootElement) {
		// Returns null for a name that is not a root.
		return rootElements.get(rootElement);
	}

	/**
	 * To get the element hierarchy from element declarations.
	 * 
	 * @param element
	 */
	private void loopElementDecl(ElementDecl element) {
		if (previous == null) {
			// Get the root Element.
			root = new DTXMLElement(element.getName());
			root.setParentElement(null);
			previous = current = root;
		} else {
			// When the name cannot be added as a child, it is treated as recursion: a leaf is
			// added and current is marked recursive. The return skips the step up below, so
			// current does not move.
			if (current.canAddChildElement(element.getName())) {
				previous = current;
				current = new DTXMLElement(element.getName());
				current.setParentElement(previous);
				previous.addChildElement(current);
			} else {
				DTXMLElement e = new DTXMLElement(element.getName());
				current.addChildElement(e);
				e.setParentElement(current);
				current.makeRecursive();
				return;
			}
		}
		// Code to set cardinality.
		Structure parent = null;
		if ((parent = element.getParent()) != null
				&& parent.getStructureType() == Structure.GROUP) {
			Group group = (Group) parent;
			setCardinality(current, group);
		}
		// The element's own cardinality is applied after the group's, so it wins when both set
		// one.
		setCardinality(current, element);
		if (element.hasChildren() && element.getType() instanceof ComplexType) {
			ComplexType ct = (ComplexType) element.getType();
			loopComplexType(ct);
		} else if (element.getType() instanceof SimpleType) {
			current.setEmpty(false);
		}
		// After the subtree, the cursor moves up one level; at the top both previous and current
		// go back to root.
		if (previous != null && previous.getParentElement() != null) {
			DTXMLElement temp = previous.getParentElement();
			current = previous;
			previous = temp;
		} else if (previous != null && previous.getParentElement() == null) {
			current = previous = root;
		}

	}

	/**
	 * To set cardinality for current.
	 * 
	 * @param current
	 * @param particle
	 */
	private void setCardinality(DTXMLElement current, Particle particle) {
		// Only a maxOccurs below 1 sets a marker: minOccurs of 0 or less gives "*", any other
		// gives "+". For example, minOccurs 1 with maxOccurs 1 leaves the cardinality unchanged.
		if (particle.getMaxOccurs() < 1) {
			if (particle.getMinOccurs() <= 0) {
				current.setCardinality("*");
			} else {
				current.setCardinality("+");
			}
		}

	}

	/**
	 * To get Attribute declarations and Attribute groups.
	 * 
	 * @param ct
	 */
	private void loopComplexType(ComplexType ct) {
		ContentType contentType = ct.getContentType();
		if (contentType != null && (contentType instanceof SimpleContent
				|| contentType.getType() == ContentType.MIXED)) {
			current.setEmpty(false);
		}
		// Attributes are added while current still points at this element, before the child
		// particles are walked.
		Enumeration enumeration = ct.getAttributeDecls();
		loopAttributeDecl(enumeration);
		enumeration = ct.getAttributeGroupReferences();
		loopAttributeGroups(enumeration);
		enumeration = ct.enumerate();
		// loop through particles.
		while (enumeration.hasMoreElements()) {
			Particle particle = (Particle) enumeration.nextElement();
			loopParticle(particle);
		}

	}

	/**
	 * Loop through particle.
	 * 
	 * @param particle
	 */
	private void loopParticle(Particle particle) {

		if (particle instanceof ElementDecl) {
			loopElementDecl((ElementDecl) particle);
		}
		if (particle instanceof Group) {
			loopGroup((Group) particle);
		}

	}

	/**
	 * Loop through the elements in group.
	 * 
	 * @param group
	 */
	private void loopGroup(Group group) {
		Enumeration enumeration = group.enumerate();
		while (enumeration.hasMoreElements()) {
			Particle particle = (Particle) enumeration.nextElement();
			loopParticle(particle);
		}

	}

	/**
	 * Looping through the Attribute groups.
	 * 
	 * @param enumeration
	 */
	private void loopAttributeGroups(Enumeration enumeration) {
		while (enumeration.hasMoreElements()) {
			AttributeGroup attGroup = (AttributeGroup) enumeration.nextElement();
			loopAttributeDecl(attGroup.getAttributes());
		}

	}

	/**
	 * To get the individual attributes attached to element.
	 * 
	 * @param enumeration
	 */
	private void loopAttributeDecl(Enumeration enumeration) {
		while (enumeration.hasMoreElements()) {
			AttributeDecl attribute = (AttributeDecl) enumeration.nextElement();
			current.addAttribute(new Attribute(attribute.getName()));
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.xml.sax.ErrorHandler#error(org.xml.sax.SAXParseException)
	 */
	public void error(SAXParseException exception) throws SAXException {
		// Warnings, errors and fatal errors are all collected, so even a warning makes parseSchema
		// throw.
		errorBuffer.append(exception.getMessage());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.xml.sax.ErrorHandler#fatalError(org.xml.sax.SAXParseException)
	 */
	public void fatalError(SAXParseException exception) throws SAXException {
		errorBuffer.append(exception.getMessage());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.xml.sax.ErrorHandler#warning(org.xml.sax.SAXParseException)
	 */
	public void warning(SAXParseException exception) throws SAXException {
		errorBuffer.append(exception.getMessage());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.xml.sax.EntityResolver#resolveEntity(java.lang.String,java.lang.String
	 * )
	 */
	public InputSource resolveEntity(String publicId, String systemId)
			throws SAXException, IOException {

		// The system id is taken relative to the schema file's directory, e.g. "/data/a.xsd" with
		// "b.dtd" gives "/data/b.dtd".
		return new InputSource(new File(schemaFileName).getAbsoluteFile().getParent() + "/"
				+ systemId);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.exolab.castor.net.URIResolver#resolve(java.lang.String,java.lang.String
	 * )
	 */
	public URILocation resolve(String href, String documentBase) throws URIException {
		URIResolver uriResolverImpl = new URIResolverImpl();
		// documentBase is ignored; href is resolved against the schema file's directory.
		return uriResolverImpl.resolve(href, new File(schemaFileName)
				.getParent());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.exolab.castor.net.URIResolver#resolveURN(java.lang.String)
	 */
	public URILocation resolveURN(String urn) throws URIException {

		// URNs are never resolved.
		return null;
	}

	public static void main(String[] args) throws FileNotFoundException,
			IOException {
		SchemaTreeBuilder stb = new SchemaTreeBuilder();
		stb.buildSchemaTree(new File(
				"D:\\sampleprograms\\castor\\XMLDataSchema.xsd"));

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanronia.change.masker.datasources.composites.xml.IDTDSchemaParser#setSchemaContent
	 * (java.lang.String)
	 */
	public void setSchemaContent(String schemaContent) throws DTDParserException {
		// schemaFileName is not set here, so relative references depend on an earlier
		// setSchemaFilePath.
		parseSchema(new StringReader(schemaContent));

	}

	/**
	 * Reads the schema and collects its top level elements as root elements.
	 * 
	 * @param reader the schema source.
	 * @throws DTDParserException on read failure or reported parse errors.
	 */
	private void parseSchema(Reader reader) throws DTDParserException {
		errorBuffer.setLength(0);
		try {
			SchemaReader sr = new SchemaReader(new InputSource(reader));
			sr.setErrorHandler(this);
			// With validation on, schema problems reach the error handler methods above and end up
			// in errorBuffer.
			sr.setValidation(true);
			sr.setEntityResolver(this);
			sr.setURIResolver(this);

			Schema schema = sr.read();
			for (Enumeration enumeration = Collections.enumeration(schema.getElementDecls()); enumeration
					.hasMoreElements();) {
				ElementDecl element = (ElementDecl) enumeration.nextElement();
				loopElementDecl(element);// build root elements from schema.
				// Each top-level declaration becomes its own root. Resetting the cursor makes the
				// next declaration start a new tree.
				rootElements.put(root.getName(), root);
				root = null;
				previous = null;
				current = null;

			}
		} catch (IOException e) {
			throw new DTDParserException(e);
		} catch (Throwable e) {
			throw new DTDParserException(e);
		}
		if (errorBuffer.length() != 0) {
			throw new DTDParserException(errorBuffer.toString());
		}

	}

}
