package com.lanronia.change.dt.emf.model.shared.dt.masker;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;

import org.eclipse.emf.ecore.EObject;

/**
 * This Class is used internally to manage the mapping of Column info and Masking Rules.
 */
public interface MaskedColumnInfo extends EObject {
   /**
    * Returns the value of the '<em><b>MColumn</b></em>' containment reference.
    */
   ColumnInfo getMColumn();

   /**
    * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker
    * .MaskedColumnInfo#getMColumn <em>MColumn</em>}'
    * containment reference.
    */
   void setMColumn(ColumnInfo value);

   /**
    * Returns the value of the '<em><b>MMasking Rules</b></em>' containment reference.
    */
   ColumnMaskingRule getMMaskingRules();

   /**
    * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker
    * .MaskedColumnInfo#getMMaskingRules <em>MMasking
    * Rules</em>}' containment reference.
    */
   void setMMaskingRules(ColumnMaskingRule value);

   /**
    * Returns the value of the '<em><b>Masked</b></em>' attribute.
    *
    * @return the value of the '<em>Masked</em>' attribute.
    */
   boolean isMasked();

} // MaskedColumnInfo
