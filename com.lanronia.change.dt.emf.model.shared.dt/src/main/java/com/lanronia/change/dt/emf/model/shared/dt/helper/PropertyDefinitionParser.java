/*
 * Builds a PropertyGroup model from a property definition XML document, given either as a DOM
 * element or as a file parsed with a Xerces DOMParser whose DTD references are resolved from the
 * default engine directory. Both constructors follow the same path: take the first CustomValidator
 * name, fill the root group from RootPropertyGroup, then fill each PropertyGroup element into a
 * group looked up by name in pgInstances. Because IncludeGroup and Option references use that same
 * lookup, a group used before its own definition still ends up as the filled object. Parse errors
 * and warnings recorded by the ErrorHandler callbacks become a ParsingFailedException after the
 * file parse returns. For component files the root attributes are copied into public fields, and
 * for custom components the designer hints are read into a DesignerRestriction.
 */
package com.lanronia.change.dt.emf.model.shared.dt.helper;

import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.dt.emf.model.shared.dt.Property;
import com.lanronia.change.dt.emf.model.shared.dt.PropertyGroup;
import com.lanronia.change.dt.emf.model.shared.dt.Restriction;
import com.lanronia.change.dt.emf.model.shared.dt.helper.xml.XMLException;
import com.lanronia.change.dt.emf.model.shared.dt.helper.xml.XMLUtility;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Registers itself as both error handler and entity resolver on the DOMParser, so the parser
 * instance carries the error state of one parse.
 */
public class PropertyDefinitionParser implements ErrorHandler,
		EntityResolver {
	private PropertyGroup rootPropGroup = null;
	/**
	 * Name-to-group cache; it exists only during construction and is set to null at the end, so
	 * getPropertyGroup must not be reached afterwards.
	 */
	private HashMap pgInstances = null;
	/**
	 * Set by any ErrorHandler callback or caught exception; the String constructor checks it once
	 * parseSchema returns.
	 */
	private boolean isError = false;
	private String error;

	// Custom Component
	private DesignerRestriction designerRestriction;
	/**
	 * These component fields stay at null or 0 unless a file not ending in DTTaskCapability.pdd
	 * was parsed; the Element constructor never sets them.
	 */
	public String compJar;
	public String compClass;
	public String compName;

	public int compMaxInput;
	public int compMinInput;
	public int compMaxOutput;
	public int compMinOutput;
	private boolean isCustomComponent;

	/**
	 * Returns the group built during construction; nothing is parsed here.
	 */
	public PropertyGroup getRootPropertyGroup() throws ParsingFailedException {
		return rootPropGroup;
	}

	/**
	 * Parses the property groups contained in the given element.
	 *
	 * @param pgElement
	 * @throws ParsingFailedException
	 */

	public PropertyDefinitionParser(Element pgElement) throws IOException,
			ParsingFailedException {
		// The cache must exist before parsePropertyGroup runs, since IncludeGroup and Option
		// children call getPropertyGroup.
		pgInstances = new HashMap();
		rootPropGroup = DtFactory.eINSTANCE.createPropertyGroup();
		// getElementsByTagName searches all descendants, so the first CustomValidator anywhere
		// under pgElement wins, even one nested inside a group.
		NodeList nodeList = pgElement.getElementsByTagName("CustomValidator");
		if (nodeList.getLength() > 0) {
			Element customVali = (Element) nodeList.item(0);
			String cv = customVali.getAttribute("name");
			rootPropGroup.setCustomValidator(cv);
		}
		nodeList = pgElement.getElementsByTagName("RootPropertyGroup");
		// A missing RootPropertyGroup gives null here and parsePropertyGroup then fails on it, so
		// the element must contain one.
		Element rpg = (Element) nodeList.item(0);
		parsePropertyGroup(rpg, rootPropGroup);
		// Every PropertyGroup descendant is parsed into the cached object of the same name, so two
		// definitions with one name add their properties to the same group.
		nodeList = pgElement.getElementsByTagName("PropertyGroup");
		int noOfPGs = nodeList.getLength();
		HashMap dummyVector = new HashMap();
		for (int i = 0; i < noOfPGs; i++) {

			Element elePG = (Element) nodeList.item(i);
			String pgName = elePG.getAttribute("name");
			PropertyGroup pgObj = getPropertyGroup(pgName);
			parsePropertyGroup(elePG, pgObj);
		}
		pgInstances = null;

	}

	/**
	 * Any XML, DOM, SAX or IO failure is caught and reported only through the
	 * ParsingFailedException thrown below; other runtime exceptions, such as a failed integer
	 * parse, pass through unchanged.
	 */
	public PropertyDefinitionParser(String schemaFile)
			throws ParsingFailedException {
		pgInstances = new HashMap();

		try {
			parseSchema(schemaFile);
		} catch (XMLException xue) {
			isError = true;
			error = xue.getMessage();
		} catch (DOMException dome) {
			isError = true;
			error = dome.getMessage();
		} catch (SAXException saxe) {
			isError = true;
			error = saxe.getMessage();
		} catch (IOException ioe) {
			isError = true;
			error = ioe.getMessage();
		}
		// Example: a file "Sort.pdd" whose parse raised a warning "w" fails with the message
		// "Sort.pdd: w".
		if (isError)
			throw new ParsingFailedException(schemaFile + ": " + error);
	}

	private void parseSchema(String schemaFile) throws IOException,
			DOMException, SAXException, XMLException {
		rootPropGroup = DtFactory.eINSTANCE.createPropertyGroup();
		DOMParser dp = null;
		try {
			dp = XMLUtility.getDOMParser(true);
		} catch (XMLException e) {
			throw new XMLException(e.getMessage());
		}
		// Registering this object before parse routes parser diagnostics into isError/error and
		// DTD lookups into resolveEntity.
		dp.setErrorHandler(this);
		dp.setEntityResolver(this);

		dp.parse(schemaFile);
		Document schemaDoc = dp.getDocument();
		// Task capability files have no DTComponentCapability header; every other file must have
		// one, or root is null.
		if (!schemaFile.endsWith("DTTaskCapability.pdd")) {
			Element root = (Element) schemaDoc.getElementsByTagName("DTComponentCapability").item(
					0);
			compJar = root.getAttribute("ComponentJarFile");
			compClass = root.getAttribute("ComponentClass");
			compName = root.getAttribute("ComponentName");
			// Absent attributes read as empty strings under DOM, and Integer.parseInt rejects
			// them, so all four limits must be present integers.
			compMaxInput = Integer.parseInt(root.getAttribute("MaxInput"));
			compMinInput = Integer.parseInt(root.getAttribute("MinInput"));
			compMaxOutput = Integer.parseInt(root.getAttribute("MaxOutput"));
			compMinOutput = Integer.parseInt(root.getAttribute("MinOutput"));
			// Boolean.parseBoolean yields true only for "true" in any case; anything else,
			// including absence, leaves the file as a non-custom component.
			isCustomComponent = Boolean.parseBoolean(root.getAttribute("CustomComponent"));
		}

		Element pGroups = schemaDoc.getDocumentElement();

		NodeList nodeList = pGroups.getElementsByTagName("CustomValidator");
		if (nodeList.getLength() > 0) {
			Element customVali = (Element) nodeList.item(0);
			String cv = customVali.getAttribute("name");
			rootPropGroup.setCustomValidator(cv);
		}
		nodeList = pGroups.getElementsByTagName("RootPropertyGroup");
		Element rpg = (Element) nodeList.item(0);
		parsePropertyGroup(rpg, rootPropGroup);
		nodeList = pGroups.getElementsByTagName("PropertyGroup");
		int noOfPGs = nodeList.getLength();
		HashMap dummyVector = new HashMap();
		for (int i = 0; i < noOfPGs; i++) {
			Element elePG = (Element) nodeList.item(i);
			String pgName = elePG.getAttribute("name");
			PropertyGroup pgObj = getPropertyGroup(pgName);
			parsePropertyGroup(elePG, pgObj);
		}
		// Designer hints are read only for custom components, so getDesignerRestriction returns
		// null for all other files.
		if (isCustomComponent) {
			// parse the Designer restrictions.
			parseDesignerRestriction(pGroups);
		}
		pgInstances = null;
	}

	/**
	 * The DesignerRestriction is created before the lookup, so a custom component with no hint
	 * group still gets an empty one rather than null.
	 */
	private void parseDesignerRestriction(Element groups) {
		designerRestriction = new DesignerRestriction();
		NodeList designerHintsList = getDesignerHintElements(groups);
		if (designerHintsList == null) {
			return;
		}
		// Hints are applied in document order; a repeated Name is passed to setDesignerHint once
		// per occurrence.
		for (int i = 0; i < designerHintsList.getLength(); i++) {
			Node node = designerHintsList.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element element = (Element) node;
				String name = element.getAttribute("Name");
				String value = element.getAttribute("Value");
				designerRestriction.setDesignerHint(name, value);
			}
		}
	}

	/**
	 * Returns the DesignerHint descendants of the first PropertyGroup named
	 * DesignerRestrictionProperties, matched ignoring case, or null if none exists; that group is
	 * also parsed as an ordinary group by parseSchema.
	 */
	private NodeList getDesignerHintElements(Element groups) {
		NodeList list = groups.getElementsByTagName("PropertyGroup");
		for (int i = 0; i < list.getLength(); i++) {
			Element elePG = (Element) list.item(i);
			if (elePG.getAttribute("name").equalsIgnoreCase(
					"DesignerRestrictionProperties")) {
				return elePG.getElementsByTagName("DesignerHint");
			}
		}
		return null;
	}

	private void writeIntoFile(HashMap pgInstances) {
		try {
			BufferedWriter bw = new BufferedWriter(new FileWriter(
					"d:/aztemp/bulk_cons.txt"));
			bw.write("" + rootPropGroup);
			Iterator i = pgInstances.keySet().iterator();
			PropertyGroup pg = null;
			while (i.hasNext()) {
				pg = (PropertyGroup) pgInstances.get(i.next());
				bw.write("\n*******" + pg.getName() + "*******\n" + pg);
			}
			bw.close();
		} catch (IOException io) {
		}
	}

	/**
	 * @param pgEle
	 *            - Represents a property group.
	 * @throws IOException
	 */
	private void parsePropertyGroup(Element pgEle, PropertyGroup pg)
			throws IOException {
		// Only direct children are examined, unlike the descendant searches used elsewhere, so a
		// Property nested deeper inside a group is not added to it.
		NodeList nodeList = pgEle.getChildNodes();
		int noOfChildren = nodeList.getLength();

		for (int i = 0; i < noOfChildren; i++) {
			Node node = nodeList.item(i);
			if (node.getNodeType() != Node.ELEMENT_NODE)
				continue;
			Element childElement = (Element) node;
			String tagName = childElement.getTagName();
			// Property adds one property, IncludeGroup links a possibly not yet filled group by
			// name, PropertyLike expands a name template into several properties; other tags and
			// text nodes are ignored.
			if (tagName.equals("Property")) {

				Property prop = parseProperty(childElement);

				pg.addProperty(prop);
			} else if (tagName.equals("IncludeGroup")) {
				String pgName = childElement.getAttribute("name");
				PropertyGroup pg2 = getPropertyGroup(pgName);
				pg.includePropertyGroup(pg2);
			} else if (tagName.equals("PropertyLike")) {
				parseProperty(childElement, pg);
			}
		}
	}

	/**
	 * @param propEle
	 *            - Represents a property.
	 * @throws IOException
	 */
	private Property parseProperty(Element propEle)
			throws IOException {
		String propName = propEle.getAttribute("name");
		// The first Restriction descendant is used; a Property without one passes null to
		// parseRestriction, which then fails.
		NodeList tempNL = propEle.getElementsByTagName("Restriction");
		Restriction restr = parseRestriction((Element) tempNL.item(0));
		Property retProp = DtFactory.eINSTANCE.createProperty();
		retProp.setName(propName);
		retProp.setRestriction(restr);
		String temp = null;

		String displayName = propEle.getAttribute("DisplayString");
		if (isValueExists(displayName)) {
			retProp.setDisplayName(displayName);
		}

		// Defaults when an attribute is absent or blank: required true, trim true,
		// impAnalysisQualifier "(str)", every other flag false.
		temp = propEle.getAttribute("required");
		if (!isValueExists(temp)) {
			temp = "true";
		}
		// Boolean.valueOf returns true only for "true" ignoring case, so a value such as "yes"
		// gives false.
		retProp.setMandatoryProp(Boolean.valueOf(temp));

		temp = propEle.getAttribute("encryptionRequired");
		if (!isValueExists(temp)) {
			temp = "false";
		}
		retProp.setEncryptedProp(Boolean.valueOf(temp));

		temp = propEle.getAttribute("runtime");
		if (!isValueExists(temp)) {
			temp = "false";
		}
		retProp.setRuntimeProp(Boolean.valueOf(temp));

		temp = propEle.getAttribute("internal");
		if (!isValueExists(temp)) {
			temp = "false";
		}
		retProp.setInternalProp(Boolean.valueOf(temp));

		temp = propEle.getAttribute("preprocess");
		if (!isValueExists(temp)) {
			temp = "false";
		}
		retProp.setPreprocessedProp(Boolean.valueOf(temp));

		temp = propEle.getAttribute("impAnalysisQualifier");
		if (!isValueExists(temp)) {
			temp = "(str)";
		}
		retProp.setImpactAnalysisQualifier(temp);

		temp = propEle.getAttribute("trim");
		if (!isValueExists(temp)) {
			temp = "true";
		}
		retProp.setTrimmableProp(Boolean.valueOf(temp));
		// Hide Display Attribute.
		temp = propEle.getAttribute("hideDisplay");
		if (!isValueExists(temp)) {
			temp = "false";
		}
		retProp.setHideDisplay(Boolean.valueOf(temp));

		return retProp;
	}

	private ArrayList getValues(String values) {
		if (values == "" || values == null) {
			return null;
		}
		// Expands a list such as "1-3, 5" into the single-element arrays [1], [2], [3], [5]; a
		// reversed range like "4-2" adds nothing, and a piece with more than two hyphen parts
		// becomes from = to = 0 and adds 0.
		Tokenizer cTokens = new Tokenizer(values, ",");
		cTokens.setTrimTokens(true);
		ArrayList retValues = new ArrayList();
		String[] strTokens = cTokens.getTokens();
		for (int i = 0; i < strTokens.length; i++) {
			Tokenizer hTokens = new Tokenizer(strTokens[i], "-");
			hTokens.setTrimTokens(true);
			String[] tokens = hTokens.getTokens();
			int from = 0;
			int to = 0;

			// A non-numeric piece makes new Integer throw NumberFormatException.
			if (tokens.length == 1) {
				from = new Integer(tokens[0]).intValue();
				to = from;
			} else if (tokens.length == 2) {
				from = new Integer(tokens[0]).intValue();
				to = new Integer(tokens[1]).intValue();
			}
			for (int j = from; j <= to; j++) {
				int[] val = new int[1];
				val[0] = j;
				retValues.add(val);
			}
		}
		return retValues;
	}

	/**
	 * The Restriction is parsed once and the same object is set on every property generated from
	 * this element.
	 */
	private void parseProperty(Element propEle, PropertyGroup pg)
			throws IOException {

		String xAttrValues = propEle.getAttribute("x-values");
		String yAttrValues = propEle.getAttribute("y-values");
		ArrayList xValues = getValues(xAttrValues);
		ArrayList yValues = getValues(yAttrValues);
		NodeList tempNL = propEle.getElementsByTagName("Restriction");
		Restriction restr = parseRestriction((Element) tempNL.item(0));
		Property retProp = null;
		String req = propEle.getAttribute("required");
		if (!isValueExists(req)) {
			req = "true";
		}
		String encrypted = propEle.getAttribute("encryptionRequired");
		if (!isValueExists(encrypted)) {
			encrypted = "false";
		}
		String runtime = propEle.getAttribute("runtime");
		if (!isValueExists(runtime)) {
			runtime = "false";
		}
		String internal = propEle.getAttribute("internal");
		if (!isValueExists(internal)) {
			internal = "false";
		}
		String preProcess = propEle.getAttribute("preprocess");
		if (!isValueExists(preProcess)) {
			preProcess = "false";
		}
		String impact = propEle.getAttribute("impAnalysisQualifier");
		if (!isValueExists(impact)) {
			impact = "(str)";
		}
		String trim = propEle.getAttribute("trim");
		if (!isValueExists(trim)) {
			trim = "true";
		}
		String hideDisplay = propEle.getAttribute("hideDisplay");
		if (!isValueExists(hideDisplay)) {
			hideDisplay = "false";
		}
		String propName = null;
		String propLike = propEle.getAttribute("name");

		// Without usable x-values no property is produced, even when y-values are given.
		if (xValues != null) {
			int xSize = xValues.size();
			int ySize = 0;
			/**
			 * The two loops are required. The first loop is used to build up
			 * the 'propName'. The second loop is used to get the real 'pName'.
			 **/
			if (yValues != null) {
				ySize = yValues.size();
			}
			for (int x = 0; x < xSize; x++) {

				// Each replaceFirst fills the leftmost remaining "##": for name "col##_##",
				// x-values "1-2" and y-values "7", the properties are col1_7 then col2_7.
				propName = propLike.replaceFirst("##",
						String.valueOf((((int[]) xValues.get(x))[0])));

				if (ySize > 0) {
					for (int y = 0; y < ySize; y++) {
						// pName is derived from propName each time, so the x-substituted prefix is
						// reused unchanged for every y value.
						String pName = (propName.replaceFirst("##",
								String.valueOf((((int[]) yValues.get(y))[0]))));
						retProp = setPropertyAttributes(pName, restr, req,
								runtime, internal, preProcess, impact,
								encrypted);
						retProp.setTrimmableProp(Boolean.valueOf(trim));
						retProp.setHideDisplay(Boolean.valueOf(hideDisplay));
						pg.addProperty(retProp);
					}
				} else {

					// Without y-values any second "##" stays literally in the name.
					retProp = setPropertyAttributes(propName, restr, req,
							runtime, internal, preProcess, impact, encrypted);
					retProp.setTrimmableProp(Boolean.valueOf(trim));
					retProp.setHideDisplay(Boolean.valueOf(hideDisplay));
					pg.addProperty(retProp);

				}
			}
		}
	}

	/**
	 * Trim and hideDisplay are not set here and display name is never set, so callers apply the
	 * first two separately.
	 */
	private Property setPropertyAttributes(String propName,
			Restriction restr, String req, String runtime, String internal,
			String preProcess, String impact, String encrypted) {
		Property retProp = DtFactory.eINSTANCE.createProperty();
		retProp.setName(propName);
		retProp.setRestriction(restr);
		retProp.setMandatoryProp(Boolean.valueOf(req));
		retProp.setRuntimeProp(Boolean.valueOf(runtime));
		retProp.setInternalProp(Boolean.valueOf(internal));
		retProp.setPreprocessedProp(Boolean.valueOf(preProcess));
		retProp.setImpactAnalysisQualifier(impact);
		retProp.setEncryptedProp(Boolean.valueOf(encrypted));
		return retProp;
	}

	/**
	 * @param restrEle
	 *            - The Restriction Element.
	 * @return - A Restriction object.
	 */
	private Restriction parseRestriction(Element restrEle)
			throws IOException {

		// Absent sub-elements leave the restriction's min, max, pattern and options at whatever
		// the factory-created object holds.
		Restriction restriction = DtFactory.eINSTANCE.createRestriction();
		String temp = restrEle.getAttribute("base");
		restriction.setDataType(TypeConverter.getJavaType(temp));
		temp = restrEle.getAttribute("default");
		// hasAttribute separates an absent default from an explicit empty one, because
		// getAttribute returns an empty string in both cases; default="" is stored as "".
		if (restrEle.hasAttribute("default") && temp != null) {
			// Get the value from the properties file in the case of "$"
			// (Dollar) in the beginning of the value.
			// For eg,
			// default="$TABLE_QUALIFIER"
			// The above value must be replaced with the corresponding value from
			// the properties file.
			if (temp.startsWith("$")) {
				// The key is the text after "$", so default="$KEY" stores PropertiesManager's
				// value for KEY.
				temp = PropertiesManager.getInstance().getProperty(temp.substring(1));
			}
			restriction.setDefaultValue(temp);
		}

		NodeList nodeList = restrEle.getElementsByTagName("Min");
		if (nodeList.getLength() > 0) {
			Element ele = (Element) nodeList.item(0);
			// Double.parseDouble throws NumberFormatException for an empty or non-numeric value
			// attribute.
			double value = Double.parseDouble(ele.getAttribute("value"));
			restriction.setMinValue(value);
		}

		nodeList = restrEle.getElementsByTagName("Max");
		if (nodeList.getLength() > 0) {
			Element ele = (Element) nodeList.item(0);
			double value = Double.parseDouble(ele.getAttribute("value"));
			restriction.setMaxValue(value);
		}

		nodeList = restrEle.getElementsByTagName("Pattern");
		if (nodeList.getLength() > 0) {
			Element ele = (Element) nodeList.item(0);
			String pattern = ele.getAttribute("value");
			restriction.setPatternKey(pattern);
		}

		// Support for IncludeGroup within Option
		nodeList = restrEle.getElementsByTagName("Option");
		if (nodeList.getLength() > 0) {
			int allVals = nodeList.getLength();

			for (int i = 0; i < allVals; i++) {
				Element allowedVal = (Element) nodeList.item(i);
				String allowedValue = allowedVal.getAttribute("value");

				// Getting IncludeGroup option's!.
				NodeList nl = allowedVal.getElementsByTagName("IncludeGroup");
				int pgCount = nl.getLength();
				// An Option with two IncludeGroup children is added twice, once paired with each
				// group; an Option with none is added as a plain value.
				if (pgCount > 0) {
					for (int j = 0; j < pgCount; j++) {
						Element ipgTemp = (Element) nl.item(j);
						String ipg = ipgTemp.getAttribute("name");
						PropertyGroup pg = getPropertyGroup(ipg);
						restriction.addAllowedValue(allowedValue, pg);
					}
				} else {
					restriction.addAllowedValue(allowedValue);
				}
			}
		}

		return restriction;
	}

	/**
	 * Returns the cached group for the name or creates, names and caches a new empty one, so every
	 * reference to a name yields the same object.
	 */
	private PropertyGroup getPropertyGroup(String pgName) {
		Object obj = pgInstances.get(pgName);
		if (obj != null) {
			return ((PropertyGroup) obj);
		}
		PropertyGroup pgTemp = DtFactory.eINSTANCE.createPropertyGroup();
		pgTemp.setName(pgName);
		pgInstances.put(pgName, pgTemp);
		return pgTemp;
	}

	/**
	 * To check whether the input string is null or not
	 *
	 * @param val
	 *            String to validate.
	 * @return false if val is null or if val.trim().length() is equal to zero
	 */
	private boolean isValueExists(String val) {
		// Whitespace-only input counts as absent, so required="  " falls back to true.
		if (val == null) {
			return false;
		}
		if (val.trim().length() <= 0) {
			return false;
		}
		return true;
	}

	/**
	 * No callback throws, so recording the message is the only effect here; the last reported
	 * message overwrites earlier ones.
	 */
	public void fatalError(SAXParseException se) {
		isError = true;
		error = se.getMessage();
	}

	public void error(SAXParseException se) {
		isError = true;
		error = se.getMessage();
	}

	/**
	 * Warnings set isError the same as errors, so a file that only draws warnings still fails in
	 * the String constructor.
	 */
	public void warning(SAXParseException se) {
		isError = true;
		error = se.getMessage();
	}

	private static void log(String s) {
		System.out.println(s);
	}

	public static void main(String[] args) throws Exception {
		String fName = "D:/DT2.5/2545/capability/SortTransformer.pdd";
		PropertyDefinitionParser pdp = new PropertyDefinitionParser(fName);
	}

	/**
	 * Keeps the part after the last '/', or after the last backslash if there is no '/':
	 * "dtd\Cap.dtd" gives "Cap.dtd", and a name with neither is returned as is.
	 */
	private String getDTDFileName(String systemId) {
		int index = systemId.lastIndexOf("/");
		if (index < 0) {
			index = systemId.lastIndexOf('\\');
		}
		return (index < 0) ? systemId : systemId.substring(index + 1);
	}

	/**
	 * Ignores publicId and the directory in systemId, always loading the DTD of the same file name
	 * from the dtd folder under the default engine directory.
	 */
	public InputSource resolveEntity(String publicId, String systemId)
			throws SAXException, IOException {
		// getDefaultEngineDir throws NullPointerException when DT_CONSOLE_HOME is set neither as a
		// system property nor in the environment.
		String defaultEngineDir = SharedConstants.getDefaultEngineDir();
		defaultEngineDir = new String(defaultEngineDir.replace('\\', '/'));
		return new InputSource("file:///" + defaultEngineDir + "/"
				+ "dtd" + "/"
				+ getDTDFileName(systemId));
	}

	public boolean isCustomComponent() {
		return isCustomComponent;
	}

	/**
	 * Null unless the file was a custom component parsed by the String constructor.
	 */
	public DesignerRestriction getDesignerRestriction() {
		return designerRestriction;
	}
}
