/*
 * Specializes the base refinement with the OBJECTSELECTION type and two lists of owner
 * refinements, allOwners and includedOwners, exposed as EMF features 6 and 7 after the six
 * inherited ones. Each list is created on first access. The reflective eGet, eSet, eUnset and
 * eIsSet methods route those two IDs to the lists and pass every other ID to the base class.
 * Equality still rests only on the object identifier.
 */
package com.lanronia.change.schema.emf.jobs.model.refinements.impl;

import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType;
import com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement;
import com.lanronia.change.schema.emf.jobs.model.refinements.Refinement;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class ObjectSelectionRefinementImpl extends RefinementImpl
    implements ObjectSelectionRefinement
{
  /**
   * Created lazily by getAllOwners and null until first read, which eIsSet treats as unset.
   */
  protected EList<Refinement> allOwners;

  protected EList<Refinement> includedOwners;

  protected ObjectSelectionRefinementImpl()
  {
    this(null);
  }

  protected ObjectSelectionRefinementImpl(ObjectIdentifier objectIdentifier)
  {
    super(EnumRefinementType.OBJECTSELECTION, objectIdentifier);
  }

  @Override
  protected EClass eStaticClass()
  {
    return RefinementsPackage.Literals.OBJECT_SELECTION_REFINEMENT;
  }

  @Override
  public EList<Refinement> getAllOwners()
  {
    // The list is bound to this object and feature 6 so its changes raise notifications; its
    // elements are plain references, not contained children, and proxies among them are resolved
    // on access.
    if (allOwners == null)
      allOwners = new EObjectResolvingEList<Refinement>(Refinement.class, this, 6);
    return allOwners;
  }

  @Override
  public EList<Refinement> getIncludedOwners()
  {
    if (includedOwners == null)
      includedOwners = new EObjectResolvingEList<Refinement>(Refinement.class, this, 7);
    return includedOwners;
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
    case 6:
      return getAllOwners();
    case 7:
      return getIncludedOwners();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
    case 6:
      getAllOwners().clear();
      // Replacing a list means clearing it and then adding everything; newValue must be a
      // collection of Refinement or the cast fails.
      getAllOwners().addAll((Collection<? extends Refinement>)newValue);
      return;
    case 7:
      getIncludedOwners().clear();
      getIncludedOwners().addAll((Collection<? extends Refinement>)newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
    case 6:
      getAllOwners().clear();
      return;
    case 7:
      getIncludedOwners().clear();
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
    case 6:
      // An empty list counts as unset, the same as a list that was never created.
      return allOwners != null && !allOwners.isEmpty();
    case 7:
      return includedOwners != null && !includedOwners.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  @Override
  public boolean equals(Object obj)
  {
    // Only another object-selection refinement can match, and the identifier comparison is then
    // left to the base class.
    if (!(obj instanceof ObjectSelectionRefinement))
    {
      return false;
    }
    return super.equals(obj);
  }

  @Override
  public int hashCode()
  {
    int hash = 23;
    // Mixing in 23 sets this hash apart from a plain refinement with the same identifier: for a
    // null identifier the base gives 527, so this gives 31*23+527 = 1240.
    hash = 31 * hash + super.hashCode();
    return hash;
  }
}
