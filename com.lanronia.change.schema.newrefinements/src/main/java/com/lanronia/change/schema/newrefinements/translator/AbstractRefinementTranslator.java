/*
 * Turns a user's refinement tree into population filters for comparing source and target.
 * generateFilters walks the tree from a node and, for each visible selected type node, calls the
 * subclass hooks addIdentifierFilter or addSetFilter; the protected helpers build the filters
 * those hooks need. addDependencyFilters repopulates the selected objects from the source with a
 * translator that asks only for constraints, and passes each result to an overridable hook. The
 * manager supplies the source and its server, and the list of server-level types is fetched once
 * and kept for later calls.
 */
package com.lanronia.change.schema.newrefinements.translator;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.common.util.TypeValidator;
import com.lanronia.change.schema.emf.jobs.errorhandling.SchemaErrorObserverImpl;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.population.util.PopulationUtils;
import com.lanronia.change.schema.newrefinements.population.util.RefinementNodeUtil;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.CollectionUtils;
import com.lanronia.dbobject.core.ExecutableCollection;
import com.lanronia.dbobject.facilities.objectpopulation.DBPopulation;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.FilterFactory;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.SetFilter;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.FactoryObjectRoot;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.ObjectTypeElement;
import com.lanronia.dbobject.translator.FactoryTranslator;
import com.lanronia.dbobject.translator.Translator;
import com.lanronia.dbobject.translator.properties.EnumTableProperties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class AbstractRefinementTranslator {
    /**
     * Supplies the source job item and server identifier that every population and type check here
     * reads.
     */
    protected IRefinementManager manager;

    /**
     * Cached server-level types of the source server; stays null until isServerLevel first finds
     * them.
     */
    private List<ObjectTypeElement> serverTypes;

    public AbstractRefinementTranslator(IRefinementManager manager) {
        this.manager = manager;
    }

    /**
     * Generates the filters necessary to compare the source and the target based
     * on what the user selected.
     * @param node
     */
    protected void generateFilters(final RefinementNode node) {
        // A node whose scope is NONE, or that is hidden, is skipped with its whole subtree, so
        // nothing below it gets a filter.
        if (node.getScope() != EnumTreeNodeScope.NONE && node.isVisible()) {
            if (node.getType() == EnumRefinementNodeType.TYPE) {
                boolean isServerLevel = isServerLevel(node.getObjectIdentifier().getType_());
                // Server-level types get filters only if the edition allows archiving or comparing
                // server objects; other types always pass this check.
                if (!isServerLevel || (EditionManager.isAllowed(EFeature.ARCHIVE_SERVER_OBJECTS) ||
                                       EditionManager.isAllowed(EFeature.COMPARE_SERVER_OBJECTS))) {
                    // ALL selects every object of the type and SPECIFIC only the chosen children;
                    // any other scope adds nothing.
                    if (node.getScope() == EnumTreeNodeScope.ALL) {
                        addIdentifierFilter(node);
                    } else if (node.getScope() == EnumTreeNodeScope.SPECIFIC) {
                        addSetFilter(node, isServerLevel);
                    }
                }
            } else {
                // Any node other than a TYPE node only passes the walk on to its children.
                for (RefinementNode child : node.getChildren()) {
                    generateFilters(child);
                }
            }
        }
    }

    protected boolean isServerLevel(EnumObjectType type) {
        // If the lookup returns null, as it does when the source has no server identifier, the
        // field stays null and the next call asks again.
        if (serverTypes == null) {
            serverTypes = RefinementNodeUtil.getServerTypes(manager.getSourceServerIdentifier());
        }
        if (serverTypes != null && serverTypes.contains(new ObjectTypeElement(type))) {
            return true;
        }
        return false;
    }

    /**
     * Application specific method used to add an filter for the specified
     * treenode.
     * @param node
     */
    protected abstract void addIdentifierFilter(final RefinementNode node);

    /**
     * Application specific method used to add an filter for the specified
     * treenode.
     * @param node
     * @param isServerLevel if the type is a server level type.
     */
    protected abstract void addSetFilter(final RefinementNode node, boolean isServerLevel);

    /**
     * @param objectId
     * @return filterObjectIdentifier of Filter type
     */
    protected Filter getIdentifierFilter(final ObjectIdentifier objectId) {
    	// Only type, catalog and schema are copied and the name is left unset, so the filter is
    	// not tied to the node's own object name.
    	ObjectIdentifier filterObjectId = GenericFactory.eINSTANCE.createObjectIdentifier();
    	filterObjectId.setType_(objectId.getType_());
    	filterObjectId.setCatalog(objectId.getCatalog());
    	filterObjectId.setSchema(objectId.getSchema());
    	Filter filter = FilterFactory.create(filterObjectId);
    	return filter;
    }
    
  /**
   * Builds one entry per child whose scope is not NONE; a node with no such children yields a
   * filter over an empty collection.
   */
  protected SetFilter getSetFilter(RefinementNode node, boolean isServerLevel) {
      Collection<ObjectRoot> objectRoots = new ArrayList<ObjectRoot>();
      for (RefinementNode child : node.getChildren()) {
          if (child.getScope() != EnumTreeNodeScope.NONE) {
              ObjectRoot objectRoot = FactoryObjectRoot.create(child.getObjectIdentifier().getType_());
              objectRoot.setObjectIdentifier(getSetFilterObjectId(child.getObjectIdentifier(), isServerLevel));
              objectRoots.add(objectRoot);
          }
      }
      // Every entry is filtered under the parent node's catalog.
      SetFilter filter = FilterFactory.create(objectRoots, node.getObjectIdentifier().getCatalog());
      return filter;
  }

  /**
   * Server-level identifiers keep only type and name, with every other field left unset; other
   * identifiers are cloned whole.
   */
  private ObjectIdentifier getSetFilterObjectId(ObjectIdentifier objectId, boolean isServerLevel) {
      ObjectIdentifier setFilterObjectId;
      if (isServerLevel) {
    	  setFilterObjectId = GenericFactory.eINSTANCE.createObjectIdentifier();
    	  setFilterObjectId.setType_(objectId.getType_());
    	  setFilterObjectId.setName(objectId.getName());
      } else {
    	  setFilterObjectId = (ObjectIdentifier)objectId.clone();
      }
      return setFilterObjectId;
  }

  /**
   * Used to generate dependencies on the selection of objects. For the
   * population the dependencies gathered include: <br>
   * <br>
   * <li>CHECK CONSTRAINT
   * <li>LOGICAL PRIMARY KEY CONSTRAINT
   * <li>LOGICAL FOREIGN KEY CONSTRAINT
   * <li>PRIMARY KEY CONSTRAINT
   * <li>UNIQUE KEY CONSTRAINT
   * <li>FOREIGN KEY CONSTRAINT
   * @param node
   */
  protected void addDependencyFilters(RefinementNode node) {
      // Example: a node with three children, one of them with scope NONE, sends two roots to the
      // population, and each object it returns reaches the hook below.
      Collection<ObjectRoot> objectRoots = getObjectRoots(node);

		for (Iterator<ObjectRoot> iterator = populateDependencies(node.getObjectIdentifier(), objectRoots); iterator.hasNext();) {
			ObjectRoot objectRoot = iterator.next();
			addDependencyFilters(objectRoot);
		}
  }

  /**
   * Application specific method used to add an filter for the specified object.
   * @param objectRoot
   */
  protected void addDependencyFilters(ObjectRoot objectRoot) {

  }

  /**
   * Checks the type against the server type of the source's server identifier.
   */
  protected boolean isValidType(EnumObjectType type) {
      return TypeValidator.isValidType(type, ChangeEMFUtil.getServerId(manager.getSource()).getServerType());
  }

  /**
   * When the type is not server-level, the caller's collection goes to the filter as is; only
   * server-level roots are rebuilt into a new list with stripped identifiers.
   */
  protected SetFilter getSetFilter(String catalog, Collection<ObjectRoot> objectRoots, boolean isServerLevel) {
      Collection<ObjectRoot> objects = objectRoots;
      if (isServerLevel) {
          objects = new LinkedList<ObjectRoot>();
          for (ObjectRoot objectRoot : objectRoots) {
              ObjectRoot object = FactoryObjectRoot.create(objectRoot.getObjectIdentifier().getType_());
              object.setObjectIdentifier(getSetFilterObjectId(objectRoot.getObjectIdentifier(), isServerLevel));
              objects.add(object);
          }
      }
      SetFilter filter = FilterFactory.create(objects, catalog);
      return filter;
  }

  /**
   * Linear scan using ObjectIdentifier.equals; every element in the filter's collection must be an
   * ObjectRoot, or the cast fails.
   */
  protected boolean containsObject(SetFilter filter, ObjectIdentifier objectId) {
      for (Object element : filter.getCollection()) {
          final ObjectIdentifier existingId = ((ObjectRoot) element).getObjectIdentifier(); 
          if (objectId.equals(existingId)) {
              return true;
          }
      }
      return false;
  }

  /**
   * Wraps a clone of each selected child's identifier rather than the tree's own identifier
   * object.
   */
  private Collection<ObjectRoot> getObjectRoots(RefinementNode node) {
      Collection<ObjectRoot> objectRoots = new LinkedList<ObjectRoot>();
      for (RefinementNode child : node.getChildren()) {
          if (child.getScope() != EnumTreeNodeScope.NONE) {
              ObjectIdentifier objectId = (ObjectIdentifier)child.getObjectIdentifier().clone();
              objectRoots.add(FactoryObjectRoot.create(objectId));
          }
      }
      return objectRoots;
  }

  private Iterator<ObjectRoot> populateDependencies(ObjectIdentifier objectId, Collection<ObjectRoot> objectRoots) {
      ServerIdentifier serverId = ChangeEMFUtil.getServerId(manager.getSource());
      // The node's catalog is set on the server identifier before the translator is built from it.
      serverId.setCatalog(objectId.getCatalog());
      // The population comes from the source item, whether a live data source or a schema archive;
      // the observer and translator are set on it before populate is called.
      DBPopulation population = PopulationUtils.buildDBPopulation(manager.getSource(), objectId, false);
      population.addErrorObserver(new SchemaErrorObserverImpl());
      population.setTranslator(getTranslator(serverId, objectId.getType_()));
      Filter filter = FilterFactory.create(objectRoots, objectId.getCatalog());
      // Populates with ATTRIBUTES_USED_BY over a single filter holding the selected roots, and
      // returns the result's iterator rather than a collected list.
      ExecutableCollection executableCollection = population.populate(CollectionUtils.createLinkedList(filter),
          EnumPopulationType.ATTRIBUTES_USED_BY);
      return executableCollection.iterator();
	}

	private Translator getTranslator(ServerIdentifier serverId, EnumObjectType type) {
		Translator translator = FactoryTranslator.create(serverId, type);
		// All requested properties are cleared first, so the translator asks for the six
		// constraint kinds below and nothing else.
		translator.clearAllRequestedProperties();

		translator.setRequestedProperty(EnumTableProperties.CheckConstraints);
		translator.setRequestedProperty(EnumTableProperties.ForeignKeyConstraints);
		translator.setRequestedProperty(EnumTableProperties.LogicalPrimaryKeyConstraints);
		translator.setRequestedProperty(EnumTableProperties.LogicalForeignKeyConstraints);
		translator.setRequestedProperty(EnumTableProperties.PrimaryKeyConstraints);
		translator.setRequestedProperty(EnumTableProperties.UniqueKeyConstraints);

		return translator;
	}
}
