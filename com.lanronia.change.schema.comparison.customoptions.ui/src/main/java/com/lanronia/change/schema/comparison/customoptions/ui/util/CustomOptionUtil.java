package com.lanronia.change.schema.comparison.customoptions.ui.util;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.schema.common.util.DefaultServerVersion;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOption;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionProperty;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionsFactory;
import com.lanronia.change.schema.comparison.customoptions.ui.wizards.PropertyTreeItem;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Utility class that provides functionality to build the Custom Option EObjects
 * from the GUI (PropertyTreeItem) elements.
 * 
 */
public final class CustomOptionUtil {

	private static final Logger LOG = Logger.getLogger(CustomOptionUtil.class);

	private CustomOptionUtil() {
	};

	/**
	 * Returns the first CustomOption among the top-level contents of the resource at path. Returns
	 * null when there is no resource, when it holds no CustomOption, or when loading throws; a
	 * thrown exception is only logged.
	 */
	public static CustomOption getCustomOption(String path) {
		try {
			Resource resource = ChangeEMFUtil.getResource(path, true);
			if (resource != null) {
				for (EObject object : resource.getContents()) {
					if (object instanceof CustomOption) {
						return (CustomOption) object;
					}
				}
			}

		} catch (Exception exception) {
			LOG.error(exception.getLocalizedMessage(), exception);
		}

		return null;
	}

	/**
	 * Method that creates a CustomOption element based on the Schema Custom
	 * Options model.
	 * 
	 * @param optionName
	 * @param optionDescription
	 * @param serverType
	 * @param propertyItems
	 * @return the created custom option
	 */
	public static CustomOption createCustomOption(String optionName, String optionDescription,
			EnumServerType serverType, List<PropertyTreeItem> propertyItems) {

		CustomOption customOption = CustomOptionsFactory.eINSTANCE.createCustomOption();
		customOption.setName(optionName);
		customOption.setDescription(optionDescription);
		// serverType must be non-null, because getType() is called on it here.
		customOption.setServerType(serverType.getType());
		// New options always start with the value false.
		customOption.setValue(false);

		addCustomOptionProperties(customOption, propertyItems);

		return customOption;
	}

	/**
	 * Method that builds the custom options elements corresponding to the
	 * property tree items received from the WizardPage2 and adds them to the
	 * {@link CustomOption}. It also sets the translator properties upon the
	 * custom options EObjects.
	 * 
	 * @param customOption
	 * @param propertyItems
	 */
	public static void addCustomOptionProperties(CustomOption customOption, List<PropertyTreeItem> propertyItems) {
		// Each item is merged into what the option already holds. Branches from earlier items are
		// therefore what later items attach to.
		for (PropertyTreeItem node : propertyItems) {
			addCustomOptionProperty(customOption, node);
		}
	}

	/**
	 * Builds a server identifier for the given server type with its default
	 * server version.
	 * 
	 * @param type
	 * @return the server identifier
	 */
	public static ServerIdentifier getServerIdentifier(EnumServerType type) {
		ServerIdentifier server = new ServerIdentifier();
		server.setServerType(type);
		server.setServerVersion(DefaultServerVersion.getDefaultServerVersion(type));
		return server;
	}

	/**
	 * Adds a property in the model based on an element from the tree.
	 * 
	 * @param customOption
	 * @param node
	 */
	private static void addCustomOptionProperty(CustomOption customOption, PropertyTreeItem node) {
		// create a list of treeItems from the selected node up to the server
		// type root
		// start from the bottom
		CustomOptionProperty childProperty = buildProperty(node);
		// Precondition: node has a parent item, because the parent's own parent is read below.
		PropertyTreeItem parentNodeItem = node.getParent();
		CustomOptionProperty parentProperty = buildProperty(parentNodeItem);
		// If the parent item has no id, the child becomes the start of the chain. If the child has
		// no id either, the chain start is null.
		if (parentProperty != null) {
			parentProperty.getProperties().add(childProperty);
		} else {
			parentProperty = childProperty;
		}

		// Wraps the chain in the remaining ancestors, up to the object-type level. The result is a
		// branch with a single path.
		CustomOptionProperty rootProperty = buildRootProperty(parentProperty,
				parentNodeItem.getParent());
		// if parent property is matching an element from the list of existing
		// properties, append it to the last one
		// example: isolationLevel has children: readCommited, repeatableRead,
		// serializable
		// present list: isolationLevel -> readCommited
		// update the list: isolationLevel -> readCommited, repeatableRead
		CustomOptionProperty existingParent = getParentFromModel(customOption, rootProperty);
		// The model has no matching branch, so the whole chain is added as a new top-level
		// property.
		if (existingParent == null) {
			customOption.getProperties().add(rootProperty);
		} else if (!isWholeChainInModel(existingParent, rootProperty)) {
			// Drops the part of the chain that the model already holds, so only the new tail goes
			// under existingParent.
			rootProperty = trimRootProperty(existingParent, rootProperty);
			existingParent.getProperties().add(rootProperty);
		}
	}

	/**
	 * Tells whether the model already holds the whole chain, that is whether existingParent lies
	 * as deep in the model as the chain's last node. Ids are not compared, since a node may have
	 * the id of its parent.
	 * 
	 * @param existingParent
	 * @param rootProperty
	 * @return true if nothing of the chain is left to add
	 */
	private static boolean isWholeChainInModel(CustomOptionProperty existingParent,
			CustomOptionProperty rootProperty) {
		for (CustomOptionProperty node = existingParent.getParent(); node != null; node = node.getParent()) {
			if (rootProperty.getProperties().size() == 0) {
				return false;
			}
			rootProperty = rootProperty.getProperties().iterator().next();
		}
		return rootProperty.getProperties().size() == 0;
	}

	/**
	 * Builds a {@link CustomOptionProperty} from a {@link PropertyTreeItem}, if
	 * it exists. Basically it is transferring the property id to the new
	 * CustomOptionProperty.
	 * 
	 * @param node
	 * @return the built property, or null if the node has no property id
	 */
	private static CustomOptionProperty buildProperty(PropertyTreeItem node) {
		// An id of -1 marks a tree item that has no property. No model element is built for it.
		if (node != null && node.getId() != -1) {
			CustomOptionProperty prop = CustomOptionsFactory.eINSTANCE.createCustomOptionProperty();
			prop.setPropertyID(node.getId());
			return prop;
		}

		return null;
	}

	/**
	 * Checks the parents at all levels up to the root and builds the elements
	 * similar to the ones at the property level. The first node corresponds to
	 * the root of the tree which represents the server type ({@link EnumServerType}.
	 * The first level is {@link EnumObjectType} (Database/Schema objects) The
	 * properties are those listed under the custom options page. Children will
	 * add up to the first level (Database Objects: Unique: false, ...). Between
	 * the first and the last level (properties) there can be any number of
	 * levels.
	 * <P>
	 * Example: Database Objects deeper levels (for a MSSQL Server Agent Job)
	 * consist into List of Steps: list: true ->Steps: id: true, step name:
	 * false, subsystem: false... Database Objects-> List of Job History: list:
	 * true -> Job History: id: true, ...
	 * 
	 * @param property
	 * @param node
	 * @return the root property
	 */
	private static CustomOptionProperty buildRootProperty(CustomOptionProperty property,
			PropertyTreeItem node) {
		// The climb stops below the server-type root, or when there is no further parent.
		if (node == null || node.getObject() instanceof EnumServerType) {
			return property;
		}

		// Precondition: every ancestor between the property and the object-type level has an id
		// other than -1. Otherwise rootProperty is null on the next line.
		CustomOptionProperty rootProperty = buildProperty(node);
		if (property != null) {
			rootProperty.getProperties().add(property);
		}

		// The object-type level is the top of a stored branch, so the climb ends here.
		if (node.getObject() instanceof EnumObjectType) {
			return rootProperty;
		}

		node = node.getParent();
		return buildRootProperty(rootProperty, node);
	}

	/**
	 * Traverses the model and returns the last element that matches the most
	 * recently inserted property (i.e. the element inside rootProperty that is
	 * a child of another element inside rootproperty).
	 * 
	 * @param customOption
	 * @param rootProperty
	 * @return the matching parent, or null if none
	 */
	private static CustomOptionProperty getParentFromModel(CustomOption customOption,
			CustomOptionProperty rootProperty) {
		CustomOptionProperty existingParent = null;

		// With an empty model the caller gets null and appends a new top-level branch.
		if (isEmptyModel(customOption.getProperties())) {
			return existingParent;
		}

		CustomOptionProperty parent = null;
		CustomOptionProperty prop = getPropertyOnLevel(customOption.getProperties(), rootProperty);
		// Walks the model and the chain one level at a time, always following the chain's first
		// child. Returns the deepest model node found along that path. Example: for chain 5->7->9
		// and model 5->7, the model node 7 is returned.
		while (prop != null) {
			parent = prop;
			// The chain is used up, meaning the whole chain already exists; the deepest match is
			// returned.
			if (rootProperty.getProperties().size() != 0) {
				rootProperty = rootProperty.getProperties().iterator().next();
				prop = getPropertyOnLevel(prop.getProperties(), rootProperty);
			} else {
				return parent;
			}
		}

		return parent;
	}

	/**
	 * Checks if there is any property within the list of properties that
	 * matches the target property.
	 * 
	 * @param model
	 * @param rootProperty
	 * @return the matching property, or null if none
	 */
	private static CustomOptionProperty getPropertyOnLevel(List<CustomOptionProperty> model,
			CustomOptionProperty rootProperty) {
		for (CustomOptionProperty prop : model) {
			// Matching is by property id only. The first match on a level wins.
			if (prop.getPropertyID() == rootProperty.getPropertyID()) {
				return prop;
			}
		}

		return null;
	}

	/**
	 * Removes the set of not needed properties existing from the beginning of
	 * rootProperty setting the first child to a root property. <P/> Example:
	 * trimRootProperty(isolationLevel, rootProperty) trims the following
	 * elements: database objects -> isolation level -> repeatable read setting
	 * rootProperty = repeatable read (resets the parent to null) Also removes
	 * properties that are already set in the tree (already existing as actual
	 * children). The loop is repeated to ensure the proper behavior in order to
	 * keep the node structure when adding children recursively. Example: Custom
	 * option dialog preview: List of Steps(List checked) -> Cmd exec success
	 * code(checked) Custom option model: 1. Database Objects -> List of Steps
	 * -> (Database Objects) List of Steps (Database Objects), Cmd exec success
	 * code, etc. this process ensures the fact that we have the nodes following
	 * the model from an ancestor to the root side by side, rather than on the
	 * same child node.
	 * 
	 * @param existingParent
	 * @param rootProperty
	 * @return the trimmed root property
	 */
	private static CustomOptionProperty trimRootProperty(
			CustomOptionProperty existingParent, CustomOptionProperty rootProperty) {
		// Skips the chain nodes above existingParent's id and clears the parent reference of each
		// node kept. Example: chain 5->7->9 with existingParent 7. This loop stops at 7, the next
		// loop moves on to 9, and 9 is returned and then added under the existing 7.
		while (rootProperty.getPropertyID() != existingParent.getPropertyID()
				&& rootProperty.getProperties().size() != 0) {
			rootProperty = rootProperty.getProperties().iterator().next();
			rootProperty.setParent(null);
		}

		// trim already existing in tree properties
		while (rootProperty.getPropertyID() == existingParent.getPropertyID()
				&& rootProperty.getProperties().size() != 0) {
			rootProperty = rootProperty.getProperties().iterator().next();
			rootProperty.setParent(null);
		}

		return rootProperty;
	}

	/**
	 * Method that checks if the model has any sub-element.
	 * 
	 * @param properties
	 * @return true if the model has no sub-elements.
	 */
	private static boolean isEmptyModel(List<CustomOptionProperty> properties) {
		// A null list counts as empty.
		if (properties == null || properties.size() == 0) {
			return true;
		}

		return false;
	}
}
