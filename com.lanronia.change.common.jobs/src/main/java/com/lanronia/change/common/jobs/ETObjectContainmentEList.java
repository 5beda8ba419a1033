package com.lanronia.change.common.jobs;

import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;

/**
 * Base class for all our containment collections. These collections are not
 * very efficient in some situations, so this class provides the ability to
 * extend contains which is used by many collection methods to use equals
 * (-instead of reference equality) to discover values contained in the array.
 * 
 * @param <T>
 *          Type of the contained elements.
 */
public class ETObjectContainmentEList<T> extends EObjectContainmentEList<T> {

  /**
   * Default serial version UID.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Constructor.
   * 
   * @param dataClass
   *          Data class.
   * @param owner
   *          Parent object.
   * @param featureID
   *          Feature id.
   */
  public ETObjectContainmentEList(Class<T> dataClass, InternalEObject owner,
      int featureID) {
    super(dataClass, owner, featureID);
  }

  /**
   * Subclasses override this to determine if contains should consider equality.
   * It should always be true in domain models.
   * 
   * @return true if contains should consider equality as opposed to reference
   *         equality.
   */
  protected boolean useEquals() {
    return true;
  }

  /**
   * Returns true if object is contained in this list.
   * 
   * @param object
   *          Object to be contained.
   * @return true if object is contained in this list, false otherwise
   */
  @Override
  public boolean contains(Object object) {
    // With useEquals() on and a non-null argument, membership is decided by the argument's
    // equals() alone, with no reference fallback. A null argument, or useEquals() returning false,
    // goes to the superclass lookup.
    if (useEquals() && object != null) {
      for (int i = 0; i < size; ++i) {
        // Only the first size slots are read, since the backing data array can have more capacity
        // than elements.
        Object element = data[i];
        // The argument's equals() is the one called, so null elements in the list are passed to it
        // and never dereferenced.
        if (object.equals(element))
          return true;
      }

      return false;

    }

    // Reached for a null argument or when a subclass turns useEquals() off.
    return super.contains(object);
    
  }
}
