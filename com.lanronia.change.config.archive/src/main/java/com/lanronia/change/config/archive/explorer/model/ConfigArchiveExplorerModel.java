/*
 * Keeps a lazily built tree for the archive explorer, where each datasource node of type
 * DATASOURCE maps through its ServerIdentifier's unique identifier to one top explorer node held
 * in rootMap. Children are produced on first request by ConfigArchiveNodePopulationFactory and
 * attached through add, which sets parent links and, when asked, tells every listener with an ADD
 * event. getChildren, hasChildren, isLoaded and getParent answer the viewer's questions from that
 * state. addArchives, removeArchives and update splice, remove or rebuild nodes under roots
 * already in rootMap, using getDatasourceNode to find the server a node belongs to.
 */
package com.lanronia.change.config.archive.explorer.model;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.config.archive.explorer.model.event.ConfigArchiveExplorerModelChangeEvent;
import com.lanronia.change.config.archive.explorer.model.event.IConfigArchiveExplorerModelChangeEvent;
import com.lanronia.change.config.archive.explorer.model.population.ConfigArchiveNodePopulationFactory;
import com.lanronia.change.config.archive.explorer.model.population.nodes.AbstractConfigArchiveExplorerNode;
import com.lanronia.change.config.archive.explorer.model.population.nodes.ConfigArchiveJobExplorerNode;
import com.lanronia.change.config.archive.explorer.model.population.nodes.ConfigArchiveVersionExplorerNode;
import com.lanronia.change.config.archive.explorer.model.population.nodes.IConfigArchiveExplorerNode;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.common.datasource.core.ETDatasourceEnum;
import com.lanronia.common.datasource.core.model.tree.IETDatasourceNode;
import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * ConfigArchiveExplorerModel
 */
public class ConfigArchiveExplorerModel implements IConfigArchiveExplorerModel {

  // Members =================================================================

  private HashMap<String, AbstractConfigArchiveExplorerNode> rootMap = 
      new HashMap<String, AbstractConfigArchiveExplorerNode>();
  /**
   * Listeners are called in the order added; the list does not reject duplicates, and remove drops
   * only the first matching entry.
   */
  private List<IConfigArchiveModelListener>  listeners               = 
      new ArrayList<IConfigArchiveModelListener>();

  /**
   * One mutable list shared by every call that returns it, so anything added to the result of
   * getChildren here would show up in later results too.
   */
  private static final Collection<IConfigArchiveExplorerNode> EMPTY_COLLECTION = 
      new ArrayList<IConfigArchiveExplorerNode>();

  // ConfigArchiveExplorerModel ==============================================

  /**
   * Constructor
   */
  public ConfigArchiveExplorerModel() {
    // Do nothing
  }

  /**
   * {@inheritDoc}
   * @see org.eclipse.jface.viewers.IContentProvider#dispose()
   */
  public void dispose() {
    // Do nothing
  }

  /**
   * {@inheritDoc}
   */
  public Collection<IConfigArchiveExplorerNode> getChildren(final Object parentElement) {

    // Kept for elements that are neither explorer nodes nor datasource nodes of type DATASOURCE.
    Collection<IConfigArchiveExplorerNode> children = EMPTY_COLLECTION;

    if (parentElement instanceof IETDatasourceNode) {
      // Datasource nodes need to be handled differently as they are
      // always root nodes but we have no root.
      IETDatasourceNode dsNode = (IETDatasourceNode)parentElement;
      if (dsNode.getType() == ETDatasourceEnum.DATASOURCE) {
        // The datasource node's data is an IETDatasource whose own data must be the
        // ServerIdentifier; any other type fails these casts.
        ServerIdentifier serverIdentifier = (ServerIdentifier)((IETDatasource)dsNode.getData()).getData();
        if (!isLoaded(parentElement)) {
          // First expansion populates the top node and registers it in rootMap through add, which
          // also fires an ADD event.
          children = populateChildren(serverIdentifier, true);
        } else {
          // A new one-element list wraps the stored top node, so callers never get rootMap's own
          // value as a collection.
          children = new ArrayList<IConfigArchiveExplorerNode>();
          children.add(rootMap.get(serverIdentifier.getUniqueIdentifier()));
        }
      }
    } else if (parentElement instanceof AbstractConfigArchiveExplorerNode) {
      // Explorer nodes track their own loaded flag; unloaded ones are filled by the population
      // factory and get their children set through add.
      if (!isLoaded(parentElement)) {
        children = populateChildren(parentElement, true);
      } else {
        AbstractConfigArchiveExplorerNode parent = (AbstractConfigArchiveExplorerNode)parentElement;
        children = parent.getChildren();
      }
    }
    return children;
  }

  /**
   * {@inheritDoc}
   */
  public boolean hasChildren(final Object element) {

    // A DATASOURCE node reports children without loading anything, so the viewer can show it as
    // expandable before the first getChildren call.
    if (element instanceof IETDatasourceNode) {
      // These can always have children if they are datasource nodes
      IETDatasourceNode dsNode = (IETDatasourceNode)element;
      if (dsNode.getType() == ETDatasourceEnum.DATASOURCE) {
        return true;
      }
      return false;
    } else if (element instanceof AbstractConfigArchiveExplorerNode) {
      AbstractConfigArchiveExplorerNode node = (AbstractConfigArchiveExplorerNode)element;
      return (node.hasChildren());
    } else {
      return false;
    }
  }

  /**
   * @param element the element whose parent is requested
   * @return the parent of an explorer node, or null
   */
  public Object getParent(final Object element) {
    // The parent of a top node is the ServerIdentifier set in add, not the datasource node;
    // datasource nodes and other objects give null.
    if (element instanceof AbstractConfigArchiveExplorerNode){
      return ((AbstractConfigArchiveExplorerNode)element).getParent();
    }
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public void addModelListener(final IConfigArchiveModelListener listener) {
    listeners.add(listener);
  }

  /**
   * {@inheritDoc}
   */
  public void removeModelListener(final IConfigArchiveModelListener listener){
    listeners.remove(listener);
  }

  /**
   * {@inheritDoc}
   */
  public boolean isLoaded(final Object element) {
    // Always root note so assume it was loaded if not a node
    boolean isLoaded = true;
    // A datasource node counts as loaded once rootMap holds an entry for its server's unique
    // identifier; objects of any other type count as loaded, so they are never populated.
    if (element instanceof IETDatasourceNode) {
      IETDatasourceNode dsNode = (IETDatasourceNode)element;
      if (dsNode.getType() == ETDatasourceEnum.DATASOURCE) {
        ServerIdentifier serverIdentifier = (ServerIdentifier)((IETDatasource)dsNode.getData()).getData();
        isLoaded = rootMap.get(serverIdentifier.getUniqueIdentifier()) != null; 
      }
    } else if (element instanceof AbstractConfigArchiveExplorerNode) {
      isLoaded = ((AbstractConfigArchiveExplorerNode)element).isLoaded();
    }
    return isLoaded;
  }
  
  public void add(final Collection<IConfigArchiveExplorerNode> children, final Object parent) throws IllegalArgumentException {
    add(children, parent, true);
  }
  
  /**
   * A ServerIdentifier parent takes exactly one child, which replaces any earlier rootMap entry
   * for that server; an explorer-node parent has its children replaced wholesale; for any other
   * parent only the event is sent.
   */
  private void add(final Collection<IConfigArchiveExplorerNode> children, final Object parent, final boolean sendEvents) throws IllegalArgumentException {
    if (parent instanceof ServerIdentifier) {
      ServerIdentifier serverIdentifier = (ServerIdentifier)parent;
      // Eclipse's Assert throws an AssertionFailedException when the collection does not hold
      // exactly one node.
      Assert.isTrue(children.size() == 1); // adding another DS here? Did not think so.
      AbstractConfigArchiveExplorerNode child = (AbstractConfigArchiveExplorerNode)children.iterator().next();
      rootMap.put(serverIdentifier.getUniqueIdentifier(), child);
      child.setParent(parent);
    } else if (parent instanceof AbstractConfigArchiveExplorerNode) {
      // Set children
      ((AbstractConfigArchiveExplorerNode)parent).setChildren(children);
      for (IConfigArchiveExplorerNode obj : children) {
        ((AbstractConfigArchiveExplorerNode)obj).setParent(parent);
      }
    }
    
    if (sendEvents) {
      // The event carries a map from the parent to its new children so listeners know which
      // element to refresh.
      Map<Object, Collection> parentMap = new HashMap<Object, Collection>();
      parentMap.put(parent, children);
      fireModelChangedEvent(new ConfigArchiveExplorerModelChangeEvent(
          IConfigArchiveExplorerModelChangeEvent.EventType.ADD, children, parentMap));
    }
  }

  /**
   * Populates the children of the specified parent and assigns them to it.
   * @param parent the parent to populate
   * @param sendEvents whether to notify listeners of the added children
   * @return the populated children
   */
  private Collection<IConfigArchiveExplorerNode> populateChildren(final Object parent, final boolean sendEvents) {
    // populate the children and add
    Collection<IConfigArchiveExplorerNode> childObjs = 
      ConfigArchiveNodePopulationFactory.getPopulation(parent).populateNodeChildren();
    // Assign the children
    add(childObjs, parent, sendEvents);
    // The returned collection is the same one handed to add, so callers see exactly what was
    // attached.
    return childObjs;
  }

  /**
   * Fire a model changed event.
   * @param event the event to send to all listeners
   */
  private void fireModelChangedEvent(
      final IConfigArchiveExplorerModelChangeEvent event) {
    // Listeners run synchronously on the caller's thread, each one before the next.
    for (IConfigArchiveModelListener listener : listeners) {
      listener.modelChanged(event);
    }
  }
  
  /**
   * Attaches new job nodes under their server's top node, skipping any node whose server cannot be
   * found, whose top node is not in rootMap, or whose top node has no children collection yet. For
   * example, two nodes from the same server give parentMap one key holding a list of both.
   */
  private void addArchives(final Collection<IConfigArchiveExplorerNode> nodes) {
    // Send event back to configured listeners
    Map<Object, Collection> parentMap = new HashMap<Object, Collection>();
    for (IConfigArchiveExplorerNode node : nodes) {
      ServerIdentifier serverIdentifier = getDatasourceNode(node);
      if (serverIdentifier == null) {
        continue; // skip this item
      }
      // get job to create
      ConfigurationArchiveJob modelObject = 
          (ConfigurationArchiveJob)node.getModelObject();
      // set ownership
      AbstractConfigArchiveExplorerNode rootNode = 
          rootMap.get(serverIdentifier.getUniqueIdentifier());
      if (rootNode == null) {
        continue; // skip this item if not yet initialized
      }
      Collection<IConfigArchiveExplorerNode> rootChildren = rootNode.getChildren();
      if (rootChildren == null) {
        continue; // skip this item if children have not yet been created
      }
      rootChildren.add(node);
      // Set the parent
      ((AbstractConfigArchiveExplorerNode)node).setParent(rootNode);
      
      // Add to parent map
      Collection childObjs = parentMap.get(rootNode);
      if (childObjs == null) {
        childObjs = new ArrayList<Object>();
        parentMap.put(rootNode, childObjs);
      }
      childObjs.add(node);
    }
    
    fireModelChangedEvent(new ConfigArchiveExplorerModelChangeEvent(
        IConfigArchiveExplorerModelChangeEvent.EventType.ADD, nodes, parentMap));
  }
  
  /**
   * A job node is removed from its server's top node; a version node is removed from the job node
   * whose job id matches the version's job. Only parents that are already loaded are changed and
   * reported, and a DELETE event is fired only if at least one node was removed.
   */
  private void removeArchives(final Collection<IConfigArchiveExplorerNode> nodes) {
    Collection<IConfigArchiveExplorerNode> nodesDeleted = new ArrayList<IConfigArchiveExplorerNode>();
    Map<Object, Collection> affectedObjects = new HashMap<Object, Collection>();
    
    for (IConfigArchiveExplorerNode node : nodes) {
      ServerIdentifier serverIdentifier = getDatasourceNode(node);
      AbstractConfigArchiveExplorerNode rootNode = null;
      if (node instanceof ConfigArchiveJobExplorerNode) {
        // get job to delete
        rootNode = rootMap.get(serverIdentifier.getUniqueIdentifier());
      } else if (node instanceof ConfigArchiveVersionExplorerNode) {
        ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion) node.getModelObject();
        ConfigurationArchiveJob job = version.getConfigArchiveJob();
        // The job id is the only key used to match the version to its job node among the top
        // node's children.
        int jobId = job.getJobId();
        // find the matching job node
            Collection<IConfigArchiveExplorerNode> nodeChildren = 
            rootMap.get(serverIdentifier.getUniqueIdentifier()).getChildren();
        Iterator iterator = nodeChildren.iterator();
        while (iterator.hasNext()) {
          IConfigArchiveExplorerNode jobNode = (IConfigArchiveExplorerNode)iterator.next();
          // Every child of a top node is expected to be a job node; anything else fails the
          // assertion.
          Assert.isTrue(jobNode instanceof ConfigArchiveJobExplorerNode);
          if (jobId == ((ConfigurationArchiveJob)jobNode.getModelObject()).getJobId()) {
            rootNode = (ConfigArchiveJobExplorerNode)jobNode;
            break;
          }
        }
      }
      // Fails when no parent was found, for example a version whose job id matches no loaded job
      // node.
      Assert.isNotNull(rootNode);
      if ((rootNode != null) && rootNode.isLoaded()) {
        // remove from children
        Collection nodeChildren = rootNode.getChildren();
          if ((nodeChildren != null) && !nodeChildren.isEmpty()) {
            nodeChildren.remove(node);
          }
        
        // add to list
        nodesDeleted.add(node);
        Collection affectedList = affectedObjects.get(rootNode);
        if (affectedList == null) {
          affectedList = new ArrayList<Object>();
          affectedObjects.put(rootNode, affectedList);
        }
        affectedList.add(node);
      }

    }
    if (!nodesDeleted.isEmpty()) {
      fireModelChangedEvent(new ConfigArchiveExplorerModelChangeEvent(
          IConfigArchiveExplorerModelChangeEvent.EventType.DELETE, nodesDeleted, affectedObjects));
    }
  }
  
  /**
   * Finds a node's server in two ways: through the job's datasource item, whose unique identifier
   * keys rootMap and whose top node's parent is the ServerIdentifier set by add; otherwise by
   * following parent links upward.
   */
  private ServerIdentifier getDatasourceNode(final IConfigArchiveExplorerNode node) {
    if (node.getModelObject() instanceof ConfigurationArchiveJob) {
      ConfigurationArchiveJob job = (ConfigurationArchiveJob)node.getModelObject();
      if (job.getSourceItem() instanceof ChangeJobDatasourceItem) {
        ChangeJobDatasourceItem item = 
            (ChangeJobDatasourceItem)job.getSourceItem();
        // get the root node, whose parent is the server identifier
        AbstractConfigArchiveExplorerNode rootNode = rootMap.get(item.getUniqueIdentifier());
        if (rootNode != null) {
          return (ServerIdentifier)rootNode.getParent();
        }
      }
    }
    // walk up the parents until the server identifier is reached
    Object parentNode = ((AbstractConfigArchiveExplorerNode)node).getParent();
    // Every parent on the way up is cast to an explorer node, so the chain must contain only
    // explorer nodes until the ServerIdentifier.
    while (parentNode != null && !(parentNode instanceof ServerIdentifier)) {
      parentNode = ((AbstractConfigArchiveExplorerNode)parentNode).getParent();
    }
    if (parentNode instanceof ServerIdentifier) {
      return (ServerIdentifier)parentNode;
    }
    // Reached when the parent chain ends in null before any ServerIdentifier.
    return null;
  }
  
  /**
   * Rebuilds the whole child list of each node's top node without ADD events, then fires one
   * MODIFY event per node. Two nodes under the same server therefore cause two rebuilds and two
   * MODIFY events.
   */
  private void update(final Collection<IConfigArchiveExplorerNode> nodes) {
    for (IConfigArchiveExplorerNode node : nodes) {
      ServerIdentifier serverIdentifier = getDatasourceNode(node);
      
      // find the root node and repopulate its children
      AbstractConfigArchiveExplorerNode rootNode = rootMap.get(serverIdentifier.getUniqueIdentifier());
      // A server whose top node was never loaded has nothing to refresh.
      if (rootNode == null) {
        continue; // skip this item if not yet initialized
      }
      
      // populate children
      final Collection<IConfigArchiveExplorerNode> children = 
          populateChildren(rootNode, false);
      
      // send event
      Map<Object, Collection> parentMap = new HashMap<Object, Collection>();
      parentMap.put(rootNode, children);
      fireModelChangedEvent(new ConfigArchiveExplorerModelChangeEvent(
          IConfigArchiveExplorerModelChangeEvent.EventType.MODIFY, children, parentMap));
    }
  }

}
