package com.lanronia.change.common.editor.internal.util;

/**
 * This class is used for utility constants that are useful for different
 * classes and packages within the change framework. 
 * <p>
 * NOTE: Do NOT provide any clients with access to this class.
 *
 */
public final class ChangeEditorConstants {

	// Element constants
	
	/**All of the contents of the editor, such as the Pages, editor manager, and action provider.*/
	public static final String EL_EDITOR_CONTENT = "editorContent";
	
	/**Contains information about an editor page, and is simply used for adding information to the editor's pages*/
	public static final String EL_EDITOR_PAGES = "editorPage";
	
	/**Contains information about a model item. Found inside of the model element.*/
	public static final String EL_ITEM = "item";
	
	/**Contains information about the model and model components. Found inside of the editorContent element.*/
	public static final String EL_MODEL = "model";
	
	
	// Attribute constants
	
	/**Denotes the name of the object or element.*/
	public static final String ATTR_NAME = "name";
	
	/**Used for the class name from the package. Found in many elements.*/
	public static final String ATTR_CLASS = "class";
	
	/**Represents the overall change editor configuration's id.*/
	public static final String ATTR_EDITOR_ID = "editorId";

	/**Used for the class name from the package.*/
	public static final String ATTR_OBJECT_CLASS = "objectClass";
	
	/**Used for the specific class name for a change item.*/
	public static final String ATTR_ITEM_CLASS = "itemClass";
	
	/**Represents the path to an icon that will be displayed on views and the change editor.*/
	public static final String ATTR_ICON = "icon";
	
	/**Represents the list of file extensions that are supported by the editor*/
	public static final String ATTR_EXTENSIONS = "extensions";
	
	
}
