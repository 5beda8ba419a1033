/*
 * Builds a vertical split of two form sections, top and bottom, each wrapped in a composite placed
 * by FormLayout attachments. At first the boundary sits at divideAt percent of the height. One
 * expansion listener on both sections calls toggleSection, which re-attaches the two wrappers: a
 * collapsed top is pinned to a fixed pixel height, a collapsed bottom leaves the top the rest of
 * the height, and two expanded sections return to the percentage split. After each toggle the top
 * is kept at least as tall as its measured preferred height. Callers fill the sections through
 * getTopComposite and getBottomComposite.
 */
package com.lanronia.change.data.comparison.editor.composites;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.events.IExpansionListener;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

@SuppressWarnings("restriction")
public class SplitSectionComposite extends Composite {

	/**
	 * Style bits that can be combined with |. The two shorter constructors pass COLLAPSE_TOP |
	 * COLLAPSE_BOTTOM.
	 */
	public static final int COLLAPSE_TOP = 0x01;
	public static final int COLLAPSE_BOTTOM = 0x02;
	/**
	 * With this bit set, collapsing a section while the other one is already collapsed re-expands
	 * the other one, so at least one stays open.
	 */
	public static final int COLLAPSE_ONE = 0x04;
	public static final int SECTION_BORDER = 0x08;

	private boolean collapseTop; // Is top collapsable
	private boolean collapseBottom; // Is bottom collapsable
	private boolean collapseOne; // Does one section have to be expanded
	private boolean sectionBorder;
	private IManagedForm form;

	private Composite top;
	private Composite bottom;
	private Section topSection;
	private Section bottomSection;
	private static final int MIN_SECTION_HEIGHT = 15;
	/**
	 * Percentage of this composite's height where the top wrapper ends and the bottom wrapper
	 * begins. The constructor keeps it within 15..85.
	 */
	private int divideAt;

	/**
	 * Height in pixels given to the wrapper of a collapsed top section, and the space kept at the
	 * bottom edge when the bottom section is collapsed.
	 */
	private static final int COLLAPSED_SECTION_HEIGHT = 40;
	/**
	 * Used only until the first toggle. From then on updateMinHeights replaces it with the top
	 * section's measured preferred height.
	 */
	private int minTopHeight = COLLAPSED_SECTION_HEIGHT - 13;

	public SplitSectionComposite(Composite parent, IManagedForm form) {
		this(parent, form, 50);
	}

	public SplitSectionComposite(Composite parent, IManagedForm form,
			int divideAt) {
		this(parent, form, divideAt, COLLAPSE_TOP | COLLAPSE_BOTTOM);
	}

	public SplitSectionComposite(Composite parent, IManagedForm form,
			int divideAt, int style) {
		super(parent, SWT.NONE);
		this.form = form;
		// Clamps to 15..85 so that neither half starts smaller than MIN_SECTION_HEIGHT percent.
		// For example, 5 becomes 15, 95 becomes 85, and 50 stays 50.
		this.divideAt = Math.min(Math.max(divideAt, MIN_SECTION_HEIGHT), 100
				- MIN_SECTION_HEIGHT);
		this.setLayout(new FormLayout());
		collapseTop = ((style & COLLAPSE_TOP) == COLLAPSE_TOP);
		collapseBottom = ((style & COLLAPSE_BOTTOM) == COLLAPSE_BOTTOM);
		collapseOne = ((style & COLLAPSE_ONE) == COLLAPSE_ONE);
		sectionBorder = ((style & SECTION_BORDER) == SECTION_BORDER);
		createSections();
	}

	protected void createSections() {
		top = createSectionComposite(true);
		bottom = createSectionComposite(false);
		topSection = createSection(form.getToolkit(), top, "", collapseTop);
		bottomSection = createSection(form.getToolkit(), bottom, "",
				collapseBottom);

		IExpansionListener toggleListener = new ExpansionAdapter() {
			@Override
			public void expansionStateChanged(ExpansionEvent e) {
				Object source = e.getSource();
				if (source != null && (source instanceof Section)) {
					// topToggled is true only when the event came from topSection. Any other
					// Section source counts as the bottom one.
					toggleSection((topSection == (Section) source));
				}
			}
		};
		topSection.addExpansionListener(toggleListener);
		bottomSection.addExpansionListener(toggleListener);
	}

	/**
	 * Attaches the wrapper across the full width: the top one spans 0% to divideAt%, the bottom
	 * one divideAt% to 100%. toggleSection later replaces the shared boundary attachments of these
	 * FormData objects.
	 */
	protected Composite createSectionComposite(boolean top) {
		Composite c = form.getToolkit().createComposite(this, SWT.NONE);
		c.setLayout(new GridLayout());
		FormData fd = new FormData();
		fd.left = new FormAttachment(0);
		fd.right = new FormAttachment(100);
		fd.top = new FormAttachment(top ? 0 : divideAt, 0);
		fd.bottom = new FormAttachment(top ? divideAt : 100, 0);
		c.setLayoutData(fd);
		return c;
	}

	// Calculate minimum height of top section, call before relayout of top
	// section
	// (while it is expanded)
	private void updateMinHeights() {
		minTopHeight = topSection.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
	}

	/**
	 * Re-attaches both wrappers to match the sections' current expanded states, lays them out,
	 * then enlarges the top wrapper if its actual height is below minTopHeight.
	 */
	protected void toggleSection(boolean topToggled) {
		// Measured before any attachment changes, so the value is the top section's preferred
		// size.
		updateMinHeights();

		boolean topExpanded = topSection.isExpanded();
		boolean bottomExpanded = bottomSection.isExpanded();
		FormData tfd = (FormData) top.getLayoutData();
		FormData bfd = (FormData) bottom.getLayoutData();

		// Top collapsed: the top wrapper is 40 px tall and the bottom wrapper is attached directly
		// below it, taking all remaining height.
		if (!topExpanded) {
			tfd.bottom = new FormAttachment(0, COLLAPSED_SECTION_HEIGHT);
			bfd.top = new FormAttachment(top, 0);
			// Both are collapsed under COLLAPSE_ONE, so the section the user did not toggle is
			// expanded again. The recursive call redoes the layout for that new state.
			if (collapseOne && !bottomExpanded) {
				if (topToggled) {
					bottomSection.setExpanded(true);
					toggleSection(false);
				} else {
					topSection.setExpanded(true);
					toggleSection(true);
				}
			}
		} else if (bottomExpanded) {
			// Both expanded: return to the percentage split.
			tfd.bottom = new FormAttachment(divideAt, 0);
			bfd.top = new FormAttachment(divideAt, 0);
		} else {
			// Only the top is expanded: the boundary moves to 40 px above the bottom edge, leaving
			// the collapsed bottom just enough room for its title.
			tfd.bottom = new FormAttachment(100, -COLLAPSED_SECTION_HEIGHT);
			bfd.top = new FormAttachment(100, -COLLAPSED_SECTION_HEIGHT);
		}

		// The layout must run first so that getBounds reports the height produced by the new
		// attachments.
		layout();

		// Set the top section to be its minimum size if it is smaller than that.
		int topHeight = topSection.getBounds().height;
		// For example, if the top section measured 120 px but was laid out at 90 px, the boundary
		// is pinned at 120 px from the top, and the bottom wrapper shrinks to make room.
		if (topExpanded && topHeight < minTopHeight) {
			tfd.bottom = new FormAttachment(0, minTopHeight);
			bfd.top = new FormAttachment(0, minTopHeight);
		}
		layout();
	}

	/**
	 * Returns the client composite created in createSection. Content added here is shown or hidden
	 * with the top section.
	 */
	public Composite getTopComposite() {
		return (Composite) topSection.getClient();
	}

	public Composite getBottomComposite() {
		return (Composite) bottomSection.getClient();
	}

	/**
	 * Creates a section with a title bar that fills its wrapper, plus a client composite with a
	 * GridLayout. The client gets SWT.BORDER when SECTION_BORDER was in the style.
	 */
	public Section createSection(FormToolkit toolkit, Composite parent,
			String title, boolean collapsible) {
		int stype = ExpandableComposite.COMPACT
				| ExpandableComposite.TITLE_BAR;
		// Only collapsible sections get a twistie, and they start expanded. Without it the user
		// has no toggle, so the expansion listener is not fired by user action.
		if (collapsible)
			stype = stype | ExpandableComposite.TWISTIE
					| ExpandableComposite.EXPANDED;
		Section section = toolkit.createSection(parent, stype);
		GridData gdata = new GridData(SWT.FILL, SWT.FILL, true, true);
		gdata.heightHint = 100;
		section.setLayout(new TableWrapLayout());
		section.setLayoutData(gdata);
		section.setText(title);
		Composite client = toolkit.createComposite(section,
				sectionBorder ? SWT.BORDER : SWT.NONE);
		client.setLayout(new GridLayout());
		client.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		section.setClient(client);
		return section;
	}

	public void setTopSectionTitle(String title) {
		// A null title is shown as an empty title. The relayout makes the title bar size itself to
		// the new text.
		topSection.setText(title == null ? "" : title); //$NON-NLS-1$
		topSection.layout();
	}

	public void setBottomSectionTitle(String title) {
		bottomSection.setText(title == null ? "" : title); //$NON-NLS-1$
		bottomSection.layout();
	}
}
