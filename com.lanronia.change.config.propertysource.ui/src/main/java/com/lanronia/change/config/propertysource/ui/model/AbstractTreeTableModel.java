package com.lanronia.change.config.propertysource.ui.model;

import java.util.List;
import java.util.Map;

import javax.swing.event.EventListenerList;

import org.eclipse.jface.viewers.Viewer;

/**
 * A base class for implementers of trees that have a transformation source
 * They do this by applying the simple {@link #buildModel(Object)} algorithm
 * 
 *
 * @param <T> the parent source given in the constructor.  NOTE that during
 *        {@link ITreeTableModel#getElements(Object)} calls, only the first
 *        inputElement is considered for rebuilding, alls subsequent elements
 *        are passed v. the {@link ITreeContentProvider} implementation.
 */
public abstract class AbstractTreeTableModel<T> 
  implements ITreeTableModel<T>
{

  /*
   * Pointer backing this tree (column heading) -> (property)
   */
  protected Map<ITreeTableRow, List<ITreeTableRow>> groupToPropertyMap = null;
  /**
   * The constructor's source is not built until the first getElements call.
   */
  protected T source = null;
  protected EventListenerList listeners = null;
  private boolean initialized = false;
  
  public AbstractTreeTableModel(T input) {
    //pre init this to prevent NPE on getElements / dispose
    this.listeners = new EventListenerList();
    this.source = input;
  }
  
  @Override
  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
   */
  public Object[] getChildren(Object parentElement) {
    if (parentElement instanceof ITreeTableRow) {
      // Rows absent from the map yield null, not an empty array. This throws if the map has not
      // been built or was cleared.
      List<ITreeTableRow> rows = this.groupToPropertyMap.get(parentElement);
      return rows == null ? null : rows.toArray();
    }
    return null;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
   */
  public Object getParent(Object element) {
    // Parents are never reported, so viewers cannot walk up from a child.
    return null;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
   */
  public boolean hasChildren(Object element) {
    // Throws if called before the model is built or after an invalid source cleared the map.
    if (this.groupToPropertyMap.get(element) == null ||
        this.groupToPropertyMap.get(element).isEmpty()) {
      return false;
    }
    return true;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
   */
  public Object[] getElements(Object inputElement) {
    // Lazily builds from the constructor's source. inputElement is never used.
    if(!this.initialized) {
      // If the source is invalid, the map stays null and an empty array is returned.
      this.updateSource(source);
    }
    
    /*
     * inputElement in this case is ignored.
     */
    if (this.groupToPropertyMap != null) {
      return this.groupToPropertyMap.keySet().toArray();
    }
    return new Object[0];
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.IContentProvider#dispose()
   */
  public void dispose() {
    /* do nothing */
  }

  @Override
  public T getCurrentSource() {
    return source;
  }

  @Override
  public void updateSource(T source) {
    /*
     * Only rebuild our content if:
     *  A) We have valid content to build with
     *  B) We have never been built
     *  C) Our content has changed
     */
    if(!this.isValid(source)) {
      // An invalid source clears the model but leaves initialized unchanged, and it fires no
      // event.
      this.groupToPropertyMap = null;
      this.source = null;
      return;
    } else if (this.initialized && !needsRebuild(source)) {
      return;
    }
    this.source = source;
    this.groupToPropertyMap = this.buildModel(source);
    this.initialized = true;
    // Listeners hear only about rebuilds, never about clearing.
    this.fireModelChangedEvent();
  }
  
  /**
   * Called by {@link #updateSource(Object)} in order to decide whether
   * the model has to be rebuilt for the given source.
   * @return
   */
  protected abstract boolean needsRebuild(T source);
  
  /**
   * Will be called by the in order to determine validity of the source
   * @param source
   * @return
   */
  protected abstract boolean isValid(T source);
  
  /**
   * Called by the parent algorithm in order to build the mapping of
   * the source of {@link ITreeTableRow} values between a parent and children.
   * @param source
   * @return
   */
  protected abstract Map<ITreeTableRow, List<ITreeTableRow>> buildModel(T source);
  
  public void addTreeTableListener(ITreeTableModelListener listener) {
    this.listeners.add(
      ITreeTableModelListener.class,
      listener);
  }
  
  public void removeTreeTableListener(ITreeTableModelListener listener) {
    this.listeners.remove(
        ITreeTableModelListener.class,
        listener);
  }
  
  /**
   * Called after the internal model has been changed to fire the change
   * event to listeners.
   */
  protected void fireModelChangedEvent() {
    ITreeTableModelListener[] list = this.listeners.getListeners(ITreeTableModelListener.class);
     //make sure we have a listener
     if (list != null) {
      //fire the event to all listeners
      for (ITreeTableModelListener l : list) {
        l.modelChanged();
      }
     }
  }

}
