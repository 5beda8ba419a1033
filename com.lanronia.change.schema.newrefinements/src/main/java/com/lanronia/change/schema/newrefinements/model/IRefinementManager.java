package com.lanronia.change.schema.newrefinements.model;

import com.lanronia.change.common.editor.util.IDirtyStateListener;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.IInstanceTreeController;
import com.lanronia.change.schema.newrefinements.IOwnerTreeController;
import com.lanronia.change.schema.newrefinements.ITypeTreeController;
import com.lanronia.change.schema.newrefinements.model.selector.IRefinementSelector;
import com.lanronia.change.schema.newrefinements.population.IPopulationListener;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Holds the owner, type and instance trees of one job. It fills them from the source and targets,
 * and passes selection, dirty and enable changes on to controllers and listeners.
 */
public interface IRefinementManager
{
    /**
     *
     * @return the owner tree
     */
    RefinementNode getOwnerTree();

    /**
    *
    * @return the type tree
    */
    RefinementNode getTypeTree();

    /**
    *
    * @return the instance tree
    */
    RefinementNode getInstanceTree();

    /**
    *
    * @return the owner tree controller
    */
    IOwnerTreeController getOwnerTreeContoller();

    /**
    *
    * @return the type tree controller
    */
    ITypeTreeController getTypeTreeController();

    /**
     *
     * @param viewByType whether the instance tree is viewed by type
     * @return the instance tree controller
     */
    IInstanceTreeController getInstanceTreeController(boolean viewByType);

    /**
     *
     * @return  the source item
     */
    ChangeJobItem<?> getSource();

    /**
     *
     * @param source set the source item
     */
    void setSource(ChangeJobItem<?> source);

    /**
     *
     * @return the source server identifier
     */
    ServerIdentifier getSourceServerIdentifier();

    /**
     *
     * @return list of target items
     */
    List<ChangeJobItem<?>> getTargets();

    /**
     *
     * @param targets set the target items
     */
    void setTargets(List<ChangeJobItem<?>> targets);

    /**
     *
     * @return list of target server identifiers
     */
    List<ServerIdentifier> getTargetServerIdentifiers();

    /**
     *
     * @param model set the model
     */
    void setModel(RefinementModel model);

    /**
     * populate the entire model
     */
    void populate();

    /**
     * Populates only the given nodes. In RefinementManager, the dirty state is raised even when
     * population fails.
     */
    void populate(RefinementNode... nodes);

    /**
     * is population in progress
     * @return true if population is in progress otherwise false.
     */
    boolean isPopulating();

    /**
     * True once a full populate has run. In RefinementManager, setSource and setTargets reset it
     * to false.
     */
    boolean isPopulated();

    /**
     * add listener
     * @param listener the listener
     */
    void addPopulationListener(IPopulationListener listener);

    /**
     * remove listener
     * @param listener the listener
     */
    void removePopulationListener(IPopulationListener listener);

    /**
     * Adds the parent identifiers of all nodes in the three trees to the resource and clears the
     * dirty flag.
     */
    void save(Resource resource);

    void setSelector(IRefinementSelector selector);

    void notifyOwnerTreeChanged();

    void notifyTypeTreeChanged(Set<EnumObjectType> selectedTypes);

    void addSelectedTypesListener(ISelectedTypesListener selectedTypesListener);

    void removeSelectedTypesListener(ISelectedTypesListener selectedTypesListener);

    /**
     * Sets the dirty flag and informs the dirty state listener; only save clears the flag.
     */
    void notifyDirtyStateChanged();

    boolean isDirty();

    void setDirtyStateListener(IDirtyStateListener dirtyListener);

    void setEnableListener(IEnableListener enableListener);

    /**
     * True calls enable on the enable listener and false calls disable.
     */
    void notifyEnableChanged(boolean enable);
}
