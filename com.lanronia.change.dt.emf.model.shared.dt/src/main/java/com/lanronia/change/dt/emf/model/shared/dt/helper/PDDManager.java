/*
 * Loads and caches property definitions, read from capability files, for entity types, and answers
 * questions about those properties. A single shared instance keeps a per-type cache of
 * PropertyDefinitionParser objects. getPDD resolves each type to a file in the engine's capability
 * directory, taking the file from the built-in table of standard entities first and then from the
 * ComponentRegistry. The lookup methods all go through getPDD and getProperty, and fall back to
 * true, null, -1.0 or an empty list when no definition, property or restriction exists.
 */
package com.lanronia.change.dt.emf.model.shared.dt.helper;

import com.lanronia.change.dt.emf.model.shared.dt.Property;
import com.lanronia.change.dt.emf.model.shared.dt.PropertyGroup;
import com.lanronia.change.dt.emf.model.shared.dt.Restriction;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.eclipse.emf.common.util.EList;

public class PDDManager {

	/**
	 * Created on the first getInstance call and reused afterwards, so the definition cache is
	 * shared by all callers.
	 */
	private static PDDManager m_Instance = null;

	/**
	 * Ends with a separator, so capability file names are appended directly.
	 */
	private String capabilityDir = SharedConstants.getDefaultEngineDir() + File.separator + "capability"+ File.separator;

	/**
	 * Filled lazily by getPDD; a type whose parse failed is never stored, so a later call parses
	 * it again.
	 */
	public HashMap<String, PropertyDefinitionParser> m_DefinitionMap = new HashMap<String, PropertyDefinitionParser>();

	/**
	 * Maps standard entity types to capability file names; TSConnector reuses the TaskSegmentData
	 * definitions.
	 */
	public static HashMap<String, String> standardEntitiesMap = new HashMap<String, String>();

	static {
		standardEntitiesMap.put("DTTask", "DTTaskCapability.pdd");
		standardEntitiesMap.put("DTTaskChain", "DTTaskChainCapability.pdd");
		standardEntitiesMap.put("DTTaskSegment", "DTTaskSegmentCapability.pdd");
		standardEntitiesMap.put("TaskSegmentData", "TaskSegmentData.pdd");
		standardEntitiesMap.put("TaskSegmentInstance", "TaskSegmentInstance.pdd");
		standardEntitiesMap.put("TSConnector", "TaskSegmentData.pdd");
		standardEntitiesMap.put("NullTransformer", "FlatFileTransformer.pdd");
	}

	public static PDDManager getInstance() {
		if (m_Instance == null) {
			m_Instance = new PDDManager();
		}
		return m_Instance;
	}

	private PDDManager() {
	}

	/**
	 * Returns the cached parser, or builds and caches one; if parsing throws, the result is null.
	 */
	public PropertyDefinitionParser getPDD(String type) {
		PropertyDefinitionParser retVal = m_DefinitionMap.get(type);
		if (retVal == null) {
			try {
				String filePath = null;
				// The standard-entity table takes precedence over the component registry for a
				// type found in both.
				if (standardEntitiesMap.containsKey(type)) {
					//Standard entities
					filePath = capabilityDir + standardEntitiesMap.get(type);
				} else if (ComponentRegistry.getInstance().containsComponent(type)) {
					//3rd party entities
					ComponentRegistry.ComponentRegistryInfo registryInfo = ComponentRegistry.getInstance().getComponent(type);
					filePath = capabilityDir + registryInfo.getCapabilityFile();
				}

				retVal = new PropertyDefinitionParser(filePath);
				m_DefinitionMap.put(type, retVal);
			} catch (ParsingFailedException e) {
			}
		}
		return retVal;
	}

	/**
	 * Converts the number to its decimal text, e.g. 5 becomes "5", and applies the same bound
	 * checks.
	 */
	public boolean isValidValue(String trnfType, String propName, int value) {
		return isValidValue(trnfType, propName, value + "");
	}

	/**
	 * Treats a value as valid unless a matching restricted property rejects it: no definition, no
	 * match or no restriction gives true. The root group's properties are searched before the
	 * included groups. With min 1 and max 10, "0" fails the min check and "12" fails the max
	 * check.
	 */
	public boolean isValidValue(String trnfType, String propName, String value) {
		boolean retVal = true;
		PropertyDefinitionParser defParser = getPDD(trnfType);
		if (defParser != null) {
			try {
				EList<Property> props = defParser.getRootPropertyGroup().getPropList();
				if (props != null) {

					boolean propFound = false;
					for (int i = 0; i < props.size(); i++) {
						if (props.get(i).getName().equals(propName)) {
							Restriction restrictVal = props.get(i).getRestriction();
							if (restrictVal != null) {
								if (restrictVal.hasMinValue()) {
									double minVal = restrictVal.getMinValue();
									if (Double.parseDouble(value) < minVal) {
										retVal = false;
									}
								}
								if (restrictVal.hasMaxValue()) {
									double maxVal = restrictVal.getMaxValue();

									if (Double.parseDouble(value) > maxVal) {
										retVal = false;
									}
								}
								// Set only when a restriction exists, so a same-named property
								// without one lets the search continue, including into the
								// included groups.
								propFound = true;
								break;
							}
						}
					}

					// Only the direct property lists of the included groups are searched.
					if (!propFound) {
						//Try included property groups.
						EList<PropertyGroup> propGrps = defParser.getRootPropertyGroup().getIncludedPropertyGroups();
						if (propGrps != null) {
							for (int i = 0; i < propGrps.size(); i++) {
								EList<Property> incProps = propGrps.get(i).getPropList();
								if (incProps != null) {
									for (int j = 0; j < incProps.size(); j++) {
										if (incProps.get(j).getName().equals(propName)) {
											Restriction restrictVal = incProps.get(j).getRestriction();
											if (restrictVal != null) {
												if (restrictVal.hasMinValue()) {
													double minVal = restrictVal.getMinValue();
													if (Double.parseDouble(value) < minVal) {
														retVal = false;
													}
												}
												if (restrictVal.hasMaxValue()) {
													double maxVal = restrictVal.getMaxValue();
													if (Double.parseDouble(value) > maxVal) {
														retVal = false;
													}
												}
												propFound = true;
												break;
											}
										}
									}
								}
								// Stops the outer loop once an inner match has been checked.
								if (propFound) {
									break;
								}
							}
						}
					}
				}
			} catch (NumberFormatException e) {
				retVal = false;
			} catch (ParsingFailedException e) {
				retVal = false;
			}
		}
		return retVal;

	}

	/**
	 * An explicit entry wins; otherwise the restriction default is used, which may be null. With
	 * null props the result is "".
	 */
	public String getValue(String trnfType, String propName, Properties props) {
		String retVal = "";
		if (props != null) {
			retVal = props.getProperty(propName);
			if (retVal == null) {
				retVal = getDefaultValue(trnfType, propName);
			}
		}
		return retVal;
	}

	/**
	 * Returns whatever object is stored under the key, so it is not necessarily an Integer; the
	 * fallback default is a String.
	 */
	public Object getIntegerValue(String trnfType, String propName, Properties props) {
		Object retVal = "";
		if (props != null) {
			retVal = props.get(propName);
			if (retVal == null) {
				retVal = getDefaultValue(trnfType, propName);
			}
		}
		return retVal;
	}

	public String getDefaultValue(String trnfType, String propName) {
		Property property = getProperty(trnfType, propName);
		if (property != null) {
			if (property.getRestriction() != null) {
				Restriction restriction = property.getRestriction();
				return restriction.getDefaultValue();
			}
		}
		return null;
	}

	/**
	 * Returns null when the type has no definition or its root group cannot be parsed.
	 */
	public Property getProperty(String trnfType, String propName) {
		PropertyDefinitionParser defParser = getPDD(trnfType);
		if (defParser != null) {
			try {
				return defParser.getRootPropertyGroup().getProperty(propName);
			} catch (ParsingFailedException e) {
				return null;
			}
		}
		return null;
	}

	public double getMinValue(String trnfType, String propName) {
		Property property = getProperty(trnfType, propName);
		if (property != null) {
			if (property.getRestriction() != null) {
				Restriction restriction = property.getRestriction();
				return restriction.getMinValue();
			}
		}
		// -1.0 means that no property or restriction was found.
		return -1.0;
	}

	public double getMaxValue(String trnfType, String propName) {
		Property property = getProperty(trnfType, propName);
		if (property != null) {
			if (property.getRestriction() != null) {
				Restriction restriction = property.getRestriction();
				return restriction.getMaxValue();
			}
		}
		// -1.0 means that no property or restriction was found.
		return -1.0;
	}

	@SuppressWarnings("unchecked")
	public List<String> getOptionsValue(String trnfType, String propName) {
		// A fresh list, so callers can change it without touching the restriction; it stays empty
		// when no restriction exists.
		List<String> options = new ArrayList<String>();
		Property property = getProperty(trnfType, propName);
		if (property != null) {
			if (property.getRestriction() != null) {
				Restriction restriction = property.getRestriction();
				options.addAll(restriction.getAllowedValues());
			}
		}
		return options;
	}
}
