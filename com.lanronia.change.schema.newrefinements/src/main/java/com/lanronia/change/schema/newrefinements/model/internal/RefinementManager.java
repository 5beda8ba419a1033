/*
 * Holds a refinement model of three trees (owners, types and instances) for a source job item and,
 * for comparison jobs, a list of targets. It builds the trees on request and relays selection
 * changes between tree controllers and listeners. A full populate resolves the source server
 * identifier, rebuilds the owner, type and instance trees in turn through population factories,
 * and applies the selector. It then notifies selected-types listeners, population listeners with
 * FINISH, and the dirty listener. Tree controllers come lazily from extension points through
 * ExtensionPointLoader, and changing the source or targets drops cached server identifiers and the
 * populated flag.
 */
package com.lanronia.change.schema.newrefinements.model.internal;

import com.lanronia.change.common.editor.util.IDirtyStateListener;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.emf.jobs.model.refinements.util.OldRefinementsImporter;
import com.lanronia.change.schema.newrefinements.ExtensionPointLoader;
import com.lanronia.change.schema.newrefinements.IInstanceTreeController;
import com.lanronia.change.schema.newrefinements.IInstanceTreeControllerFactory;
import com.lanronia.change.schema.newrefinements.IOwnerTreeController;
import com.lanronia.change.schema.newrefinements.ITypeTreeController;
import com.lanronia.change.schema.newrefinements.model.IEnableListener;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.model.ISelectedTypesListener;
import com.lanronia.change.schema.newrefinements.model.selector.IRefinementSelector;
import com.lanronia.change.schema.newrefinements.model.selector.RefinementSelectorFactory;
import com.lanronia.change.schema.newrefinements.population.IPopulationListener;
import com.lanronia.change.schema.newrefinements.population.PopulationEvent;
import com.lanronia.change.schema.newrefinements.population.internal.IPopulator;
import com.lanronia.change.schema.newrefinements.population.internal.instance.InstancePopulationFactory;
import com.lanronia.change.schema.newrefinements.population.internal.owner.OwnerPopulationFactory;
import com.lanronia.change.schema.newrefinements.population.internal.type.TypePopulationFactory;
import com.lanronia.change.schema.newrefinements.population.util.RefinementNodeUtil;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.ems.connection.ConnectException;
import com.lanronia.ems.connection.InvalidConnectionParamsException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.emf.ecore.resource.Resource;

public class RefinementManager implements IRefinementManager
{
    /** logger */
    private static final Logger LOG = Logger.getLogger(RefinementManager.class);

    /**
     * Every tree getter and each populate step goes through this field, so it must be set before
     * they run; setModel replaces it without repopulating.
     */
    private RefinementModel                       model;

    private ChangeJobItem<?>                      source;
    /**
     * Cache for getSourceServerIdentifier: null means not yet resolved, resolution failed, or
     * setSource cleared it.
     */
    private ServerIdentifier                      sourceServerIdentifier;

    private List<ChangeJobItem<?>>                targets;
    /**
     * Built once by getTargetServerIdentifiers and reset to null by setTargets; unreachable
     * targets are left out, so it can be shorter than targets.
     */
    private List<ServerIdentifier>                targetServerIdentifiers;

    /**
     * Guards only the test-and-set of isPopulating at the start of populate; the flag is cleared
     * later without the lock.
     */
    private Object                                populationLock  = new Object();
    /**
     * volatile so that isPopulating() called from another thread sees the writes made by the
     * populating thread.
     */
    private volatile boolean                      isPopulating;
    /**
     * Set true only at the end of a full populate; setSource and setTargets reset it to false.
     */
    private boolean                               isPopulated     = false;

    /**
     * Eclipse ListenerList ignores a listener that is already registered, and notification loops
     * over the array from getListeners, so adding or removing a listener during a notification
     * does not disturb the loop.
     */
    private ListenerList                          populationListeners = new ListenerList();

    private ListenerList                          selectedTypesListeners = new ListenerList();

    /**
     * Applied by select() after each full populate; setSource always drops it and setTargets drops
     * it unless it is the default selector, which leaves selection off until setSelector is
     * called.
     */
    private IRefinementSelector                   selector;

    /**
     * Raised by every notifyDirtyStateChanged call and lowered only by save(Resource).
     */
    private boolean                               dirty = false;

    private IDirtyStateListener                   dirtyListener;

    /**
     * Must be set before notifyEnableChanged, which calls it directly.
     */
    private IEnableListener                       enableListener;

    /**
     * Built with this manager so that the owner and type controllers it creates are initialised
     * against it.
     */
    private ExtensionPointLoader                  extensionPointLoader;

    private IOwnerTreeController                  ownerTreeController;
    private ITypeTreeController                   typeTreeController;
    /**
     * The controller last handed out by getInstanceTreeController; owner and type tree changes are
     * forwarded to it.
     */
    private IInstanceTreeController               instanceTreeController;
    private IInstanceTreeControllerFactory        instanceTreeControllerFactory;
    /**
     * Instance controllers keyed by view mode, with TRUE for viewByType; both entries are created
     * on the first getInstanceTreeController call.
     */
    private Map<Boolean, IInstanceTreeController> controllers;

    /**
     * Archive jobs supply no targets, so targets stays null and getTargetServerIdentifiers yields
     * an empty list.
     */
    public RefinementManager(final SchemaArchiveJob archiveJob)
    {
        this.model = archiveJob.getNewrefinementModel();
        this.source = archiveJob.getSourceItem();

        extensionPointLoader = new ExtensionPointLoader(this);
        // The selector built here from an OldRefinementsImporter over the job runs after each full
        // populate unless it is replaced or dropped.
        selector = RefinementSelectorFactory.getRefinementSelector(this, new OldRefinementsImporter(archiveJob));
    }

    /**
     * constructor
     */
    public RefinementManager(final SchemaComparisonJob comparisonJob)
    {
        this.model = comparisonJob.getNewrefinementModel();
        this.source = comparisonJob.getSourceItem();
        // Unlike the archive constructor, this one also takes the job's target items.
        this.targets = comparisonJob.getTargetItems();

        extensionPointLoader = new ExtensionPointLoader(this);
        selector = RefinementSelectorFactory.getRefinementSelector(this, new OldRefinementsImporter(comparisonJob));
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#getOwnerTree()
     */
    @Override
    public RefinementNode getOwnerTree()
    {
        // Reads through the model on each call, so after a populate it returns the newly built
        // tree.
        return model.getOwnerTree();
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#getTypeTree()
     */
    @Override
    public RefinementNode getTypeTree()
    {
        return model.getTypeTree();
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#getInstanceTree()
     */
    @Override
    public RefinementNode getInstanceTree()
    {
        return model.getInstanceTree();
    }

    @Override
    public IOwnerTreeController getOwnerTreeContoller()
    {
        // Loaded on first request and cached; if loading yields null, the next call tries again.
        if (ownerTreeController == null)
        {
            ownerTreeController = loadOwnerTreeExtensionPoint();
        }

        return ownerTreeController;
    }

    @Override
    public ITypeTreeController getTypeTreeController()
    {
        // Same lazy loading as the owner tree controller.
        if (typeTreeController == null)
        {
            typeTreeController = loadTypeTreeExtensionPoint();
        }

        return typeTreeController;
    }

    @Override
    public IInstanceTreeController getInstanceTreeController(final boolean viewByType)
    {
        // The factory field doubles as the first-call flag: once it is set, both controllers are
        // in the map and later calls only look one up.
        if (instanceTreeControllerFactory == null)
        {
            instanceTreeControllerFactory = loadInstanceTreeExtensionPoint();

            controllers = new HashMap<Boolean, IInstanceTreeController>();

            // Both view modes get a controller initialised with this manager, so switching views
            // never recreates them.
            IInstanceTreeController treeController = instanceTreeControllerFactory.create(true);
            treeController.init(this);
            controllers.put(Boolean.TRUE, treeController);

            treeController = instanceTreeControllerFactory.create(false);
            treeController.init(this);
            controllers.put(Boolean.FALSE, treeController);
        }

        // viewByType autoboxes to the map key, and the chosen controller becomes the target for
        // later owner and type tree notifications.
        instanceTreeController = controllers.get(viewByType);
        return instanceTreeController;
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#getSource()
     */
    @Override
    public ChangeJobItem<?> getSource()
    {
        return source;
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#setSource(com.lanronia.change.common.jobs.model.ChangeJobItem)
     */
    @Override
    public void setSource(final ChangeJobItem<?> source)
    {
        this.source = source;
        // Everything derived from the old source is dropped: the identifier is resolved again on
        // next access, the trees count as unpopulated, and the selector is removed whatever its
        // kind.
        sourceServerIdentifier = null;
        isPopulated = false;
        selector = null;
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#setTargets(java.util.List)
     */
    @Override
    public void setTargets(final List<ChangeJobItem<?>> targets)
    {
        this.targets = targets;
        targetServerIdentifiers = null;
        isPopulated = false;

        // Unlike setSource, a default selector survives a change of targets; any other selector is
        // dropped.
        if (selector != null && !selector.isDefaultSelector())
        {
            selector = null;
        }
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#getSourceServerIdentifier()
     */
    @Override
    public ServerIdentifier getSourceServerIdentifier()
    {
        // Resolved lazily and cached; a connect or parameter failure is logged and leaves the
        // cache null, so each later call retries, and with no source the result is null.
        if (sourceServerIdentifier == null)
        {
            if (getSource() != null)
            {
                try
                {
                    sourceServerIdentifier = ChangeEMFUtil.getServerIdentifier(getSource());
                }
                catch (final ConnectException e)
                {
                    LOG.error(Messages.bind(Messages.RefinementManager_CannotConnect, source.getName()), e);
                }
                catch (final InvalidConnectionParamsException e)
                {
                    LOG.error(Messages.bind(Messages.RefinementManager_CannotConnect, source.getName()), e);
                }
            }
        }

        return sourceServerIdentifier;
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#getTargets()
     */
    @Override
    public List<ChangeJobItem<?>> getTargets()
    {
        return targets;
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#getTargetServerIdentifiers()
     */
    @Override
    public List<ServerIdentifier> getTargetServerIdentifiers()
    {
        // Example: three targets with the second unreachable give a two-element list, so positions
        // here need not match getTargets(); with no targets the list is empty but still cached.
        if (targetServerIdentifiers == null)
        {
            targetServerIdentifiers = new ArrayList<ServerIdentifier>();

            if (getTargets() != null)
            {
                for (final ChangeJobItem<?> target : getTargets())
                {
                    try
                    {
                        targetServerIdentifiers.add(ChangeEMFUtil.getServerIdentifier(target));
                    }
                    catch (final ConnectException e)
                    {
                        LOG.error(Messages.bind(Messages.RefinementManager_CannotConnect, target.getName()), e);
                    }
                    catch (final InvalidConnectionParamsException e)
                    {
                        LOG.error(Messages.bind(Messages.RefinementManager_CannotConnect, target.getName()), e);
                    }
                }
            }
        }

        return targetServerIdentifiers;
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#setModel(com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel)
     */
    @Override
    public void setModel(final RefinementModel model)
    {
        this.model = model;
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#populate()
     */
    @Override
    public void populate()
    {
        synchronized (populationLock)
        {
            // A caller arriving while another populate runs returns at once instead of waiting.
            if (isPopulating)
            {
                return;// an earlier request is already running
            }

            isPopulating = true;
        }

        // Without a source identifier nothing can be read, so the flag is released before any
        // START event is sent and isPopulated keeps its old value.
        if (getSourceServerIdentifier() == null)
        {
            isPopulating = false;
            return;
        }

        notifyPopulationEvent(new PopulationEvent(PopulationEvent.PopulationEventType.START));

        // Each step catches and logs its own exception, so a failed tree keeps its previous value
        // in the model and the later steps still run.
        populateOwners();
        populateTypes();
        populateInstances();

        // The flags change before selection and notifications, so listeners reacting to FINISH see
        // isPopulating false and isPopulated true.
        isPopulating = false;
        isPopulated = true;

        // Selected types are read from the type tree after the selector has run, so listeners
        // receive the selection it applied.
        select();

        notifySelectedTypesChanged(RefinementNodeUtil.getSelectedTypes(getTypeTree()));

        notifyPopulationEvent(new PopulationEvent(PopulationEvent.PopulationEventType.FINISH));

        // Any populate that gets this far marks the manager dirty, even if the trees came out
        // unchanged.
        notifyDirtyStateChanged();
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#populate(com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode[])
     */
    @Override
    public void populate(final RefinementNode... nodes)
    {
        try
        {
            // Fills only the given nodes: it takes no lock, sends no population events and does
            // not change isPopulating or isPopulated.
            final IPopulator populator = InstancePopulationFactory.getNodePopulator(this, nodes);
            populator.populate();
        }
        catch (final Exception e)
        {
            LOG.error(Messages.RefinementManager_InstancesError, e);
        }
        finally
        {
            // Placed in finally, so the manager is marked dirty even when node population fails.
            notifyDirtyStateChanged();
        }
    }

    private void populateOwners()
    {
        try
        {
            final IPopulator populator = OwnerPopulationFactory.getPopulator(this);
            // The new tree replaces the model's owner tree only if populate returns without
            // throwing.
            final RefinementNode tree = populator.populate();
            model.setOwnerTree(tree);
        }
        catch (final Exception e)
        {
            LOG.error(Messages.RefinementManager_OwnersError, e);
        }
    }

    private void populateTypes()
    {
        try
        {
            final IPopulator populator = TypePopulationFactory.getPopulator(this);
            final RefinementNode tree = populator.populate();
            model.setTypeTree(tree);
        }
        catch (final Exception e)
        {
            LOG.error(Messages.RefinementManager_TypesError, e);
        }
    }

    private void populateInstances()
    {
        try
        {
            final IPopulator populator = InstancePopulationFactory.getPopulator(this);
            final RefinementNode tree = populator.populate();
            model.setInstanceTree(tree);
        }
        catch (final Exception e)
        {
            LOG.error(Messages.RefinementManager_InstancesError, e);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#isPopulating()
     */
    @Override
    public boolean isPopulating()
    {
        return isPopulating;
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#isPopulated()
     */
    @Override
    public boolean isPopulated()
    {
        return isPopulated;
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#addPopulationListener(com.lanronia.change.schema.newrefinements.population.IPopulationListener)
     */
    @Override
    public void addPopulationListener(final IPopulationListener listener)
    {
        populationListeners.add(listener);
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#removePopulationListener(com.lanronia.change.schema.newrefinements.population.IPopulationListener)
     */
    @Override
    public void removePopulationListener(final IPopulationListener listener)
    {
        populationListeners.remove(listener);
    }

    /**
     * Listeners are called synchronously on the calling thread; the cast holds because
     * addPopulationListener accepts only IPopulationListener.
     */
    private void notifyPopulationEvent(final PopulationEvent event)
    {
        for (final Object obj : populationListeners.getListeners())
        {
            final IPopulationListener listener = (IPopulationListener)obj;
            listener.notifyPopulation(event);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#save(org.eclipse.emf.ecore.resource.Resource)
     */
    @Override
    public void save(final Resource resource)
    {
        // All three trees are walked before dirty is cleared; the dirty listener is not called
        // here.
        save(resource, getOwnerTree());
        save(resource, getTypeTree());
        save(resource, getInstanceTree());

        dirty = false;
    }

    /**
     * add the parents of the object identifiers of the node and its descendants to the resource
     * @param resource
     * @param node
     */
    private void save(final Resource resource, final RefinementNode node)
    {
        // Depth-first walk: a null node, such as a tree never populated, is skipped, and every
        // non-null node must have an object identifier.
        if (node != null)
        {
            if (node.getObjectIdentifier().getParent() != null)
            {
                // Only the identifier's parent is added, not the node itself; nodes whose
                // identifier has no parent add nothing.
                resource.getContents().add(node.getObjectIdentifier().getParent());
            }

            for (final RefinementNode child : node.getChildren())
            {
                save(resource, child);
            }
        }

    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#setSelector(com.lanronia.change.schema.newrefinements.model.selector.IRefinementSelector)
     */
    @Override
    public void setSelector(final IRefinementSelector selector)
    {
        // Takes effect at the next full populate; null turns selection off.
        this.selector = selector;
    }

    /**
     * apply the selector, if any
     */
    private void select()
    {
        if (selector != null)
        {
            selector.select();
        }
    }

    /**
     * load the owner tree controller extension point
     */
    private IOwnerTreeController loadOwnerTreeExtensionPoint()
    {
        return extensionPointLoader.getOwnerTreeController();
    }

    /**
     * load the type tree controller extension point
     */
    private ITypeTreeController loadTypeTreeExtensionPoint()
    {
        return extensionPointLoader.getTypeTreeControlller();
    }

    /**
     * load the instance tree controller extension point
     */
    private IInstanceTreeControllerFactory loadInstanceTreeExtensionPoint()
    {
        return extensionPointLoader.getInstanceTreeControllerFactory();
    }

    @Override
    public void notifyOwnerTreeChanged()
    {
        // Only the instance controller is told; selected-types listeners are not called.
        notifyOwnerTypeTreeCheckStateChanged();
    }

    @Override
    public void notifyTypeTreeChanged(final Set<EnumObjectType> selectedTypes)
    {
        // The instance controller is told first, then the selected-types listeners receive the set
        // passed in.
        notifyOwnerTypeTreeCheckStateChanged();
        notifySelectedTypesChanged(selectedTypes);
    }

    private void notifyOwnerTypeTreeCheckStateChanged()
    {
        // Uses the cached controller fields rather than the lazy getters, so
        // getOwnerTreeContoller, getTypeTreeController and getInstanceTreeController must all have
        // run first; the types sent come from the type controller, not from the argument of
        // notifyTypeTreeChanged.
        instanceTreeController.notifyOwnerTypeTreeCheckStateChanged(ownerTreeController
                .getSelectedOwners(), typeTreeController.getSelectedTypes());
    }

    private void notifySelectedTypesChanged(final Set<EnumObjectType> selectedTypes)
    {
        // Every listener receives the same Set instance.
        for (final Object selectedTypesListener : selectedTypesListeners.getListeners())
        {
            ((ISelectedTypesListener)selectedTypesListener).notifySelectedTypesChanged(selectedTypes);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#addSelectedTypesListener(com.lanronia.change.schema.newrefinements.model.ISelectedTypesListener)
     */
    @Override
    public void addSelectedTypesListener(final ISelectedTypesListener selectedTypesListener)
    {
        selectedTypesListeners.add(selectedTypesListener);
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#removeSelectedTypesListener(com.lanronia.change.schema.newrefinements.model.ISelectedTypesListener)
     */
    @Override
    public void removeSelectedTypesListener(final ISelectedTypesListener selectedTypesListener)
    {
        selectedTypesListeners.remove(selectedTypesListener);
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#isDirty()
     */
    @Override
    public boolean isDirty()
    {
        return dirty;
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#notifyDirtyStateChanged()
     */
    @Override
    public void notifyDirtyStateChanged()
    {
        // dirty is set whether or not a listener exists; the listener is optional and is passed no
        // value.
        dirty = true;
        if (dirtyListener != null)
        {
            dirtyListener.dirtyStateChanged();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.lanronia.change.schema.newrefinements.model.IRefinementManager#setDirtyStateListener(com.lanronia.change.common.editor.util.IDirtyStateListener)
     */
    @Override
    public void setDirtyStateListener(final IDirtyStateListener dirtyListener)
    {
        // Only one listener is held; setting another replaces it, and null turns notification off.
        this.dirtyListener = dirtyListener;
    }

    @Override
    public void setEnableListener(final IEnableListener enableListener)
    {
        // Only one listener is held, and a later call replaces it.
        this.enableListener = enableListener;
    }

    @Override
    public void notifyEnableChanged(final boolean enable)
    {
        // The flag picks which of the two callbacks the single enable listener receives.
        if (enable)
        {
            enableListener.enable();
        }
        else
        {
            enableListener.disable();
        }
    }
}
