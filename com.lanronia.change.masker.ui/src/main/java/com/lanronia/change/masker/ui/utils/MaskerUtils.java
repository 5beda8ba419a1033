package com.lanronia.change.masker.ui.utils;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.MalformedXMLException;
import com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.AbstractTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.FFDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.FlatFileModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionListSourceType;
import com.lanronia.change.masker.datasources.utils.EngineUtils;
import com.lanronia.change.masker.ui.action.RefreshSelectionListsAction;
import com.lanronia.change.masker.ui.preferences.DefaultMaskingRule;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.connection.utils.resolution.DefaultChangeAuthenticationCallback;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.core.ExecutableCollection;
import com.lanronia.dbobject.core.ObjectRootComparator;
import com.lanronia.dbobject.facilities.objectpopulation.DBPopulation;
import com.lanronia.dbobject.facilities.objectpopulation.PopulationManager;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.FilterFactory;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.Table;
import com.lanronia.dbobject.generic.framework.GenericFactoryImpl;
import com.lanronia.dbobject.translator.FactoryTranslator;
import com.lanronia.dbobject.translator.Translator;
import com.lanronia.dbobject.translator.properties.EnumColumnProperties;
import com.lanronia.dbobject.translator.properties.EnumDatabaseProperties;
import com.lanronia.dbobject.translator.properties.EnumForeignKeyProperties;
import com.lanronia.dbobject.translator.properties.EnumPrimaryKeyIndexProperties;
import com.lanronia.dbobject.translator.properties.EnumTableProperties;
import com.lanronia.dt.console.communication.dataobjects.TransformerInfo;
import com.lanronia.dt.shared.constants.SharedConstants;
import com.lanronia.dt.shared.util.xml.XMLException;
import com.lanronia.dt.shared.util.xml.XMLUtility;
import com.lanronia.dt.transformers.exceptions.TransformerException;
import com.lanronia.dt.transformers.lookup.LogicalReferenceName;
import com.lanronia.dt.transformers.lookup.ReferenceEntity;
import com.lanronia.ems.connection.authentication.AuthenticationAbortedException;
import com.lanronia.ems.connection.authentication.IAuthenticationDescriptor;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.apache.xerces.parsers.DOMParser;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * @description This class has Data Masking technology specific utility functions to be used by other plug-ins.
 *
 */
public final class MaskerUtils {
	/**
	 * This class is used to specify the order in which the tree objects of type ObjectRoot will be ordered.
	 *
	 */
	private static final class ObjectComparator implements Comparator<ObjectRoot> {
		/**
		 * Used only when either argument fails the instanceof test below; with this generic
		 * signature that happens only for a null argument.
		 */
		private ObjectRootComparator objectRootComparator = ObjectRootComparator.INSTANCE;
		/**
		 * Shared instance that getObjectRoots uses to sort its results.
		 */
		public static final ObjectComparator INSTANCE = new ObjectComparator();

		/**
		 * Orders by name without regard to case, so "orders" sorts before "Products" because 'o'
		 * comes before 'p' once case is ignored.
		 */
		public int compare(ObjectRoot arg0, ObjectRoot arg1) {
			if (arg0 instanceof ObjectRoot && arg1 instanceof ObjectRoot) {
				String name1 = arg0.getName();
				String name2 = arg1.getName();
				// "Orders" and "orders" compare as equal here, and Collections.sort is stable, so
				// such objects keep the order in which population returned them.
				return name1.compareToIgnoreCase(name2);
			} else
				return objectRootComparator.compare(arg0, arg1);
		}
	}

	/**
	 * Shared logger. Most failures in these helpers are logged here and then reported to the
	 * caller as null, false or a partial result, not as an exception.
	 */
	protected static final Logger LOG = Logger.getLogger(MaskerUtils.class);
	/**
	 * Cache of the engine's masking rules. It is null until the first load, is rebuilt by
	 * getAllMaskingRules(String) and is replaced by createMaskingRules. Every lookup by name or
	 * display name reads it.
	 */
	private static Vector<MaskingRule> maskingRules = null;

	/**
	 * Only static members; no instances are made.
	 */
	private MaskerUtils() {

	}

	/**
	 * @param fileExtension
	 * @param project
	 * @return IFile[]
	 * @description Gets all the files of a particular type in the specified project.
	 */
	public static IFile[] getAllResources(String fileExtension, String project) {
		// The manager is both built for the project and made current, so getCurrentIProject below
		// resolves to that same named project.
		ProjectsManager manager = new ProjectsManager(project);
		manager.setCurrentProject(project);
		List<IFile> retVal = null;
		IProject proj = manager.getCurrentIProject();
		// getFiles picks the project's files with the given extension, and the list is turned into
		// an array for callers that walk it by index.
		retVal = manager.getFiles(proj, fileExtension);
		return retVal.toArray(new IFile[0]);
	}

	/**
	 * @param file
	 * @return MaskingRule
	 * @description Gets the masking rule from the specified file.
	 */
	public static MaskingRule getMaskingRule(IFile file) {
		MaskingRule rule = null;
		try {
			// A null file gives null. Otherwise the file's location is loaded as an EMF resource
			// and its first root object is returned only if it is a MaskingRule. A malformed file
			// is logged and also gives null.
			if (file != null) {
				// Only the first root object of the resource is examined; any further roots are
				// ignored.
				EObject obj = ChangeEMFUtil.getResource(file.getLocation().toString(), true).getContents().get(0);
				if (obj instanceof MaskingRule) {
					rule = (MaskingRule) obj;
				}
			}
		} catch (MalformedXMLException e) {
			LOG.error(e);
		}
		return rule;
	}

	/**
	 * @param serverName
	 * @return TransformerInfo[]
	 * @description Gets all the transformers from the engine's transformer registration file.
	 */
	public static TransformerInfo[] getRegisteredTransformerAPIs(String serverName) {
		// Collects one TransformerInfo for each Transformer element in the engine's registry file.
		// The list is built up as the elements are read and comes back as an array even when
		// reading stops early.
		EList<TransformerInfo> infos = new BasicEList<TransformerInfo>();
		FileReader fReader = null;
		try {
			// The registry path is the engine directory plus "capability" and the file name, so an
			// engine directory of "/opt/eng" gives "/opt/eng/capability/TransformerRegistry.xml".
			String engineDir = SharedConstants.getDefaultEngineDir() + File.separator + "capability" + File.separator;
			String trnfRegFile = engineDir + "TransformerRegistry.xml";
			fReader = new FileReader(trnfRegFile);
			InputSource src = new InputSource(fReader);
			Document doc = XMLUtility.getDocument(src);
			// getElementsByTagName searches the whole document at any depth and returns the
			// elements in document order, so the array keeps the registry's order.
			NodeList lstTrnf = doc.getElementsByTagName("Transformer");
			if (lstTrnf != null && lstTrnf.getLength() > 0) {
				for (int i = 0; i < lstTrnf.getLength(); i++) {
					Node trnfNode = lstTrnf.item(i);
					NamedNodeMap map = trnfNode.getAttributes();
					Node fnNode = map.getNamedItem("FullName");
					map.getNamedItem("Name");
					Node apiNode = map.getNamedItem("TransformerAPI");
					Node typeNode= map.getNamedItem("TransformerType");
					// A missing FullName or TransformerAPI attribute falls back to an empty
					// string, so every Transformer element still yields exactly one entry.
					String trnfName = "";
					String trnfAPI = "";
					if (fnNode != null) {
						trnfName = fnNode.getNodeValue();
					}
					if (apiNode != null) {
						trnfAPI = apiNode.getNodeValue();
					}
					TransformerInfo info = new TransformerInfo(trnfName, trnfAPI);
					if(typeNode != null)
						info.setTransformerType(typeNode.getNodeValue());
					infos.add(info);
				}
			}
		} catch (FileNotFoundException e) {
			// Errors are printed and not rethrown. A missing registry file therefore gives an
			// empty array, and a parse failure keeps whatever entries were already added.
			e.printStackTrace();
		} catch (XMLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on every path; closeReader accepts null for the case where the file could not
			// be opened.
			closeReader(fReader);
		}
		return infos.toArray(new TransformerInfo[0]);
	}

	/**
	 * @param serverName
	 * @param trnfName
	 * @return String
	 * @description Gets the content of the capability file from the engine directory.
	 */
	public static String getTransformerAPIFile(String serverName, String trnfName) {
		String retVal = "";
		BufferedReader reader = null;
		try {
			// Same capability directory as the registry. trnfName is a file name relative to it,
			// taken from TransformerInfo.getCapabilityFile by getAllMaskingRules.
			String engineDir = SharedConstants.getDefaultEngineDir() + File.separator + "capability" + File.separator;
			String trnfAPIFile = engineDir + trnfName;
			FileReader fReader = new FileReader(trnfAPIFile);
			reader = new BufferedReader(fReader);
			String str = reader.readLine();
			while (str != null) {
				// readLine strips line terminators, so lines are joined directly: "<a>" and "</a>"
				// become "<a></a>". A text value that spans two lines loses its line break.
				retVal += str;
				str = reader.readLine();
			}
			// On a missing file the method falls through and returns the initial empty string.
			// getAllMaskingRules skips an entry with empty content.
			return retVal;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing the BufferedReader also closes the FileReader it wraps.
			closeReader(reader);
		}
		return retVal;
	}

	/**
	 * @param serverName
	 * @return Vector<MaskingRule>
	 * @description Gets all the obfuscation functions from the engine as MaskingRule objects.
	 */
	public static Vector<MaskingRule> getAllMaskingRules(String serverName) {
		// The cache is reset first because loadPropertyGroups appends to it; without this, a
		// reload would hold every rule twice.
		maskingRules = new Vector<MaskingRule>();
		try {
			// Transformers registered with the engine
			TransformerInfo[] transInfos = getRegisteredTransformerAPIs(serverName);
			int count = 0;
			for(int i=0;i<transInfos.length;i++){
				if(transInfos[i].TransformerType != null && transInfos[i].TransformerType.equalsIgnoreCase("Obfuscation"))
					count++;
			}
			TransformerInfo[] infos = new TransformerInfo[count];
			count = 0;
			for(int i=0;i<transInfos.length;i++) {
				if(transInfos[i].TransformerType != null && transInfos[i].TransformerType.equalsIgnoreCase("Obfuscation")){
					infos[count] = transInfos[i];
					// Each selected transformer's capability file is read here, so its content is
					// in memory before any parsing starts.
					infos[count].capabilityFileContent = getTransformerAPIFile(serverName, transInfos[i].getCapabilityFile());
					count++;
				}
			}
			if (infos != null) {
				int x = 0;
				for (x = 0; x < infos.length; x++) {
					// An entry whose capability file could not be read has empty content and is
					// skipped.
					if(infos[x] != null && infos[x].capabilityFileContent.length() > 0){
						String response = infos[x].capabilityFileContent;
						StringReader sReader = new StringReader(response);
						InputSource src = new InputSource(sReader);
						// A new Xerces DOMParser is created for each capability file, and the
						// content is parsed from the in-memory string.
						DOMParser parser = new DOMParser();
						parser.parse(src);
						Document doc = parser.getDocument();
						// Only the first class element of each capability file is used; its name
						// attribute drives all rule creation below.
						NodeList clasList = doc.getElementsByTagName("class");
						if (clasList != null && clasList.getLength() > 0) {
							Node clasNode = clasList.item(0);
							NodeList clasChildList = clasNode.getChildNodes();
							if (clasChildList != null && clasChildList.getLength() > 0) {
								for (int i = 0; i < clasChildList.getLength(); i++) {
									Node childNode = clasChildList.item(i);
									if (childNode.getNodeName().equals("doc")) {
										Node firstChild = childNode.getFirstChild();
										if (firstChild != null) {
											firstChild.getNodeValue();
										}
										break;
									}
								}
							}
							NamedNodeMap clasAttrs = clasNode.getAttributes();
							if (clasAttrs != null) {
								Node attr = clasAttrs.getNamedItem("name");
								if (attr != null) {
									// className keeps the full name, which is stored on each rule,
									// while val becomes the part after the last dot, which is used
									// in the table keys. "a.b.MaskLib" gives "MaskLib", and a name
									// without a dot stays whole.
									String className = attr.getNodeValue();
									String val = attr.getNodeValue();
									String str = "";
									int dotIndex = val.lastIndexOf(".");
									if (dotIndex >= 0) {
										str = val.substring(dotIndex + 1);
										val = str;
									}
									// Rules are created from the PropertyGroups section before the
									// method elements are read, because the description step below
									// finds rules in the cache by name and needs them to be there
									// already.
									loadPropertyGroups(doc, val,className);
									// Every method element in the document is visited. For each
									// public one, the text of its first doc child becomes the
									// description of the cached rule with the same name.
									NodeList list = doc.getElementsByTagName("method");
									if (list != null && list.getLength() > 0) {
										for (int i = 0; i < list.getLength(); i++) {
											Node node = list.item(i);
											String methDoc = "";
											NodeList funcChildList = node.getChildNodes();
											if (funcChildList != null && funcChildList.getLength() > 0) {
												for (int j = 0; j < funcChildList.getLength(); j++) {
													Node childNode = funcChildList.item(j);
													// Only the first doc child counts, and its text is
													// the value of that child's first node. When there
													// is no text, the description set below is the empty
													// string.
													if (childNode.getNodeName().equals("doc")) {
														Node firstChild = childNode.getFirstChild();
														if (firstChild != null) {
															methDoc = firstChild.getNodeValue();
														}
														break;
													}
												}
											}
											NamedNodeMap nodeMap = node.getAttributes();
											if (nodeMap != null) {
												Node attNode = nodeMap.getNamedItem("access");
												// Only methods whose access attribute is "public"
												// are matched to rules; others are passed over.
												if (attNode.getNodeValue().equals("public")) {
													Node attName = nodeMap.getNamedItem("name");
													if (attName != null) {
														String methodName = attName.getNodeValue();
														// getMaskingRule(String) searches the whole cache
														// and takes the first rule with this name. If two
														// transformers define the same method name, the
														// description goes to the one loaded first.
														MaskingRule rule = getMaskingRule(methodName);
														if(rule != null)
															rule.setDescription(methDoc);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure is logged and the cache is returned as far as it was filled, so rules
			// from transformers read before the failure remain available.
			LOG.error(e);
		}
		return maskingRules;
	}

	/**
	 * Close failures are logged, not thrown, so a finally block that calls this cannot replace the
	 * method's own result with an exception.
	 */
	private static void closeReader(Reader r) {
		if (r != null) {
			try {
				r.close();
			} catch (IOException e) {
				LOG.error(e);
			}
		}
	}

	/**
	 * Joins names with a colon: ("MaskLib", "shuffle") gives "MaskLib:shuffle".
	 */
	private static String getFunctionKey(String trnfName, String methodName) {
		return trnfName + ":" + methodName;
	}
	/**
	 * ("MaskLib", "shuffle", "") gives "MaskLib:shuffle:". loadPropertyGroups always passes an
	 * empty parameter name, so its keys identify one method of one transformer.
	 */
	private static String getParameterKey(String trnfName, String methodName, String parmName){
		return trnfName +":" + methodName + ":" + parmName;
	}
	/**
	 * Only the first PropertyGroups element is read. Each child node, including whitespace text
	 * nodes, goes to the Node overload; text nodes have no attributes and add nothing there.
	 */
	private static void loadPropertyGroups(Document doc,String tranfName,String fullTransformerName){
		NodeList pgList = doc.getElementsByTagName("PropertyGroups");
		if (pgList != null && pgList.getLength() > 0) {
			NodeList chList = pgList.item(0).getChildNodes();
			if (chList != null) {
				for (int i = 0; i < chList.getLength(); i++) {
					Node node = chList.item(i);
					loadPropertyGroups(node, tranfName, fullTransformerName);
				}
			}
		}
	}

	private static void loadPropertyGroups(Node node,String tranfName,String fullTransformerName){
		// Rules for this one group are keyed by "<short name>:<method>:". Two MethodParams with
		// the same methodName in one group keep only the last one. Hashtable order is unspecified,
		// so these rules are not added to the cache in document order.
		Hashtable<String, MaskingRule> rules = new Hashtable<String, MaskingRule>();
		if (node != null) {
			NamedNodeMap attMap = node.getAttributes();
			if (attMap != null) {
				Node attNode = attMap.getNamedItem("name");
				if (attNode != null) {
					attNode.getNodeValue();
				}
				NodeList chNodes = node.getChildNodes();
				if (chNodes != null && chNodes.getLength() > 0) {
					for (int j = 0; j < chNodes.getLength(); j++) {
						Node chNode = chNodes.item(j);
						if (chNode != null) {
							String nodeName = chNode.getNodeName();
							// Each MethodParams child becomes one MaskingRule named by its
							// methodName attribute. A missing or empty attribute leaves the name
							// as "".
							if (nodeName != null && nodeName.equals("MethodParams")){
								String funcName = "";
								NamedNodeMap chMap = chNode.getAttributes();
								if (chMap != null) {
									Node propNode = chMap.getNamedItem("methodName");
									if (propNode != null) {
										String propName = propNode.getNodeValue();
										if (propName != null && propName.length() > 0) {
											funcName = propName;
										}
									}
								}
								// Every rule gets the transformer's full class name, the value
								// before the last dot was dropped, so rules from different
								// transformers can share a name and still record their source.
								MaskingRule rule = MaskerFactory.eINSTANCE.createMaskingRule();
								rule.setName(funcName);
								rule.setTransformerClassName(fullTransformerName);
								// Children of MethodParams are param elements, each of which may
								// add one RuleParameter, or DTConsoleHint elements, which set
								// rule-level values such as the display name and the method to
								// call.
								NodeList parmList = chNode.getChildNodes();
								if(parmList != null && parmList.getLength() > 0){
									for (int i = 0; i < parmList.getLength(); i++) {
										// Values are reset for each child. Multiple selection and
										// editing start as allowed, and every other flag starts
										// off; the hints below change them.
										String paramName = "";
										String paramType = "";
										boolean isColumn = false;
										boolean isRequired = false;
										String defaultValue ="";
										String maxMinInd = "";
										String minValue = "";
										String maxValue = "";
										Vector<String> options = new Vector<String>();
										String validColTypes = "";
										String dependsOn = "";
										String dimension = "";
										boolean isRangeSpec = false;
										boolean isMultiValue = true;
										boolean isEditable = true;
										boolean isArray = false;
										boolean isRegularExpression = false;
										String displayName = "";
										Node paramNode = parmList.item(i);
										String parmNodeName = paramNode.getNodeName();
										// A param element gives the label, the type and the
										// required flag. The flag is set only for the exact value
										// "true", so "TRUE" leaves the parameter optional.
										if ("param".equals(parmNodeName)){
											NamedNodeMap parmAttrs = paramNode.getAttributes();
											if (parmAttrs != null) {
												Node parmNameNode = parmAttrs.getNamedItem("paramName");
												if (parmNameNode != null)
													paramName = parmNameNode.getNodeValue();
												Node paramTypeNode = parmAttrs.getNamedItem("paramType");
												if (paramTypeNode != null)
													paramType = paramTypeNode.getNodeValue();
												Node reqNode = parmAttrs.getNamedItem("required");
												if(reqNode != null){
													String reqVal = reqNode.getNodeValue();
													if(reqVal != null){
														if(reqVal.equals("true"))
															isRequired = true;
													}
												}
											}
											// A param's own children refine it: DTConsoleHint
											// elements carry Name/Value pairs, and paramProperty
											// elements carry a default and value bounds or
											// options.
											NodeList hintList = paramNode.getChildNodes();
											if(hintList != null && hintList.getLength() > 0){
												for(int k=0;k<hintList.getLength();k++){
													Node hintNode = hintList.item(k);
													String hintNodeName = hintNode.getNodeName();
													if(hintNodeName != null){
														if(hintNodeName.equals("DTConsoleHint")){
															NamedNodeMap hintAttrs = hintNode.getAttributes();
															if(hintAttrs != null) {
																Node nameAttr = hintAttrs.getNamedItem("Name");
																if(nameAttr != null){
																	String nameVal = nameAttr.getNodeValue();
																	if(nameVal != null){
																		Node valueAttr = hintAttrs.getNamedItem("Value");
																		String value = "";
																		if(valueAttr != null)
																			value = valueAttr.getNodeValue();
																		// The Enumeration value "$$ColumnNames" marks a
																		// parameter whose value is a column name; any other
																		// enumeration value is ignored.
																		if(nameVal.equals("Enumeration")){
																			if(value != null && value.equals("$$ColumnNames"))
																				isColumn = true;
																		}
																		else if(nameVal.equals("ValidColumnDataTypes")){
																			validColTypes = value;
																		}
																		else if(nameVal.equals("Dimension")){
																			// A Dimension hint both marks the parameter as a
																			// range specification and records its value.
																			isRangeSpec = true;
																			dimension = value;
																		}
																		else if(nameVal.equals("DependsOn")){
																			dependsOn = value;
																		}
																		else if(nameVal.equals("default")){
																			// A "default" hint and a paramProperty default
																			// attribute both write defaultValue, so whichever of
																			// them comes later among the children wins.
																			defaultValue = value;
																		}
																		else if(nameVal.equals("MaxMinIndicator")){
																			maxMinInd = value;
																		}
																		else if(nameVal.equals("SingleValue")){
																			if(value != null && value.equals("true"))
																				isMultiValue = false;
																		}
																		else if(nameVal.equals("CanEdit")){
																			if(value != null && value.equals("false"))
																				isEditable = false;
																		}
																		else if(nameVal.equals("ArrayType")){
																			if(value != null && value.equals("true"))
																				isArray = true;
																		}
																		else if(nameVal.equals("RegularExpression")){
																			if(value != null && value.equals("true"))
																				isRegularExpression = true;
																		}																	
																	}
																}
															}
														}
														else if(hintNodeName.equals("paramProperty")){
															NamedNodeMap hintAttrs = hintNode.getAttributes();
															if(hintAttrs != null) {
																Node defAttr = hintAttrs.getNamedItem("default");
																if(defAttr != null)
																	defaultValue = defAttr.getNodeValue();
																NodeList hintchildList = hintNode.getChildNodes();
																if(hintchildList != null && hintchildList.getLength() > 0){
																	for(int m=0;m<hintchildList.getLength();m++){
																		Node propChildNode = hintchildList.item(m);
																		String propNodeName = propChildNode.getNodeName();
																		if(propNodeName != null){
																			if(propNodeName.equals("Max")){
																				Node valueNode = propChildNode.getAttributes().getNamedItem("value");
																				if(valueNode != null){
																					maxValue = valueNode.getNodeValue();
																				}
																			}
																			else if(propNodeName.equals("Min")){
																				Node valueNode = propChildNode.getAttributes().getNamedItem("value");
																				if(valueNode != null){
																					minValue = valueNode.getNodeValue();
																				}
																			}
																			else if(propNodeName.equals("Option")){
																				Node valueNode = propChildNode.getAttributes().getNamedItem("value");
																				if(valueNode != null){
																					options.add(valueNode.getNodeValue());
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
										else if("DTConsoleHint".equals(parmNodeName)){
											// A DTConsoleHint placed directly under MethodParams
											// sets a rule-level value. DisplayName and
											// MethodToCall are written to the rule; Category sets
											// nothing on it.
											NamedNodeMap parmAttrs = paramNode.getAttributes();
											if(parmAttrs != null){
												Node hintNameNode  = parmAttrs.getNamedItem("Name");
												String hintName = "";
												if(hintNameNode != null){
													hintName = hintNameNode.getNodeValue();
												}
												Node hintValNode  = parmAttrs.getNamedItem("Value");
												String hintValue = "";
												if(hintValNode != null){
													hintValue = hintValNode.getNodeValue();
												}
												if("Category".equals(hintName)){
													getFunctionKey(tranfName, funcName);
												}
												else if("DisplayName".equals(hintName)){
													displayName = hintValue;
													rule.setDisplayName(displayName);
												}
												else if("MethodToCall".equals(hintName)){
													rule.setMethodToCall(hintValue);
												}
											}
										}
										// Only param children with a non-empty paramName produce a
										// parameter. Hints placed directly under MethodParams and
										// unnamed params leave the rule's parameter list as it
										// was.
										if (paramName != null && paramName.length() > 0) {
											RuleParameter parmNode = MaskerFactory.eINSTANCE.createRuleParameter();
											parmNode.setLblToUse(paramName);
											parmNode.setParameterType(paramType);
											if(isColumn)
												parmNode.setColumnType(true);
											if(isRequired)
												parmNode.setRequired(true);
											if(defaultValue != null && defaultValue.length() > 0)
												parmNode.setDefaultValue(defaultValue);
											if(maxMinInd != null && maxMinInd.length() > 0)
												parmNode.setMaxMinIndicator(maxMinInd);
											if(validColTypes != null){
												// ValidColumnDataTypes is split on ';' and added to
												// the rule, not the parameter, so types from all of
												// a rule's parameters are combined. "number;int"
												// adds "number" and "int", and StringTokenizer drops
												// the empty token in "a;;b".
												StringTokenizer tokenizer = new StringTokenizer(validColTypes,";");
												while (tokenizer.hasMoreTokens()){
													String str = tokenizer.nextToken();
													rule.getValidDataTypes().add(str);
												}
											}
											if(dependsOn != null && dependsOn.length() > 0)
												parmNode.setDependsOn(dependsOn);
											if(dimension != null && dimension.length() > 0)
												parmNode.setDimension(dimension);
											if(minValue != null && minValue.length() > 0)
												parmNode.setMinValue(minValue);
											if(maxValue != null && maxValue.length() > 0)
												parmNode.setMaxValue(maxValue);
											// Options also go onto the rule, so the rule's option
											// list collects the options of all its parameters in
											// order.
											if(options != null && options.size() > 0)
												rule.getValidOptions().addAll(options);
											if(isRangeSpec)
												parmNode.setRangeSpecs(true);
											// Flags are written only when they differ from the
											// RuleParameter's starting values, so a parameter
											// without hints keeps the model's own defaults.
											if(isMultiValue == false)
												parmNode.setAllowMultipleSelection(false);
											if(isEditable == false)
												parmNode.setEditable(false);
											if(isRegularExpression == true)
												parmNode.setRegularExpression(true);
											if(isArray)
												parmNode.setArrayType(true);
											rule.getParameters().add(parmNode);
										}
									}
								}
								// The empty parameter name makes the key identify the method, so a
								// later MethodParams for the same method in this group replaces
								// the rule put here.
								String key = getParameterKey(tranfName, funcName, "");
								rules.put(key,rule);
							}
						}
					}
				}
			}
		}
		// The rules of this property group node join those of the groups and transformers read
		// before it in the shared cache, which getAllMaskingRules empties before it reads them.
		maskingRules.addAll(rules.values());
	}

	/**
	 * @return Vector<MaskingRule>
	 * @description Masking rules are all the possible obfuscation functions that are available in the engine as a model of Masking rules
	 */
	public static Vector<MaskingRule> getAllMaskingRules() {
		// Uses the cache without forcing a reload.
		return getAllMaskingRules(false);
	}

	/**
	 * @param forceRefresh
	 * @return Vector<MaskingRule>
	 * @description Gets all the masking rules from the engine. The masking rules are read from the engine once and subsequently cached.
	 * The cache is refreshed only when it is empty or when the force refresh flag is set to true.
	 */
	public static Vector<MaskingRule> getAllMaskingRules(boolean forceRefresh) {
		if (maskingRules == null || maskingRules.size() == 0 || forceRefresh) {
			MaskerUtils.getAllMaskingRules("");
		}
		return maskingRules;
	}

	/**
	 * @param name
	 * @param rules
	 * @return MaskingRule
	 * @description Gets a particular masking rule by name from an array of masking rules.
	 */
	public static MaskingRule getMaskingRuleByName(String name, Vector<MaskingRule> rules) {
		// Returns the first rule whose name equals the given one exactly, case included, and null
		// for a null name, a null list or no match.
		MaskingRule retVal = null;
		if (name != null && rules != null) {
			for (int i = 0; i < rules.size(); i++) {
				if (rules.get(i).getName().equals(name)) {
					retVal = rules.get(i);
					break;
				}
			}
		}
		return retVal;
	}

	/**
	 * @return List<PublishedDataSource>
	 * @description Gets all the Published data sources from all the projects of type Change Management
	 */
	public static List<PublishedDataSource> getAllPublishedDataSourcesFromAllProjects() {
		// Collects the published data sources of every project from getCMProjects, in project
		// order, by scanning the .dso files of each project in turn.
		List<PublishedDataSource> ret = new ArrayList<PublishedDataSource>();
		ProjectsManager manager = new ProjectsManager("Change Management");
		for (IProject currentProject : manager.getCMProjects()) {
			ret.addAll(MaskerUtils.getAllPublishedDataSources(currentProject.getName()));
		}
		return ret;
	}

	/**
	 * @param project
	 * @return Vector<PublishedDataSource>
	 * @description Gets all the Published data sources in the specified project.
	 */
	public static Vector<PublishedDataSource> getAllPublishedDataSources(String project) {
		// Every .dso file in the project is parsed. A file whose first root is not a
		// PublishedDataSource, or that is malformed, is left out without stopping the scan.
		Vector<PublishedDataSource> sources = new Vector<PublishedDataSource>();
		IFile files[] = MaskerUtils.getAllResources("dso", project);
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				PublishedDataSource model = MaskerUtils.getPublishedDataSource(files[i]);
				if (model != null)
					sources.add(model);
			}
		} else {
			return sources;
		}
		return sources;
	}

	/**
	 * @param project
	 * @return Vector<SelectionList>
	 * @description Gets all the Selection lists in a specified project
	 */
	public static Vector<SelectionList> getAllSelectionLists(String project) {
		// Same scan as for published data sources, over the project's .slo files and SelectionList
		// roots.
		Vector<SelectionList> sources = new Vector<SelectionList>();
		IFile files[] = MaskerUtils.getAllResources("slo", project);
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				SelectionList model = MaskerUtils.getSelectionList(files[i]);
				if (model != null)
					sources.add(model);
			}
		} else {
			return sources;
		}
		return sources;
	}

	/**
	 * @param dsName
	 * @param project
	 * @return IFile
	 * @description Gets the file in which the specified Published data source is present.
	 */
	public static IFile getPublishedDataSourceFile(String dsName, String project) {
		// Parses the .dso files one by one until a model's name matches, so the first match wins.
		// Returns null when none matches.
		IFile retVal = null;
		IFile files[] = MaskerUtils.getAllResources("dso", project);
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				PublishedDataSource model = MaskerUtils.getPublishedDataSource(files[i]);
				if (model != null && model.getName().equals(dsName)) {
					retVal = files[i];
					break;
				}
			}
		} else {
			return retVal;
		}
		return retVal;
	}

	/**
	 * @param file
	 * @return
	 * @description Gets the published data source from the specified file
	 */
	public static PublishedDataSource getPublishedDataSource(IFile file) {
		PublishedDataSource model = null;
		try {
			// A null file gives null. Otherwise the first root of the loaded resource is returned
			// only if it is a PublishedDataSource, and a malformed file is logged and gives null.
			if (file != null) {
				EObject obj = ChangeEMFUtil.getResource(file.getLocation().toString(), true).getContents().get(0);
				if (obj instanceof PublishedDataSource) {
					model = (PublishedDataSource) obj;
				}
			}
		} catch (MalformedXMLException e) {
			LOG.error(e);
		}
		return model;
	}

	/**
	 * @param file
	 * @return
	 * @description Gets the Selection list from the specified file
	 */
	public static SelectionList getSelectionList(IFile file) {
		SelectionList model = null;
		try {
			// A null file gives null. Otherwise the first root is returned only if it is a
			// SelectionList, and a malformed file is logged and gives null.
			if (file != null) {
				EObject obj = ChangeEMFUtil.getResource(file.getLocation().toString(), true).getContents().get(0);
				if (obj instanceof SelectionList) {
					model = (SelectionList) obj;
				}
			}
		} catch (MalformedXMLException e) {
			LOG.error(e);
		}
		return model;
	}

	/**
	 * @param listName
	 * @param project
	 * @return
	 * @description Gets the selection list by name from the specified project
	 */
	public static SelectionList getSelectionList(String listName, String project) {
		SelectionList retVal = null;
		// Loads every selection list of the project from disk on each call and compares names
		// exactly. A null name gives null without reading any file.
		if (listName != null) {
			Vector<SelectionList> list = MaskerUtils.getAllSelectionLists(project);
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					if (listName.equals(list.get(i).getName())) {
						retVal = list.get(i);
						break;
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * @param file
	 * @return
	 * @description Gets the Other data sources Model from the specified file
	 */
	public static OtherDataSource getOtherDataSource(IFile file) {
		OtherDataSource model = null;
		try {
			if (file != null) {
				String filename = file.getLocation().toString();
				// The engine refresh runs before the file is read, so the model loaded here
				// reflects that refresh.
				EngineUtils.refreshFromEngine(filename);
				EObject obj = ChangeEMFUtil.getResource(filename, true).getContents().get(0);
				if (obj instanceof OtherDataSource) {
					model = (OtherDataSource) obj;
				}
			}
		} catch (MalformedXMLException e) {
			LOG.error(e);
		}
		return model;
	}

	/**
	 * @param project
	 * @return
	 * @description Gets all the XML and Flat file data sources from the specified project.
	 */
	public static EList<IDataSource> getXMLAndFlatFileDataSources(String project) {
		EList<IDataSource> sources = new BasicEList<IDataSource>();
		// The sources come only from the project's single OtherSources.odo model. When that model
		// cannot be obtained the result is an empty list, not null.
		OtherDataSource ds = MaskerUtils.getOtherDataSource(project);
		if (ds != null)
			sources.addAll(ds.getDataSources());
		return sources;
	}

	/**
	 * @param project
	 * @return
	 * @description Gets all XML data sources from the specified project
	 */
	public static EList<IDataSource> getXMLDataSources(String project) {
		EList<IDataSource> retVal = new BasicEList<IDataSource>();
		EList<IDataSource> sources = MaskerUtils.getXMLAndFlatFileDataSources(project);
		if (sources != null && sources.size() > 0) {
			for (int i = 0; i < sources.size(); i++) {
				// XML sources are told apart by their tree-object type,
				// XMLModelInstanceTreeObject; the flat-file filter below uses
				// FlatFileModelInstanceTreeObject.
				if (sources.get(i) instanceof XMLModelInstanceTreeObject) {
					retVal.add(sources.get(i));
				}
			}
		} else {
			return retVal;
		}
		return retVal;
	}

	/**
	 * @param project
	 * @return
	 * @description Gets all the flat file sources from the specified project.
	 */
	public static EList<IDataSource> getFlatFileDataSources(String project) {
		EList<IDataSource> retVal = new BasicEList<IDataSource>();
		EList<IDataSource> sources = MaskerUtils.getXMLAndFlatFileDataSources(project);
		if (sources != null && sources.size() > 0) {
			for (int i = 0; i < sources.size(); i++) {
				// Keeps only flat-file entries, using the same single model read as the XML
				// filter.
				if (sources.get(i) instanceof FlatFileModelInstanceTreeObject) {
					retVal.add(sources.get(i));
				}
			}
		} else {
			return retVal;
		}
		return retVal;
	}

	/**
	 * @param project
	 * @return
	 * @description Gets string representation of the model.
	 */
	private static String getStringRepOfModel(OtherDataSource model, String project) {
		if (model != null) {
			// Serializes the model by writing a copy to a temporary .odo file in the project,
			// reading its bytes back and deleting the file. Any failure gives null.
			String fileName = "tempOtherSource.odo";
			ProjectsManager manager = new ProjectsManager(project);
			IFile file = manager.getFile("odo", fileName);
			int numBytes = 0;
			// Any leftover temporary file is removed before the new resource is created, so the
			// bytes read back come only from this save.
			EngineUtils.removeFile(file.getLocation().toString());
			String filename = file.getLocation().toString();
			Resource res = ChangeEMFUtil.createResource(filename);
			// A copy is added to the temporary resource, since adding the model itself would move
			// it out of any resource it belonged to; an EMF object has only one containing resource.
			MaskerUtils.commitResource(EcoreUtil.copy(model), res);
			try {
				// The refresh makes the workspace see the file just written; IFile.getContents can
				// refuse to read a file the workspace thinks is out of date.
				manager.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE, null);
			} catch (CoreException e) {
				LOG.error(e);
				return null;
			}
			try {
				InputStream in = file.getContents();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				try {
					// available() only sizes the buffer, since the loop reads until -1 and so
					// takes the whole file. The +1 keeps the buffer from being zero-length,
					// because a read into an empty array returns 0 and the loop would never end.
					numBytes = in.available();
					byte chunk[] = new byte[numBytes + 1];
					int n = in.read(chunk);
					while (n != -1) {
						out.write(chunk, 0, n);
						n = in.read(chunk);
					}
				} finally {
					in.close();
				}
				byte buffer[] = out.toByteArray();
				// The temporary file is deleted only after its bytes are in memory.
				EngineUtils.removeFile(file.getLocation().toString());
				// The bytes are decoded with the platform's default charset.
				String value = new String(buffer);
				return value;
			} catch (Exception ie) {
				System.out.println(ie.getMessage());
				return null;
			}
		}
		return null;
	}

	/**
	 * @param model
	 * @param project
	 * @return boolean
	 * @description Updates the engine with the new other data sources model.
	 */
	public static boolean updateEngine(OtherDataSource model, String project) {
		// The model is serialized first and then passed with its text to EngineUtils.updateEngine.
		// The text is null when serialization failed.
		String strModel = getStringRepOfModel(model, project);
		return EngineUtils.updateEngine(model, strModel);
	}

	/**
	 * @param file
	 * @return
	 * @description Gets other data sources from the specified file.
	 */
	public static EList<IDataSource> getOtherDataSources(IFile file) {
		EList<IDataSource> model = null;
		try {
			if (file != null) {
				String filename = file.getLocation().toString();
				// Same engine refresh and load as getOtherDataSource(IFile), but this returns the
				// model's data source list itself, so changes to it change the model. Null on a
				// null file, a wrong root type or a malformed file.
				EngineUtils.refreshFromEngine(filename);
				EObject obj = ChangeEMFUtil.getResource(filename, true).getContents().get(0);
				if (obj instanceof OtherDataSource) {
					OtherDataSource src = (OtherDataSource) obj;
					model = src.getDataSources();
				}
			}
		} catch (MalformedXMLException e) {
			LOG.error(e);
		}
		return model;
	}

	/**
	 * @param project
	 * @return
	 * @description gets other data sources from the specified project.
	 */
	public static OtherDataSource getOtherDataSource(String project) {
		OtherDataSource model = null;
		try {
			String filepath = null;
			Resource res = null;
			// Each project keeps its other data sources in one fixed file. An existing file is
			// loaded, otherwise a new empty resource is created for that path.
			String fileName = "OtherSources.odo";
			ProjectsManager manager = new ProjectsManager(project);
			IFile file = manager.getFile("odo", fileName);
			if (file.exists()) {
				try {
					filepath = file.getLocation().toString();
					res = ChangeEMFUtil.getResource(filepath, true);
				} catch (MalformedXMLException e) {
					LOG.error(e.getLocalizedMessage(), e);
				}
			} else {
				filepath = file.getLocation().toString();
				res = ChangeEMFUtil.createResource(filepath);
			}
			if (filepath != null) {
				// When refreshFromEngine returns true the resource is loaded again from the same
				// path, so the model below matches the file as it stands after the refresh.
				boolean retVal = EngineUtils.refreshFromEngine(filepath);
				if (retVal)
					res = ChangeEMFUtil.getResource(filepath, true);
				EObject obj = null;
				if (res.getContents() != null && res.getContents().size() > 0)
					obj = res.getContents().get(0);
				else {
					// An empty resource gets a new model named "OtherDataSource" for the project.
					// It is not added to the resource, so saveOtherDataSource later finds no
					// eResource and locates the file itself.
					obj = MaskerFactory.eINSTANCE.createOtherDataSource();
					((OtherDataSource) obj).setName("OtherDataSource");
					((OtherDataSource) obj).setProject(project);
				}
				if (obj instanceof OtherDataSource) {
					model = (OtherDataSource) obj;
				}
			}
		} catch (Exception e) {
			// Any failure is logged with its stack trace and gives null.
			LOG.error(e.getLocalizedMessage(), e);
		}
		return model;
	}
	/**
	 * @param model
	 * @description Saves other data source model.
	 */
	public static void saveOtherDataSource(OtherDataSource model) {
		if (model != null) {
			// A model that is not yet in a resource is saved to the project's OtherSources.odo,
			// which is loaded when it exists and created otherwise. A model that is already in a
			// resource is saved in place.
			Resource res = model.eResource();
			String filepath = null;
			if (res == null) {
				String fileName = "OtherSources.odo";
				ProjectsManager manager = new ProjectsManager(model.getProject());
				IFile file = manager.getFile("odo", fileName);
				if (file.exists()) {
					try {
						filepath = file.getLocation().toString();
						res = ChangeEMFUtil.getResource(filepath, true);
					} catch (MalformedXMLException e) {
						LOG.error(e);
					}
				} else {
					filepath = file.getLocation().toString();
					res = ChangeEMFUtil.createResource(filepath);
				}
				// The dirty flag is cleared before the save, so the saved file already records a
				// clean model.
				model.setDirty(false);
				MaskerUtils.commitResource(model, res);
			} else {
				model.setDirty(false);
				MaskerUtils.commitResource(model, res);
			}
			// The project is refreshed after the save so the workspace sees the new file contents.
			try {
				ProjectsManager manager = new ProjectsManager(model.getProject());
				manager.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE, null);
			} catch (CoreException e) {
				LOG.error(e);
			}
			// Last step: the saved model is serialized again and pushed to the engine through
			// updateEngine.
			MaskerUtils.updateEngine(model, model.getProject());
		}
	}

	/**
	 * @param ods
	 * @param src
	 * @description removes the data source from the other data source model.
	 */
	public static void removeOtherDatasource(OtherDataSource ods, IDataSource src) {
		if (ods != null && src != null) {
			// Removes the first entry with the same name and the same kind, flat file or XML, so
			// an XML and a flat-file source sharing a name are kept apart. Only the model changes;
			// saveOtherDataSource must be called to persist it.
			EList<IDataSource> dataSources = ods.getDataSources();
			if (dataSources != null) {
				for (int i = 0; i < dataSources.size(); i++) {
					IDataSource ds = dataSources.get(i);
					if (ds.getName().equals(src.getName())) {
						if ((ds instanceof FlatFileModelInstanceTreeObject && src instanceof FlatFileModelInstanceTreeObject)
								|| (ds instanceof XMLModelInstanceTreeObject && src instanceof XMLModelInstanceTreeObject)) {
							dataSources.remove(i);
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * @param lnk
	 * @description Enables an image hyperlink.
	 */
	public static void enableLink(ImageHyperlink lnk) {
		// Acts only on a disabled link, and restores the underline together with the enabled state
		// so the link looks clickable only while it is.
		if (lnk != null && !lnk.isEnabled()) {
			lnk.setUnderlined(true);
			lnk.setEnabled(true);
		}
	}

	/**
	 * @param lnk
	 * @description disables an image hyperlink.
	 */
	public static void disableLink(ImageHyperlink lnk) {
		// Unlike enableLink, this acts whatever the current state, so the link always ends up
		// plain and disabled.
		if (lnk != null) {
			lnk.setUnderlined(false);
			lnk.setEnabled(false);
		}
	}

	/**
	 * @param defRule
	 * @return
	 * @description gets the string representation of DefaultMaskingRule.
	 * DefaultMaskingRule is a class to remember the last selected masking rule for a specified data type.
	 * Every masking rule is persisted as a string and this string can be converted to a DefaultMaskingRule.
	 */
	public static String getStringRep(DefaultMaskingRule defRule){
		// Builds "dataType=ruleName;p1;p2". Data type "varchar", rule "replaceFromList" and values
		// ["x", "list1"] give "varchar=replaceFromList;x;list1", which getColumnMaskingRule parses
		// back. A null argument gives "".
		String retVal = "";
		if(defRule != null){
			String dataType = defRule.getDataType();
			ColumnMaskingRule rule = defRule.getMaskingRule();
			retVal += dataType + "=";
			retVal += rule.getMaskingRuleName();
			EList<String> parms = rule.getMParameterValues();
			if(parms != null){
				for(int i=0;i<parms.size();i++)
					retVal += ";" + parms.get(i);
			}
		}
		return retVal;
	}

	/**
	 * @param ruleName
	 * @return MaskingRule
	 * @description Gets a Masking rule from the name
	 */
	public static MaskingRule getMaskingRule(String ruleName){
		// Looks the name up in the cache, loading it first if it is empty, and returns the first
		// exact match or null.
		MaskingRule retVal = null;
		Vector<MaskingRule> rules = MaskerUtils.getAllMaskingRules();
		if(rules != null){
			for(int i=0;i<rules.size();i++){
				String name = rules.get(i).getName();
				if(name != null && name.equals(ruleName)){
					retVal = rules.get(i);
					break;
				}
			}
		}
		return retVal;
	}

	/**
	 * @param ruleName
	 * @return MaskingRule
	 * @description Gets a Masking rule from the display name
	 */
	public static MaskingRule getMaskingRuleByDisplayName(String ruleName){
		// Same lookup as by name, but matches the display name set from a DisplayName hint. A rule
		// without a display name never matches.
		MaskingRule retVal = null;
		Vector<MaskingRule> rules = MaskerUtils.getAllMaskingRules();
		if(rules != null){
			for(int i=0;i<rules.size();i++){
				String name = rules.get(i).getDisplayName();
				if(name != null && name.equals(ruleName)){
					retVal = rules.get(i);
					break;
				}
			}
		}
		return retVal;
	}
	/**
	 * @param prefVal
	 * @return DefaultMaskingRule
	 * @description Gets the default masking rule for a particular data type from it's persisted string representation
	 */
	public static DefaultMaskingRule getColumnMaskingRule(String prefVal){
		DefaultMaskingRule retRule = null;
		ColumnMaskingRule rule = null;
		// A null input gives null. An input without '=' gives a DefaultMaskingRule with no data
		// type and no masking rule.
		if(prefVal != null){
			retRule = new DefaultMaskingRule();
			int index = prefVal.indexOf("=");
			if(index >= 0){
				String dataType = prefVal.substring(0, index);
				retRule.setDataType(dataType);
				prefVal = prefVal.substring(index+1);
				// Format is "dataType=ruleName;p1;p2"; e.g. "varchar=replaceFromList;x;list1"
				// gives type "varchar", rule "replaceFromList" and values [x, list1]. If a token
				// is not a known rule name, the next token is tried as the rule name. An empty value
				// between ";;" is kept, so later values stay at their parameter's position.
				String[] tokens = prefVal.split(";", -1);
				for(int t = 0; t < tokens.length; t++){
					String ruleName = tokens[t];
					// The rule list comes from the cache, so parsing several tokens loads the
					// engine's rules at most once, and only when the cache is empty.
					Vector<MaskingRule> maskingRules = MaskerUtils.getAllMaskingRules();
					MaskingRule maskingRule = MaskerUtils.getMaskingRuleByName(ruleName, maskingRules);
					if(maskingRule != null){
						rule = MaskerFactory.eINSTANCE.createColumnMaskingRule();
						rule.setMaskingRuleName(ruleName);
						// Once a known rule name is found, every remaining token is taken as a
						// parameter value, which also ends the outer loop.
						for(t++; t < tokens.length; t++){
							rule.getMParameterValues().add(tokens[t]);
						}
					}
				}
				// If no token names a known rule, the masking rule set here is null, so the data
				// type is kept without a rule.
				retRule.setMaskingRule(rule);
			}
		}
		return retRule;
	}

	/**
	 * @param rules
	 * @return
	 * @description Interprets the persisted value of the string representation of the default masking rule for each data type
	 */
	public static Vector<DefaultMaskingRule> interpretRules(String rules){
		Vector<DefaultMaskingRule> defaultRules = new Vector<DefaultMaskingRule>();
		if(rules != null){
			// Entries are separated by the whole string "_$$_"; e.g. "number=r_$$_date=s" yields
			// "number=r" and "date=s", and a '_' or '$' inside an entry is kept.
			String[] entries = rules.split(Pattern.quote("_$$_"));
			for(String str : entries){
				// Empty entries are skipped. An input of "" splits into one empty entry, and an
				// input that starts with the separator gives an empty first entry.
				if(str.length() == 0)
					continue;
				DefaultMaskingRule rule = MaskerUtils.getColumnMaskingRule(str);
				if(rule != null)
					defaultRules.add(rule);
			}
		}
		return defaultRules;
	}

	/**
	 * @description Creates the masking rules and saves them in the specified project.
	 */
	public static void createMaskingRules(String project) {
		// Replaces the cache with a fixed set of nine rules and saves each one to the project. The
		// valid type "all" makes a rule acceptable for any data type in isValidForDataType.
		maskingRules = new Vector<MaskingRule>();
		MaskingRule rule = MaskerFactory.eINSTANCE.createMaskingRule();
		rule.setName("Substitute Percent Variation");
		rule.setDescription("Allows user to specify the percentage variation to apply to the column value");
		rule.getValidDataTypes().add("number");
		rule.getValidDataTypes().add("date");
		rule.getParameters().add(MaskerUtils.createRuleParameter("Upper % Variation:", "number", "1"));
		rule.getParameters().add(MaskerUtils.createRuleParameter("Lower % Variation:", "number", "1"));

		maskingRules.add(rule);

		MaskingRule shuffleRule = MaskerFactory.eINSTANCE.createMaskingRule();
		shuffleRule.setName("Substitute using shuffling");
		shuffleRule.setDescription("Allows user to use a random shuffled column value");
		shuffleRule.getValidDataTypes().add("all");
		maskingRules.add(shuffleRule);

		MaskingRule dirRule = MaskerFactory.eINSTANCE.createMaskingRule();
		dirRule.setName("Substitute Randomly from a directory");
		dirRule.setDescription("Allows user to specify a directory from where random values will be selected for substitution");
		dirRule.getValidDataTypes().add("image");
		dirRule.getParameters().add(MaskerUtils.createRuleParameter("Directory Name:", "string", ""));
		maskingRules.add(dirRule);

		MaskingRule rangeRule = MaskerFactory.eINSTANCE.createMaskingRule();
		rangeRule.setName("Substitute Random value from a range");
		rangeRule.setDescription("Allows user to use a random value between the specified range");
		rangeRule.getValidDataTypes().add("number");
		rangeRule.getValidDataTypes().add("int");
		rangeRule.getParameters().add(MaskerUtils.createRuleParameter("Lower Bound:", "number", "1"));
		rangeRule.getParameters().add(MaskerUtils.createRuleParameter("Upper Bound:", "number", "100"));
		maskingRules.add(rangeRule);

		MaskingRule listRule = MaskerFactory.eINSTANCE.createMaskingRule();
		listRule.setName("Substitute Random value from a list");
		listRule.setDescription("Allows user to select a list of values and substitutes random values from that list");
		listRule.getValidDataTypes().add("char");
		listRule.getValidDataTypes().add("varchar");
		listRule.getValidOptions().add("Make All Upper Case");
		listRule.getValidOptions().add("Keep first few digits same");
		listRule.getValidOptions().add("Keep last few digits same");
		listRule.getParameters().add(MaskerUtils.createRuleParameter("Pre-defined list to use:", "combo", ""));
		maskingRules.add(listRule);

		MaskingRule incrRule = MaskerFactory.eINSTANCE.createMaskingRule();
		incrRule.setName("Substitute incremental value");
		incrRule.setDescription("Allows user to specify a starting and incremental value to get new value");
		incrRule.getValidDataTypes().add("number");
		incrRule.getValidDataTypes().add("int");
		incrRule.getValidDataTypes().add("date");
		incrRule.getParameters().add(MaskerUtils.createRuleParameter("Starting Value:", "number", "1"));
		incrRule.getParameters().add(MaskerUtils.createRuleParameter("Increment:", "number", "1"));
		maskingRules.add(incrRule);

		MaskingRule genRule = MaskerFactory.eINSTANCE.createMaskingRule();
		genRule.setName("Substitute generated value");
		genRule.setDescription("Allows user to substitute a program generated value");
		genRule.getValidDataTypes().add("all");
		genRule.getValidOptions().add("Make All Upper Case");
		maskingRules.add(genRule);

		MaskingRule pgmRule = MaskerFactory.eINSTANCE.createMaskingRule();
		pgmRule.setName("Substitute value obtained from program");
		pgmRule.setDescription("Allows user to specify program to call, its return value will be used for substitution");
		pgmRule.getValidDataTypes().add("all");
		pgmRule.getValidOptions().add("Make All Upper Case");
		pgmRule.getParameters().add(MaskerUtils.createRuleParameter("Program Name:", "string", ""));
		maskingRules.add(pgmRule);

		MaskingRule calRule = MaskerFactory.eINSTANCE.createMaskingRule();
		calRule.setName("Substitute from another column in Table");
		calRule.setDescription("Allows user to specify column or columns from which values can be combined to  get new substitution value");
		calRule.getValidDataTypes().add("all");
		calRule.getValidOptions().add("Make All Upper Case");
		calRule.getParameters().add(MaskerUtils.createRuleParameter("Expression using columns:", "string", ""));
		maskingRules.add(calRule);

		// Each rule is saved as its own .mro file. saveMaskingRule shows an error and skips a rule
		// whose file already exists, so a second run leaves existing files untouched.
		for(int i=0;i<maskingRules.size();i++)
			MaskerUtils.saveMaskingRule(maskingRules.get(i), project);

	}

	/**
	 * @param rule
	 * @param project
	 * @description Saves the masking rule to the specified project.
	 */
	public static void saveMaskingRule(MaskingRule rule, String project) {
		if (rule != null) {
			Resource res = rule.eResource();
			ProjectsManager manager = new ProjectsManager(project);
			// A rule that is not yet in a resource gets a new file named after its trimmed name: "
			// Substitute using shuffling" becomes "Substitute using shuffling.mro". A rule already
			// in a resource is saved in place.
			if (res == null) {
				String fileExtension = "mro";
				String fileName = rule.getName().trim() + "." + fileExtension;
				IFile file = manager.getFile("mro", fileName);
				if (file.exists()) {
					// Opens a dialog on the active shell, so a new rule whose file name already
					// exists must be saved from the UI thread.
					MessageDialog.openError(Display.getDefault().getActiveShell(), "Error", "Duplicate file name found. Please change the job name.");
					return;
				}
				String filename = file.getLocation().toString();
				res = ChangeEMFUtil.createResource(filename);
				MaskerUtils.commitResource(rule, res);
			} else {
				MaskerUtils.commitResource(rule, res);
			}
			try {
				manager.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE, null);
			} catch (CoreException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
		}
	}

	/**
	 * @param selList
	 * @return boolean
	 * @description Saves the specified selection list in the file system and also to the engine.
	 */
	public static boolean saveSelectionList(SelectionList selList) {
		// Builds the engine properties that fit the list's source type, saves the list file, then
		// registers the properties with the engine and refreshes the selection-list views. Returns
		// false only when a new list's file name already exists.
		boolean status = true;
		if (selList != null) {
			Properties selProps = new Properties();
			// For a JDBC source the server is resolved from its identifier. When it is not found,
			// no properties are set and the list is still saved and registered.
			if (selList.getSourceType().equals(SelectionListSourceType.JDBC_SOURCE)) {
				ServerIdentifier sID = ETDatasourceManager.getInstance().getServerManager().getServer(selList.getServerIdentifier());
				if (sID != null) {
					EngineUtils.addDataSourcePG(sID);
					selProps.put("DATASOURCE_SL", sID.getHostName());
					selProps.put("SOURCEDATABASE", selList.getDatabaseName());
					selProps.put("TARGETTABLE", selList.getTableName());
					selProps.put("DATASOURCE_TYPE", "JDBC");
					EList<String> colNames = selList.getColumnName();
					if (colNames != null && colNames.size() > 0) {
						// Columns are stored as a count plus numbered keys: columns [first, last]
						// give NUM_COLUMNS 2, COLUMN0 first and COLUMN1 last.
						selProps.put("NUM_COLUMNS", colNames.size());
						for (int i = 0; i < colNames.size(); i++) {
							selProps.put("COLUMN" + i, colNames.get(i));
						}
					}
				}
			} else if (selList.getSourceType().equals(SelectionListSourceType.FF_SOURCE) || selList.getSourceType().equals(SelectionListSourceType.XML_SOURCE)) {
				// For flat-file and XML lists, the source is found by name among the project's
				// data sources of the matching kind. The first match is used.
				IDataSource src = null;
				EList<IDataSource> srcs = null;
				if (selList.getSourceType().equals(SelectionListSourceType.FF_SOURCE)) {
					srcs = MaskerUtils.getFlatFileDataSources(selList.getProject());
				} else if (selList.getSourceType().equals(SelectionListSourceType.XML_SOURCE)) {
					srcs = MaskerUtils.getXMLDataSources(selList.getProject());
				}
				if (srcs != null) {
					for (int i = 0; i < srcs.size(); i++) {
						if (srcs.get(i).getName().equals(selList.getDataSourceName())) {
							src = srcs.get(i);
							break;
						}
					}
				}
				// The type property comes from the class of the tree object's user object, and the
				// source's name is recorded as DATASOURCE_SL.
				if (src != null && src instanceof AbstractTreeObject) {
					AbstractDataSource srcDS = ((AbstractTreeObject) src).getUserObject();
					if (srcDS instanceof FFDataSource) {
						selProps.put("DATASOURCE_TYPE", "FF");
					} else if (srcDS instanceof XMLDataSource) {
						selProps.put("DATASOURCE_TYPE", "XML");
					}
					selProps.put("DATASOURCE_SL", src.getName());
				}
				EList<String> colNames = selList.getColumnName();
				if (colNames != null && colNames.size() > 0) {
					selProps.put("NUM_COLUMNS", colNames.size());
					for (int i = 0; i < colNames.size(); i++) {
						selProps.put("COLUMN" + i, colNames.get(i));
					}
				}
			} else if (selList.getSourceType().equals(SelectionListSourceType.REGEX_SOURCE)) {
				// A regular-expression list needs only its type and the expression itself.
				selProps.put("DATASOURCE_TYPE", "REGEX");
				selProps.put("REGEX", selList.getRegexExpression());
			}
			Resource res = selList.eResource();
			ProjectsManager manager = new ProjectsManager(selList.getProject());
			// The list is saved in the same way as saveMaskingRule, including the duplicate-name
			// dialog, which here returns false before anything is sent to the engine.
			if (res == null) {
				String fileExtension = "slo";
				String fileName = selList.getName().trim() + "." + fileExtension;
				IFile file = manager.getFile("slo", fileName);
				if (file.exists()) {
					MessageDialog.openError(Display.getDefault().getActiveShell(), "Error", "Duplicate file name found. Please change the selection list name.");
					return false;
				}
				String filename = file.getLocation().toString();
				res = ChangeEMFUtil.createResource(filename);
				MaskerUtils.commitResource(selList, res);
			} else {
				MaskerUtils.commitResource(selList, res);
			}
			try {
				manager.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE, null);
			} catch (CoreException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
			// The engine is told about the list only after its file has been saved.
			EngineUtils.addSelectionListPG(selList.getName(), selList.getDescription(), selProps);
			// Runs the refresh action so views showing selection lists pick up the saved list.
			new RefreshSelectionListsAction().run();
		}
		return status;
	}

	/**
	 * @param lblToUse
	 * @param prmType
	 * @param defVal
	 * @return RuleParameter
	 */
	private static RuleParameter createRuleParameter(String lblToUse, String prmType, String defVal) {
		// Builds one labelled parameter with a type and a default value; createMaskingRules uses
		// it for its fixed rules.
		RuleParameter parm = MaskerFactory.eINSTANCE.createRuleParameter();
		parm.setLblToUse(lblToUse);
		parm.setParameterType(prmType);
		parm.setDefaultValue(defVal);
		return parm;
	}

	/**
	 * @param model
	 * @param res
	 * @return boolean
	 * @description Commits the model resource to the file system
	 */
	public static boolean commitResource(EObject model, Resource res) {
		boolean retVal = true;
		try {
			// The model becomes a root of res before the whole resource is saved with default
			// options, and ChangeEMFUtil.updateDomainResource is then given the saved resource.
			res.getContents().add(model);
			// An IOException from the save is logged and turned into a false result; nothing is
			// thrown to the caller.
			res.save(Collections.EMPTY_MAP);
			ChangeEMFUtil.updateDomainResource(res);
		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
			retVal = false;
		}
		return retVal;
	}

	/**
	 * @return String[]
	 * @description Gets the display names of all the masking rules from the engine
	 */
	public static String[] getAllMaskingRuleNames() {
		// One display name per cached rule, at the same index, so index i here and in
		// getAllMaskingRules() refer to the same rule while the cache is unchanged.
		String[] retVal = null;
		Vector<MaskingRule> rules = MaskerUtils.getAllMaskingRules();
		if (rules != null) {
			retVal = new String[rules.size()];
			for (int i = 0; i < rules.size(); i++) {
				retVal[i] = rules.get(i).getDisplayName();
			}
		}
		return retVal;
	}

	/**
	 * Connects to the server if not yet connected, asking for credentials until the connection succeeds.
	 *
	 * @param sId
	 * @return false if the user aborted the authentication, true otherwise
	 */
	public static boolean ensureConnection(ServerIdentifier sId){

		// A null identifier or a server that is already connected returns true at once, without
		// any prompt.
		if(sId != null){
			if(sId.isConnected()== false) {
				DefaultChangeAuthenticationCallback clBk = new DefaultChangeAuthenticationCallback();
				boolean errorFound = true;
				Throwable error = null;
				IAuthenticationDescriptor desc = null;
				boolean firstTime = true;
				// Keeps trying until a connection succeeds. Only an aborted authentication leaves
				// the loop early, with false.
				while(errorFound == true){
					try
					{
						// On the first attempt an auto-connect server connects without asking for
						// credentials. Every later attempt prompts, and is given the previous
						// error so the callback can show it.
						if(sId.getAutoConnect() == false || firstTime == false){
							desc = clBk.resolveAuthenticationDescriptor(sId, error);
						}
						firstTime = false;
						ETDatasourceManager.getInstance().getServerManager().makeServerConnection(sId);
						errorFound = false;
					}
					catch (AuthenticationAbortedException e){
						// An abort invalidates the descriptor obtained in this call, if there is
						// one, so stored credentials are not reused.
						if(desc != null)	clBk.invalidateAuthenticationDescriptor(sId);
						return false;
					}
					catch (Exception e){
						// Any other failure invalidates the credentials just supplied and keeps
						// the error for the next prompt.
						errorFound = true;
						error = e;
						if(desc != null)	clBk.invalidateAuthenticationDescriptor(sId);
					}
				}
				return true;
			}
			else
				return true;
		}
		else
			return true;
	}

	/**
	 * Gets the Databases from Server
	 *
	 * @param serverID
	 * @return List
	 */
	public static List<ObjectRoot> getDatabases(ServerIdentifier serverID) throws Exception {
		// Returns null when the user aborts authentication.
		if(ensureConnection(serverID) == false)
			return null;
		Translator databaseTranslator = null;
		ObjectIdentifier objectIdentifier = GenericFactory.eINSTANCE.createObjectIdentifier();
		EnumServerType serverType = serverID.getServerType();
		// SQL Server and Sybase list databases, while Oracle and DB2 list schemas. That choice
		// sets both the translator type and the object type.
		if ((serverType == EnumServerType.SQLSERVER)) {
			databaseTranslator = FactoryTranslator.create(serverID, EnumObjectType.DATABASE);
			objectIdentifier.setType_(EnumObjectType.DATABASE);
		} else if (serverType == EnumServerType.ORACLE) {
			databaseTranslator = FactoryTranslator.create(serverID, EnumObjectType.SCHEMA);
			objectIdentifier.setType_(EnumObjectType.SCHEMA);
		} else if (serverType == EnumServerType.SYBASE) {
			databaseTranslator = FactoryTranslator.create(serverID, EnumObjectType.DATABASE);
			objectIdentifier.setType_(EnumObjectType.DATABASE);
		} else if (serverType == EnumServerType.DB2) {
			databaseTranslator = FactoryTranslator.create(serverID, EnumObjectType.SCHEMA);
			objectIdentifier.setType_(EnumObjectType.SCHEMA);
		}

		// Only IsOffline is requested, and only for databases, so each result carries little more
		// than its identity.
		databaseTranslator.clearAllRequestedProperties();
		if (objectIdentifier.getType_() == EnumObjectType.DATABASE) {
			databaseTranslator.setRequestedProperty(EnumDatabaseProperties.IsOffline);
		}
		// IDENTIFIERS population with system objects excluded gives the names used in selection
		// lists.
		return getObjectRoots(serverID, objectIdentifier, databaseTranslator, Filter.EnumFilterType.EXCLUDESYSTEM, EnumPopulationType.IDENTIFIERS);
	}

	/**
	 * Gets the Databases from Server
	 *
	 * @param serverID
	 * @return List
	 */
	public static List<ObjectRoot> populateDatabasesAndDetails(ServerIdentifier serverID) throws Exception {
		if(ensureConnection(serverID) == false)
			return null;
		Translator databaseTranslator = null;
		ObjectIdentifier objectIdentifier = GenericFactory.eINSTANCE.createObjectIdentifier();
		EnumServerType serverType = serverID.getServerType();
		if ((serverType == EnumServerType.SQLSERVER)) {
			databaseTranslator = FactoryTranslator.create(serverID, EnumObjectType.DATABASE);
			objectIdentifier.setType_(EnumObjectType.DATABASE);
		} else if (serverType == EnumServerType.ORACLE) {
			databaseTranslator = FactoryTranslator.create(serverID, EnumObjectType.SCHEMA);
			objectIdentifier.setType_(EnumObjectType.SCHEMA);
		} else if (serverType == EnumServerType.SYBASE) {
			databaseTranslator = FactoryTranslator.create(serverID, EnumObjectType.DATABASE);
			objectIdentifier.setType_(EnumObjectType.DATABASE);
		} else if (serverType == EnumServerType.DB2) {
			databaseTranslator = FactoryTranslator.create(serverID, EnumObjectType.SCHEMA);
			objectIdentifier.setType_(EnumObjectType.SCHEMA);
		}

		databaseTranslator.clearAllRequestedProperties();
		if (objectIdentifier.getType_() == EnumObjectType.DATABASE) {
			databaseTranslator.setRequestedProperty(EnumDatabaseProperties.IsOffline);
		}

		// Create a table translator
		Translator tableTranslator = FactoryTranslator.create(serverID, EnumObjectType.TABLE);
		tableTranslator.clearAllRequestedProperties();
		// The table sub-translator asks only for base names and columns, so each database or
		// schema comes back with its tables and their columns.
		tableTranslator.setRequestedProperty(EnumTableProperties.BaseTableName);
		tableTranslator.setRequestedProperty(EnumTableProperties.Columns);
		databaseTranslator.addSubTranslator(EnumObjectType.TABLE, tableTranslator);
		// ATTRIBUTES_USED_BY population fills in the tables and columns that the translators
		// requested.
		return getObjectRoots(serverID, objectIdentifier, databaseTranslator, Filter.EnumFilterType.EXCLUDESYSTEM, EnumPopulationType.ATTRIBUTES_USED_BY);
	}

	/**
	 * Get object roots.
	 *
	 * @param server
	 *            the server
	 * @param objectIdentifier
	 *            the object identifier
	 * @param translator
	 *            The translator
	 * @return List the list of object roots or null
	 */
	private static List<ObjectRoot> getObjectRoots(ServerIdentifier server, ObjectIdentifier objectIdentifier, Translator translator, Filter.EnumFilterType filterType, EnumPopulationType populationType) {
		// The population is obtained for the server and the object type; the translator decides
		// which properties are read.
		DBPopulation pop = PopulationManager.getDBPopulation(server, objectIdentifier);
		if (translator != null) {
			// Add the specified translator
			pop.setTranslator(translator);
		}

		// Create filters and populate them for the specified object roots
		Collection<Filter> filters = new ArrayList<Filter>();
		// Two filters: system objects are excluded, and the object identifier limits results to
		// its type, catalog or schema.
		filters.add(FilterFactory.create(Filter.EnumFilterType.EXCLUDESYSTEM));
		// Add the given object identifier to the filter
		filters.add(FilterFactory.create(objectIdentifier));
		// Create and execute the ExecutableCollection
		ExecutableCollection result = pop.populate(filters, populationType);
		Collection executionResults = null;
		try {
			// A runtime failure is shown to the user and gives null. asyncExec queues the dialog
			// on the UI thread, so this method can be called from any thread.
			executionResults = result.executeCollection();
		} catch (RuntimeException e1) {
			final String errMsg = e1.getLocalizedMessage();
			Display.getDefault().asyncExec(new java.lang.Runnable() {

				@Override
				public void run() {
					MessageDialog.openError(Display.getDefault().getActiveShell(), "Error", errMsg);
				}
			});
			return null;
		}
		List<ObjectRoot> resultingObjects;
		// A List result is sorted in place and returned as the same instance; any other collection
		// is copied first; a null result becomes an empty list.
		if (executionResults instanceof List<?>) {
			resultingObjects = (List<ObjectRoot>) executionResults;
		} else if (executionResults != null) {
			resultingObjects = new ArrayList<ObjectRoot>(executionResults);
		} else {
			resultingObjects = new ArrayList();
		}

		if (resultingObjects != null) {
			for (int i = 0; i < resultingObjects.size(); i++) {
				try {
					ObjectRoot root = resultingObjects.get(i);
					// For each table, its foreign-key constraints are populated with their
					// attributes. A failure on one table is logged as a warning and the loop moves
					// on.
					if (root instanceof Table) {
						Collection fkCol = ((Table) root).getForeignKeyConstraints();
						ObjectIdentifier fkId = GenericFactoryImpl.eINSTANCE.createObjectIdentifier();
						fkId.setType_(EnumObjectType.FOREIGNKEY);
						final DBPopulation population = PopulationManager.getDBPopulation(server, fkId);
						population.populateExisting(fkCol, EnumPopulationType.ATTRIBUTES);
					}
				} catch (Exception e) {
					LOG.warn(e.getLocalizedMessage(), e);
				}
			}

			// Results are sorted by name without regard to case before they are returned.
			Collections.sort(resultingObjects, ObjectComparator.INSTANCE);
			return resultingObjects;
		}

		return resultingObjects;
	}

	/**
	 * Gets the Tables from Database
	 *
	 * @param serverID
	 * @return List
	 */
	public static List<ObjectRoot> populateTables(ServerIdentifier serverID, String database) throws Exception {
		// The database argument becomes the catalog for SQL Server and Sybase and the schema for
		// Oracle and DB2, matching what getDatabases returns for each server type.
		ObjectIdentifier objectIdentifier = GenericFactory.eINSTANCE.createObjectIdentifier();
		objectIdentifier.setType_(EnumObjectType.TABLE);

		if ((serverID.getServerType() == EnumServerType.SQLSERVER) || (serverID.getServerType() == EnumServerType.SYBASE)) {
			objectIdentifier.setCatalog(database);
		} else if ((serverID.getServerType() == EnumServerType.ORACLE) || (serverID.getServerType() == EnumServerType.DB2)) {
			objectIdentifier.setSchema(database);
		}

		// Create a table translator
		Translator tableTranslator = FactoryTranslator.create(serverID, objectIdentifier.getType_());
		// The table translator requests columns, key, check and unique constraints. The column,
		// primary-key and foreign-key sub-translators below choose which details of those objects
		// are read.
		tableTranslator.clearAllRequestedProperties();
		tableTranslator.setRequestedProperty(EnumTableProperties.BaseTableName);
		tableTranslator.setRequestedProperty(EnumTableProperties.Columns);
		tableTranslator.setRequestedProperty(EnumTableProperties.PrimaryKeyConstraints);
		tableTranslator.setRequestedProperty(EnumTableProperties.ForeignKeyConstraints);
		tableTranslator.setRequestedProperty(EnumTableProperties.CheckConstraints);
		tableTranslator.setRequestedProperty(EnumTableProperties.UniqueKeyConstraints);

		// Create a column translator and add it to the table translator
		Translator columnTranslator = FactoryTranslator.create(serverID, EnumObjectType.COLUMN);
		columnTranslator.clearAllRequestedProperties();
		columnTranslator.setRequestedProperty(EnumColumnProperties.Datatype);

		// Identity and computed flags are requested only for SQL Server and Sybase columns.
		if (serverID.getServerType() == EnumServerType.SYBASE || serverID.getServerType() == EnumServerType.SQLSERVER) {
			columnTranslator.setRequestedProperty(EnumColumnProperties.IdentityColumn);
			columnTranslator.setRequestedProperty(EnumColumnProperties.Computed);
		}

		tableTranslator.addSubTranslator(EnumObjectType.COLUMN, columnTranslator);

		// Primary-key and foreign-key sub-translators read only the key columns.
		Translator primaryKeyTranslator = FactoryTranslator.create(serverID, EnumObjectType.PRIMARYKEYINDEX);
		primaryKeyTranslator.clearAllRequestedProperties();
		primaryKeyTranslator.setRequestedProperty(EnumPrimaryKeyIndexProperties.Columns);
		tableTranslator.addSubTranslator(EnumObjectType.PRIMARYKEYINDEX, primaryKeyTranslator);

		Translator foreignKeyTranslator = FactoryTranslator.create(serverID, EnumObjectType.FOREIGNKEY);
		foreignKeyTranslator.clearAllRequestedProperties();
		foreignKeyTranslator.setRequestedProperty(EnumForeignKeyProperties.ForeignKeyColumns);
		tableTranslator.addSubTranslator(EnumObjectType.FOREIGNKEY, foreignKeyTranslator);

		// Get the requested object roots
		return getObjectRoots(serverID, objectIdentifier, tableTranslator, Filter.EnumFilterType.EXCLUDESYSTEM, EnumPopulationType.ATTRIBUTES_USED_BY);

	}

	/**
	 * @description gets the JDBC type names for various constants
	 * @param dataType
	 * @return
	 */
	public static String getJDBCType(int dataType) {
		String retVal = "";
		// Maps java.sql.Types constants to their names. Any constant not listed, such as
		// Types.CLOB or Types.BOOLEAN, gives "OTHER".
		switch (dataType) {
		case Types.BIGINT:
			retVal = "BIGINT";
			break;
		case Types.VARBINARY:
			retVal = "VARBINARY";
			break;
		case Types.VARCHAR:
			retVal = "VARCHAR";
			break;
		case Types.TINYINT:
			retVal = "TINYINT";
			break;
		case Types.BIT:
			retVal = "BIT";
			break;
		case Types.CHAR:
			retVal = "CHAR";
			break;
		case Types.DATE:
			retVal = "DATE";
			break;
		case Types.DECIMAL:
			retVal = "DECIMAL";
			break;
		case Types.DOUBLE:
			retVal = "DOUBLE";
			break;
		case Types.REAL:
			retVal = "REAL";
			break;
		case Types.FLOAT:
			retVal = "FLOAT";
			break;
		case Types.INTEGER:
			retVal = "INTEGER";
			break;
		case Types.SMALLINT:
			retVal = "SMALLINT";
			break;
		case Types.NUMERIC:
			retVal = "NUMERIC";
			break;
		case Types.NULL:
			retVal = "NULL";
			break;
		case Types.TIME:
			retVal = "TIME";
			break;
		case Types.TIMESTAMP:
			retVal = "TIMESTAMP";
			break;
		case Types.LONGVARBINARY:
			retVal = "LONGVARBINARY";
			break;
		case Types.LONGVARCHAR:
			retVal = "LONGVARCHAR";
			break;
		case Types.BINARY:
			retVal = "BINARY";
			break;
		default:
			retVal = "OTHER";
			break;
		}
		return retVal;
	}

	/**
	 * @return LogicalReferenceName[]
	 * @description Gets the LRNs from the engine.
	 */
	public static LogicalReferenceName[] getLRNs() {
		try {
			// Reads the names from the ReferenceEntity singleton. A TransformerException is logged
			// and gives null.
			ReferenceEntity entity = ReferenceEntity.getInstance();
			return entity.getAllLRN();
		} catch (TransformerException e) {
			LOG.error(e.getMessage(), e);
		}
		return null;
	}

	/**
	 * @param rule
	 * @param datatype
	 * @param colRule
	 * @param project
	 * @return boolean
	 * @description Checks if the specified data type is valid for the masking rule.
	 */
	public static boolean isValidDataTypeForMasking(MaskingRule rule, String datatype, MaskedColumnInfo colRule, String project) {
		if (rule != null) {
			EList<String> validTypes = rule.getValidDataTypes();
			// For the selection-list rule, the valid types come from the selection list named in
			// the column rule's second parameter value. Values ["x", "cities"] look up the list
			// "cities" in the project.
			if (MaskerUtils.isSelectionListMaskingRule(rule)) {
				if (colRule != null && colRule.getMMaskingRules() != null) {
					// With fewer than two parameter values, or when no list is found, the rule's
					// own valid types are used instead.
					String selectionListName = colRule.getMMaskingRules().getMParameterValues().size() > 1 ? colRule.getMMaskingRules().getMParameterValues().get(1) : null;
					if (selectionListName != null) {
						SelectionList selList = MaskerUtils.getSelectionList(selectionListName, project);
						if (selList != null) {
							validTypes = selList.getValidDataTypes();
						}
					}
				}
			}
			// A null rule skips this check and counts as valid.
			return isValidForDataType(validTypes, datatype);
		}
		return true;
	}

	/**
	 * @param listOfValidTypes
	 * @param dataType
	 * @return
	 * @description Tells if a data type is valid for a masking rule.
	 */
	public static boolean isValidForDataType(EList<String> listOfValidTypes, String dataType) {
		if (listOfValidTypes != null) {
			// A null list accepts every type, while an empty list accepts none. "all" anywhere in
			// the list accepts every type.
			int index = listOfValidTypes.indexOf("all");
			if (index < 0) {
				// The type is then tried as given, then in lower case, then in upper case.
				// ["number"] accepts "NUMBER" and "Number" through the lower-case try, but
				// ["Varchar"] rejects "VARCHAR".
				index = listOfValidTypes.indexOf(dataType);
			}
			if (index < 0) {
				index = listOfValidTypes.indexOf(dataType.toLowerCase());
			}
			if (index < 0) {
				index = listOfValidTypes.indexOf(dataType.toUpperCase());
			}
			if (index < 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @param rule
	 * @param datatype
	 * @param project
	 * @return boolean
	 * @description Checks if the data type is valid for an obfuscation function.
	 */
	public static boolean isValidDataTypeForMasking(MaskingRule rule, String datatype, String project) {
		// Without a column there is no selection list to consult, so a selection-list rule is
		// checked against its own valid types.
		return isValidDataTypeForMasking(rule, datatype, null, project);
	}

	/**
	 * @param rule
	 * @return
	 * Tells if the specified masking rule if of type selection list masking rule.
	 */
	public static boolean isSelectionListMaskingRule(MaskingRule rule) {
		boolean retVal = false;
		if (rule != null) {
			// The selection-list rule is recognised by the exact, case-sensitive name
			// "replaceFromList"; the String overload below uses the same test.
			if (rule.getName().equals("replaceFromList")) {
				retVal = true;
			}
		}
		return retVal;
	}

	/**
	 * @param ruleName
	 * @return
	 * Tells if the name of the masking rule represents a selection list masking rule.
	 */
	public static boolean isSelectionListMaskingRule(String ruleName) {
		boolean retVal = false;
		if (ruleName != null) {
			// Used where only the stored rule name is at hand, as in getSelectionListUsage.
			if (ruleName.equals("replaceFromList")) {
				retVal = true;
			}
		}
		return retVal;
	}

	public static String validataPublishedDatasource(PublishedDataSource model) {
		// Returns "" when the model passes. A database source with no database gets its message
		// plus a newline, and a model with no tables appends a second message, so both can appear
		// together. A null model gives "".
		String errMsg = "";
		if (model != null) {
			String srcType = model.getSourceType();
			String databaseName = model.getDatabase();
			if ("DSTypeDatabase".equals(srcType)) {
				if (databaseName == null || databaseName.length() == 0) {
					errMsg = Messages.ErrMsg_DatabaseNotSelected + "\n";
				}
			}
			EList<PublishedTableInfo> tables = model.getMTables();
			if (tables == null || tables.size() == 0) {
				errMsg += Messages.ErrMsg_NoTablesPublished;
			}
		}
		return errMsg;
	}

	public static void deleteSelectedList(SelectionList list) {
		if (list != null) {
			// The file is deleted only for a list held in a resource, and it is found by the
			// trimmed list name plus ".slo". The engine's property group is removed in every case.
			Resource res = list.eResource();
			if (res != null) {
				String fileExtension = "slo";
				String fileName = list.getName().trim() + "." + fileExtension;
				ProjectsManager manager = new ProjectsManager(list.getProject());
				manager.setCurrentProject(list.getProject());
				IFile file = manager.getFile("slo", fileName);
				if (file.exists()) {
					try {
						file.delete(true, null);
						manager.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE, null);
					} catch (CoreException e) {
						LOG.error(e.getLocalizedMessage(), e);
					}
				}
			}
			EngineUtils.removeSelectionListPG(list.getName());
		}
	}

	public static void deletePublishedDataSource(PublishedDataSource ds) {
		if (ds != null) {
			Resource res = ds.eResource();
			if (res != null) {
				String fileExtension = "dso";
				// The .dso file is found by the trimmed data source name, and only for a model
				// held in a resource. No engine call is made here, unlike deleteSelectedList.
				String fileName = ds.getName().trim() + "." + fileExtension;
				ProjectsManager manager = new ProjectsManager(ds.getProject());
				IFile file = manager.getFile("dso", fileName);
				if (file.exists()) {
					try {
						file.delete(true, null);
						IResource[] list = { file };
						ResourcesPlugin.getWorkspace().delete(list, true, new NullProgressMonitor());
						manager.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE, null);
					} catch (CoreException e) {
						LOG.error(e.getLocalizedMessage(), e);
					}
				}
			}
		}
	}

	public static String getHost(PublishedDataSource ds) {
		if (ds != null) {
			// A database source gives its server's host name. Flat-file and XML sources give their
			// DATAFILE property. Any other type, or an unknown server, gives null.
			if (ds.getSourceType().equals("DSTypeDatabase")) {
				ServerIdentifier sID = ETDatasourceManager.getInstance().getServerIdentifier(ds.getServerIdentifier());
				if (sID != null) {
					return sID.getHostName();
				}
			} else if (ds.getSourceType().equals("DSTypeFlatfile") || ds.getSourceType().equals("DSTypeXML")) {
				return ds.getProperties().get("DATAFILE");
			}
		}
		return null;
	}
	
	public static Vector<PublishedDataSource> getSelectionListUsage(SelectionList selList){
		// Lists the project's published data sources that use the given selection list: a masked
		// table with a masked column whose rule is the selection-list rule and whose second
		// parameter value equals the list's name.
		Vector<PublishedDataSource> usingList = new Vector<PublishedDataSource>();
		if(selList != null){
			Vector<PublishedDataSource> dsList = getAllPublishedDataSources(selList.getProject());
			if(dsList != null){
				for(int i=0;i<dsList.size();i++){
					PublishedDataSource ds = dsList.get(i);
					EList<PublishedTableInfo> tableInfos = ds.getMTables();
					if(tableInfos != null){
						for(int j=0;j<tableInfos.size();j++){
							boolean done = false;
							if(tableInfos.get(j).isMasked()){
								EList<MaskedColumnInfo> maskedCols = tableInfos.get(j).getMColumns();
								if(maskedCols != null){
									for(int k=0;k<maskedCols.size();k++){
										if(maskedCols.get(k).isMasked()){
											ColumnMaskingRule colRule = maskedCols.get(k).getMMaskingRules();
											if(MaskerUtils.isSelectionListMaskingRule(colRule.getMaskingRuleName())){
												EList<String> parms = colRule.getMParameterValues();
												if(parms != null && parms.size() >= 2){
													// A matching column adds the data source and sets
													// done. That stops the column loop here and the
													// table loop below, so each data source is listed at
													// most once.
													if(parms.get(1).equals(selList.getName())){
														usingList.add(ds);
														done = true;
														break;
													}
												}
											}
										}
									}
									if(done)
										break;
								}
							}
						}
					}
				}
			}
		}
		return usingList;
	}
}
