/*
 * Builds a lazily expanded tree of comparison properties for a UI. The root's only child wraps the
 * same object; a server-type item lists that server's supported object types, an object-type item
 * lists its translator's requested properties, and a property that maps to an object type lists
 * that type's properties in turn. Only the root constructor registers the comparison translator
 * provider and loads the property-to-type map. setParent then copies the server and that map down
 * to each child, so children must be attached before getChildren runs. Expansion stops at a depth
 * limit, or when a property's type already appears among its ancestors.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.wizards;

import com.lanronia.change.schema.common.util.TypeValidator;
import com.lanronia.change.schema.comparison.customoptions.ui.util.CustomOptionUtil;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.marshaller.DatasourceCompareTranslatorProvider;
import com.lanronia.dbobject.facilities.translatorprovider.TranslatorProvider;
import com.lanronia.dbobject.facilities.translatorprovider.framework.ObjectPropertiesToObjectTypeMap;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericUtilities;
import com.lanronia.dbobject.generic.ObjectTypeElement;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;
import com.lanronia.dbobject.generic.utilities.GenericUtilityFactory;
import com.lanronia.dbobject.translator.FactoryTranslator;
import com.lanronia.dbobject.translator.Translator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PropertyTreeItem {
	
	/**
	 * Resource path handed to the comparison translator provider that the root registers.
	 */
	private static final String OBJECT_TRANSLATOR_XML = "/translatorprovider/objectCompareProperties.xml"; //$NON-NLS-1$

	/**
	 * We must limit the expand level to prevent infinite recursive tree depth.
	 */
	private static final int EXPAND_LEVEL = 4;
	/**
	 * Maps a property to the object type it refers to; the root loads it and every descendant
	 * shares the same reference through setParent.
	 */
	private Map<EnumTranslatorProperties, EnumObjectType> propertiesMap;
	/**
	 * Set only when a server-type item expands in getTypes, then inherited by its descendants;
	 * getProperties dereferences it, so an object-type item needs a server-type ancestor.
	 */
	private ServerIdentifier server;
	private Object object;
	/**
	 * Cached child items; an empty array is not treated as cached, so a leaf recomputes its
	 * children on each call.
	 */
	private Object[] children;
	private PropertyTreeItem parent;
	private boolean isRoot;
	
	public PropertyTreeItem(Object object){
		this(object, false);
	}
	/**
	 * Non-root items leave the map and the server null until setParent copies them from the
	 * parent.
	 */
	public PropertyTreeItem(Object object, boolean isRoot){
		this.object = object;
		if (isRoot) {
			this.isRoot = true;
			registryProvider();
			getPropertiesMap();
		}				
	}
	
	/**
	 * The key here must match the one used in modifyTranslator, or the translators will not be
	 * adjusted.
	 */
	private void registryProvider () {		
		TranslatorProvider.instance().registerProvider("ALTER_COMPARISON_TRANSLATOR_PROVIDER", new DatasourceCompareTranslatorProvider(OBJECT_TRANSLATOR_XML)); //$NON-NLS-1$
	}
	
	public Object getObject() {
		return object;
	}


	/**
	 * The loop check runs before everything else, so a looping property gets no children even if
	 * it maps to a type.
	 */
	public Object[] getChildren(){
		if (children != null && children.length != 0){
			return children;
		}
		Object[] elements = null;
		// checkForLoop reads propertiesMap for property items, which only works once the map has
		// been inherited from a parent.
		if (this.checkForLoop(object)) {
			elements = null;
		} else if (isRoot){
			// The root's single child wraps the same object, so the tree shows it as a visible top
			// node.
			elements = new Object[]{object};
		} else if (object instanceof EnumServerType){
			elements = getTypes((EnumServerType)object);
		} else if (object instanceof EnumObjectType){
			elements = getProperties((EnumObjectType)object);
		} else if (object instanceof EnumTranslatorProperties) {
			elements = getChildProperties ((EnumTranslatorProperties)object);
		}
		// A null element array, from a loop, an unknown object or a missing translator, becomes an
		// empty child array.
		children = getTreeItems(elements);
		return children;
	}
	
	private Object[] getTreeItems(Object[] childrenElements) {
		if (childrenElements == null) {return new Object[0];}
		List<PropertyTreeItem> items = new ArrayList <PropertyTreeItem>();
		for (Object child : childrenElements) {
			PropertyTreeItem item = new PropertyTreeItem(child);
			item.setParent(this);
			items.add(item);
		}
		return items.toArray();
	}
	/**
	 * Returns true when this property's mapped type equals the type of any ancestor property, or
	 * any ancestor object-type item. For example, a property mapping to TABLE under a TABLE type
	 * item counts as a loop.
	 */
	private boolean checkForLoop(Object object) {
		PropertyTreeItem item = this;
		if (!(item.getObject() instanceof EnumTranslatorProperties)) return false;
		
		EnumObjectType childType = propertiesMap.get(item.getObject());
		if (childType == null) return false;
		
		PropertyTreeItem parent = item.getParent ();
		for ( ; parent != null; parent = parent.getParent()) {
			if (parent.getObject() instanceof EnumTranslatorProperties) {
				EnumObjectType parentType = propertiesMap.get(parent.getObject());
				if (parentType != null) {
					if (parentType.equals (childType)) return true;
				}
			}
			if (parent.getObject() instanceof EnumObjectType) {
				if (((EnumObjectType) parent.getObject()).equals (childType)) return true;
			}
		}
		return false;
	}
	public PropertyTreeItem getParent() {
		return parent;
	}
	
	/**
	 * A null parent clears both the server and the map.
	 */
	public void setParent(PropertyTreeItem parent) {
		this.parent = parent;
		this.server = getParent() == null ? null : getParent().server;
		this.propertiesMap = getParent() == null ? null : getParent().propertiesMap;
	}
	
	/**
	 * Stores the resolved server identifier on this item, so children inherit it. It gathers
	 * database-level and then server-level types, keeps those TypeValidator accepts, and sorts
	 * them by name.
	 */
	private Object[] getTypes(EnumServerType serverType) {
		this.server = CustomOptionUtil.getServerIdentifier(serverType);
		GenericUtilities utilities =  GenericUtilityFactory.get(server);
		List <EnumObjectType> objectTypes = new LinkedList <EnumObjectType>();
		for (Object type : utilities.getMigrationSupportedObjectTypes(GenericUtilities.EnumObjectTypeMode.DATABASE_TYPE)) {
			addType(objectTypes, ((ObjectTypeElement) type).getObjectType (), server);
		}
		for (Object type : utilities.getMigrationSupportedObjectTypes(GenericUtilities.EnumObjectTypeMode.SERVER_TYPE)) {
			addType(objectTypes, ((ObjectTypeElement) type).getObjectType (), server);
		}
		sortTypesByName (objectTypes);
		return objectTypes.toArray();
	}
	
	private void addType (List <EnumObjectType> objectTypes, EnumObjectType type, ServerIdentifier server) {
		if (TypeValidator.isValidType (type, server.getServerType ())) objectTypes.add (type);
	}
	
	/**
	 * Builds the translator from the inherited server's type and version, lets the registered
	 * provider modify it, and returns its requested properties sorted by display name. Returns
	 * null when no translator exists.
	 */
	private Object[] getProperties(EnumObjectType type) {
		Translator translator = FactoryTranslator.create(server.getServerType(), server.getServerVersion(), type);
		if (translator != null) {
			modifyTranslator (translator, type);
			Set<EnumTranslatorProperties> properties = translator.getAllRequestedProperties();
			List <EnumTranslatorProperties> prop = sortPropertiesByName(new ArrayList <EnumTranslatorProperties>(properties));
			return prop.toArray();
		}
		return null;
	}

	private void modifyTranslator (Translator translator, EnumObjectType type) {
		TranslatorProvider.instance().modifyTranslator("ALTER_COMPARISON_TRANSLATOR_PROVIDER", translator, server, type); //$NON-NLS-1$
	}
	
	private void sortTypesByName(List<EnumObjectType> objects){
		Collections.sort(objects, new Comparator<EnumObjectType>(){
			@Override
			public int compare(EnumObjectType o1, EnumObjectType o2) {
				return o1.getName().compareTo(o2.getName());
			}
		});
	}
	
	private List <EnumTranslatorProperties> sortPropertiesByName(List<EnumTranslatorProperties> properties){
		Collections.sort(properties, new Comparator<EnumTranslatorProperties>(){
			@Override
			public int compare(EnumTranslatorProperties o1, EnumTranslatorProperties o2) {
				return o1.getDisplayName().compareTo(o2.getDisplayName());
			}
		});
		return properties;
	}
	
	/**
	 * The root is level 0, a server-type item 1, an object type 2 and its properties 3. A property
	 * at level 3 still expands, since 3 < 4, but a nested property at level 4 does not.
	 */
	private Object[] getChildProperties (EnumTranslatorProperties property) {
		EnumObjectType objectType = getPropertiesMap().get (property);
		
		if (objectType != null && getTreeLevel() < EXPAND_LEVEL) {
			return getProperties (objectType);
		}
		return null;
	}
	
	/**
	 * Loads the map lazily. The root calls this in its constructor, and other items normally
	 * receive the map from setParent first.
	 */
	private Map<EnumTranslatorProperties, EnumObjectType> getPropertiesMap () {
		if (propertiesMap == null) {
			propertiesMap = new ObjectPropertiesToObjectTypeMap ().getMap ();
		}
		
		return propertiesMap;
	}
		
	/**
	 * Object types use their value and properties their id; any other object, server types
	 * included, gives -1.
	 */
	public int getId() {
		if (object instanceof EnumObjectType) {
			return ((EnumObjectType) object).getValue ();
		} else if (object instanceof EnumTranslatorProperties) {
			return ((EnumTranslatorProperties) object).getId ();
		}
		return -1;
	}
	
	/**
	 * Two items are equal only when they wrap the same kind of object with the same id, or an
	 * equal server type, and their parent chains are equal all the way up. Mixed kinds stay false.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean childEquals = false;
		if (obj instanceof PropertyTreeItem) {
			PropertyTreeItem item = (PropertyTreeItem) obj;
			if (item.getObject () instanceof EnumObjectType && getObject () instanceof EnumObjectType) {
				EnumObjectType objectType = (EnumObjectType) item.getObject ();
				childEquals = objectType.getValue () == getId();
			} else if (item.getObject () instanceof EnumTranslatorProperties && getObject () instanceof EnumTranslatorProperties) {
				childEquals = ((EnumTranslatorProperties) item.getObject ()).getId () == getId();
			} else if (item.getObject () instanceof EnumServerType && getObject () instanceof EnumServerType) {
				childEquals = ((EnumServerType) item.getObject ()).equals ((EnumServerType) getObject ());
			}
			
			if (item.getParent () != null && getParent () != null) {
				childEquals = childEquals && item.getParent ().equals(getParent ());
			} else if (item.getParent () != null && getParent () == null) {
				childEquals = false;
			} else if (item.getParent () == null && getParent () != null) {
				childEquals = false;
			}
		}
		return childEquals;
	}
	
	/**
	 * Agrees with equals: the item's own object is hashed, then the parent's hash is folded in
	 * recursively. For example, a parentless item with id 5 hashes to 31*1+5 = 36.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int hashCode = 1;
		if (getObject () instanceof EnumServerType) {
			hashCode = prime * hashCode + ((EnumServerType) getObject ()).hashCode ();
		} else {
			hashCode = prime * hashCode + getId();
		}
		
		if (getParent () != null) {
			hashCode = prime * hashCode + getParent ().hashCode ();
		}
		
		return hashCode;
	}
	
	/**
	 * Counts the parent links up to the root, so the root is 0.
	 */
	private int getTreeLevel () {
		int level = 0;
		PropertyTreeItem item = this;
		
		while (item.getParent () != null) {
			level += 1;
			item = item.getParent ();
		}
		return level;
	}
}
