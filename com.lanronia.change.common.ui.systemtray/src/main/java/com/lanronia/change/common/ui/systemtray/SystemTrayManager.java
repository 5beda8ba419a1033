package com.lanronia.change.common.ui.systemtray;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.common.ui.CommonImageRegistry;
import com.lanronia.change.common.ui.systemtray.options.ISystemTrayListener;
import com.lanronia.change.common.ui.systemtray.options.SystemTrayOptionsManager;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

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
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tray;
import org.eclipse.swt.widgets.TrayItem;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;

/**
 * Owns the single tray icon, its right-click menu and the hiding and restoring of workbench
 * shells. The tray can be turned off by the SHOW_SYS_TRAY option or, for the rest of this run
 * only, by the user through showSession.
 */
public final class SystemTrayManager implements ISystemTrayListener {

    
    private class MenuItemDescriptor implements Comparable<MenuItemDescriptor> {
        
        private String name;
        private Image image;
        private SelectionListener selectionListener;
        private boolean enabled = true;
        
        public MenuItemDescriptor(String name, Image image, SelectionListener listener) {
            this.name = name;
            this.image = image;
            this.selectionListener = listener;
        }
        
        public String getName() {
            return name;
        }
        
        public Image getImage() {
            return image;
        }
        
        public SelectionListener getListener() {
            return selectionListener;
        }
        
        public boolean getEnabled() {
            return enabled;
        }
        
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
        
        /**
         * Items with equal enabled state sort by name; otherwise false sorts before true, so
         * disabled items come first. Example: disabled "B", enabled "A" and enabled "C" sort as B,
         * A, C.
         */
        public int compareTo(MenuItemDescriptor o) {
                       
            if (this.enabled == o.getEnabled()) {
                return name.compareTo(o.getName());
            } else {
                return  Boolean.valueOf(this.enabled).compareTo(o.getEnabled());
            }
        }
    }
    
    private static final Logger LOG = Logger.getLogger(SystemTrayManager.class);

    // the extension point to load menu extension items from
    private static final String MENU_ITEMS_PLUGIN_ID = "org.eclipse.ui.newWizards";

    // the category prefix that identifies valid menu items
    private static final String MENU_ITEMS_CATEGORY_PREFIX = "com.lanronia.change";

    // the id of the configuration element property
    private static final String PROPERTY_ID = "id";

    // the name of the configuration element property
    private static final String PROPERTY_NAME = "name";

    // the icon of the configuration element property
    private static final String PROPERTY_ICON = "icon";

    // the category of the configuration element property
    private static final String PROPERTY_CATEGORY = "category";

    // the class of the configuration element property
    private static final String PROPERTY_CLASS = "class";

    // if the configuration element's id starts with this, the item gets disabled if
    // the user does not have access to the configuration features
    private static final String CONFIG_CATEGORY_ID = "com.lanronia.change.config";

    // only elements whose namespace identifier contains this key are added
    private static final String KEY_EDITOR = "editor";
    
    
    private Menu menu;
    private TrayItem trayItem;
    private HashSet<Shell> listenToShells = new HashSet<Shell>();
    private Display display;
    private List<ISessionEnablementListener> sessionListeners = new ArrayList<ISessionEnablementListener>();
    private boolean showSession = true;
    private boolean trayDisposeListenerAdded = false;
    private static SystemTrayManager instance;
    
    /**
     * working means 'minimize to tray' handling is in process,
     * minimize to tray options are handled, shell is not disposed.
     */
    private boolean working = false;
    
	/**
	 * Created lazily and not synchronized, so the first call has to come from one thread; creating
	 * the instance registers it as an options listener.
	 */
	public static SystemTrayManager getInstance() {
		if (instance == null) {
			instance = new SystemTrayManager();
		}

		return instance;
	}

    /**
     * private constructor so this object cannot be instantiated outside this class
     */
    private SystemTrayManager() {
                                         
        // listen for system tray option changes
        SystemTrayOptionsManager.getInstance().addSystemTrayListener(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.lanronia.change.common.ui.systemtray.options.ISystemTrayListener#optionsChanged()
     */
	public void optionsChanged() {
    	// Listeners are told only when the session flag actually flips; turning SHOW_SYS_TRAY back
    	// on also re-enables a session the user had removed.
    	boolean oldShowSession = this.showSession;
    	this.showSession = SystemTrayOptionsManager.getInstance().getOption("SHOW_SYS_TRAY").getValue();
    	
    	handleSession();
    	
    	if (this.showSession != oldShowSession) {
    		dispatchSessionEnableEvent();    		
    	}
    }
    
	private void handleSession() {
		
		// The menu is null before the first right-click and after the tray item is disposed.
		// addToTray changes nothing and returns false while any tray item exists, so this creates
		// at most one item.
		if (this.menu == null && addToTray()) {
    		addMenu(trayItem);
    		addSelectionListener(trayItem);
    	}
		
    	// The icon is shown only when both the option and the session flag are true.
    	boolean isSystemTrayEnabled = SystemTrayOptionsManager.getInstance().getOption("SHOW_SYS_TRAY").getValue() && this.showSession;
    	boolean minimizeTray = SystemTrayOptionsManager.getInstance().getOption("MIN_SYS_TRAY").getValue();
    	handleSystemTrayEnabled(isSystemTrayEnabled);
    	handleMinimizeToTray(isSystemTrayEnabled, minimizeTray);
	}

	public boolean isEnabledForThisSession() {
		return this.showSession;
	}
	
    /**
     * Every call brings all windows back, whether it shows or hides the icon, so hiding the icon
     * never leaves shells hidden with no icon to restore them.
     */
    private void handleSystemTrayEnabled(boolean enabled) {
        if (trayItem == null || trayItem.isDisposed()) {
            return;
        }

        trayItem.setVisible(enabled);
        restoreWindow();
    }

    /**
     * After the OR, windows are restored only when the tray and minimize-to-tray are both off.
     */
    private void handleMinimizeToTray(boolean systemTrayEnabled, boolean enabled) {
        
        enabled |= systemTrayEnabled;

        if (!enabled) {
            restoreWindow();
        }
    }

    /**
     * This method is seperate from the system tray menu and any menu listeners
     * that might be added. Although this method can be called many times, the 
     * system tray icon will only be added to the system tray once.
     * @return true if successful creating the tray item
     */
    private boolean addToTray() {
    	
    	 if (display == null) {
         	return false;
         }
         
         Tray tray = display.getSystemTray();
         if (tray == null) {
             return false;
         }
         
         // Any existing item in the tray blocks creation, so a second call, or a call after some
         // other item was added, returns false.
         if (tray.getItemCount() > 0) { 
        	 // a tray item already exists, lets not create more than one.
        	 return false;
         }
         
         // Shared by the tray and the item. When either is disposed the session ends and the stale
         // references are dropped so handleSession can create a new item. Windows are shown again
         // so none stay hidden without an icon.
         DisposeListener disposeListener = new DisposeListener() {
 			public void widgetDisposed(DisposeEvent e) {
 				SystemTrayManager.this.showSession = false;
 				if (SystemTrayManager.this.menu != null && !SystemTrayManager.this.menu.isDisposed()) {
 					SystemTrayManager.this.menu.dispose();
 				}
 				SystemTrayManager.this.menu = null;
 				SystemTrayManager.this.trayItem = null;
 				restoreWindow();
 				dispatchSessionEnableEvent();
 			}
         };
         
         if (!trayDisposeListenerAdded) {
             tray.addDisposeListener(disposeListener);
             trayDisposeListenerAdded = true;
         }
         trayItem = new TrayItem(tray, SWT.NONE);
         // the visible state will be determined by the preference enablement
         // @see handleSystemTrayEnabled
         trayItem.setVisible(false);
         trayItem.addDisposeListener(disposeListener);
         
         // get the application icon from the common image registry
         Image image = CommonImageRegistry.getImage(CommonImageRegistry.IMG_CM);
         trayItem.setImage(image);
         trayItem.setToolTipText(Messages.SystemTrayManager_ApplicationName);
         
         return true;
    }
    
    /**
     * Initializes the system tray items and menu.
     * @param display the <code>Display</code> instance to use.
     */
    public void initTray(Display display) {
    	
    	this.display = display;
    	
    	// On failure no menu or click listeners are added and the options are not applied.
    	if (!addToTray()) {
    		return;
    	}

        // add a listener to handle menu events
        addMenu(trayItem);

        // add a selection listener to handle when the item is clicked
        addSelectionListener(trayItem);
        
        // call the options changed method, fires all the options changed events
        optionsChanged();
    }
    
    private void addSelectionListener(TrayItem item) {
        // Activating the icon (default selection) toggles the windows; see itemSelected.
        item.addListener(SWT.DefaultSelection, new Listener() {
            public void handleEvent(Event event) {
                itemSelected();                
            }
        });
    }

    private void addMenu(TrayItem item) {
        item.addListener(SWT.MenuDetect, new Listener() {
            public void handleEvent(Event event) {

                // The menu is built on the first right-click and reused afterwards, because
                // initSystemTrayMenu returns at once when it already exists.
                initSystemTrayMenu(event.display);
                menu.setVisible(true);
            }
        });
    }

    /**
     * sets the visibility of all workbench windows to the given <code>visible</code> value.
     * @param visible flag that specifies visibility state
     */
    public void setWindowVisible(boolean visible) {
        // Set while shells are minimized here, so the shellIconified callbacks this triggers do
        // not start another minimize.
        working = true;
            	
        IWorkbenchWindow[] windows = PlatformUI.getWorkbench().getWorkbenchWindows();
        HashSet<Shell> currentShells = new HashSet<Shell>();
        Shell focusedShell = null;

        // Each distinct shell is minimized or restored once, even when several windows share it.
        // The shell that had focus is noted so it can be activated last and end up in front.
        for (int i = 0; i < windows.length; i++) {
        	
            Shell shell = windows[i].getShell();
           
            // if the shell is null, the platform is shutting down, just return
            if (shell == null) {
                working = false;
                return;
            }
            
            if (shell.isFocusControl()) {
                focusedShell = shell;
            }
            
            // don't handle duplicate shells
            if (!currentShells.contains(shell)) {
            	
                currentShells.add(shell);
                                
                shell.setMinimized(!visible);
                shell.setVisible(visible);
                
                if (visible) {
                    shell.forceActive();
                }           
            }
        }

        if (visible && focusedShell != null) {
            focusedShell.forceActive();
        }
        
        working = false;
    }

    /**
     * Handle the specified <code>shell</code> as a system tray listener.
     * This method must be executed for every newly created <code>Shell</code> 
     * instance.
     * @param shell the <code>Shell</code> to handle as a system tray listener.
     */
    public void registerAsListener(Shell shell) {
        // Repeat registrations are ignored, so the adapter is added to a shell only once.
        if (!listenToShells.contains(shell)) {
            listenToShells.add(shell);
            shell.addShellListener(shellAdapter);
        }
    }

    /**
     * Unregister the specified <code>shell</code> from the list of system tray listeners.
     * @param shell the <code>Shell</code> to unregister
     */
    public void unregisterAsListener(Shell shell) {
        shell.removeShellListener(shellAdapter);
        listenToShells.remove(shell);
    }

    private void restoreWindow() {
        setWindowVisible(true);
    }

    private void minimizeWindow() {
        setWindowVisible(false);
    }

    /**
     * Return whether at least one of the application windows is visible or not.
     * @return true if at least one window is visible
     */
    public boolean areWindowsVisible() {
        // Returns false when the workbench is not running, and true as soon as one live, visible
        // shell is found.
        IWorkbenchWindow[] windows = null;
        try {
            windows = PlatformUI.getWorkbench().getWorkbenchWindows();
        } catch (IllegalStateException e) {
            return false;
        }
        
        if (windows == null) {
            return false;
        }
        for (int i = 0; i < windows.length; i++) {
            Shell shell = windows[i].getShell();
            if (shell != null && !shell.isDisposed() && shell.isVisible()) {
                return true;
            }
        }
        
        return false;
    }
    
    private void itemSelected() {

        // With minimize-to-tray on, activation hides all windows when any is visible and shows
        // them otherwise.
        if (SystemTrayOptionsManager.getInstance().getOption("MIN_SYS_TRAY").getValue()) {
            setWindowVisible(!areWindowsVisible());
        } else {            
            if (display == null || display.isDisposed()) {
                return;
            }
        
            // The first live registered shell in set iteration order decides: if it is not
            // minimized, all registered shells get minimized; otherwise all are restored.
            boolean minimize = false;            
            for (Shell shell : listenToShells) {
                if (shell != null && !shell.isDisposed()) {
                    minimize = !shell.getMinimized();
                    break;
                }
            }

            for (Shell shell : listenToShells) {
                if (shell != null && !shell.isDisposed()) {
                    shell.setMinimized(minimize);
                }
            }
        }
    }

    /**
     * Dynamically initializes the system tray menu 
     * @param display
     */
    public void initSystemTrayMenu(Display display) {
        
        if (menu != null) {
            return;
        }
        
        // Needs at least one open shell on the display, because the menu is parented to the first
        // one.
        menu = new Menu(display.getShells()[0]);                       
        IExtensionRegistry reg = Platform.getExtensionRegistry();
        IExtensionPoint ep = reg.getExtensionPoint(MENU_ITEMS_PLUGIN_ID);
        List<MenuItemDescriptor> itemsToBeAdded = new ArrayList<MenuItemDescriptor>();
        
        if (ep != null) {
            IExtension[] extensions = ep.getExtensions();
            for (int i = 0; i < extensions.length; i++) {
                IExtension ext = extensions[i];
                IConfigurationElement[] configs = ext.getConfigurationElements();
                
                try {
                    for (IConfigurationElement element : configs) {
                        // get the category to filter out relevant items
                        String category = element.getAttribute(PROPERTY_CATEGORY);
                        // Only wizards whose category starts with the product prefix and whose
                        // contributing namespace contains "editor" become menu items.
                        if (category != null && category.startsWith(MENU_ITEMS_CATEGORY_PREFIX) 
                                && element.getNamespaceIdentifier().contains(KEY_EDITOR)) {
                            
                            MenuItemDescriptor item = getMenuItem(element);
                            if (item  != null) {
                                // If the user does not have access to the configuration 
                                // features, disable the item if it matches any of the 
                                // Configuration Archive items.
                            	if (element.getAttribute(PROPERTY_ID) != null
                            			&& element.getAttribute(PROPERTY_ID).startsWith(CONFIG_CATEGORY_ID)) {
                            		item.setEnabled(EditionManager.isAllowed(EFeature.ARCHIVE_CONFIGURATION) 
                        					&& EditionManager.isAllowed(EFeature.COMPARE_CONFIGURATIONS)
                        					&& EditionManager.isAllowed(EFeature.CONFIGURATION_STANDARD));
                            	}                           
                                itemsToBeAdded.add(item);
                            }
                        }
                    } 
                } catch (InvalidRegistryObjectException e) {
                    LOG.error(e.getLocalizedMessage(), e);
                }
            }
            
            MenuItemDescriptor[] itemsArray = new MenuItemDescriptor[itemsToBeAdded.size()];
            itemsToBeAdded.toArray(itemsArray);
            Arrays.sort(itemsArray);
            
            // A separator goes in once, before the first enabled item that follows disabled ones.
            // Example: disabled A, then enabled B and C gives A, separator, B, C. A menu that is
            // all enabled or all disabled gets none.
            boolean lastItemState = false;
            int addedItems = 0;
            for (MenuItemDescriptor descriptor : itemsArray) {
            
                if (addedItems != 0) {
                    if (lastItemState != descriptor.getEnabled() && descriptor.getEnabled() == true) {
                        addSeparator(menu);
                    }
                }
                
                MenuItem menuItem = new MenuItem(menu, SWT.NONE);
                menuItem.setText(descriptor.getName());
                menuItem.setImage(descriptor.getImage());
                final Image itemImage = descriptor.getImage();
                if (itemImage != null) {
                    menuItem.addDisposeListener(new DisposeListener() {
                        public void widgetDisposed(DisposeEvent e) {
                            itemImage.dispose();
                        }
                    });
                }
                menuItem.setEnabled(descriptor.getEnabled());
                menuItem.addSelectionListener(descriptor.getListener());
                lastItemState = descriptor.getEnabled();
                ++addedItems;

            }
        }
                        
        // add a separator line
        addSeparator(menu);
        
        addRemoveFromSystemTray(menu);
        addSeparator(menu);
        addRestore(menu);
        addMinimize(menu);
        addSeparator(menu);
        addClose(menu);

        // load options from the preference store that were saved during the 
        // previous eclipse session
        SystemTrayOptionsManager.getInstance().loadOptions(Activator.getDefault().getPreferenceStore());
    }

    /** 
     * creates a menu item from the specified <code>element</code>.
     * @param element
     * @return a menu item
     */
    private MenuItemDescriptor getMenuItem(IConfigurationElement element) {

        String name = element.getAttribute(PROPERTY_NAME);
        String iconPath = element.getAttribute(PROPERTY_ICON);
                
        String pluginId = element.getDeclaringExtension().getNamespaceIdentifier();
        
        Bundle bundle = Platform.getBundle(pluginId);
        IPath path = new Path(iconPath);
        URL url = FileLocator.find(bundle, path, null);
    
        Image icon = null;
        if (url != null) {
            ImageDescriptor imageDescriptor = ImageDescriptor.createFromURL(url);
            icon = imageDescriptor.createImage();
        }
        
        // The wizard is created once, when the menu is built, and reused on every click. If
        // creation fails the element yields no menu item.
        INewWizard wizard = null;
        try {
            wizard = (INewWizard) element.createExecutableExtension(PROPERTY_CLASS);
        } catch (CoreException e) {
            LOG.error(e.getLocalizedMessage(), e);
        }
        
        if (wizard != null) {
            INewWizard itemWizard = wizard;        
            SelectionListener selectionListener = new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    // Clicks are ignored once the tray item is gone; otherwise the windows are
                    // shown before the wizard finishes.
                    if (trayItem != null) { 
                        restoreWindow();
                        itemWizard.performFinish();
                    }
                }
            };
            return new MenuItemDescriptor(name, icon, selectionListener);
        }
      
        if (icon != null) {
            icon.dispose();
        }
        return null;
    }
    
    /**
     * Adds the 'Remove from System Tray' menu item to the specified <code>menu</code>.
     * @param menu the menu to modify
     * @return the newly created menu item
     */
    private MenuItem addRemoveFromSystemTray(Menu menu) {        
    	
    	MenuItem remove = new MenuItem(menu, SWT.NONE);
        remove.setImage(SystemTrayImageRegistry.getImage(SystemTrayImageRegistry.IMAGE_REMOVE_TRAY));
        remove.setText(Messages.SystemTrayManager_RemoveTray);
        remove.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
            	// Ends the tray for this run only: the option is left unchanged, handleSession
            	// hides the icon and restores the windows, then listeners are told.
            	showSession = false;
            	handleSession();
            	dispatchSessionEnableEvent();
                super.widgetSelected(e);
            }
        });
    	
        return remove;
    }
    
    /**
     * Adds the 'Close' menu item to the specified <code>menu</code>.
     * @param menu the menu to modify
     * @return the newly created menu item
     */
    private MenuItem addClose(Menu menu) {        
        MenuItem close = new MenuItem(menu, SWT.NONE);
        close.setImage(SystemTrayImageRegistry.getImage(SystemTrayImageRegistry.IMAGE_CLOSE));
        close.setText(Messages.SystemTrayManager_Close);
        close.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                restoreWindow();
                PlatformUI.getWorkbench().close();
            }
        });

        return close;
    }
    
    /**
     * Adds the 'Restore' menu item to the specified <code>menu</code>.
     * @param menu the menu to modify
     * @return the newly created menu item
     */
    private MenuItem addRestore(Menu menu) {
        MenuItem restore = new MenuItem(menu, SWT.NONE);
        restore.setImage(SystemTrayImageRegistry.getImage(SystemTrayImageRegistry.IMAGE_MAXIMIZE));
        restore.setText(Messages.SystemTrayManager_Restore);
        restore.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                restoreWindow();
            }
        });
        return restore;
    }

    /**
     * Adds the 'Minimize' menu item to the specified <code>menu</code>.
     * @param menu the menu to modify
     * @return the newly created menu item
     */
    private MenuItem addMinimize(Menu menu) {
    
        MenuItem minimize = new MenuItem(menu, SWT.NONE);
        minimize.setImage(SystemTrayImageRegistry.getImage(SystemTrayImageRegistry.IMAGE_MINIMIZE));
        minimize.setText(Messages.SystemTrayManager_Minimize);
        minimize.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                minimizeWindow();
            }
        });

        return minimize;
    }

    /**
     * Adds a separator line to the specified <code>menu</code>.
     * @param menu
     * @return the menu item created
     */
    private MenuItem addSeparator(Menu menu) {
        return new MenuItem(menu, SWT.SEPARATOR);
    }
    
    /**
     * Removes the specified <code>listener</code> from the list of listeners 
     * notified when the session enablement state changes.
     * @param listener the listener to remove.
     */
    public void removeSessionEnablementListener(ISessionEnablementListener listener) {
        sessionListeners.remove(listener);
    }
    
    /**
     * Adds the specified <code>listener</code> to the list of listeners 
     * notified when the session enablement state changes.
     * @param listener the listener to add.
     */
    public void addSessionEnablementListener(ISessionEnablementListener listener) {    
    	if (!sessionListeners.contains(listener)) {
    		sessionListeners.add(listener);
    	}
    }
    
    private void dispatchSessionEnableEvent() {
    	// Dispatch walks the list directly, so a listener must not add or remove listeners inside
    	// sessionEnableChanged, or the ArrayList iterator throws ConcurrentModificationException.
    	for (ISessionEnablementListener listener : sessionListeners) {
    		listener.sessionEnableChanged();
    	}
    }
    
    /**
     * Kept in one field so registerAsListener and unregisterAsListener add and remove the same
     * adapter instance.
     */
    private ShellAdapter shellAdapter = new ShellAdapter() {
        @Override
        public void shellIconified(ShellEvent e) {
            SystemTrayManager.this.shellIconified(e);
        }
    };
    
    public void shellIconified(ShellEvent e) {
    	
    	// Ignored while setWindowVisible runs and after the session was removed. A disposed tray
    	// item is cleared so later calls return early. Windows are hidden only when both options
    	// are on.
    	if (working || !showSession) {
    		return;
    	}
    	
    	if (trayItem == null || trayItem.isDisposed()) {
            trayItem = null;
            return;
        }
    	
        boolean isSystemTrayEnabled = SystemTrayOptionsManager.getInstance().getOption("SHOW_SYS_TRAY").getValue();
    	boolean minimizeTray = SystemTrayOptionsManager.getInstance().getOption("MIN_SYS_TRAY").getValue();
    	
    	if (isSystemTrayEnabled && minimizeTray) {
    		minimizeWindow();
    	}
    }
    
}
