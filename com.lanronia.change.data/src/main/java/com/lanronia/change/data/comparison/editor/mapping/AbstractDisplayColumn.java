package com.lanronia.change.data.comparison.editor.mapping;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.common.ui.util.CommonUtil;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.data.comparison.editor.preference.Decisions;
import com.lanronia.change.data.comparison.util.CompareOptionsUtil;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

/**
 * Base for a mapping column shown as a group. Subclasses fill the group in addToGroup and supply
 * the masking rule behaviour. The masking controls exist only for auto sync jobs.
 */
public abstract class AbstractDisplayColumn<T> implements IDisplayColumn<T>, IHyperlinkListener {

	/**
	 * Shared by every column and allocated once, from the display of the thread that loads the
	 * class.
	 */
	public static final Color GROUP_COLOUR = new Color(Display.getCurrent(),243,246,255);
	
	protected static final int VERTICAL_SPACING = 5;
	protected static final int INNER_VERTICAL_SPACING = 2;

	public static final int WIDTH_HINT = 220;
	protected boolean enabled = true;
	protected DataComparisonJob job;
	protected FormToolkit toolkit;
	protected Group group;
    protected T selected;
    protected List<Hyperlink> links;

    protected Combo maskingRule;
    protected ImageHyperlink applyMaskingToAll;
    protected Composite maskingBody, maskingComp;
    
    private int minHeight;
    private int minWidth;
    
	AbstractDisplayColumn(FormToolkit toolkit, DataComparisonJob job) {
		this.toolkit = toolkit;
		this.job = job;
        this.links = new ArrayList<Hyperlink>();
	}
	/**
	 * Creates the group control and its content.
	 * 
	 * @param parent
	 */
	protected final void createControl(Composite parent) {
        // Order matters: subclasses fill the group before updateMinimumSize measures it.
        // addToGroup must call createMaskingInfoPart, because updateMinimumSize uses maskingBody.
        group = UIUtil.createGroup(toolkit, parent, GROUP_COLOUR);
        group.setBackgroundMode(SWT.INHERIT_FORCE);
        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        group.setLayout(layout);
        
        addToGroup();
        updateMinimumSize();
    }

	/**
	 * Creates the composite that hosts the masking rule controls.
	 * 
	 * @param parent
	 */
	protected void createMaskingInfoPart(Composite parent) {
		
        GridLayout layout = createBlankLayout();
        GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
        // A zero height keeps the masking area collapsed until createMaskingComposite sets the
        // measured height.
        data.heightHint = 0;
        
        maskingBody = toolkit.createComposite(parent);
        maskingBody.setBackground(parent.getBackground());
        maskingBody.setLayout(layout);
        maskingBody.setLayoutData(data);

        updateMaskingComposite();
    }

    /**
     * Hook called from createControl before the group is sized.
     */
    protected void addToGroup() {
    	/* DO NOTHING */
    }
    
    /**
     * Update our minimum size so that we recalculate the control size if we have changed our content.
     * This resets height and width hints of the top level group composite so that it will be the correct
     * size and set the minimum size.
     */
    private void updateMinimumSize() {
    	// The masking composite is built before measuring, whatever the job type, so the minimum
    	// size always has room for it. updateMaskingComposite then disposes it again for jobs that
    	// are not auto sync.
    	createMaskingComposite();
		GridData data = new GridData(SWT.FILL, SWT.FILL, false, false);
		group.setLayoutData(data);
    	// The hints pin the group at this preferred size, so later content changes do not resize
    	// it.
    	minHeight = group.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
    	minWidth = group.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
    	((GridData)group.getLayoutData()).heightHint = minHeight;
    	((GridData)group.getLayoutData()).widthHint  = minWidth;
    	group.layout();
    	updateMaskingComposite();
    }

    public int getMinHeight() {
    	return minHeight;
    }

    public int getMinWidth() {
    	return minWidth;
    }
    
    /** True if an object has child objects that have masking rules associated with them.
     * Override as appropriate */
    protected abstract boolean hasChildMaskingRules();
    
    /** Get the default masking rule for the selected object.
     * Override as appropriate */
    protected abstract MaskingRuleType getDefaultMaskingRule();
    
    /** Is the selected value mapped
     * Override as appropriate */
    protected abstract boolean isSelectedMapped();
    
    /** Get whether the default masking rule is inherited or not. 
     * Override as appropriate.*/
    protected abstract boolean isDefaultMakingRuleInherited();
    
    /** Listener to execute when the default rule is selected.
     * Override as appropriate */
    protected abstract void setDefaultMaskingRule(MaskingRuleType rule, boolean applyToChildren);
    
    /** Applies the default masking rule to all
     * selected items. Override as appropriate. */
    protected abstract void applyDefaultMaskingRuleToAll(MaskingRuleType rule, boolean applyToChildren);
    
    /** Whether the object supports inherited masking rules. Override as appropriate. */
    protected abstract boolean supportsInheritedMaskingRules();
    
	/**
	 * Creates an underlined hyperlink with the given text.
	 * @param text The text for the hyperlink.
	 */
	protected Hyperlink createHyperlink(final Composite parent, String text) {
        Hyperlink link = toolkit.createImageHyperlink(parent, SWT.NONE);
        link.setText(text);
        link.setBackground(parent.getBackground());
        link.setUnderlined(true);
        links.add(link);
		return link;
	}

    @Override
	public void setSelected(T selected) {
        this.selected = selected;
        // The flag suppresses the apply-to-children prompt while updateFields rewrites the combo
        // text, which fires the modify listener.
        updatingSelected = true;
    	updateFields();
    	updatingSelected = false;
    }

	@Override
	public T getSelected() {
		return selected;
	}

	@Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateFields();
    }

    @Override
	public Composite getControl() {
		// Valid only after createControl and before disposal. The assert is checked only when
		// assertions are enabled.
		assert (group != null && !group.isDisposed());
        return group;
    }
    
    protected boolean isAutoSyncJob() {
    	return CompareOptionsUtil.isAutoSyncEnabled(job); 
    }
    
    @Override
    public void update() {
		updateMaskingComposite();
	}
    
    protected void updateFields() {
		/* Loop backwards so that removing disposed links is safe. */
    	for (int i = links.size() - 1; i >= 0; --i) {
			Hyperlink l = links.get(i);
			if (l != null && !l.isDisposed()) {
				l.setUnderlined(enabled);
				l.setEnabled(enabled);
			} else {
				// Null or disposed links are dropped, so the list holds only live widgets.
				links.remove(i);
			}
		}
        updateMaskingComposite();
	}       

    protected final void createMaskingComposite() {
        // Builds the composite only when it is absent or disposed, so repeated calls do nothing.
        // Requires maskingBody to exist.
        if ((maskingComp == null || maskingComp.isDisposed()) && !maskingBody.isDisposed()) {

        	 GridLayout layout = new GridLayout();
             layout.marginHeight = 0;
             layout.marginWidth = 0;
             
             maskingComp = toolkit.createComposite(maskingBody);
             maskingComp.setBackground(maskingBody.getBackground());
             maskingComp.setLayout(layout);
             maskingComp.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
        	
        	Label label = new Label(maskingComp, SWT.NONE);
            label.setText(Messages.DatabaseDisplayColumn_MaskingRuleTitle);
            CommonUtil.setBoldFont(label);

            maskingRule = new Combo(maskingComp, SWT.READ_ONLY);
            maskingRule.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false));
            maskingRule.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
            // The item list depends on supportsInheritedMaskingRules, read once when the combo is
            // built.
            maskingRule.setItems(getRules());
            // Fires for user choices and also for setText in updateMaskingComposite.
            maskingRule.addModifyListener(new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    maskingRuleSelected();
                }
            });
            
            applyMaskingToAll = toolkit.createImageHyperlink(maskingComp, SWT.NONE);
            applyMaskingToAll.setBackground(maskingComp.getBackground());
            applyMaskingToAll.setText(Messages.DatabaseDisplayColumn_MaskingToAll);
            applyMaskingToAll.setToolTipText(getApplyMaskingToAllTooltip());
            applyMaskingToAll.addHyperlinkListener(this);

            
            createAdditionalMaskingInfo();
            
            createSeparator(maskingComp, 1);
            
            // Replaces the zero height hint with the measured one so the controls become visible.
            int height = maskingBody.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
            ((GridData)maskingBody.getLayoutData()).heightHint = height;
            group.layout();
            group.getParent().layout();  /* Refresh the masking text from size 0 to being visible */
        }
    }
    
    /**
     * True only while setSelected runs updateFields.
     */
    private boolean updatingSelected = false;
    
    /**
     * Returns true if the selected object has child masking rules and
     * applyAll is false or if applyAll is true
     * Will display a dialog asking whether the user wants to apply the masking
     * setting to the object only or to all children as well
     * @pre there is a selected object
     */
    private boolean shouldApplyToChildren(boolean applyToAll) {
    	// A stored YES or NO answers without a dialog; only ALWAYS_ASK opens one. Any other stored
    	// value counts as no.
    	if (!updatingSelected && (applyToAll || hasChildMaskingRules())) {
	    	Decisions decision = Decisions.getDecisionForId("MASKING_DEFAULT_APPLIED_TO_CHILDREN");
	    	boolean confirmed = decision == Decisions.YES;
	    	if (decision == Decisions.ALWAYS_ASK){
	    		String message;
	    		if (applyToAll) {
	    			message = Messages.AbstractDisplayColumn_applyAllToChildrenMessage;
	    		} else {
	    			message = Messages.AbstractDisplayColumn_applyToChildrenMessage;
	    		}
	    		MessageDialogWithToggle dialog = MessageDialogWithToggle.openYesNoQuestion(Display.getDefault().getActiveShell(), 
	    				Messages.AbstractDisplayColumn_applyMaskingToChildren,
	    				message, 
	    				Messages.AbstractDisplayColumn_rememberMyDecision, 
	    				false, null, null);
	    		// Closing the dialog any way other than Yes counts as no.
	    		confirmed =  (dialog.getReturnCode() == IDialogConstants.YES_ID);
	    		// With the toggle checked the answer is stored, so later calls skip the dialog.
	    		if (dialog.getToggleState()) {
	    			Decisions.setDecisionForId("MASKING_DEFAULT_APPLIED_TO_CHILDREN", 
	    					confirmed ? Decisions.YES : Decisions.NO);
	    		}
	    	}
	    	return confirmed;
    	}
    	return false;
    }

    private void maskingRuleSelected() {
        if (selected != null && maskingRule != null && !maskingRule.isDisposed()) {
            // Assumes an item is selected. getSelectionIndex gives -1 when none is, and getItem
            // rejects that index.
            String name = maskingRule.getItem(maskingRule.getSelectionIndex());
            MaskingRuleType type = MaskingRuleType.getType(name);
            MaskingRuleType currentRule = getDefaultMaskingRule();
            
            // Only a change of rule is written, so programmatic setText of the current rule has no
            // effect.
            if (currentRule == null || !currentRule.equals(type)) {
                setDefaultMaskingRule(type, shouldApplyToChildren(false));
            }
        }
    }
    
    protected void createAdditionalMaskingInfo(){
    	/*Nothing by default*/
    }

    private String[] getRules() {
    	// Without inherited rules, USE_DEFAULT is not offered.
    	if (!supportsInheritedMaskingRules()) {
    		return new String[] {
    				MaskingRuleType.NONE.getName(),
    				MaskingRuleType.RANDOMIZE.getName(),
    				MaskingRuleType.SHUFFLE.getName()
    		};
    	}
        return new String[] {
        		MaskingRuleType.USE_DEFAULT.getName(),
        		MaskingRuleType.NONE.getName(),
        		MaskingRuleType.RANDOMIZE.getName(),
        		MaskingRuleType.SHUFFLE.getName()
        };
    }

    /**
     * Gets the tool tip for the apply masking to all hyperlink.
     * Override as appropriate.
     * @return The tool tip for the hyperlink used for applying the masking to all.
     */
    protected abstract String getApplyMaskingToAllTooltip();
    
    protected void updateMaskingComposite(){
    	
        // Masking controls exist only for auto sync jobs. Otherwise they are disposed and the body
        // is collapsed back to zero height.
        if (this.isAutoSyncJob()) {
        	createMaskingComposite();
        } else if (!this.isAutoSyncJob() && maskingComp != null && !maskingComp.isDisposed()) {
            ((GridData) maskingBody.getLayoutData()).heightHint = 0;
            maskingComp.dispose();
            maskingComp = null;
            group.layout();
            group.getParent().layout(); /* Refresh the masking text from font to being size 0 */
        }

        if (this.isAutoSyncJob() && maskingComp != null && !maskingComp.isDisposed()) {
            // Editable only when the column is enabled, a mapped object is selected and the
            // edition allows data masking.
            boolean setEnabled = enabled && (selected != null) && isSelectedMapped() && EditionManager.isAllowed(EFeature.DATA_MASKING);
            
            maskingRule.setEnabled(setEnabled);
            applyMaskingToAll.setEnabled(setEnabled);
            applyMaskingToAll.setUnderlined(setEnabled);
            // Shows NONE for an unmapped selection, USE_DEFAULT when the rule is inherited, and
            // otherwise the object's own rule. Each setText fires the modify listener.
            if (!isSelectedMapped()) {
            	maskingRule.setText(MaskingRuleType.NONE.getName());
            }
            else if (isDefaultMakingRuleInherited()) {
            	maskingRule.setText(MaskingRuleType.USE_DEFAULT.getName());
            } else {
                // Assumes a non-null rule for a mapped selection that does not inherit its rule.
                MaskingRuleType type = getDefaultMaskingRule();
                maskingRule.setText(type.getName());
            }
        }
    }
	
	/**
	 * Create a separator on the composite.
	 * @param comp The composite to draw the separator on.
	 * @param span How many columns it spans.
	 */
	protected void createSeparator(Composite comp, int span) {
        Label separator = toolkit.createSeparator(comp, SWT.SEPARATOR | SWT.HORIZONTAL);
        GridData separatorData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
        // A one-pixel line across the given number of columns.
        separatorData.heightHint = 1;
        separatorData.horizontalSpan = span;
        separatorData.horizontalAlignment = SWT.FILL;
        separator.setLayoutData (separatorData);
        separator.setBackground(comp.getBackground());
    }
	
    /** Creates a blank grid layout for a composite.
     * The grid layout is a single column wide with no margin width and
     * height, providing the standard vertical spacing.
     * @return The blank layout. */
    protected GridLayout createBlankLayout() {
    	return createBlankLayout(1, true);
    }
    
    /** Creates a blank grid layout for a composite.
     * The grid layout has no margin width and
     * height, providing the standard vertical spacing.
     * @param numCols The number of columns to contain in the layout.
     * @param equalWidth True if the columns will have the same width.
     * @return The blank layout of the specified column width. */
    protected GridLayout createBlankLayout(int numCols, boolean equalWidth) {
    	GridLayout layout = new GridLayout(numCols, equalWidth);
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        // Margins are removed, and vertical spacing is set to INNER_VERTICAL_SPACING (2 pixels).
        layout.verticalSpacing = INNER_VERTICAL_SPACING;
    	return layout;
    }

	@Override
    public void linkActivated(HyperlinkEvent e) {
        Object source = e.getSource();
        // Only the apply-to-all link is handled; events from any other source are ignored.
        if (source == applyMaskingToAll && selected != null && maskingRule != null && !maskingRule.isDisposed()) {
            String name = maskingRule.getItem(maskingRule.getSelectionIndex());
            MaskingRuleType type = MaskingRuleType.getType(name);
            // Unlike a combo change, this applies the rule even when it is unchanged, and it
            // always consults the children decision.
            applyDefaultMaskingRuleToAll(type, shouldApplyToChildren(true));
        }
    }

	@Override
    public void linkEntered(HyperlinkEvent e) {
		/* DO NOTHING */
	}

	@Override
    public void linkExited(HyperlinkEvent e) {
		/* DO NOTHING */
	}
}
