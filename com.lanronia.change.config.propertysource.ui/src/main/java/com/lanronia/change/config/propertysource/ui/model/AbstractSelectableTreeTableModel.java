package com.lanronia.change.config.propertysource.ui.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * A base implementation of a selectable tree table model that internally
 * tracks state and verifies it when requested
 * 
 *
 */
public abstract class AbstractSelectableTreeTableModel<T, S> 
  extends AbstractTreeTableModel<T>
  implements ISelectableTreeTableModel<T, S>
{
  /**
   * Null until buildModel runs. Selection methods fail if they are called before the model is
   * built.
   */
  protected Map<ITreeTableRow, TreeTableRowState> rowToStateMap = null;
  private boolean isReadOnly = false;
  
  /**
   * @param input
   */
  public AbstractSelectableTreeTableModel(T input) {
    super(input);
  }
  
  @Override
  public synchronized void setSelected(ITreeTableRow row, boolean isSelected) {
    // Read-only models ignore the request silently and fire no event.
    if(isReadOnly) return;
    Assert.isNotNull(row);
    // Only rows from the last buildModel can be selected.
    Assert.isTrue(rowToStateMap.containsKey(row));
    TreeTableRowState state = rowToStateMap.get(row);
    boolean oldState = state.isSelected();
    state.setSelected(isSelected);
    
    /*
     * Update the parent's state
     */
    for(ITreeTableRow parent : state.getParents()) {
      // This row's new state is already set, so each parent's check of its children sees it.
      updateParentState(parent, isSelected);
    }
    
    /*
     * If we have children, update their state as well
     * If we are a leaf, do nothing!
     */
    updateChildState(row, isSelected);
    
    // Only the given row is reported. Cascaded parent and child changes fire no events of their
    // own.
    fireSelectableTreeTableModelListenerEvent(row, oldState, isSelected);
  }
  
  @Override
  public boolean areAllUnselected() {
    for(TreeTableRowState ttrs : rowToStateMap.values()) {
      if(ttrs.isSelected()) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Deselecting a child always deselects the parent. Selecting one selects the parent only if all
   * its children are selected, so with two of three children selected the parent stays unselected.
   */
  private void updateParentState(ITreeTableRow parent, boolean isSelected) {
    TreeTableRowState parentState = rowToStateMap.get(parent);
    Assert.isNotNull(parentState);
    
    /*
     * If we are told to not be selected, just blindly do so
     */
    if(!isSelected) {
      parentState.setSelected(isSelected);
      return;
    }
    
    /*
     * If children of the given parent are selected, then the parent
     * should be selected, else, the parent should not.
     */
    boolean childrenSelected = true;
    Object[] children = getChildren(parent);
    if(children != null && children.length > 0) {
      for(Object childObj : children) {
        ITreeTableRow child = (ITreeTableRow) childObj;
        TreeTableRowState state = rowToStateMap.get(child);
        // A parent with no children ends up selected.
        childrenSelected = childrenSelected && state.isSelected();
      }
    }
    parentState.setSelected(childrenSelected);
  }

  private void updateChildState(ITreeTableRow row, boolean isSelected) {
    Assert.isNotNull(row);
    // Only direct children are updated. Grandchildren keep their state.
    Object[] children = getChildren(row);
    if(children != null && children.length > 0) {
      for(Object obj : children) {
        Assert.isTrue(obj instanceof ITreeTableRow);
        ITreeTableRow child = (ITreeTableRow) obj;
        Assert.isTrue(rowToStateMap.containsKey(child));
        TreeTableRowState state = rowToStateMap.get(child);
        state.setSelected(isSelected);
      }
    }
  }
  
  @Override
  public boolean isSelected(ITreeTableRow row) {
    Assert.isNotNull(row);
    // Rows unknown to the model report unselected instead of failing.
    if(rowToStateMap.containsKey(row)) {
      return rowToStateMap.get(row).isSelected();
    }
    return false;
  }
  
  @Override
  public Map<ITreeTableRow, List<ITreeTableRow>> buildModel(T source) {
    /*
     * The first retrieve the map from the super, as that can be used
     * to resolve parents / children more easily.  This updates the backing
     * map that all children inherit from
     */
    rowToStateMap = new HashMap<ITreeTableRow, TreeTableRowState>();
    // The map exists before the subclass builds, so it may use createTreeTableRowState during the
    // build. populateStatefullMap clears it afterwards.
    Map<ITreeTableRow, List<ITreeTableRow>> model = buildStatelessModel(source);
    
    /*
     * If we are a stateful model, then we have to do more work here
     * to make sure we properly set up the list of selectable values
     * Basically the rule is that if all the children are selected for
     * a given root, then the root is selected, if any are unselected,
     * then the root is unselected
     */
    if(rowToStateMap != null) {
      // Skipped only if the subclass set the map to null while building.
      populateStatefullMap(model);
    }
    return model;
  }

  /**
   * @param model
   */
  private void populateStatefullMap(
    Map<ITreeTableRow, List<ITreeTableRow>> model) {
    
    /*
     * The idea here is that all things default to selected, and we pass over them, and
     * make sure that they are all still selected
     */
    Assert.isNotNull(model);
    Assert.isNotNull(rowToStateMap);
    // Any state added during buildStatelessModel is discarded here, so every row starts selected
    // again.
    rowToStateMap.clear();
    //root == namespace
    for(ITreeTableRow root : model.keySet()) {
      // A root with no children stays selected.
      TreeTableRowState rootState = createTreeTableRowState(root, null);
      //child == individual source
      List<ITreeTableRow> children = model.get(root);
      boolean allSelected = true;
      for(ITreeTableRow child : children) {
        // The state is created before the &&, so every child gets registered even after
        // allSelected becomes false.
        allSelected = createTreeTableRowState(child, root).isSelected() && allSelected;
      }
      rootState.setSelected(allSelected);
    }
  }
  
  /**
   * A row seen before keeps its single state and gains each distinct parent once, so a row under
   * several roots has several parents.
   */
  protected TreeTableRowState createTreeTableRowState(ITreeTableRow row, ITreeTableRow parent) {
    Assert.isNotNull(row);
    TreeTableRowState state = null;
    if(rowToStateMap.containsKey(row)) {
      state = rowToStateMap.get(row);
    } else {
      state = new TreeTableRowState(row);
      rowToStateMap.put(row, state);
    }
    if(parent != null && !state.getParents().contains(parent)) {
      state.getParents().add(parent);
    }
    
    return state;
  }

  
  /**
   * Called by the internal {@link #buildModel(Object)} when in order to create
   * the simple structure of this model.  Any state will be layered on by the
   * super implementation
   * @param source
   * @return
   */
  protected abstract Map<ITreeTableRow, List<ITreeTableRow>> buildStatelessModel(T source);
  
  protected class TreeTableRowState {
    private ITreeTableRow row = null;
    /**
     * New rows start selected.
     */
    private boolean isSelected = true;
    private List<ITreeTableRow> parents = null;
    
    /**
     * @param row
     */
    public TreeTableRowState(ITreeTableRow row) {
      Assert.isNotNull(row);
      this.row = row;
      this.parents = new ArrayList<ITreeTableRow>();
    }
    
    public boolean isSelected() {
      return isSelected;
    }
    
    public void setSelected(boolean isSelected) {
      this.isSelected = isSelected;
    }
    
    public List<ITreeTableRow> getParents() {
      return parents;
    }
    
    public ITreeTableRow getRow() {
      return row;
    }
    
  }
  
  @Override
  public void addSelectableTreeTableModelListener(ISelectableTreeTableModelListener listener) {
    super.addTreeTableListener(listener);
    // Registering under both types makes the listener receive modelChanged as well as
    // selectionChanged. The remove method mirrors this.
    this.listeners.add(ISelectableTreeTableModelListener.class, listener);
  }

  @Override
  public void removeSelectableTreeTableModelListener(ISelectableTreeTableModelListener listener) {
    super.removeTreeTableListener(listener);
    this.listeners.remove(ISelectableTreeTableModelListener.class, listener);
  }
  
  protected void fireSelectableTreeTableModelListenerEvent(
    ITreeTableRow row,
    boolean oldState,
    boolean newState) {
    ISelectableTreeTableModelListener[] list = this.listeners.getListeners(ISelectableTreeTableModelListener.class);
     //make sure we have a listener
     if (list != null) {
      //fire the event to all listeners
      for (ISelectableTreeTableModelListener listener : list) {
        listener.selectionChanged(row, oldState, newState);
      }
     }
  }

  @Override
  public boolean isReadOnly() {
    return isReadOnly;
  }

  @Override
  public void setReadOnly(boolean isReadOnly) {
    this.isReadOnly = isReadOnly;
  }

}
