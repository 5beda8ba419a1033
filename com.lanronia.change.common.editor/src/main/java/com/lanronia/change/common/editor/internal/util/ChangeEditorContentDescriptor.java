package com.lanronia.change.common.editor.internal.util;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorActionProvider;
import com.lanronia.change.common.editor.ChangeEditorActionService;
import com.lanronia.change.common.editor.IChangeEditorContentDescriptor;
import com.lanronia.change.common.editor.IChangeEditorFlowValidator;
import com.lanronia.change.common.editor.mediator.IEditorMediator;
import com.lanronia.change.common.editor.page.DefaultEditorFlowValidator;
import com.lanronia.change.common.editor.page.item.EditorSourceLink;
import com.lanronia.change.common.editor.page.item.EnumChangeJobItemCount;
import com.lanronia.change.common.editor.page.item.EnumItemType;
import com.lanronia.change.common.editor.page.item.IChangeJobItemBuilder;
import com.lanronia.change.common.editor.page.item.IEditorItemViewerContribution;
import com.lanronia.change.common.editor.util.DefaultChangeEditorManager;
import com.lanronia.change.common.editor.util.IChangeEditorManager;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.ui.sourceselection.IEditorItemSelector;
import com.lanronia.change.util.ChangeRuntimeException;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.forms.editor.IFormPage;

/**
 * This class represents a configured editor. It contains the configuration
 * for the editor that was retrieved from the extension point
 * 
 */
public class ChangeEditorContentDescriptor implements IChangeEditorContentDescriptor {

	private static final Logger LOG = Logger.getLogger(ChangeEditorContentDescriptor.class);
	
	
	/**
	 * This is the overall configuration element for an editor. We access its
	 * children to get all the other pieces of configuration we need.
	 */
	private IConfigurationElement configElement;
	
	/**
	 * This is the overall title of the change editor, taken from the "name"
	 * attribute of the main extension. This title will be displayed for the
	 * change editor in its tab title.
	 */
	private String editorTitle;
	
	/**
	 * These are the editor pages that need to appear in the change editor. As
	 * new pages are created, they will be added to this list.
	 */
	private List<IFormPage> editorPages;
	
	/**
	 * This is a map that connects a comparison item description with its
	 * configuration. We can use this to build change items for client objects.
	 */
	private Map<String, IConfigurationElement> keyToItemMap = null; 

	/**
	 * Map that contains the icons for each editor item type. Used to show icons
	 * in the editor.
	 */
	private Map<String, Image> keyToIconMap = null;

	/**
	 * Internal configuration element that represents the view providers.
	 */
	protected IConfigurationElement viewElement = null;

	/**
	 * This element contains all of the elements that we'll need for the model,
	 * including the model itself (the Change Job), the model items (Change Job
	 * Items), and anything else we need from the plugin.
	 */
	private IConfigurationElement modelElement = null;

	/**
	 * This represents the editor's mediator.
	 */
	private IEditorMediator mediator = null;
	
	/**
	 * This represents all of the source item selectors.
	 */
	private IConfigurationElement[] sourceItems = null;
	
	/**
	 * This represents the configured editor flow validator.
	 */
	private IChangeEditorFlowValidator validator = null;
	
	/**
	 * This represents the action service that we will be using. It is built
	 * from the action provider that was configured, and we use for controlling
	 * all actions in the editor.
	 */
	private ChangeEditorActionService actionService = null;
	
	/**
	 * This represents any configured editor manager. This is used to control
	 * editor state.
	 */
	private IChangeEditorManager manager = null;
	
	/**
	 * This is the constructor for the change editor content given the editor
	 * instance that will be using it.
	 * 
	 * @param editor - The editor instance that will be using the content.
	 */
	public ChangeEditorContentDescriptor(ChangeEditor editor) {
		editorPages = new ArrayList<IFormPage>();
		keyToItemMap = new HashMap<String, IConfigurationElement>();
		keyToIconMap = new HashMap<String, Image>();
		
		// The id comes from the editor site. If no extension matches it, the constructor stops
		// here, and every field except the three empty collections stays null.
		this.configElement = findRegistryDescriptor(editor.getEditorSite().getId());
		if (this.configElement == null) {
			return;
		}
		init(editor);
	}

	/**
	 * Only the first configuration element of each extension is compared against the editorId
	 * attribute. The first extension that matches wins, and later extensions with the same id are
	 * ignored. Returns null when nothing matches.
	 */
	private IConfigurationElement findRegistryDescriptor(String editorId) {
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IExtensionPoint ep = reg.getExtensionPoint("com.lanronia.change.common.editor.changeEditor");
		IExtension[] extensions = ep.getExtensions();
		for (int i=0; i<extensions.length; i++) {
			IExtension ext = extensions[i];
			IConfigurationElement[] editorConfigs = ext.getConfigurationElements();
			String id = editorConfigs[0].getAttribute(ChangeEditorConstants.ATTR_EDITOR_ID);
			if (editorId.equals(id)) {
				return editorConfigs[0];
			}
		}
		return null;
	}

	/**
	 * Only the first editorContent child is read. Without one, the title is the only value set,
	 * and the action service, validator, mediator and manager remain null.
	 */
	private void init(ChangeEditor editor) {
		editorTitle = configElement.getAttribute(ChangeEditorConstants.ATTR_NAME);
		IConfigurationElement[] elements = configElement.getChildren(ChangeEditorConstants.EL_EDITOR_CONTENT);
		IConfigurationElement editorContentConfig = null;
		if (elements.length > 0) {
			editorContentConfig = elements[0];
			elements = editorContentConfig.getChildren("actionProvider");
			if (elements.length > 0) {
				// If the provider cannot be created, the action service is still built, with a
				// null provider.
				ChangeEditorActionProvider provider = createActionProvider(elements[0]);
				if (provider != null) {
				    provider.setEditor(editor);
				}
				this.actionService = new ChangeEditorActionService(provider);
			}
			elements = editorContentConfig.getChildren(ChangeEditorConstants.EL_EDITOR_PAGES);
			if (elements.length > 0) {
				createEditorPages(elements);
			}
			elements = editorContentConfig.getChildren(ChangeEditorConstants.EL_MODEL);
			if (elements.length > 0) {
				createModelItems(elements[0]);
			}
			elements = editorContentConfig.getChildren("viewContribution");
			// The view contribution and the mediator are used only when exactly one is configured;
			// two or more are ignored. For the flow validator, the first one wins.
			if (elements.length == 1) {
				initViewContributions(elements[0]);
			}
			elements = editorContentConfig.getChildren("mediator");
			if (elements.length == 1) {
				this.mediator = createMediator(elements[0]);
			}
			elements = editorContentConfig.getChildren("flowValidator");
			if (elements.length > 0) {
				this.validator = createFlowValidator(elements[0]);
			}
			else {
				// Use our default implementation if we have no validator
				this.validator = new DefaultEditorFlowValidator(); 
			}
			elements = editorContentConfig.getChildren("manager");
			createEditorManager(elements, editor);
		}
	}

	/**
	 * Exactly one manager child gives a configured manager, which registers the editor as both
	 * dirty-state and manager listener. Zero or several children fall back to
	 * DefaultChangeEditorManager. If creation fails, the manager stays null.
	 */
	private void createEditorManager(IConfigurationElement[] elements,
			ChangeEditor editor) {
		if (elements.length == 1) {
			try {
				this.manager = (IChangeEditorManager) elements[0].createExecutableExtension(ChangeEditorConstants.ATTR_CLASS);
				manager.addDirtyStateListener(editor);
				manager.addManagerListener(editor);
			} catch (CoreException e) {
				// This shouldn't happen
				LOG.error(e.getLocalizedMessage(), e);
			}
		} else {
			this.manager = new DefaultChangeEditorManager(editor);
		}
	}

	private IChangeEditorFlowValidator createFlowValidator(
			IConfigurationElement element) {
		IChangeEditorFlowValidator validator = null;
		try {
			validator = (IChangeEditorFlowValidator) element.createExecutableExtension(ChangeEditorConstants.ATTR_CLASS);
		} catch (CoreException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		return validator;
	}

	/**
	 * Item elements are keyed by their objectClass attribute, so a duplicate objectClass replaces
	 * the earlier element. Icons are keyed by itemClass instead, so items sharing an itemClass
	 * share the first icon loaded.
	 */
	private void createModelItems(IConfigurationElement element) {
		modelElement = element;
		IConfigurationElement[] elements = modelElement.getChildren(ChangeEditorConstants.EL_ITEM);
		if (elements.length > 0) {
			int length = elements.length;
			for (int i=0; i<length; i++)  {
				IConfigurationElement elem = elements[i];
				try {
					String objectClass = elem.getAttribute(ChangeEditorConstants.ATTR_OBJECT_CLASS);
					keyToItemMap.put(objectClass, elem);
					if (elem.getAttribute(ChangeEditorConstants.ATTR_ICON) != null) {
						addComparisonItemIcon(elem.getAttribute(ChangeEditorConstants.ATTR_ITEM_CLASS), elem.getAttribute(ChangeEditorConstants.ATTR_ICON), elem.getContributor().getName());
					}
				} catch (InvalidRegistryObjectException e) {
					LOG.error(e.getLocalizedMessage(), e);
				}
			}
		}	
	}

	/**
	 * Loads the icon from the contributing bundle at most once per item class. A file that cannot
	 * be found leaves no entry, so a later item with the same itemClass tries again. Images
	 * created here belong to this descriptor and are freed in dispose().
	 */
	private void addComparisonItemIcon(String itemClass, String iconPath, String bundleName) {
		assert itemClass != null;
		if(keyToIconMap.get(itemClass) == null){
			assert iconPath != null;
			assert bundleName != null;
			try
			{
				IPath path = new Path(iconPath);
		        URL url = FileLocator.find(Platform.getBundle(bundleName), path,  null);
		        if (url != null) {
		            ImageDescriptor desc = ImageDescriptor.createFromURL(url);
		            keyToIconMap.put(itemClass, desc.createImage());
		        }
			}
			catch(Exception e)
			{
				// Remove the item from the map so we can clean up
				keyToIconMap.remove(itemClass);
			}
		}
	}
	
	private ChangeEditorActionProvider createActionProvider(
			IConfigurationElement actionProviderConfig) {
		ChangeEditorActionProvider actionProvider = null;
		try {
			actionProvider = (ChangeEditorActionProvider) actionProviderConfig.createExecutableExtension(ChangeEditorConstants.ATTR_CLASS);
		} catch (CoreException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		return actionProvider;
	}

	/**
	 * Pages keep their configuration order. A page whose class cannot be created is logged and
	 * skipped, so the list may be shorter than the configuration.
	 */
	private void createEditorPages(IConfigurationElement[] editorPagesConfigs) {
		for (int i=0; i<editorPagesConfigs.length; i++) {
			try {
				IFormPage page = (IFormPage) editorPagesConfigs[i].createExecutableExtension(ChangeEditorConstants.ATTR_CLASS);
				editorPages.add(page);
			} catch (CoreException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
		}
	}
	
	/**
	 * A single itemViewerContribution is used only when it is the only one. All itemSource
	 * children are kept, possibly as an empty array.
	 */
	private void initViewContributions(IConfigurationElement element) {
		IConfigurationElement[] elements = element.getChildren("itemViewerContribution");
		if(elements.length == 1)	viewElement =  elements[0];
		
		sourceItems = element.getChildren("itemSource");
		
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.common.editor.IChangeEditorContentDescriptor#getActionService()
	 */
	@Override
	public ChangeEditorActionService getActionService() {
		return this.actionService;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.common.editor.IChangeEditorContentDescriptor#getEditorPages()
	 */
	@Override
	public List<IFormPage> getEditorPages() {
		return this.editorPages;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.common.editor.IChangeEditorContentDescriptor#getEditorTitle()
	 */
	@Override
	public String getEditorTitle() {
		return this.editorTitle;
	}
	
	/* (non-Javadoc)
	 * @see com.lanronia.change.common.editor.IChangeEditorContentDescriptor#createDefaultChangeJob()
	 */
	@Override
	public ChangeJob createDefaultChangeJob() {
		try {
			return (ChangeJob) modelElement.createExecutableExtension(ChangeEditorConstants.ATTR_CLASS);
		} catch (CoreException e) {
			throw new ChangeRuntimeException(e);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.lanronia.change.common.editor.IChangeEditorContentDescriptor#createDefaultChangeJobItem(java.lang.Class)
	 */
	@Override
	public <T> ChangeJobItem<T> createDefaultChangeJobItem(Class<T> type) {
		// Lookup is by exact class name first, then by the directly declared interfaces in
		// declaration order. Superclasses and inherited interfaces are never searched. For
		// example, java.util.ArrayList finds an item keyed java.util.List, since ArrayList
		// declares List directly, but a key of java.util.Collection is never reached.
		if (keyToItemMap.containsKey(type.getName())) {
			return getChangeJobItem(this.keyToItemMap.get(type.getName()));
		}
		else {
			Class<?>[] intfs = type.getInterfaces();
			if (intfs != null) {
				int length = intfs.length;
				for (int i=0; i<length; i++) {
					Class<?> intf = intfs[i];
					if (keyToItemMap.containsKey(intf.getName())) {
						return getChangeJobItem(this.keyToItemMap.get(intf.getName()));
					}
				}
				return null;
			}
		}
		return null;
	}
	
	@SuppressWarnings("unchecked")
	private <T> ChangeJobItem<T> getChangeJobItem(IConfigurationElement element) {
		try {
			// The builder comes from the itemClass attribute, while the map key is objectClass.
			// Each call builds a fresh item, and the cast to the requested type is unchecked.
			IChangeJobItemBuilder builder = (IChangeJobItemBuilder) element.createExecutableExtension(ChangeEditorConstants.ATTR_ITEM_CLASS);
			return (ChangeJobItem<T>) builder.buildChangeJobItem();
		} catch (CoreException e) {
			throw new ChangeRuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.common.editor.IChangeEditorContentDescriptor#createItemViewerContribution()
	 */
	@Override
	public IEditorItemViewerContribution createItemViewerContribution() {
		if (viewElement != null) {
			try {
				return (IEditorItemViewerContribution) viewElement.createExecutableExtension(ChangeEditorConstants.ATTR_CLASS);
			} catch (CoreException e) {
				throw new ChangeRuntimeException(e);
			}
		}
		return null;
	}
	
	private IEditorMediator createMediator(IConfigurationElement element) {
		if (element != null) {
			try {
				return (IEditorMediator) element.createExecutableExtension(ChangeEditorConstants.ATTR_CLASS);
			} catch (CoreException e) {
				throw new ChangeRuntimeException(e);
			}
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.common.editor.IChangeEditorContentDescriptor#createItemSelectorLinks(com.lanronia.change.common.jobs.model.ChangeJob, com.lanronia.change.common.editor.page.item.EnumItemType, com.lanronia.change.common.editor.page.item.EnumChangeJobItemCount)
	 */
	@Override
	public List<EditorSourceLink> createItemSelectorLinks(ChangeJob job, EnumItemType type, EnumChangeJobItemCount countType) {
		// First create a list of available selectors
		List<EditorSourceLink> items = new ArrayList<EditorSourceLink>();
		// One link is added per supported type that the job accepts, so a selector supporting two
		// valid types appears twice. Selectors are created anew for every element on every call. A
		// type with no configured item is never valid.
		if(this.sourceItems != null)
		{
			for (IConfigurationElement elem : sourceItems) { // For each selector configured
				IEditorItemSelector selector = getEditorItemSelector(elem, countType);
				if(selector != null){
					
					// See if we supported any types that are valid for the requested item type
					for(Class<?> classType: selector.getSupportedTypes()){
						ChangeJobItem<?> item = createDefaultChangeJobItem(classType);
						boolean validItem=false;
						if(item != null){
							switch(type){
								case SOURCE:
									validItem = job.isValidSourceItem(item);
									break;
								case TARGET:
									validItem = job.isValidTargetItem(item);
									break;
								default:
									break;
							}
						}
						
						if(validItem){
							// Build the object to satisfy the items in the source barrel
							String name = elem.getAttribute(ChangeEditorConstants.ATTR_NAME);
							String iconPath = elem.getAttribute(ChangeEditorConstants.ATTR_ICON);
							ImageDescriptor desc=null;
							// An icon that cannot be found or loaded leaves the link without an
							// image rather than dropping the link.
							if (iconPath != null) {
								try
								{
									IPath path = new Path(iconPath);
							        URL url = FileLocator.find(Platform.getBundle(elem.getContributor().getName()), path,  null);
							        if (url != null) {
							            desc = ImageDescriptor.createFromURL(url);
							        }
								}
								catch(Exception e)
								{
									// Fall back to a link without an icon
									desc=null;
								}
							}
							
							EditorSourceLink link = new EditorSourceLink(selector,name, desc);
							items.add(link);
						}
					}
				}
				
			}
		}
		return items;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.common.editor.IChangeEditorContentDescriptor#getEditorItemSelector(com.lanronia.change.common.jobs.model.ChangeJob, com.lanronia.change.common.editor.page.item.EnumItemType, com.lanronia.change.common.editor.page.item.EnumChangeJobItemCount, java.lang.Class)
	 */
	@Override
	public IEditorItemSelector getEditorItemSelector(ChangeJob job, EnumItemType type, EnumChangeJobItemCount countType, Class<?> classType) {
		
		// Searches selectors in configuration order. A selector qualifies only if it lists
		// classType itself, since a subtype does not match, and the job accepts a default item of
		// that type. Returns null when no selector is configured or none qualifies.
		if (this.sourceItems != null) {
			for (IConfigurationElement element : sourceItems) {
				IEditorItemSelector selector = getEditorItemSelector(element, countType);
				if (selector != null) {
					if (selector.getSupportedTypes().contains(classType)) {
						ChangeJobItem<?> item = createDefaultChangeJobItem(classType);
						if(item != null){
							switch(type){
								case SOURCE:
									if(job.isValidSourceItem(item)) return selector;
									break;
								case TARGET:
									if(job.isValidTargetItem(item)) return selector;							
							}
						}
					}
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * The selector is created from the objectClass attribute, not class, and only when its
	 * showsFor attribute allows the count type; otherwise this returns null.
	 */
	private IEditorItemSelector getEditorItemSelector(IConfigurationElement element, EnumChangeJobItemCount countType) {
		if(supportsCountType( element.getAttribute("showsFor"), countType)){
			try {
				return (IEditorItemSelector) element.createExecutableExtension(ChangeEditorConstants.ATTR_OBJECT_CLASS);
			} catch (CoreException e) {
				throw new ChangeRuntimeException(e);
			}
		}
		return null;
	}
	
	/**
	 * An absent or empty showsFor matches every count type. Otherwise the test is a
	 * case-insensitive substring match, so "One,Many" matches both ONE and MANY. Any other count
	 * type is rejected.
	 */
	private boolean supportsCountType(String types, EnumChangeJobItemCount type){
		assert type != null;
		
		// If no type set, then default means we show for all items
		if(types != null && !types.equals("")){
			// Otherwise, we need to match string to the desired type of count
			switch(type){
				case ONE:
					return types.toLowerCase().contains("one");
				case MANY:
					return types.toLowerCase().contains("many");
				default:
					return false;
			}
		}
		return true;
	}
	
	@Override
	public Image getImage(ChangeJobItem<?> item) {
		// Icons are keyed by the itemClass attribute, so an icon is found only when the item's
		// runtime class name equals that attribute.
		return keyToIconMap.get(item.getClass().getName());
	}

	@Override
	public void dispose() {
		// Frees every icon created in addComparisonItemIcon. Images returned by getImage must not
		// be used after this, and the maps are not cleared.
		for (Image image : this.keyToIconMap.values()) {
			image.dispose();
		}
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.common.editor.IChangeEditorContentDescriptor#getFlowValidator()
	 */
	@Override
	public IChangeEditorFlowValidator getFlowValidator() {
		return validator;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.common.editor.IChangeEditorContentDescriptor#getMediator()
	 */
	@Override
	public IEditorMediator getMediator() {
		return this.mediator;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.common.editor.IChangeEditorContentDescriptor#getEditorManager()
	 */
	@Override
	public IChangeEditorManager getEditorManager() {
		return this.manager;
	}

}
