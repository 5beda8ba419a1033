/*
 * Shows one selected database or owner slice (an AssociableAtomContainer): its name, the name of
 * the container it is mapped to, when both were last inspected, inspect links, default masking
 * controls, and refresh and remap links. addToGroup lays out these parts in the inherited group
 * and updateFields refills the labels from the selection. Every user action is passed to a
 * DatabaseCallback. Masking changes set the rule on one container or on every container of the
 * server, can reset mapped children to USE_DEFAULT, and then call maskingChanged.
 */
package com.lanronia.change.data.comparison.editor.mapping;

import com.lanronia.change.common.ui.util.CommonUtil;
import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.mapping.manager.MappingManagerUtil;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.specification.api.OwnerSlice;
import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;

import java.text.DateFormat;
import java.util.List;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

public class DatabaseDisplayColumn extends AbstractDisplayColumn<AssociableAtomContainer> {

	private CLabel sourceDB;
	private CLabel targetDB;
	private CLabel inspectDate;
	private Hyperlink refreshDBs;
	private Hyperlink remapToDefaults;
	private Link inspectLinks;
	
	/**
	 * Receives inspect, refresh, remap and masking events; stored before createControl runs so the
	 * listeners built there can reach it.
	 */
	private DatabaseCallback callback;
	
	public DatabaseDisplayColumn(Composite parent, FormToolkit toolkit, DataComparisonJob dataComparisonJob, DatabaseCallback callback) {
		super(toolkit, dataComparisonJob);
		this.callback = callback;
		createControl(parent);
	}
	
	@Override
	protected void addToGroup() {
		// Call order sets the vertical order in the group: mapping info, a one-column separator,
		// masking info, then the action links.
		createMappingInfoPart(group);
		createSeparator(group, 1);
		createMaskingInfoPart(group);
		createMappingActionPart(group);
	}
	
	@Override
	protected boolean supportsInheritedMaskingRules() {
		return false;
	}
	
	@Override
	protected boolean isDefaultMakingRuleInherited() {
		return false;
	}
	
	@Override
	protected MaskingRuleType getDefaultMaskingRule() {
		// With nothing selected the column reports NONE instead of reading a container.
		if (selected != null) {
			return selected.getDefaultMaskingRule();
		} else {
			return MaskingRuleType.NONE;
		}
	}
	
	@Override
	protected void setDefaultMaskingRule(MaskingRuleType rule, boolean applyToChildren) {
		// A null rule or no selection does nothing; otherwise only the selected container changes
		// and the callback is told with applyToAll false.
		if (selected != null && rule != null) {
			setDefaultMaskingRule(selected, rule, applyToChildren);
			callback.maskingChanged(selected,false);
		}
	}
	
	@Override
	protected String getApplyMaskingToAllTooltip() {
		return Messages.DatabaseDisplayColumn_DefaultMaskingTooltip;
	}
	
	@Override
	protected void updateFields() {
		super.updateFields();
		// The labels may not exist yet or may already be disposed, in which case only the
		// inherited fields are refreshed.
		if (sourceDB == null || sourceDB.isDisposed()) {return;}
		
		String sourceName;
		String targetName;		
		String inspectString;
		if (selected == null) {
			sourceName = Messages.DatabaseDisplayColumn_NoneSelected;
			targetName = "";
			inspectString = "";
		} else {
			// The visitor gives "db" for a database and "db.owner" for an owner slice, and the
			// same is used for the mapped target.
			sourceName = selected.accept(getDBNameVisitor());
			
			targetName = Messages.DatabaseDisplayColumn_Unmapped;
			if (selected.isAssociated()) {
				targetName = selected.getAssociate().accept(getDBNameVisitor());
			}
			
			// Example: mapped but not yet inspected on both sides shows the not-inspected message,
			// unmapped shows an empty string, and once both sides are inspected the last inspected
			// time replaces either.
			inspectString = selected.isAssociated() ? Messages.DatabaseDisplayColumn_NotInspected : "";
			if (isInspected()) {
				inspectString = DateFormat.getDateTimeInstance().format(selected.getLastInspectedTime());
			}
		}
		
		sourceDB.setText(sourceName);
		targetDB.setText(targetName);
		inspectDate.setText(inspectString);
		
		updateInspectLinksString();
	}
	
	/**
	 * Inspection counts only when the selection is mapped and both it and its associate have been
	 * inspected; inspecting one side alone returns false.
	 */
	private boolean isInspected() {
		if (selected != null && selected.isAssociated() &&
			selected.contentsHaveBeenInspected() && 
			selected.getAssociate().contentsHaveBeenInspected()) {
			return true;
		}
		return false;
	}
	
	private void createMappingInfoPart(Composite parent) {
		GridLayout layout = createBlankLayout(2, false);
		Composite part = toolkit.createComposite(parent);
		part.setBackground(parent.getBackground());
		part.setLayout(layout);
		part.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Label label = new Label(part, SWT.NONE);
		label.setText(Messages.DatabaseDisplayColumn_SourceItem);
		CommonUtil.setBoldFont(label);
		
		sourceDB = new CLabel(part, SWT.NONE);
		sourceDB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		
		label = new Label(part, SWT.NONE);
		label.setText(Messages.DatabaseDisplayColumn_TargetITem);
		CommonUtil.setBoldFont(label);
		
		targetDB = new CLabel(part, SWT.NONE);
		targetDB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		// inspection date and inspect links
		layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		
		Composite inspectComp = toolkit.createComposite(parent);
		inspectComp.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		inspectComp.setLayout(layout);
		inspectComp.setBackground(parent.getBackground());
		label = new Label(inspectComp, SWT.NONE);
		label.setText(Messages.DatabaseDisplayColumn_InspectedLabel);
		CommonUtil.setBoldFont(label);
		
		inspectDate = new CLabel(inspectComp, SWT.NONE);
		//sample text used to size the date label
		inspectDate.setText("Jan 01, 2009, 11:59:59 PM ");
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		data.widthHint = inspectDate.computeSize(-1, -1).x;
		inspectDate.setLayoutData(data);
	
		data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		data.horizontalSpan = 2;
		inspectLinks = new Link(inspectComp, SWT.NONE);
		inspectLinks.setLayoutData(data);
		
		inspectLinks.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// event.text is the text of the clicked anchor; it is matched against the "all"
				// and "checked" messages, and any other anchor is taken as "current", which acts
				// only when something is selected.
				if (Messages.DatabaseDisplayColumn_InspectAll.equals(event.text)) {
					callback.inspectAllDatabases();
				} else if (Messages.DatabaseDisplayColumn_InspectChecked.equals(event.text)) {
					callback.inspectCheckedDatabases();
				} else {
					if (selected != null) {
						callback.inspectDatabase(selected);				
					}
				}
			}
		});
		
		updateInspectLinksString();
	}
	
	private void createMappingActionPart(Composite parent) {
		GridLayout layout = new GridLayout(2, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.verticalSpacing = 2;
		
		Composite part = toolkit.createComposite(parent);
		part.setBackground(parent.getBackground());
		part.setLayout(layout);
		part.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Label label = new Label(part, SWT.NONE);
		label.setImage(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_ARROW));
		
		refreshDBs = createHyperlink(part, Messages.DatabaseDisplayColumn_LinkRefreshDBs);
		refreshDBs.setToolTipText(Messages.DatabaseDisplayColumn_TooltipRefreshDBs);
		refreshDBs.addHyperlinkListener(new HyperlinkAdapter() {

			@Override
			public void linkActivated(HyperlinkEvent e) {
				if (callback != null) {
					callback.refreshDatabases();
				}
			}
		});
		// Only the refresh link is added to the inherited links list here.
		links.add(refreshDBs);

		label = new Label(part, SWT.NONE);
		label.setImage(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_ARROW));

		remapToDefaults = createHyperlink(part, Messages.DatabaseDisplayColumn_LinkRemap);
		remapToDefaults.setToolTipText(Messages.DatabaseDisplayColumn_TooltipRemap);
		remapToDefaults.addHyperlinkListener(new HyperlinkAdapter() {
			
			@Override
			public void linkActivated(HyperlinkEvent e) {
				if (callback != null) {
					callback.remapToDefaults();
				}
			}
		});
	}
	
	/**
	 * Builds Link markup from NLS.bind placeholders {0} to {3}; anchors appear only when enabled,
	 * and the "current" entry is an anchor only with a selection, e.g. enabled with nothing
	 * selected gives "Inspect:  <a>All</a> | Current | <a>Checked</a>".
	 */
	private void updateInspectLinksString() {
		if (inspectLinks == null || inspectLinks.isDisposed()) {return;}

		boolean hasSelected = selected != null;
		String aux;
		String currentLink; 
		if (hasSelected) {
			currentLink = "<a>{2}</a>";
		} else {
			currentLink = "{2}";
		}
		
		if (enabled) { 
			aux = "{0}:  <a>{1}</a> | " + currentLink + " | <a>{3}</a>";
		} else {
			aux = "{0}:  {1} | {2} | {3}";
		}
		
		String inspectText = NLS.bind(aux, new Object[]{
				Messages.DatabaseDisplayColumn_Inspect, 
				Messages.DatabaseDisplayColumn_InspectAll, 
				Messages.DatabaseDisplayColumn_InspectCurrent,
				Messages.DatabaseDisplayColumn_InspectChecked});	
		inspectLinks.setText(inspectText);
	}
	
	@Override
	protected void applyDefaultMaskingRuleToAll(MaskingRuleType rule, boolean applyToChildren) {
		if (selected != null) {
			// Every associable container on the selected item's server gets the rule, the selected
			// one included; the callback then fires once with applyToAll true.
			List<AssociableAtomContainer> sourceDBs = MappingManagerUtil.getAssociableContainers(selected.getServer());
			for (AssociableAtomContainer c : sourceDBs) {
				setDefaultMaskingRule(c, rule, applyToChildren);
			}
			
			callback.maskingChanged(selected,true);
		}
	}
	
	/**
	 * Sets the container's rule; with applyToChildren, each mapped atom's default rule becomes
	 * USE_DEFAULT and so does each mapped column of those mapped atoms, while columns of unmapped
	 * atoms are left alone.
	 */
	private void setDefaultMaskingRule(AssociableAtomContainer container, MaskingRuleType rule, boolean applyToChildren) {
		if (container != null) {
			container.setDefaultMaskingRule(rule);
			
			if (applyToChildren) {
				for (IAtom a : container.getContainedAtoms()) {
					if (a.isMapped()) {
						a.setDefaultMaskingRule(MaskingRuleType.USE_DEFAULT);
						
						for (IColumn c : a.getColumns()) {
							if (c.isMapped()) {
								c.setMaskingRule(MaskingRuleType.USE_DEFAULT);
							}
						}
					}					
				}
			}
		}		
	}
	
	/**
	 * Returns a new stateless visitor on each call that turns a container into its display name.
	 */
	private static AssociableAtomContainer.Visitor<String> getDBNameVisitor() {
		return new AssociableAtomContainer.Visitor<String>() {

			@Override
			public String visitOwnerSlice(OwnerSlice ownerSlice) {
				return ownerSlice.getDatabase().getName() + "." + ownerSlice.getOwnerName();
			}

			@Override
			public String visitDatabase(Database database) {
				return database.getName();
			}			
		};
	}

	@Override
	protected boolean isSelectedMapped() {
		if (selected != null && selected.isAssociated()) {
			return true;
		}
		
		return false;
	}

	@Override
	protected boolean hasChildMaskingRules() {
		// Returns true at the first mapped atom whose default rule is not inherited or the first
		// mapped column whose rule is not inherited; columns are checked whether or not their atom
		// is mapped.
		if (selected != null) {
			for (IAtom a : selected.getContainedAtoms()) {
				if (a.isMapped() && !a.isDefaultMakingRuleInherited()) {
					return true;
				}
				
				for (IColumn c : a.getColumns()) {
					if (c.isMapped() && !c.isMaskingRuleInherited()) {
						return true;
					}
				}
			}
		}
	
		return false;
	}
	
	/**
	 * Implemented by the owner of the column; maskingChanged's flag says whether one container or
	 * all containers on the server were changed.
	 */
	public interface DatabaseCallback {
		
		void inspectDatabase(AssociableAtomContainer container);
		
		void inspectCheckedDatabases();
		
		void inspectAllDatabases();
		
		void remapToDefaults();
		
		void refreshDatabases();
		
		void maskingChanged(AssociableAtomContainer container, boolean applyToAll);
	}
}
