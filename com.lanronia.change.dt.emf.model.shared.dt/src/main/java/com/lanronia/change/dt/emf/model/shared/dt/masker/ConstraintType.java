package com.lanronia.change.dt.emf.model.shared.dt.masker;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Extra constraint model type.
 */
public enum ConstraintType implements Enumerator {
   /**
    * The '<em><b>FKEY</b></em>' literal object.
    */
   FKEY(0, "FKEY", "Foreign Key"),

   /**
    * The '<em><b>PKEY</b></em>' literal object.
    */
   PKEY(1, "PKEY", "Primary Key"),

   /**
    * The '<em><b>UKEY</b></em>' literal object.
    */
   UKEY(2, "UKEY", "Unique Constraint"),

   /**
    * The '<em><b>CHECK</b></em>' literal object.
    */
   CHECK(3, "CHECK", "Check Constraint"),

   /**
    * The '<em><b>USERKEY</b></em>' literal object.
    */
   USERKEY(4, "USERKEY", "User Defined");

   /**
    * The '<em><b>FKEY</b></em>' literal value.
    */
   public static final int FKEY_VALUE = 0;

   /**
    * The '<em><b>PKEY</b></em>' literal value.
    */
   public static final int PKEY_VALUE = 1;

   /**
    * The '<em><b>UKEY</b></em>' literal value.
    */
   public static final int UKEY_VALUE = 2;

   /**
    * The '<em><b>CHECK</b></em>' literal value.
    */
   public static final int CHECK_VALUE = 3;

   /**
    * The '<em><b>USERKEY</b></em>' literal value.
    */
   public static final int USERKEY_VALUE = 4;

   /**
    * An array of all the '<em><b>Type</b></em>' enumerators.
    */
   private static final ConstraintType[] VALUES_ARRAY = new ConstraintType[] {FKEY, PKEY, UKEY,
         CHECK, USERKEY,};

   /**
    * A public read-only list of all the '<em><b>Type</b></em>' enumerators.
    */
   public static final List<ConstraintType> VALUES = Collections.unmodifiableList(Arrays
         .asList(VALUES_ARRAY));

   /**
    * Returns the '<em><b>Type</b></em>' literal with the specified literal value.
    */
   public static ConstraintType get(String literal) {
      for( int i = 0; i < VALUES_ARRAY.length; ++i ) {
         ConstraintType result = VALUES_ARRAY[i];
         // Matches the display literal from toString(), so "Foreign Key" finds FKEY but "FKEY"
         // does not; the match is case-sensitive.
         if( result.toString().equals(literal) ) {
            return result;
         }
      }
      // Null or unrecognised literals return null rather than throwing, so callers must check the
      // result.
      return null;
   }

   /**
    * Returns the '<em><b>Type</b></em>' literal with the specified name.
    */
   public static ConstraintType getByName(String name) {
      for( int i = 0; i < VALUES_ARRAY.length; ++i ) {
         ConstraintType result = VALUES_ARRAY[i];
         // Matches the short name, so "FKEY" finds FKEY; a null or unknown name falls through to
         // null.
         if( result.getName().equals(name) ) {
            return result;
         }
      }
      return null;
   }

   /**
    * Returns the '<em><b>Type</b></em>' literal with the specified integer value.
    */
   public static ConstraintType get(int value) {
      // Case labels must be compile-time constants, so each *_VALUE field has to stay equal to the
      // int passed to its constructor.
      switch( value ) {
      case FKEY_VALUE:
         return FKEY;
      case PKEY_VALUE:
         return PKEY;
      case UKEY_VALUE:
         return UKEY;
      case CHECK_VALUE:
         return CHECK;
      case USERKEY_VALUE:
         return USERKEY;
      }
      // Any value outside 0 to 4 returns null.
      return null;
   }

   /**
    * The value
    */
   private final int value;

   /**
    * The name
    */
   private final String name;

   /**
    * The literal
    */
   private final String literal;

   /**
    * Only this class can construct instances.
    */
   private ConstraintType(int value, String name, String literal) {
      // This value must equal the matching *_VALUE constant, or get(int) returns the wrong
      // literal.
      this.value = value;
      this.name = name;
      this.literal = literal;
   }

   /**
    * {@inheritDoc}
    */
   public int getValue() {
      return value;
   }

   /**
    * {@inheritDoc}
    */
   public String getName() {
      return name;
   }

   /**
    * {@inheritDoc}
    */
   public String getLiteral() {
      return literal;
   }

   /**
    * Returns the literal value of the enumerator, which is its string representation.
    */
   @Override
   public String toString() {
      // get(String) looks up by this result, so returning anything other than the literal breaks
      // that lookup.
      return literal;
   }

} //ConstraintType
