/*
 * Builds a map from component name to ComponentRegistryInfo by SAX-parsing the
 * DTComponentRegistry.xml file found under the default engine directory's capability folder. One
 * shared instance is created lazily, and its map is filled on the first call to getComponentsList,
 * which loadFile drives by registering this object as the parser's content handler. startElement
 * then adds one entry for each DTComponentInfo element. getComponent and containsComponent both go
 * through getComponentsList, so either one can trigger the load. The map can be null: any failure
 * to get a parser, open the file or parse it leaves it unset, and the next call tries to load
 * again.
 */
package com.lanronia.change.dt.emf.model.shared.dt.helper;

import com.lanronia.change.dt.emf.model.shared.dt.helper.xml.XMLException;
import com.lanronia.change.dt.emf.model.shared.dt.helper.xml.XMLUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Hashtable;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The DTComponentRegistry.xml file is parsed using this class. 
 * This file is available under <default engine dir>/capability.
 *
 */
public final class ComponentRegistry extends DefaultHandler {
	/**
	 * Keyed by each DTComponentInfo element's Name attribute. Null until a load creates it.
	 */
	private Hashtable componentsList = null;
	/**
	 * Shared instance. The check below tests it once outside the lock and again inside, so only
	 * one instance is created even when threads race.
	 */
	private static ComponentRegistry componentRegistry = null;
	
	private ComponentRegistry() {
	}
	
	public static ComponentRegistry getInstance(){
		if(componentRegistry == null) {
			synchronized (ComponentRegistry.class) {
				if (componentRegistry == null) {
					componentRegistry = new ComponentRegistry();
				}
			}
		}
		return componentRegistry;
	}

	/**
	 * Synchronized so that two threads cannot run loadFile on the same instance at once. A null
	 * return means the last load failed, and the next call retries it.
	 */
	public synchronized Hashtable getComponentsList() {
		if(componentsList != null){
			return componentsList;
		} else {
			loadFile();
			return componentsList;
		}
	}

	public ComponentRegistryInfo getComponent(String name) {
		Hashtable list = getComponentsList();
		return list == null ? null : (ComponentRegistryInfo)list.get(name);
	}
	
	public boolean containsComponent(String name) {
		Hashtable list = getComponentsList();
		return list != null && list.containsKey(name);
	}
	
	/**
	 * Discards the loaded registry and creates a new instance,
	 * so that the registry file is read again.
	 */
	public void refreshComponentRegistry() {
		// The old instance's map is cleared as well, so callers still holding it also re-read the
		// file on their next lookup.
		componentsList = null;
		componentRegistry = null;
		componentRegistry = new ComponentRegistry();
	}
	
	/** 
	 * <default engine dir>/capability/DTComponentRegistry.xml file path
	 * @return <default engine dir>/capability/DTComponentRegistry.xml file
	 */
	private File componentRegistryFilePath() {
		// The path is joined with the platform separator, for example engineDir +
		// "/capability/DTComponentRegistry.xml" on Unix.
		StringBuilder path = new StringBuilder();
		path.append(SharedConstants.getDefaultEngineDir())
			.append(File.separator)
			.append(Constants.DT_CAPABILITY_DIR)
			.append(File.separator)
			.append(Constants.DT_COMPONENT_REGISTRY_FILE);
		return new File(path.toString());
	}
	
	/**
	 * Loads the DTComponentRegistry.xml file.
	 */
	private void loadFile() {
		XMLReader cmdReader = null;
		InputSource inputXML = null;

		try {
			cmdReader = XMLUtility.getSAXParser();
		} catch (XMLException e) {
			// Each early return leaves componentsList as it was, which is null on a first load.
			return;
		}
		
		cmdReader.setContentHandler(this);
		try {
			inputXML = new InputSource(new FileInputStream(componentRegistryFilePath()));
		} catch (FileNotFoundException e) {
			return;
		}

		try {
			// If a SAXException stops the parse partway, the entries added before it stay in the
			// map.
			cmdReader.parse(inputXML);
		} catch (IOException e) {
			return;
		} catch (SAXException e) {
			return;
		}
		// A file that parses cleanly but has no DTComponentInfo elements still gives an empty,
		// non-null map, so later calls do not parse it again.
		if (componentsList == null) {
			componentsList = new Hashtable();
		}
	}
	
	/**
	 * Method overridden in DefaultHandler, to parse the xml file.
	 */
	public void startElement(String uri,String name,String qName,Attributes attributes ) throws SAXException 
	{
		// With the usual SAX setup the second parameter is the element's local name. Other
		// elements are ignored.
		if(name.equals("DTComponentInfo")) 		{
			if (componentsList == null) {
				componentsList = new Hashtable();
			}
			
			String componentName = attributes.getValue("Name");;
			String capabilityFile = attributes.getValue("CapabilityFile");
			String displayName = attributes.getValue("DisplayString");
			// Boolean.parseBoolean gives false when the attribute is absent and true only for
			// "true" in any case.
			boolean isCustomComponent = Boolean.parseBoolean(attributes.getValue("CustomComponent"));
			
			ComponentRegistryInfo crInfo = new ComponentRegistryInfo(componentName);
			crInfo.setCapabilityFile(capabilityFile);
			crInfo.setCustomComponent(isCustomComponent);

			if(displayName != null) {
				crInfo.setDisplayName(displayName);
			}

			// A repeated Name replaces the earlier entry. Hashtable rejects null keys and values,
			// so an element without a Name attribute makes put throw NullPointerException.
			componentsList.put(componentName, crInfo);
		}
	}
    
    public static class ComponentRegistryInfo {
    	private String name;
    	private String capabilityFile;
    	private boolean isCustomComponent = false;
    	private String displayName;
    	
    	public ComponentRegistryInfo(String name) {
    		this.name = name;
    	}
    	
    	public ComponentRegistryInfo() {
    	}
    	
    	public String getCapabilityFile() {
    		return capabilityFile;
    	}
    	public void setCapabilityFile(String capabilityFile) {
    		this.capabilityFile = capabilityFile;
    	}
    	public String getDisplayName() {
    		// Falls back to the component name when no DisplayString was given.
    		return (null==displayName) ? name : displayName;
    	}
    	public void setDisplayName(String displayName) {
    		this.displayName = displayName;
    	}
    	public boolean isCustomComponent() {
    		return isCustomComponent;
    	}
    	public void setCustomComponent(boolean isCustomComponent) {
    		this.isCustomComponent = isCustomComponent;
    	}
    	public String getName() {
    		return name;
    	}
    	public void setName(String name) {
    		this.name = name;
    	}
    	
    	public String toString() {
    		StringBuilder str = new StringBuilder();
    		str.append("[").append(name).append(":").append(capabilityFile).append("]");
    		return str.toString();
    	}
    }
}
