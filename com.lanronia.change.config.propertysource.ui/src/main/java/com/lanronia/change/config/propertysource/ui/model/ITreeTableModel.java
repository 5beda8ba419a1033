package com.lanronia.change.config.propertysource.ui.model;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Represents a model for displaying a set of grouped properties in an
 * organized fasion.  This may be as simple as a two level tree model,
 * although this is not required. All it is is a model that can turn a
 * given conceptual source into a tree table useable by SWT Trees.
 * 
 *
 * @param <T> the type of the parent object, which if is of the wrong class
 *        is reported in the return of {@link ITreeContentProvider#getElements(Object)}
 */
public interface ITreeTableModel<T> 
  extends ITreeContentProvider
{

  /**
   * This return a list of identifiers that each column in the tree is
   * associated with.  The order of the collection is used so as to associate
   * tree columns with this id.  These values will be given back to the
   * text cell provider in order to decide on the actual text string to use
   * @return
   */
  public List<String> getColumns();
  
  /**
   * A convenience function in order to define the default sorting column
   * 
   * The sort will be performed on the String values of the given column
   * unless an overriding {@link Comparator} is given, which will perform the
   * sort based on that Comparator, with the identifier as the 'key' of the
   * comparator
   * @return
   */
  public String getDefaultSortColumn();
  
  /**
   * This is used to get the data type for a column id
   * @param columnId column
   * @return data type for this column 
   */
  Class getColumnDataType(String columnId);
  
  /**
   * Used to update the current selectable values
   * @param source
   */
  public void updateSource(T source);
  
  /**
   * Returns the current source this model is viewing
   * @return the current visible source
   */
  public T getCurrentSource();
  
  /**
   * Adds the given listener to this model.
   * @param listener
   */
  void addTreeTableListener(ITreeTableModelListener listener);

  /**
   * Removes the given listener from this model.
   * @param listener
   */
  void removeTreeTableListener(ITreeTableModelListener listener);
  
}
