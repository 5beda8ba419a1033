/*
 * Holds the configurable parts of a mapping composite: table and combo providers, the cell
 * modifier, columns with a parallel list of cell editor classes, toolbar actions, context menu
 * items and link descriptors. The column add method keeps both lists aligned and moves the source
 * and target column indices when a column is inserted at or before them. The list getters return
 * the live lists, so changing them changes what the composite builds afterwards.
 */
package com.lanronia.change.common.mapping.ui.component;

import com.lanronia.change.common.mapping.ui.component.action.IMappingMenuItemDescriptor;
import com.lanronia.change.common.mapping.ui.component.action.MappingLinkDescriptor;
import com.lanronia.change.common.mapping.ui.component.action.MappingToolbarAction;
import com.lanronia.change.common.ui.viewers.ICheckstateProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.events.FocusListener;

public class MappingCompositeDescriptor {
   public static final String SOURCE = "Source"; //$NON-NLS-1$
   public static final String TARGET = "Target"; //$NON-NLS-1$
   private IContentProvider mappingTableContentProvider;
   private LabelProvider mappingTableLabelProvider;
   private MappingTableCellModifier mappingTableCellModifier;

   private List<MappingTableColumn> mappingTableColumns = new ArrayList<MappingTableColumn>();

   private IContentProvider comboboxContentProvider;
   private LabelProvider comboboxLabelProvider;
   private ICheckstateProvider comboboxCheckStateProvider;
   private ICheckStateListener comboboxCheckStateListener;
   private FocusListener comboboxFocusListener;

   /**
    * Parallel to mappingTableColumns. A null entry means that column gets no cell editor.
    */
   private List<Class> tableCellEditors = new ArrayList<Class>();
   private List<MappingToolbarAction> toolbarActions = new ArrayList<MappingToolbarAction>();
   private List<IMappingMenuItemDescriptor> mappingManuActions = new ArrayList<IMappingMenuItemDescriptor>();

   /**
    * Defaults of 0 and 1 match a source column followed by a target column, and they shift only
    * through addMappingTableColumn.
    */
   private int sourceColumnIndex = 0;
   private int targetColumnIndex = 1;
   private List<MappingLinkDescriptor> mappingLinkDescriptors = new ArrayList<MappingLinkDescriptor>();

   public void setMappingTableContentProvider(IContentProvider mappingTableContentProvider) {
      this.mappingTableContentProvider = mappingTableContentProvider;
   }

   public IContentProvider getMappingTableContentProvider() {
      return mappingTableContentProvider;
   }

   public void setMappingTableLabelProvider(LabelProvider mappingTableLabelProvider) {
      this.mappingTableLabelProvider = mappingTableLabelProvider;
   }

   public LabelProvider getMappingTableLabelProvider() {
      return mappingTableLabelProvider;
   }

   public void setMappingTableCellModifier(MappingTableCellModifier modifier) {
      this.mappingTableCellModifier = modifier;
   }

   public MappingTableCellModifier getMappingTableCellModifier() {
      return mappingTableCellModifier;
   }

   /**
    * With -1 the column is appended and no index moves. Otherwise indices at or after the insert
    * position shift by one: starting from source 0 and target 1, inserting at 1 gives target 2,
    * and inserting at 0 gives source 1 and target 2. An index beyond the list size makes List.add
    * throw.
    */
   public void addMappingTableColumn(int index, MappingTableColumn mappingTableColumn, Class cellEditor) {
      if (index == -1) {
         mappingTableColumns.add(mappingTableColumn);
         tableCellEditors.add(cellEditor);
      } else {
         mappingTableColumns.add(index, mappingTableColumn);
         tableCellEditors.add(index, cellEditor);
         if (index <= sourceColumnIndex) {
            sourceColumnIndex++;
         }
         if (index <= targetColumnIndex) {
            targetColumnIndex++;
         }
      }
   }

   public void addMappingTableColumn(MappingTableColumn mappingTableColumn, Class cellEditor) {
      addMappingTableColumn(-1, mappingTableColumn, cellEditor);
   }

   /**
    * Returns a new array on each call, so changing it does not affect the descriptor.
    */
   public MappingTableColumn[] getMappingTableColumns() {
      return mappingTableColumns.toArray(new MappingTableColumn[mappingTableColumns.size()]);
   }

   public void setComboboxContentProvider(IContentProvider comboboxContentProvider) {
      this.comboboxContentProvider = comboboxContentProvider;

   }

   public IContentProvider getComboboxContentProvider() {
      return comboboxContentProvider;
   }

   public Class[] getTableCellEditors() {
      return tableCellEditors.toArray(new Class[tableCellEditors.size()]);
   }

   /**
    * Unlike columns and menu items, -1 inserts at the front, so actions added without an index end
    * up in reverse order of addition.
    */
   public void addToolbarAction(int index, MappingToolbarAction toolbarAction) {
      if (index == -1) {
         toolbarActions.add(0, toolbarAction);

      } else {
         toolbarActions.add(index, toolbarAction);
      }
   }

   public void addToolbarAction(MappingToolbarAction toolbarAction) {
      addToolbarAction(-1, toolbarAction);

   }

   /**
    * The live list, so actions added to it directly also reach the toolbar.
    */
   public List<MappingToolbarAction> getToolbarActions() {
      return toolbarActions;
   }

   public int getSourceColumnIndex() {
      return sourceColumnIndex;
   }

   public int getTargetColumnIndex() {
      return targetColumnIndex;
   }

   /**
    * -1 inserts at the front here too, reversing the order of links added without an index.
    */
   public void addMappingLinkDescriptor(int index, MappingLinkDescriptor mappingLinkDescriptor) {
      if (index == -1) {
         mappingLinkDescriptors.add(0, mappingLinkDescriptor);
      } else {
         mappingLinkDescriptors.add(index, mappingLinkDescriptor);
      }
   }

   public void addMappingLinkDescriptor(MappingLinkDescriptor mappingLinkDescriptor) {
      addMappingLinkDescriptor(-1, mappingLinkDescriptor);
   }

   public List<MappingLinkDescriptor> getMappingLinkDescriptors() {
      return mappingLinkDescriptors;
   }

   public void setComboboxLabelProvider(LabelProvider comboboxLabelProvider) {
      this.comboboxLabelProvider = comboboxLabelProvider;
   }

   public LabelProvider getComboboxLabelProvider() {
      return comboboxLabelProvider;
   }

   public ICheckstateProvider getComboboxCheckStateProvider() {
      return comboboxCheckStateProvider;
   }

   public void setComboboxCheckStateProvider(ICheckstateProvider comboboxCheckStateProvider) {
      this.comboboxCheckStateProvider = comboboxCheckStateProvider;
   }

   /**
    * -1 appends, so menu items keep the order in which they were added.
    */
   public void addMappingMenuItem(int index, IMappingMenuItemDescriptor menuItemDescriptor) {
      if (index == -1) {
         mappingManuActions.add(menuItemDescriptor);
      } else {
         mappingManuActions.add(index, menuItemDescriptor);
      }
   }

   public void addMappingMenuItem(IMappingMenuItemDescriptor menuItemDescriptor) {
      addMappingMenuItem(-1, menuItemDescriptor);
   }

   /**
    * The live list. The composite reads it both when attaching listeners and each time the menu
    * opens.
    */
   public List<IMappingMenuItemDescriptor> getMappingMenuItems() {

      return mappingManuActions;
   }

   public ICheckStateListener getComboboxCheckStateListener() {
      return comboboxCheckStateListener;
   }

   public void setComboboxCheckStateListener(ICheckStateListener comboboxCheckStateListener) {
      this.comboboxCheckStateListener = comboboxCheckStateListener;
   }

   public void setComboboxFocusListener(FocusListener comboboxFocusListener) {
      this.comboboxFocusListener = comboboxFocusListener;
   }

   public FocusListener getComboboxFocusListener() {
      return comboboxFocusListener;
   }

}
