/*
 * Receives the set of selected object types after population or type tree changes.
 */
package com.lanronia.change.schema.newrefinements.model;

import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.Set;

public interface ISelectedTypesListener
{

    void notifySelectedTypesChanged(Set<EnumObjectType> selectedTypes);

}
