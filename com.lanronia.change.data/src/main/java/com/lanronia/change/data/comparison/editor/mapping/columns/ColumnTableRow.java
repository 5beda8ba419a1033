/*
 * Backs one row of a KTable column-mapping editor with a source IColumn, exposing its cells by
 * index through getColumnValue and setColumnValue, which dispatch on the Columns enum; the enum's
 * declaration order fixes the table's column order. Edits become mapping operations: including or
 * excluding the column from comparison, toggling comparison-key membership, mapping to a target
 * column after validation and user confirmation, and setting the target's masking rule. The mapped
 * target is cached in rightData and refreshed by updateRightColumn, which also copies it into the
 * single shared MASKING_RULE constant, so the row that refreshed last decides whether the masking
 * editor is offered. Key and mapping changes are announced to registered listeners.
 */
package com.lanronia.change.data.comparison.editor.mapping.columns;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.ColumnValidationRenderer;
import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.TextCellRenderer;
import com.lanronia.change.data.comparison.editor.mapping.editors.ColumnCellEditorCombo;
import com.lanronia.change.data.comparison.editor.mapping.editors.MaskingRuleCellEditorCombo;
import com.lanronia.change.data.comparison.editor.mapping.renderers.CCheckableCellRenderer;
import com.lanronia.change.data.comparison.editor.mapping.renderers.TextButtonRenderer;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleColumn;
import com.lanronia.change.data.mapping.validation.IMappingValidator;
import com.lanronia.change.data.mapping.validation.IValidationResult;
import com.lanronia.change.data.mapping.validation.ValidatorMessage;
import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;

import de.kupzog.ktable.KTableCellEditor;
import de.kupzog.ktable.KTableCellRenderer;
import de.kupzog.ktable.editors.KTableCellEditorCheckbox;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * One instance per source column; dialogs are opened on the current display's active shell, so the
 * mutating methods expect to run on the SWT UI thread.
 */
public class ColumnTableRow
{
   private static final String EMPTY_STRING = "";
   private static final int DEFAULT_COLUMN_WIDTH = 18;
   /**
    * The left and right headers share the same message texts; the sides are told apart only by
    * position.
    */
   private static final String LEFT_TYPE_HEADER = Messages.ColumnTableRow_1;
   private static final String RIGHT_TYPE_HEADER = Messages.ColumnTableRow_1;
   private static final String LEFT_COLUMN_HEADER = Messages.ColumnTableRow_2;
   private static final String RIGHT_COLUMN_HEADER = Messages.ColumnTableRow_2;
   private static final String MATCH_COLUMN_HEADER = Messages.ColumnTableRow_3;
   
   private static final int LEFT_TYPE_WIDTH = 50;
   private static final int RIGHT_TYPE_WIDTH = 50;
   private static final int LEFT_COLUMN_WIDTH = 75;
   private static final int RIGHT_COLUMN_WIDTH = 75;
   private static final int MATCH_COLUMN_WIDTH = 60;
   private static final int MASKING_COLUMN_WIDTH = 100;
   
   /**
    * Checks a proposed source/target pair in setRightColumn before the association is made.
    */
   private IMappingValidator mappingValidator;
   private IColumn column;
   /**
    * The column mapped to this row's source column, or null when unmapped; it is a cache that is
    * valid only as of the last updateRightColumn call.
    */
   private IColumn rightData;
   private ListenerList keyListeners;
   private ListenerList mapChangedListeners;

   /**
    * Shared by every row and by Columns.getEditor, which is static context and cannot reach a
    * row's fields.
    */
   private static MaskingValidationUtil util = new MaskingValidationUtil(); 
   /**
    * Set while a modal dialog from setRightColumn is open; a nested setRightColumn call arriving
    * from the dialog's event loop returns false instead of stacking another dialog.
    */
   private boolean showingWarningDialog = false;
   
   public ColumnTableRow( IColumn column, IMappingValidator mappingValidator )
   {
      this.column = column;
      this.mappingValidator = mappingValidator;

      this.keyListeners = new ListenerList();
      this.mapChangedListeners = new ListenerList();
      
      // Computes rightData at once, which also repoints the shared MASKING_RULE target at this
      // row's mapping.
      updateRightColumn();
   }
   
   public IColumn getColumn()
   {
      return column;
   }
   
   /**
    * Refreshes the cached target so the shared MASKING_RULE editor check follows the row that was
    * just selected.
    */
   public void setSelected()
   {
      updateRightColumn();
   }
   
   /**
    * Columns.MASKING_RULE is one enum constant for all rows, so each call here overwrites the
    * target for every row; the last row refreshed wins.
    */
   private void updateRightColumn()
   {
      if( column.isMapped() )
      {
         rightData = column.getCorrespondingColumnInMapping();
      }
      else
      {
         rightData = null;
      }
      Columns.MASKING_RULE.setTargetColumn(rightData);
   }
   
   public String getLeftColumn()
   {
      return column.getName();
   }
   
   /**
    * True only for a mapped column that is not excluded; an unmapped column always reads as not
    * included.
    */
   public boolean isIncludedInComparison()
   {
      if( column.isMapped() && !column.isExcludedFromComparison() ) 
            return true;
      return false;
   }
   
   /**
    * Returns false without changing anything when the column is unmapped. Including can be refused
    * by the column's own validation, in which case the first error is shown and the row stays
    * excluded.
    */
   public boolean includeInComparison( boolean include )
   {
      if( column.isMapped() )
      {
         if( include ) 
         {
            IValidationResult validationResult = column.setIsExcludedFromComparison( false  );
            if( validationResult.containsErrors() )
            {
               MessageDialog.openError(Display.getCurrent().getActiveShell(), Messages.ColumnTableRow_5, validationResult.getErrorMessages().get(0).getMessage());
               return false;
            }
         }
         else 
         {
            // Excluding also clears key membership; setMatchOn accepts a switch-off for any mapped
            // column, so it reaches setMatch and fires the key event.
            column.setIsExcludedFromComparison( true );
            // if column is excluded from comparison, it can't be a match column
            setMatchOn( false );
         }
         return true;
      }
      return false;
   }
   
   public boolean isMatch()
   {
      return column.isMemberOfCurrentComparisonKey();
   }
   
   /**
    * A predefined comparison key is converted to a custom key before membership changes, so the
    * edit never alters the predefined key. The key event fires even if membership did not actually
    * change.
    */
   public boolean setMatch( boolean match )
   {
      if( column.isMapped() )
      {
         if( column.getContainingAtom().getCurrentComparisonKey().isPredefined() )
         {
            column.getContainingAtom().useCustomComparisonKey();
         }
         column.setIsMemberOfCustomCurrentComparisonKey( match );
         fireKeyChangedEvent();
         return true;
      }
      return false;
   }
   
   public String getRightColumn()
   {
      // Refreshes first, so every redraw of this cell also repoints the shared MASKING_RULE target
      // at this row.
      updateRightColumn();
      if( rightData != null ) 
         return rightData.getName();
      return Messages.MappingPage_none;
   }
   
   /**
    * Returns false only for a re-entrant call or a declined reassignment; once past those checks
    * it returns true and fires the map-changed event even when validation rejected the pair or the
    * user declined the warnings, leaving the mapping as it was.
    */
   public boolean setRightColumn( IColumn rightColumn )
   {
      if (showingWarningDialog) {
        return false;
      }
      
      // if selected item has been mapped to another entry in the table warn the user first
      if( rightColumn != null && rightColumn.isMapped() && !rightColumn.getCorrespondingColumnInMapping().equals( column) )
      {
         // The flag brackets the modal question because its event loop can deliver further edits
         // to this row.
         showingWarningDialog = true;
         boolean okay = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), Messages.MappingPage_WarningTitle, Messages.MappingPage_WarningTableAssociations );
         showingWarningDialog = false;
         if( !okay ) return false;
      }
      
      // a key column changing its mapping turns the comparison key into a custom one
      if( column.isMemberOfCurrentComparisonKey() )
      {
         column.getContainingAtom().useCustomComparisonKey(); 
      }
      if( rightColumn == null )
      {
         column.unmap();
      }
      else
      {
         // The target side gets the same treatment: if it is in its own atom's current key, that
         // key becomes custom too.
         if( rightColumn.isMemberOfCurrentComparisonKey() )
            rightColumn.getContainingAtom().useCustomComparisonKey();
         
         IValidationResult validationResult = mappingValidator.validateColumnsForMapping(column,  rightColumn);
         // Either an unmappable result or any error blocks the association; only the first error
         // message is shown.
         if( !validationResult.isMappable() || validationResult.containsErrors() )
         {
            // map failed, report to user
            showingWarningDialog = true;
            MessageDialog.openError(Display.getCurrent().getActiveShell(), 
                                    Messages.ColumnTableRow_MappingErrorDialogTitle, 
                                    validationResult.getErrorMessages().get(0).getMessage());

            showingWarningDialog = false;
         }
         else
         {
            // check for any warnings to display to the user, before performing the action
            boolean doAction = true;
            if( validationResult.containsWarnings() )
            {
               doAction = confirmDoActionWithWarnings( validationResult );   
            }

            // Declining the warning confirmation skips setAssociate, but the refresh and event
            // below still run.
            if( doAction ) 
            {
               column.setAssociate( rightColumn );
            }
         }
      }
      updateRightColumn();
      fireMapChangedEvent();
      return true;
   }
   
   /**
   * Confirm that the action associated with the validationResult should be performed despite its warnings. 
   * @pre the IValidationResult does not contain errors, and does contain warnings
   * @param validationResult
   * @return true if the action should be performed
   */
   private boolean confirmDoActionWithWarnings( IValidationResult validationResult )
   {
      assert !validationResult.containsErrors();
      assert validationResult.containsWarnings();

      List<ValidatorMessage> warnings = validationResult.getWarningMessages();
      assert (!warnings.isEmpty());
      boolean confirmation = true;
      
      String message = null;
      if( warnings.size() > 1 )
      {
         message = Messages.ColumnTableRow_severalWarnings;
      }
      else
      {
         message = warnings.get(0).getMessage();
         if( !message.endsWith(".") ) { //$NON-NLS-1$
            message += "."; //$NON-NLS-1$
         }
      }
      message += Messages.ColumnTableRow_ConfirmWarnSuffix;
      confirmation = MessageDialog.openConfirm(Display.getDefault().getActiveShell(), Messages.ColumnTableRow_ValidationWarningTitle, message);
      
      return confirmation;
   }
   
   public String getLeftType()
   {
      return column.getDatatype().getName();
   }
   
   /**
    * Reads the cached rightData without refreshing it, so it reflects the last updateRightColumn
    * call; an unmapped row shows an empty string.
    */
   public String getRightType()
   {
      if( rightData != null ) return rightData.getDatatype().getName();
      return EMPTY_STRING;
   }
   
   public static int getNumColumns()
   {
      return Columns.values().length;
   }

   /**
    * Indices follow enum declaration order: 0 MAPPED, 1 VALIDATION, 2 LEFT_TYPE, 3 LEFT_COLUMN, 4
    * MATCH, 5 MASKING_RULE, 6 RIGHT_COLUMN, 7 RIGHT_TYPE; 8 or any negative index gives null.
    */
   public static Columns getColumn( int index )
   {
      if( index >= getNumColumns() || index < 0 ) return null;
      return Columns.values()[index];
   }
   
   /**
    * Boolean columns yield Boolean objects and the rest yield strings; an out-of-range index
    * yields null.
    */
   public Object getColumnValue( int index )
   {
      Columns column = getColumn( index );
      if( column != null )
      {
         switch(column)
         {
            case LEFT_TYPE:
               return getLeftType();               
            case LEFT_COLUMN: 
               return getLeftColumn();               
            case RIGHT_COLUMN: 
               return getRightColumn();
            case RIGHT_TYPE:
               return getRightType();               
            case MATCH: 
               return new Boolean( isMatch() );
            case MASKING_RULE: 
               return resolveMaskingRule();
            case MAPPED: 
               return new Boolean( isIncludedInComparison() );
            case VALIDATION:
               return getValidationText();
               
         }
      }
      return null;
      
   }
   
   /**
    * Locks on the enum class because updateRightColumn writes the shared MASKING_RULE target. A
    * rule name is shown only when a target exists, has a rule, passes masking validation against
    * the source, and the edition allows data masking; an inherited rule shows the USE_DEFAULT
    * name, and every other case shows the NONE name.
    */
   private String resolveMaskingRule()
   {
      synchronized(Columns.class)
      {
         updateRightColumn();
         MaskingValidationUtil util = new MaskingValidationUtil();
         if( rightData != null && rightData.getMaskingRule() != null 
                 && util.getMaskingValidationError(column, rightData) == null
                 && EditionManager.isAllowed( EFeature.DATA_MASKING ) ) {
               if( column.isMaskingRuleInherited() ) {
                  return MaskingRuleType.USE_DEFAULT.getName();
               }
               else {
                  return rightData.getMaskingRule().getName();
               }
         }
         return MaskingRuleType.NONE.getName();
      }
   }
   
   /**
    * Produces short codes for the VALIDATION column: "e" when the mapped column has errors, which
    * takes precedence over "w" for warnings only. Unmapped columns show nothing, whatever their
    * messages.
    */
   private Object getValidationText()
   {
      if( column.isMapped() )
      {
         if( !column.getErrors().isEmpty() )
         {
            return "e";
         }
         if( !column.getWarnings().isEmpty() )
         {
            return "w";
         }
      }
      return EMPTY_STRING;
   }
   
   /**
    * Expects an index in 0..7. The value must be a Boolean for MAPPED and MATCH, an IColumn or
    * null for RIGHT_COLUMN, and a MaskingRuleType for MASKING_RULE; the read-only columns and
    * VALIDATION return false.
    */
   public boolean setColumnValue( Object value, int index )
   {
      Columns column = getColumn( index );
      switch(column)
      {
         case MAPPED: 
            return includeInComparison( (Boolean) value );
         case LEFT_TYPE:
            return false;
         case LEFT_COLUMN:
            return false;
         case RIGHT_TYPE:
            return false;
         case MATCH:
            boolean matchOn = (Boolean) value; 
            return setMatchOn( matchOn );
         case RIGHT_COLUMN:
            return setRightColumn( (IColumn) value );
         case MASKING_RULE:
            return setMaskingRule( (MaskingRuleType) value );
           
      }
      return false;
   }

   /**
    * The rule is stored on the target column, not on this row's source; false when the row is
    * unmapped.
    */
   private boolean setMaskingRule( MaskingRuleType maskingRuleType )
   {
      updateRightColumn();
      if( rightData != null )
      {
         rightData.setMaskingRule( maskingRuleType );
         return true;
      }
      return false;
   }

   /**
    * Returns false when unmapped, or when switching on a column excluded from comparison. If both
    * sides' types can appear in an ORDER BY clause, the key is changed; otherwise a switch-on
    * explains which types block it, and the result is the unchanged isMatch().
    */
   private boolean setMatchOn( boolean matchOn )
   {
      if( column.isMapped() && (!matchOn || !column.isExcludedFromComparison()))
      {
         if( isPotentialComparisonKeyRow( column, rightData ) )
         {
            return setMatch( matchOn );
         }
         else
         {
            String sourceType = getTypeNameWithLength(this.column);
            String targetType = getTypeNameWithLength(rightData);
            String sourceTypeDisplay = getDisplayTypeName(this.column);
            String targetTypeDisplay = getDisplayTypeName(rightData);
            
            // Identical type names with length on both sides mean one offending type, so the
            // single-type message shows the source's display name.
            if ((sourceType.equals(targetType)) && matchOn )
            {
               showCanNotMatchDialog(sourceTypeDisplay, null);
            }
            else if (matchOn)
            {
               // Selecting either a source or target column/type, one of each of which is not supporting, show the offending type(s) only
               sourceType = SimpleColumn.dataTypeSupportedInOrderByClause( this.column ) ? null : sourceType;
               targetType = SimpleColumn.dataTypeSupportedInOrderByClause( rightData ) ? null : targetType;
               
               if (sourceType == null)
               {
                  showCanNotMatchDialog(targetTypeDisplay, null);
               }
               else
               {
                  showCanNotMatchDialog(sourceTypeDisplay, targetType == null ? null : targetTypeDisplay);
               }
               
            }
            return isMatch();
         }
      }
      return false;
   }

   /**
    * User-defined types show their own name followed by the base type, e.g. MYTYPE ( VARCHAR(20)
    * ); built-in types show just the base type with its length.
    */
   private static String getDisplayTypeName(IColumn column)
   {
      String name = EMPTY_STRING;
      if (column.getDatatype().isUserDefined()) 
      {
         name = column.getDatatype().getName();
         name += MessageFormat.format(" ( {0} )", getTypeNameWithLength(column)); //$NON-NLS-1$
      }
      else
      {
         name = getTypeNameWithLength(column);
      }
      return name;
   }

   /**
    * @param column
    * @return type with length/precision appended or {@code null}
    */
   private static String getTypeNameWithLength(IColumn column)
   {
      // Appends a length only when it is positive, e.g. CHAR with length 10 gives CHAR(10), while
      // a null or 0 length leaves CHAR.
      String typeName = column.getDatatype().getBaseTypeName();
      
      if (typeName != null) {
         Integer length = column.getDatatype().getJdbcDataTypeLength();
         
         if (length != null && length > 0) 
         {
            // The length is turned into a String first so MessageFormat does not apply locale
            // number grouping, which would render 1000 as 1,000.
            typeName += MessageFormat.format("({0})", String.valueOf(length)); //$NON-NLS-1$
         }
      }
      return typeName;
   }
   
   private void showCanNotMatchDialog( String typeOne, String typeTwo )
   {
      // The first type is required; a second type switches to the two-type message.
      Assert.isNotNull(typeOne);
      String message = null;
      
      if (typeTwo == null) 
      {
            message = MessageFormat.format(Messages.ColumnTableRow_OneTypeMatchOnFailure, typeOne);
      }
      else
      {
         message = MessageFormat.format(Messages.ColumnTableRow_TwoTypesMatchOnFalure, typeOne, typeTwo);         
      }
            
      MessageDialog.openInformation( Display.getCurrent().getActiveShell(), Messages.ColumnTableRow_MatchOnFailureTitle, message );
   }
   
   /**
    * Set the items shown in the right column combo editor for this row
    *
    * This is required because the right column combo editor presents only those columns to
    * which it can be considered mapped to this row.
    * 
    * @param items
    */
   @SuppressWarnings("unchecked")
   public void setRightColumnItems( Collection<? extends IColumn> items )
   {
      // The combo editor belongs to the shared RIGHT_COLUMN constant, so these items replace the
      // choices for every row and must be set for the row about to be edited; null becomes an
      // empty list.
      if( items == null ) items = new ArrayList<IColumn>();
      ColumnCellEditorCombo editor = (ColumnCellEditorCombo) Columns.RIGHT_COLUMN.getEditor();
      editor.setItems( items.toArray( new IColumn[items.size()] ) );
   }
   
   public void addKeyListener( IChangeKeyListener listener )
   {
      keyListeners.add( listener );
   }

   public void removeKeyListener( IChangeKeyListener listener )
   {
      keyListeners.remove( listener );
   }
   
   protected void fireKeyChangedEvent()
   {
      // getListeners returns a snapshot array, so a listener may add or remove listeners during
      // notification without disturbing this loop.
      Object[] listeners = keyListeners.getListeners();
      for (Object listener : listeners) {
         ((IChangeKeyListener) listener).keyChanged();
      }
   }

   public void addMapChangedListener( IMapChangedListener listener )
   {
      mapChangedListeners.add( listener );
   }

   public void removeMapChangedListener( IMapChangedListener listener )
   {
      mapChangedListeners.remove( listener );
   }
   
   protected void fireMapChangedEvent()
   {
      // Same snapshot iteration as the key event; fired after every accepted setRightColumn call,
      // whether or not the mapping changed.
      Object[] listeners = mapChangedListeners.getListeners();
      for (Object listener : listeners) {
         ((IMapChangedListener) listener).mapChanged();
      }
   }   
   
/**
 * Determines if the candidate comparison key pair is a possible member of a comparison key.
 * 
 * This check provides consistent behavior of comparison key candidate identification for both comparison
 * key initiation and updates to an existing comparison key.
 * 
 * @param sourceColumn
 * @param targetColumn
 * @return true if both column types can be used in an ORDER BY clause
 */
private static boolean isPotentialComparisonKeyRow( IColumn sourceColumn, IColumn targetColumn )
   {  
      if ( SimpleColumn.dataTypeSupportedInOrderByClause( sourceColumn ) 
               && SimpleColumn.dataTypeSupportedInOrderByClause( targetColumn))
      {
         return true;
      }

      return false;
   }

   /**
    * Returns the cache as of the last refresh; null when the row was unmapped at that time.
    */
   public IColumn getRightData() {
      return rightData;
   }


   /**
    * Describes each table column: its header, width, resize flag, renderer, editor and value type,
    * with defaults applying to whatever a constructor omits. Constants are created once per class
    * load, so renderers, editors and the edition check in MASKING_RULE are shared by every row and
    * evaluated once.
    */
   public enum Columns {
      /**
       * Uses the renderer-only constructor, which skips initialize() and keeps the default empty
       * header, width 18 and no resizing.
       */
      MAPPED(new CCheckableCellRenderer(), new KTableCellEditorCheckbox(), Type.BOOLEAN),
      /**
       * A null editor makes validation codes read-only.
       */
      VALIDATION(new ColumnValidationRenderer(), null, Type.STRING),
      LEFT_TYPE(LEFT_TYPE_HEADER,LEFT_TYPE_WIDTH,true), 
      LEFT_COLUMN(LEFT_COLUMN_HEADER,LEFT_COLUMN_WIDTH,true), 
      MATCH(MATCH_COLUMN_HEADER,MATCH_COLUMN_WIDTH,false, new CCheckableCellRenderer(0), new KTableCellEditorCheckbox(), Type.BOOLEAN) {
         // Replaces the check renderer's images with match and unmatch icons so the key column
         // looks different from the MAPPED checkbox.
         protected void initialize() {
            super.initialize();
            CCheckableCellRenderer renderer = (CCheckableCellRenderer) getRenderer();
            Image checked = DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_MATCH);
            renderer.setCheckedImage(checked);
            Image unChecked = DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_UNMATCH);
            renderer.setUncheckedImage(unChecked);
         }
      }, 
      /**
       * Starts as a gray read-only text column; initialize() installs the combo-button renderer
       * and combo editor only when the edition allows data masking.
       */
      MASKING_RULE(Messages.Masking_Rule_Column,MASKING_COLUMN_WIDTH,true, new TextCellRenderer(0, TextCellRenderer.ALIGN_LEFT, true, true,Display.getDefault().getSystemColor(
               SWT.COLOR_GRAY)), null, Type.STRING){
         protected void initialize() {
            super.initialize();
            if( EditionManager.isAllowed( EFeature.DATA_MASKING ) )
            {
               setRenderer(new TextButtonRenderer(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_COMBOARROW )));
               setEditor(new MaskingRuleCellEditorCombo());
            }
         }
      },
      /**
       * The combo's choices are supplied per row by setRightColumnItems before editing.
       */
      RIGHT_COLUMN(RIGHT_COLUMN_HEADER,RIGHT_COLUMN_WIDTH,true, new TextButtonRenderer(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_COMBOARROW)) , new ColumnCellEditorCombo(), Type.STRING), 
      RIGHT_TYPE(RIGHT_TYPE_HEADER,RIGHT_TYPE_WIDTH,true); 
      
      public enum Type{STRING, BOOLEAN};
      private Type type = Type.STRING;
      private String header = EMPTY_STRING;
      private int width = DEFAULT_COLUMN_WIDTH;
      private boolean resizable = false; 
      private KTableCellRenderer renderer = new TextCellRenderer(0,TextCellRenderer.ALIGN_LEFT);
      private KTableCellEditor editor = null;
      /**
       * Set through setTargetColumn, which ColumnTableRow calls only on MASKING_RULE; getEditor
       * uses it to validate the current source/target pair.
       */
      private IColumn targetColumn;
      
      Columns() {
         initialize();
      }

      Columns( String header, int width, boolean resizeable ) {
         this.header = header;
         this.width = width;
         this.resizable = resizeable;
         initialize();
      }
      
      Columns( String header, int width, boolean resizeable, KTableCellRenderer renderer, KTableCellEditor editor, Type type) {
         this.header = header;
         this.width = width;
         this.resizable = resizeable;
         this.renderer = renderer;
         this.editor = editor;
         this.type = type;
         initialize();
      }

      /**
       * Unlike the other constructors this one does not call initialize(), so it suits only
       * constants without an initialize() override.
       */
      Columns( KTableCellRenderer renderer, KTableCellEditor editor, Type type) {
         this.renderer = renderer;
         this.editor = editor;
         this.type = type;
      }
      
      /**
       * Hook for constant-specific setup, run at the end of the constructors that take a header.
       */
      protected void initialize() {
      }
      
      public String getHeader() {
         return header;
      }
   
      public int getWidth() {
         return width;
      }
   
      public boolean isResizable() {
         return resizable;
      }

      protected void setRenderer( KTableCellRenderer renderer )
      {
         this.renderer = renderer;
      }
      
      public KTableCellRenderer getRenderer() {
         return renderer;
      }
      
      protected void setEditor( KTableCellEditor editor )
      {
         this.editor = editor;
      }
   
      /**
       * For MASKING_RULE the source is derived from the target's mapping; a masking validation
       * error for that pair returns null, so the cell cannot be edited. Other constants return
       * their stored editor, which is null for read-only columns.
       */
      public KTableCellEditor getEditor() {
    	 IColumn sourceColumn = null;
    	 if(targetColumn!= null && targetColumn.isMapped()) {
    	   sourceColumn = targetColumn.getCorrespondingColumnInMapping();
    	 }
    	 if(this == MASKING_RULE && util.getMaskingValidationError(sourceColumn, targetColumn) != null) {
               return null;
         }
         return editor;
      }

      /**
       * Columns left at the default type count as text; only MAPPED and MATCH are BOOLEAN.
       */
      public boolean isTextColumn() {
         if( type == Type.STRING ) return true;
         return false;
      }
   
      public Type getType() {
         return type;
      }

      public void setTargetColumn( IColumn rightData )
      {
         this.targetColumn = rightData;
      }

   }

}
