/*
 * Handles edits in the bottom mapping table's checkbox and combo-box columns and writes them back
 * to atoms of the mapping model. The checkbox includes an atom in comparison or excludes it. With
 * the auto-sync option on, it may open a dependency dialog so that parent and child dependencies
 * are included or excluded together. The combo box maps an atom to one of the atoms listed by
 * MappingPageUtil, or unmaps it at entry zero, and asks for confirmation before an existing
 * mapping is replaced. A modifying flag blocks new edits while modify runs, and changes are
 * reported through fireCellModified.
 */
package com.lanronia.change.data.comparison.editor.internal.mapping.table;

import com.lanronia.change.common.ui.table.AbstractCellModifier;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.data.comparison.editor.internal.mapping.util.MappingPageUtil;
import com.lanronia.change.data.comparison.editor.mapping.dependency.DependencyMapper;
import com.lanronia.change.data.comparison.editor.mapping.dependency.DependencyMapperRow;
import com.lanronia.change.data.comparison.editor.mapping.dependency.DependencyMapperRowList;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;
import com.lanronia.change.data.mapping.manager.IMappingModel;
import com.lanronia.change.data.mapping.options.MappingOptionsUtil;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.validation.IValidationResult;
import com.lanronia.change.data.mapping.validation.ValidatorMessage;
import com.lanronia.change.data.mapping.validation.impl.SeverityLevel;
import com.lanronia.change.data.mapping.validation.impl.migration.AtomChildSorter;
import com.lanronia.change.data.mapping.validation.impl.migration.AtomDependencySorter;
import com.lanronia.change.data.mapping.validation.impl.migration.ChildTablesNotMappedValidator;
import com.lanronia.change.data.mapping.validation.impl.migration.DependencyNotMappedValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;

public class BottomTableCellModifier extends AbstractCellModifier {
	public static final String ID = "BottomTableCellModifier"; //$NON-NLS-1$
	
	// prepended to the associated table name in the combo box items
	private static final String COMBO_NAME_PREFIX = "*"; //$NON-NLS-1$
	/**
	 * The platform line separator is used to build the multi-line dependency error message.
	 */
	private static final String EOL = System.getProperty("line.separator");
	
	private IMappingModel model;
	/**
	 * True while modify runs, so that canModify refuses further edits, e.g. while a dialog opened
	 * by modify is showing. It is cleared at the end and on the early return.
	 */
	private boolean modifying = false;
	
	public BottomTableCellModifier(IMappingModel model) {
		super(ID);
		this.model = model;
	}
	
	public boolean canModify(Object element, String property) {
		// The property is the cell editor type's name, so only combo-box and checkbox cells are
		// editable, and only while the comparison allows editing.
		if (!UIUtil.CellEditorType.COMBO_BOX.toString().equals(property) && !UIUtil.CellEditorType.CHECK_BOX.toString().equals(property)) {
			return false;
		} else if (!model.getComparison().isCanEdit()) {
			return false;
		} else if (modifying) {
			return false;
		}
		return true;
	}
	
	public Object getValue(Object element, String property) {
		IAtom atom = (IAtom) element;
		if (UIUtil.CellEditorType.CHECK_BOX.toString().equals(property)) {
			// The checkbox shows inclusion, which is the inverse of the exclusion flag.
			return new Boolean(!atom.isExcludedFromComparison());
		} else if (atom.isMapped()) {
			// get the possible combo box column values
			if (atom.hasContainingAssociatedContainer()) {
				// Rebuilds the combo's item list with the unmapped label at position 0 and looks
				// up the prefixed name of the current target, e.g. items [unmapped, *A, *B] with
				// target B give 2. If the name is absent, indexOf returns -1.
				List<String> items = MappingPageUtil.collect(MappingPageUtil.getAtomsForComboBox(atom.getContainingAssociatedContainer().getAssociate(), MappingOptionsUtil.getMappingOptions(model.getComparison())), MappingPageUtil.getBottomFunction()); 
				items.add(0, com.lanronia.change.data.comparison.editor.mapping.providers.Messages.LabelProvider_Unmapped);
				return items.indexOf(getAssociatedNameForCombo(atom.getCorrespondingAtomInMapping().getName()));
			}
		}
		// An unmapped atom, or a mapped one with no containing associated container, shows index
		// 0, the unmapped entry.
		return 0;
	}
	
	public void modify(Object element, String property, Object value) {
		// A null element is ignored before the modifying flag is set.
		if (element == null){
			return;
		}
		modifying = true;
		
		// Here the element is the TableItem, while canModify and getValue receive the atom itself.
		TableItem tableItem = (TableItem) element;
		IAtom atom = (IAtom) tableItem.getData();
		if (UIUtil.CellEditorType.CHECK_BOX.toString().equals(property)) {
			Boolean checked = (Boolean) value;
			// On checking, the exclusion flag is cleared first and the result is inspected
			// afterwards. An error is shown only if the first error message asks to notify. Any
			// auto-sync dialog then runs with inclusion already applied, and its return value is
			// ignored.
			if (checked != null && checked) {
				IValidationResult validationResult = atom.setIsExcludedFromComparison(!checked);
				if(validationResult.containsErrors() || validationResult.containsWarnings() ) {
					if (validationResult.containsErrors()) {
						if (validationResult.getErrorMessages().get(0).getNotify()) {
							MessageDialog.openInformation(Display.getCurrent().getActiveShell(), com.lanronia.change.data.comparison.editor.mapping.providers.Messages.BottomTableCellModifier_0, validationResult.getErrorMessages().get(0).getMessage());
						}
					}
					// The auto-sync setting is read from the comparison's options map under the
					// AUTO_SYNC key.
					if(model.getComparison().getComparisonOptions().get(EnumComparisonOptions.AUTO_SYNC.getKey()).booleanValue()) {
						showDependecySelectionDialog(atom, checked);
					}
				}
			} else if (model.getComparison().getComparisonOptions().get(EnumComparisonOptions.AUTO_SYNC.getKey()).booleanValue()) {
				// On unchecking with auto-sync, the atom is excluded only if the dialog path
				// returns true, meaning no dialog was needed or the user confirmed and no errors
				// remained.
				if(showDependecySelectionDialog(atom, checked)) {
					atom.setIsExcludedFromComparison(true);
				}
			} else {
				atom.setIsExcludedFromComparison(true);	
			}
			fireCellModified(true, UIUtil.CellEditorType.CHECK_BOX);
		} else { // combo box
			// Combo entry 0 is the unmapped label, so subtracting one lines entries up with the
			// atom list, e.g. value 2 gives allAtoms[1], while value 0 gives -1 and therefore
			// null, which means unmap.
			Integer index = ((Integer) value).intValue() - 1;
			// collect the atoms offered by the combo box
			ArrayList<IAtom> allAtoms = new ArrayList<IAtom>();
			// This list must be built the same way as in getValue so that combo indexes agree
			// between the two methods.
			allAtoms.addAll(MappingPageUtil.getAtomsForComboBox(atom.getContainingAssociatedContainer().getAssociate(), MappingOptionsUtil.getMappingOptions(model.getComparison())));
			IAtom associateAtom = (index.intValue() >= 0) ? allAtoms.get(index.intValue()) : null;
			// set to true below when the mapping was changed
			boolean cellModified = false;
			
			if (atom.isMapped()) {
				// if the target is different then reset the editor
				if (!atom.getCorrespondingAtomInMapping().equals(associateAtom) && okToProceed()) {
					
					if (associateAtom != null) {
						IValidationResult validationResult = atom.setAssociate(associateAtom);
						if (validationResult.containsErrors()) {
							MessageDialog.openInformation(Display.getCurrent().getActiveShell(), com.lanronia.change.data.comparison.editor.mapping.providers.Messages.BottomTableCellModifier_0, validationResult.getErrorMessages().get(0).getMessage());
						}
					} else { // object was previously mapped now it is deselected
						atom.unmap();
					}
					// The change is reported as modified even when setAssociate returned errors.
					fireCellModified(true, UIUtil.CellEditorType.COMBO_BOX);

					cellModified = true;
						
				} else { // unchanged or not confirmed
					fireCellModified(false, UIUtil.CellEditorType.COMBO_BOX);
				}
			} else if (associateAtom != null) {
				// Choosing a target that is already mapped needs confirmation. Declining reverts
				// the cell, clears the flag and returns early.
				if (associateAtom.isMapped()) {
					if (!okToProceed()) {
						// if they changed the value, I want to
						// change it back
						fireCellModified(false, UIUtil.CellEditorType.COMBO_BOX);
						modifying = false;
						return;
					}
				}
				IValidationResult validationResult = atom.setAssociate(associateAtom);
				if (validationResult.containsErrors()) {
					MessageDialog.openInformation(Display.getCurrent().getActiveShell(), com.lanronia.change.data.comparison.editor.mapping.providers.Messages.BottomTableCellModifier_0, validationResult.getErrorMessages().get(0).getMessage());
				}
					
				fireCellModified(true, UIUtil.CellEditorType.COMBO_BOX);

				cellModified = true;
			}
				
			// Every remapping or unmapping performed above leaves the atom included in comparison.
			if (cellModified) {
				atom.setIsExcludedFromComparison(false);
			}
		}
		modifying = false;
	}
	
	/**
	 * Returns true when the caller may go on. That is the case for an unmapped atom, when no
	 * dependency kind is enabled, when no dependency's inclusion differs from the requested state,
	 * or when the atom has errors from other validators. Otherwise it opens DependencyMapper and
	 * returns the result of updateValidationErrors if the dialog returns 0, or false for any other
	 * result.
	 */
	private boolean showDependecySelectionDialog(IAtom atom, boolean includeInComparison) {
		boolean showParentDependencies = false, isParentDependenciesError = false, hasOtherKindOfError = false,
				showChildDependencies = false, isChildDependenciesError = false, forceShowDialog = false;

		// These validators are built only to read their configured severity, which decides whether
		// parent and child dependencies are shown and whether they count as errors.
		DependencyNotMappedValidator dependencyNotMapped = new DependencyNotMappedValidator(null);
		ChildTablesNotMappedValidator childNotMapped = new ChildTablesNotMappedValidator(null);
		if(dependencyNotMapped.getSeverityLevel().equals(SeverityLevel.ERROR)) {
			isParentDependenciesError = true;
			showParentDependencies = true;
		} else if (dependencyNotMapped.getSeverityLevel().equals(SeverityLevel.WARNING)) {
			showParentDependencies = true;
		}
		if(childNotMapped.getSeverityLevel().equals(SeverityLevel.ERROR)) {
			isChildDependenciesError = true;
			showChildDependencies = true;
		} else if (childNotMapped.getSeverityLevel().equals(SeverityLevel.WARNING)) {
			showChildDependencies = true;
		}
		IAtom targetAtom = null;
		if (atom.isMapped()) {
			targetAtom = atom.getCorrespondingAtomInMapping();

			AtomDependencySorter sorter = new AtomDependencySorter(targetAtom);
			AtomChildSorter childSorter = new AtomChildSorter(targetAtom);

			List<IAtom> fullListOfDependencys = new LinkedList<IAtom>();
			
			if(showParentDependencies) {
				fullListOfDependencys.addAll(sorter.getFullListOfDependencys(targetAtom));
			}
			
			if(showChildDependencies) {
				fullListOfDependencys.addAll(childSorter.getFullListOfDependencys(targetAtom));
			}
			
			// The dialog is needed if any dependency is excluded while the atom is being included,
			// or included while it is being excluded.
			for (IAtom aux : fullListOfDependencys) {
				if ((aux.isExcludedFromComparison() && includeInComparison)
						|| (!aux.isExcludedFromComparison() && !includeInComparison)) {
					forceShowDialog = true;
				}
			}

			targetAtom.validate();

			List<ValidatorMessage> errors = atom.getErrors();
			// Errors from validators other than the two dependency validators set
			// hasOtherKindOfError, which skips the dialog and returns true.
			for (ValidatorMessage message : errors) {
				if (!message.getSource().equals(
						DependencyNotMappedValidator.class.getName())
						&& !message.getSource().equals(
								ChildTablesNotMappedValidator.class.getName())) {
					hasOtherKindOfError = true;
				}
			}

			if (!(showParentDependencies || showChildDependencies)
					|| !forceShowDialog || hasOtherKindOfError) {
				return true;
			} else {
				Shell activeShell = Display.getCurrent().getActiveShell();
				// The dialog is told there are no dependency errors only when neither validator's
				// severity is ERROR.
				boolean noDependencyErrors = !(isChildDependenciesError || isParentDependenciesError);
				DependencyMapper mapper = new DependencyMapper(activeShell,
						targetAtom, includeInComparison, noDependencyErrors, showParentDependencies,
						showChildDependencies);
				int result = mapper.open();
				if (result == 0) {
					return updateValidationErrors(mapper.getDependencyList(), atom,
							includeInComparison);
				} else {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Applies the dialog's choices and reports what is still invalid. For each mapped row it sets
	 * the source table's exclusion from the row and clears errors and warnings on both tables. It
	 * then applies the atom's own exclusion and revalidates each mapped source table, keeping only
	 * notify messages, and the atom, keeping all errors. If anything was collected, it shows an
	 * error listing those table names and returns false.
	 */
	private boolean updateValidationErrors(DependencyMapperRowList dependencyList,
			IAtom atom, boolean includeInComparison) {
		for (int i = dependencyList.size()-1; i >= 0; i--) {
			DependencyMapperRow currentRow = dependencyList.get(i);

			if (currentRow.isMapped()) {
				currentRow.getSourceTable().setIsExcludedFromComparison(
						!currentRow.isIncluded());
				currentRow.getSourceTable().getErrors().clear();
				currentRow.getSourceTable().getWarnings().clear();
				currentRow.getTargetTable().getErrors().clear();
				currentRow.getTargetTable().getWarnings().clear();
			}
		}
		// A HashMap does not keep insertion order, so the table names in the error message are not
		// listed in any guaranteed order.
		Map<IAtom, List<ValidatorMessage>> errorList = new HashMap<IAtom, List<ValidatorMessage>>();
		atom.setIsExcludedFromComparison(!includeInComparison);
		for (int i = dependencyList.size()-1; i >= 0; i--) {
			DependencyMapperRow currentRow = dependencyList.get(i);
			if (currentRow.isMapped()){
				List<ValidatorMessage> messages = getMessages(currentRow.getSourceTable(), true);
				if (!messages.isEmpty()) {
					errorList.put(currentRow.getSourceTable(), messages);
				}
			}
		}
		List<ValidatorMessage> messages = getMessages(atom, false);
		if (!messages.isEmpty()) {
			// With onlyNotifyMessages false the filtered list holds every error, so storing
			// getErrors() keeps the same messages.
			errorList.put(atom, atom.getErrors());
		}
		
		if(!errorList.isEmpty()) {
			StringBuffer errorMessage = new StringBuffer(com.lanronia.change.data.comparison.editor.mapping.providers.Messages.BottomTableCellModifier_DependencyErrorExplainationLabel);
			errorMessage.append(EOL);
			errorMessage.append(EOL);
			StringBuffer tableList = new StringBuffer(""); //$NON-NLS-1$
			for (IAtom curAtom : errorList.keySet()) {
				tableList.append(curAtom.getName()).append(EOL);
			}
			errorMessage.append(tableList.toString());
			errorMessage.append(EOL);
			errorMessage.append(com.lanronia.change.data.comparison.editor.mapping.providers.Messages.BottomTableCellModifier_ErrorResolutionLabel);
			MessageDialog.openError(Display.getCurrent().getActiveShell(), 
					com.lanronia.change.data.comparison.editor.mapping.providers.Messages.BottomTableCellModifier_SelectDependenciesErrorTitle, 
					errorMessage.toString());
			return false;
		}
		return true;
	}

	private List<ValidatorMessage> getMessages(IAtom atom, boolean onlyNotifyMessages) {
		// Validating first makes the returned messages reflect the atom's current inclusion and
		// mapping.
		atom.validate();
		List<ValidatorMessage> messages = new ArrayList<ValidatorMessage>();
		if (!atom.getErrors().isEmpty()) {
			for (ValidatorMessage vMsg: atom.getErrors()) {
				// When onlyNotifyMessages is false, every error is kept; when it is true, only
				// errors flagged to notify are kept.
				if (vMsg.getNotify() || !onlyNotifyMessages) {
					messages.add(vMsg);
				}
			}
		return messages;
		}
		return messages;
	}

	private String getAssociatedNameForCombo(String name) {
		return COMBO_NAME_PREFIX + name;
	}
	
	
	private boolean okToProceed() {
		// Returns true only when the user answers yes to the warning about database associations.
		return MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), 
				com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_WarningTitle,
				com.lanronia.change.data.comparison.editor.mapping.Messages.MappingPage_WarningDbAssociations);
	}
	
	
}
