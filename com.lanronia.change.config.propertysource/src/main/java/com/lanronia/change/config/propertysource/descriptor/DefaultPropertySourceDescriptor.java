/*
 * Reads contributions to one extension point once, at construction, and keeps a lazy cache for
 * each element keyed by its source identifier. Elements missing a display name, source identifier
 * or class attribute are logged and skipped, and a later element with the same identifier replaces
 * an earlier one. Each lookup goes through the cache, which creates the contributed class on first
 * request and initializes it with the shared connection service, display name and identifier. A
 * source that fails to load shows up as null in the lookups.
 */
package com.lanronia.change.config.propertysource.descriptor;

import com.lanronia.change.config.propertysource.api.IConnectionService;
import com.lanronia.change.config.propertysource.api.IDatasourceIdentifier;
import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.util.NLS;

/**
 * Defines the layout of the property source provider
 *
 */
class DefaultPropertySourceDescriptor implements IPropertySourceDescriptor {
  private static final Logger LOG = Logger.getLogger(DefaultPropertySourceDescriptor.class);  
  /**
   * Keyed by source identifier; filled only during construction, so extensions added later are not
   * seen.
   */
  private Map<String, DefaultPropertySourceDescriptor.PropertySourceExtensionCache> identifierToSourceMap = null;
  /**
   * Shared by every property source this descriptor creates; it is handed to each source's init.
   */
  private IConnectionService service = null;

  /**
   * 
   * @param service the connection service needed to create the property sources
   */
  public DefaultPropertySourceDescriptor(IConnectionService service) {
      
    // Checked only with assertions enabled; a null service would otherwise reach each source's
    // init.
    assert service != null;
    this.service = service;
    // The map must exist before initializePropertySourceCache runs, because cacheSource writes
    // into it.
    identifierToSourceMap = new HashMap<String, DefaultPropertySourceDescriptor.PropertySourceExtensionCache>();
    
    // cache extension information from extension point
    initializePropertySourceCache();
  }
  

  /**
   * Initializes extension point cache 
   */
  private void initializePropertySourceCache() {
    IExtensionRegistry reg = Platform.getExtensionRegistry();
    IExtensionPoint ep = reg.getExtensionPoint("com.lanronia.change.config.propertysource.contribution");
    // If the extension point is not registered and assertions are off, the loop below throws a
    // NullPointerException.
    assert ep != null;          
    for(IExtension currentExtension : ep.getExtensions()) {
      IConfigurationElement[] sources = currentExtension.getConfigurationElements();
      if(sources != null) {
        for(IConfigurationElement source : sources) {
          cacheSource(source);
        }
      }
    }
  }
  
  /**
   * Registers one element without loading its class; loading is deferred until a source is
   * requested.
   */
  private void cacheSource(IConfigurationElement source) {
    String displayName = source.getAttribute("display-name");
    String sourceIdentifier = source.getAttribute("source-identifier");
    String className = source.getAttribute("class");
    ((IExtension)source.getParent()).getNamespaceIdentifier();
    if(displayName == null || sourceIdentifier == null || className == null) {
      // className may be null here, since any of the three missing attributes leads to this
      // branch.
      LOG.error(NLS.bind(Messages.DefaultPropertySourceDescriptor_INVALID_EXTENSION_POINT_ERROR, className));
      return;
    }
    DefaultPropertySourceDescriptor.PropertySourceExtensionCache cache = new PropertySourceExtensionCache(source, displayName, sourceIdentifier);
    // put overwrites, so among duplicate identifiers the element read last wins.
    identifierToSourceMap.put(sourceIdentifier, cache);
  }
  
  /**
   * Returns a set of all of the available property sources
   */
  public Set<IConfigurationPropertySource> getAllConfigurationPropertySources() {
    Set<IConfigurationPropertySource> sources = new HashSet<IConfigurationPropertySource>();
    for(DefaultPropertySourceDescriptor.PropertySourceExtensionCache cache : identifierToSourceMap.values()) {
      // Loads every source not yet created; a failed load adds null, which the HashSet keeps as a
      // single element.
      sources.add(cache.getConfigurationPropertySource());      
    }
    return sources;
  }

  /**
   * Given the source identifier returns the property source described by that identifier
   */
  public IConfigurationPropertySource getConfigurationPropertySource(String sourceIdentifier) {    
    // Returns null for a null or unknown identifier, and also when the source cannot be loaded.
    if(sourceIdentifier != null && identifierToSourceMap.containsKey(sourceIdentifier)) {
      return identifierToSourceMap.get(sourceIdentifier).getConfigurationPropertySource();
    }
    return null;
  }

  public Set<IConfigurationPropertySource> getSupportedConfigurationPropertySources(
      IDatasourceIdentifier identifier) {
    Set<IConfigurationPropertySource> sources = new HashSet<IConfigurationPropertySource>();    
    // A null identifier gives an empty set without loading any source.
    if(identifier != null) {
      for(DefaultPropertySourceDescriptor.PropertySourceExtensionCache cache : identifierToSourceMap.values()) {
        IConfigurationPropertySource source = cache.getConfigurationPropertySource();
        // Null skips sources that failed to load; isSupported then decides per source, and the
        // archive source always answers false.
        if(source != null && source.isSupported(identifier)) {
          sources.add(source);
        }
      }
      return sources;
    } else {
      return sources;
    }
  }

  /**
   * Non-static inner class so it can use the outer LOG and service.
   */
  class PropertySourceExtensionCache {
    private IConfigurationElement element = null;
    private String displayName = null;
    private String sourceIdentifier = null;
    /**
     * Stays null until the first successful load, then the same instance is returned on every
     * later call.
     */
    private IConfigurationPropertySource source = null;
    
    /**
     * Constructor for the property source extension point cache.
     * @param element the source element
     * @param displayName the name of the source describing it to end users
     * @param sourceIdentifier the source identifier
     */
    public PropertySourceExtensionCache(IConfigurationElement element,
        String displayName, String sourceIdentifier) {
      assert element != null;
      assert displayName != null;
      assert sourceIdentifier != null;
      this.element = element;
      this.displayName = displayName;
      this.sourceIdentifier = sourceIdentifier;
    }    
    
    public String getDisplayName() {
      return displayName;
    }
  
    public String getSourceidentifier() {
      return sourceIdentifier;
    }
    
    public IConfigurationPropertySource getConfigurationPropertySource() {
      if(source == null) {
        try {
          // Creates the class named in the element's class attribute; if this throws, source stays
          // null, so the next call retries and logs again.
          source = (IConfigurationPropertySource) element.createExecutableExtension("class");
          // init runs once, right after creation and before the source is handed out.
          source.init(service, displayName, sourceIdentifier);
        } catch(CoreException e) {
          LOG.error(Messages.bind(Messages.DefaultPropertySourceDescriptor_PROPERTY_SOURCE_LOAD_FAILED_MESSAGE, element.getAttribute("class")), e);
          return null;
        }
      }
      return source;
    }
  }
}
