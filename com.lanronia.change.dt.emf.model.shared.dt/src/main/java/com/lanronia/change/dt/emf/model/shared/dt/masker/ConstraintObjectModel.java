package com.lanronia.change.dt.emf.model.shared.dt.masker;

import org.eclipse.emf.ecore.EObject;

/**
 * Represents the Publisher extra Constrains folder. We use this model to store extra constraints
 * information.
 */
public interface ConstraintObjectModel extends EObject {
   /**
    * Returns the value of the '<em><b>Name</b></em>' attribute.
    */
   String getName();

   /**
    * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker
    * .ConstraintObjectModel#getName
    * <em>Name</em>}' attribute.
    *
    */
   void setName(String value);

   /**
    * Returns the value of the '<em><b>Type</b></em>' attribute.
    */
   String getType();

   /**
    * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker
    * .ConstraintObjectModel#getType
    * <em>Type</em>}' attribute.
    *
    */
   void setType(String value);

   /**
    * Returns the value of the '<em><b>Value</b></em>' attribute.
    */
   String getValue();

   /**
    * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker
    * .ConstraintObjectModel#getValue
    * <em>Value</em>}' attribute.
    *
    */
   void setValue(String value);

   /**
    * Returns the value of the '<em><b>Table Name</b></em>' attribute.
    */
   String getTableName();

   /**
    * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker
    * .ConstraintObjectModel#getTableName
    * <em>Table Name</em>}' attribute.
    *
    */
   void setTableName(String tableName);

} // ConstraintObjectModel
