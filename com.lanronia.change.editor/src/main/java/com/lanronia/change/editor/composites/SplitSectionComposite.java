package com.lanronia.change.editor.composites;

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
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * A composite designed to house two expandable sections, optionally with only
 * one of them expanded at a time.
 * 
 */
public class SplitSectionComposite extends Composite {

	/**
	 * Style value that indicates the top section should expand and collapse
	 */
	public static final int COLLAPSE_TOP = 1;

	/**
	 * Style value that indicates the bottom section should expand and collapse
	 */
	public static final int COLLAPSE_BOTTOM = 1 << 1;

	/**
	 * Style value that indicates that only one section should ever be expanded
	 */
	public static final int COLLAPSE_ONE = 1 << 2;

	/**
	 * Style value that indicates that the sections should have a border
	 */
	public static final int SECTION_BORDER = 1 << 3;

	/** True if the top section should be allowed to expand and collapse */
	private boolean collapseTop;

	/** True if the bottom section should be allowed to expand and collapse */
	private boolean collapseBottom;

	/** True if only one section should ever be expanded */
	private boolean collapseOne;

	/** True if the sections should have a border drawn around them */
	private boolean sectionBorder;

	/** The managed form associated with this section composite */
	private IManagedForm form;

	/** The top composite */
	private Composite top;

	/** The bottom composite */
	private Composite bottom;

	/** The top section */
	private Section topSection;

	/** The bottom section */
	private Section bottomSection;

	/**
	 * The minimum percent of the composite to use for the top. Bottom is 100%
	 * minus this value
	 */
	private static final int MIN_SECTION_HEIGHT = 15;

	/** Indicates where the split occurs */
	private int divideAt;

	/** Indicates the collapsed height of the sections */
	private static final int COLLAPSED_SECTION_HEIGHT = 40;

	/**
	 * Default constructor. Creates a composite with both sections split
	 * vertically at the middle and ability to expand/collapse sections.
	 * 
	 * @param parent
	 *            this value's parent composite
	 * @param form
	 *            the managed form to use
	 */
	public SplitSectionComposite(Composite parent, IManagedForm form) {
		// With the default, the split is at 50 percent, so both sections get an even share of the
		// height.
		this(parent, form, 50);
	}

	/**
	 * Constructor that allows the height to be split at a specific percentage
	 * from [15,85]
	 * 
	 * @param parent
	 *            this value's parent composite
	 * @param form
	 *            the managed form to use
	 * @param divideAt
	 *            the percent from [15,85] of where the two sections should be
	 *            divided
	 */
	public SplitSectionComposite(Composite parent, IManagedForm form, int divideAt) {
		// By default both sections can collapse, COLLAPSE_ONE is off, and there is no border.
		this(parent, form, divideAt, COLLAPSE_TOP | COLLAPSE_BOTTOM);
	}

	/**
	 * Constructor that allows the height to be split at a specific percentage
	 * from [15,85]
	 * 
	 * @param parent
	 *            this value's parent composite
	 * @param form
	 *            the managed form to use
	 * @param divideAt
	 *            the percent from [15,85] of where the two sections should be
	 *            divided
	 * @param style
	 *            value indicating if the sections should collapse and if only
	 *            one can be expanded, such as COLLAPSE_TOP | COLLAPSE_BOTTOM |
	 *            COLLAPSE_ONE
	 */
	public SplitSectionComposite(Composite parent, IManagedForm form, int divideAt, int style) {
		super(parent, SWT.NONE);
		this.form = form;
		// Clamps the split to the range 15 to 85 percent. For example, 5 becomes 15, 95 becomes
		// 85, and 50 is unchanged.
		this.divideAt = Math.min(Math.max(divideAt, MIN_SECTION_HEIGHT), 100 - MIN_SECTION_HEIGHT);
		setLayout(new FormLayout());

		// set which value can collapse
		this.collapseTop = (style & COLLAPSE_TOP) == COLLAPSE_TOP;
		// The style bits are independent. SECTION_BORDER only affects the style of each section's
		// client composite.
		this.collapseBottom = (style & COLLAPSE_BOTTOM) == COLLAPSE_BOTTOM;
		this.collapseOne = (style & COLLAPSE_ONE) == COLLAPSE_ONE;
		this.sectionBorder = (style & SECTION_BORDER) == SECTION_BORDER;

		// This must run after the fields above are set, because section creation reads divideAt,
		// form and sectionBorder. It is overridable and called from the constructor, so a subclass
		// override runs before that subclass's own field initialisers.
		createSections();
	}

	/**
	 *  Creates the sections for this composite
	 */
	protected void createSections() {
		top = createSectionComposite(true);
		bottom = createSectionComposite(false);

		// Sections start with an empty title, which setTopSectionTitle or setBottomSectionTitle
		// can replace later.
		topSection = createSection(form.getToolkit(), top, "", collapseTop); //$NON-NLS-1$
		bottomSection = createSection(form.getToolkit(), bottom, "", collapseBottom); //$NON-NLS-1$

		final IExpansionListener toggleListener = new ExpansionAdapter() {
			@Override
			public void expansionStateChanged(ExpansionEvent e) {
				Object source = e.getSource();
				if (source != null && source instanceof Section) {
					// Passes true only when the top section fired; any other section is treated as
					// the bottom one.
					toggleSection(topSection == (Section) source);
				}
			}
		};

		topSection.addExpansionListener(toggleListener);
		bottomSection.addExpansionListener(toggleListener);
	}

	/**
	 * Creates the composite to place into the given section
	 * 
	 * @param top
	 *            True if this is for the top section. False for the bottom.
	 * @return the newly created composite for the given section
	 */
	protected Composite createSectionComposite(boolean top) {
		Composite composite = form.getToolkit().createComposite(this, SWT.NONE);
		composite.setLayout(new GridLayout());
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		// The top composite spans 0 to divideAt percent of the height, and the bottom spans
		// divideAt to 100.
		data.top = new FormAttachment(top ? 0 : divideAt, 0);
		data.bottom = new FormAttachment(top ? divideAt : 100, 0);
		composite.setLayoutData(data);
		return composite;
	}

	/**
	 * Toggles the given section
	 * 
	 * @param topToggled
	 *            true if the top section was just toggled, false if the bottom
	 *            was toggled
	 */
	public void toggleSection(boolean topToggled) {
		// The layout follows the current expansion states. If top is collapsed, top shrinks to a
		// 40 pixel strip and bottom fills the rest. If both are expanded, the split returns to
		// divideAt. If only top is expanded, bottom shrinks to a 40 pixel strip at the foot.
		// COLLAPSE_ONE only forbids both being collapsed; both expanded is allowed.
		boolean topExpanded = topSection.isExpanded();
		boolean bottomExpanded = bottomSection.isExpanded();
		FormData topData = (FormData) top.getLayoutData();
		FormData bottomData = (FormData) bottom.getLayoutData();

		if (!topExpanded) {
			// The top composite is pinned to 40 pixels below this composite's top edge.
			topData.bottom = new FormAttachment(0, COLLAPSED_SECTION_HEIGHT);
			// The bottom composite is attached to the top composite's lower edge, so it takes all
			// remaining height.
			bottomData.top = new FormAttachment(top, 0);

			// If this is a max of one expanded section force the other to be
			// expanded
			if (collapseOne && !bottomExpanded) {
				// The other section is forced open and this method is re-run once for it. That
				// second call sees one section expanded, so the recursion stops there.
				if (topToggled) {
					bottomSection.setExpanded(true);
					toggleSection(false);
				} else {
					topSection.setExpanded(true);
					toggleSection(true);
				}
			}
		} else if (bottomExpanded) {
			topData.bottom = new FormAttachment(divideAt, 0);
			bottomData.top = new FormAttachment(divideAt, 0);
		} else {
			// The bottom composite is pinned to the last 40 pixels of this composite, and the top
			// takes the rest.
			topData.bottom = new FormAttachment(100, -COLLAPSED_SECTION_HEIGHT);
			bottomData.top = new FormAttachment(100, -COLLAPSED_SECTION_HEIGHT);
		}

		// Changing the FormData has no visible effect until the layout is run again.
		layout();
	}

	/**
	 * Getter method for the top composite
	 * 
	 * @return the top composite
	 */
	public Composite getTopComposite() {
		// Returns the client created inside the section, not the top field composite. Callers
		// should add their controls to this client.
		return (Composite) topSection.getClient();
	}

	/**
	 * Getter method for the bottom composite
	 * 
	 * @return the bottom composite
	 */
	public Composite getBottomComposite() {
		return (Composite) bottomSection.getClient();
	}

	/**
	 * Creates a section with the given settings
	 * 
	 * @param toolkit
	 * @param parent
	 * @param title
	 * @param collapsible
	 * 
	 * @return the created section
	 */
	public Section createSection(FormToolkit toolkit, Composite parent, String title,
			boolean collapsible) {
		int sectionStyle = Section.TITLE_BAR | Section.COMPACT;
		// Only collapsible sections get a twistie, and they start expanded.
		sectionStyle = collapsible ? sectionStyle | Section.TWISTIE | Section.EXPANDED
				: sectionStyle;
		Section section = toolkit.createSection(parent, sectionStyle);
		section.setLayout(new TableWrapLayout());
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		section.setText(title);
		// SECTION_BORDER puts the border on the client composite, not on the section.
		Composite client = toolkit.createComposite(section, sectionBorder ? SWT.BORDER : SWT.NONE);
		client.setLayout(new GridLayout());
		client.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		section.setClient(client);
		return section;
	}

	/**
	 * Setter method for the top section title
	 * 
	 * @param title
	 */
	public void setTopSectionTitle(String title) {
		// A null title is shown as an empty title. The section is laid out again so its title bar
		// fits the new text.
		topSection.setText(title == null ? "" : title); //$NON-NLS-1$
		topSection.layout();
	}

	/**
	 * Sets the title of the bottom section.
	 * 
	 * @param title
	 *            The title
	 */
	public void setBottomSectionTitle(String title) {
		bottomSection.setText(title == null ? "" : title); //$NON-NLS-1$
		bottomSection.layout();
	}
}
