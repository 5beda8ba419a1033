/*
 * Maps table column positions to ComplianceColumn enum constants, in declaration order, and names
 * the column the table sorts by by default.
 */
package com.lanronia.change.compliance.ui.view.model.impl;

public class ComplianceColumnsDescriptor
{
   /**
    * Filled from values() once per descriptor, so position i is the constant with ordinal i.
    */
   private ComplianceColumn[] columns = ComplianceColumn.values(); 
   
   public ComplianceColumn[] getColumns()
   {
      return columns;
   }
   
   public ComplianceColumn getColumn( int index )
   {
      assert index >= 0 && index < columns.length;
      
      return columns[index];
   }
   
   /**
    * Linear scan that returns the position of the first equal column, or -1 when none matches or
    * the argument is null.
    */
   public int getColumnIndex( ComplianceColumn column )
   {
      int index = 0;
      for( ComplianceColumn existingColumn : this.columns )
      {
         if ( existingColumn.equals( column ) )
         {
            return index;
         }
         
         ++index;
      }
      
      return -1;      
   }

   public ComplianceColumn getDefaultSortColumn()
   {
      return ComplianceColumn.LAST_RUN;         
   }
}
