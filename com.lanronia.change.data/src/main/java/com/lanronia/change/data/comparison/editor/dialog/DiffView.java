package com.lanronia.change.data.comparison.editor.dialog;

import com.lanronia.change.common.editor.ChangeEditorImageRegistry;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.ViewPart;

/**
 * Defines a view with two text areas with labels displaying some information about IDiffable items. The view can navigate and display
 * items of an IDiffable. If actions are shown, the view has three buttons: One to clear a user action, another to make the expected
 * value match the actual value, and another to make the actual value match the expected value. These buttons set an action on the
 * IDiffable calling its associated method.
 */
public class DiffView extends ViewPart {

	//================================================================================
    // Constants
    //================================================================================
	
	protected static final int MAX_COLUMN_LABEL_LENGTH = 100;
	
    //================================================================================
	// Flags
	//================================================================================
	
	protected boolean showActions;
	
	//================================================================================
	// Labels and text
	//================================================================================
	
	protected String expectedLabelText;
	protected String actualLabelText;
	protected String resolveExpectedToActualText;
	protected String resolveActualToExpectedText;
	protected String resolveNoneText;
    
	/**
	 * This stays within 0 to getItemCount() - 1 once content is set. clearView resets it to 0.
	 */
	protected int currentDiffIndex = 0;

	protected Button resolveSelectedRight;
	protected Button resolveSelectedLeft;
	protected Button clearSelected;
	
	//================================================================================
	// Data object
	//================================================================================
	
	protected IDiffable content;
	
	//================================================================================
	// SWT widgets
	//================================================================================
	
	protected Label titleLabel;
	protected Label expectedLabel;
	protected Label actualLabel;
    protected Button nextButton;
    protected Button previousButton;
    protected Text expectedText;
    protected Text actualText;
    
    //================================================================================
    // Images
    //================================================================================
    
    protected Image imageMakeActualMatchExpected;
    protected Image imageMakeExpectedMatchActual;
    protected Image imageClearAction;
    protected Image imageDisabledMakeActualMatchExpected;
    protected Image imageDisabledMakeExpectedMatchActual;
    protected Image imageDisabledClearAction;
    
    //================================================================================
	// Widget parent object
	//================================================================================
	
    protected Composite viewParent;
    
    @Override
    public void setFocus() {
    	// Valid only after createPartControl has built the text fields.
    	this.expectedText.setFocus();
    }
    
    @Override
    public void createPartControl(Composite parent) {
    	parent.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
    	
    	this.viewParent = parent;
    	
    	expectedLabelText = Messages.DiffDialog_0;
    	actualLabelText = Messages.DiffDialog_1;
    	resolveExpectedToActualText = Messages.DiffDialog_TooltipMakeActualMatchExpected;
    	resolveActualToExpectedText = Messages.DiffDialog_TooltipMakeExpectedMatchActual;
    	resolveNoneText = Messages.DiffDialog_TooltipClearAction;
    	
    	// Must be set before createContent. The column count and whether the resolve buttons exist
    	// are decided once, there, and never rebuilt.
    	showActions = false;
    	
    	parent.setLayout(new GridLayout());

		ScrolledComposite scroller = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		scroller.setBackground(parent.getBackground());
		scroller.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		Composite bodyComp = new Composite(scroller, SWT.NONE);
		scroller.setContent(bodyComp);
		scroller.setExpandHorizontal(true);
		scroller.setExpandVertical(true);
		// Below 500 x 200 the scroller shows scrollbars instead of shrinking the body.
		scroller.setMinWidth(500);
		scroller.setMinHeight(200);
		
		bodyComp.setBackground(parent.getBackground());
		
	    GridLayout layout = new GridLayout();
	    layout.marginHeight = 0;
		bodyComp.setLayout(layout);

		imageMakeActualMatchExpected = ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_RESOLVE_RIGHT);
		imageMakeExpectedMatchActual = ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_RESOLVE_LEFT);
		imageClearAction = ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_RESOLVE_CLEAR);
		imageDisabledMakeActualMatchExpected = ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_NO_RESOLVE_RIGHT);
		imageDisabledMakeExpectedMatchActual = ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_NO_RESOLVE_LEFT);
		imageDisabledClearAction = ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_NO_RESOLVE_CLEAR);

		// The bottom content goes on viewParent, not bodyComp, so it stays outside the scrolling
		// area.
		createContent(bodyComp);
    	
		// Does nothing until content is set.
		refreshResolveDirectionButtons();
    }
    
    /**
     * Creates the content for the view
     * 
     * @param parent
     */
    protected void createContent(Composite parent) {
    	// create the column buttons and actual columns
    	createBodyContent(parent);
    	
    	// create the bottom content on the view parent
    	createBottomContent(viewParent);
    }
    
    /**
     * Creates the content for the body
     * 
     * @param parent
     */
    protected void createBodyContent(Composite parent) {
    	Group bodyGroup = new Group(parent, SWT.NONE);
		bodyGroup.setText(Messages.DiffDialog_ColumnsGroupTitle);
		bodyGroup.setBackground(parent.getBackground());
	    GridLayout layout = new GridLayout();
	    layout.marginHeight = 0;
		bodyGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		bodyGroup.setLayout(layout);
		
		// create navigation arrows
		createNavigationContent(bodyGroup);
		
		// create labels, text fields and action buttons
		createTopContent(bodyGroup);
		
		// create load content
		createLoadContent(bodyGroup);
    }
    
    /**
     * Creates the navigation content
     * 
     * @param parent
     */
    protected void createNavigationContent(Composite parent) {
		Composite titleComp = new Composite(parent, SWT.NONE);
		titleComp.setBackground(parent.getBackground());
	    // Three columns: title, previous, next.
	    GridLayout layout = new GridLayout(3, false);
	    layout.marginHeight = 0;
		titleComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		titleComp.setLayout(layout);
		
		titleLabel = new Label(titleComp, SWT.NONE);
		titleLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		titleLabel.setBackground(parent.getBackground());
		
		previousButton = new Button(titleComp, SWT.PUSH);
		nextButton = new Button(titleComp, SWT.PUSH);
		
		previousButton.setBackground(parent.getBackground());
		nextButton.setBackground(parent.getBackground());
		
		previousButton.setToolTipText(Messages.DiffDialog_TooltipPrevious);
		nextButton.setToolTipText(Messages.DiffDialog_TooltipNext);
		
		nextButton.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_NEXT_NAV));
		previousButton.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_PREV_NAV));
		
		nextButton.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				// An out-of-range index is ignored by setCurrentDiff, so these clicks at either
				// end change nothing.
				setCurrentDiff(currentDiffIndex + 1);
			}
			
		});
		
		previousButton.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				setCurrentDiff(currentDiffIndex - 1);
			}
			
		});
		
    }

	/**
	 * Creates the top content
	 * 
     * @param parent
	 */
	protected void createTopContent(Composite parent) {
		Composite bottomTextsComp = new Composite(parent, SWT.NONE);
	    bottomTextsComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	    bottomTextsComp.setBackground(parent.getBackground());

	    // Cells fill row by row. With actions, row one holds the expected label, a spacer and the
	    // actual label; row two holds the expected text, the resolution column and the actual
	    // text. Without actions, two equal columns.
	    if (showActions) {
	    	// buttons column is visible
	    	bottomTextsComp.setLayout(new GridLayout(3, false));
	    } else {
	    	// no buttons column
	    	bottomTextsComp.setLayout(new GridLayout(2, true));
	    }
	    
	    expectedLabel = new Label(bottomTextsComp, SWT.NONE);
	    expectedLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
	    expectedLabel.setBackground(parent.getBackground());
	    
	    if (showActions) {
	    	new Label(bottomTextsComp, SWT.NONE); // spacer label
	    }
	    
	    actualLabel = new Label(bottomTextsComp, SWT.NONE);
	    actualLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
	    actualLabel.setBackground(parent.getBackground());
	    
    	expectedLabel.setText(expectedLabelText);
	    actualLabel.setText(actualLabelText);

	    expectedText = new Text(bottomTextsComp, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.H_SCROLL | SWT.V_SCROLL);
	    expectedText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	    expectedText.setEditable(false);

	    if (showActions) {
	    	createResolutionColumn(bottomTextsComp);
	    }
	    
	    actualText = new Text(bottomTextsComp, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.H_SCROLL | SWT.V_SCROLL);
	    actualText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	    actualText.setEditable(false);

	    // Content is usually still null here, so this calls clearView. That needs the title, the
	    // navigation buttons and both text fields, so navigation content must be created before
	    // this method.
	    setCurrentDiff(currentDiffIndex);
	}
    
    /**
     * Creates load content. To be implemented by subclasses.
     * 
     * @param parent
     */
	protected void createLoadContent(Composite parent) {
		// no action by default
	}

	/**
     * Creates a resolution column
     * 
     * @param parent
     */
    protected void createResolutionColumn(Composite parent) {
	    Composite column = new Composite(parent, SWT.NONE);
	    column.setBackground(parent.getBackground());
	    column.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
	    column.setLayout(new GridLayout());
	    
	    this.resolveSelectedRight = createButton(column, this.imageDisabledMakeActualMatchExpected, null, this.resolveExpectedToActualText, new SelectionAdapter() {
	    	
	    	@Override
			public void widgetSelected(SelectionEvent e) {
	    		// Clicks before content is set are ignored. Each action is applied to the item
	    		// currently shown.
	    		if (content == null) return;
	    		
	    		content.makeActualMatchExpected(currentDiffIndex);
	    		
	    		refreshResolveDirectionButtons();
	    	}
	    	
	    });
	    
	    this.resolveSelectedLeft = createButton(column, this.imageDisabledMakeExpectedMatchActual, null, this.resolveActualToExpectedText, new SelectionAdapter() {
	    	
	    	@Override
			public void widgetSelected(SelectionEvent e) {
	    		if (content == null) return;
	    		
	    		content.makeExpectedMatchActual(currentDiffIndex);
	    		
	    		refreshResolveDirectionButtons();
	    	}
	    	
	    });
	    
	    this.clearSelected = createButton(column, this.imageDisabledClearAction, null, this.resolveNoneText, new SelectionAdapter() {
	    	
	    	@Override
			public void widgetSelected(SelectionEvent e) {
	    		if (content == null) return;
	    		
	    		content.removeAction(currentDiffIndex);
				
	    		refreshResolveDirectionButtons();
	    	}
	    	
	    });
	}

	/**
	 * Refreshes the action buttons
	 */
	protected void refreshResolveDirectionButtons() {
		if (content == null) return;
		
		if (showActions) {
		    // getAction must not return null: switching on a null enum throws. Only the image of
		    // the active action is shown enabled.
		    switch (this.content.getAction(currentDiffIndex)) {
		    case NO_ACTION:
	    		this.clearSelected.setImage(this.imageClearAction);
	    		this.resolveSelectedRight.setImage(this.imageDisabledMakeActualMatchExpected);
	    		this.resolveSelectedLeft.setImage(this.imageDisabledMakeExpectedMatchActual);
		    	break;
		    case MAKE_EXPECTED_MATCH_ACTUAL:
	    		this.clearSelected.setImage(this.imageDisabledClearAction);
	    		this.resolveSelectedRight.setImage(this.imageDisabledMakeActualMatchExpected);
	    		this.resolveSelectedLeft.setImage(this.imageMakeExpectedMatchActual);
		    	break;
		    case MAKE_ACTUAL_MATCH_EXPECTED:
	    		this.clearSelected.setImage(this.imageDisabledClearAction);
	    		this.resolveSelectedRight.setImage(this.imageMakeActualMatchExpected);
	    		this.resolveSelectedLeft.setImage(this.imageDisabledMakeExpectedMatchActual);
		    	break;
		    default:
		    	break;
		    }
		}
	}

	/**
	 * Creates a button
	 * 
	 * @param parent
	 * @param image
	 * @param text
	 * @param toolTip
	 * @param listener
	 * @return
	 */
	protected Button createButton(Composite parent, Image image, String text, String toolTip, SelectionListener listener) {
		return createButton(parent, image, text, toolTip, SWT.PUSH, listener);
	}
	
	/**
	 * Creates a button
	 * 
	 * @param parent
	 * @param image
	 * @param text
	 * @param toolTip
	 * @param style
	 * @param listener
	 * @return
	 */
	protected Button createButton(Composite parent, Image image, String text, String toolTip, int style, SelectionListener listener) {
		Button button = new Button(parent, style);
		button.setBackground(parent.getBackground());
		
		if (image != null) button.setImage(image);
		if (text != null) button.setText(text);
		if (toolTip != null) button.setToolTipText(toolTip);
		if (listener != null) button.addSelectionListener(listener);
		
		return button;
	}
	
    /**
     * Creates the bottom content. To be implemented by subclasses.
     * 
     * @param parent
     */
	protected void createBottomContent(Composite parent) {
		// by default, nothing is to be done
	}
	
	/**
	 * Sets the content of the view
	 * 
	 * @param currentDiffIndex
	 */
	private void setTexts(int currentDiffIndex) {
		// An index at or past the item count leaves all texts unchanged.
		if (content == null) return;
		
		if (currentDiffIndex < this.content.getItemCount()) {
			String expected = this.content.getExpected(currentDiffIndex);
			String actual = this.content.getActual(currentDiffIndex);
			
			String titleString = this.content.getTitle(currentDiffIndex);
			
			this.titleLabel.setToolTipText(titleString);
			this.titleLabel.setText(getMaxSizedString(titleString, MAX_COLUMN_LABEL_LENGTH));

			setTextAreaText(this.expectedText, expected);
			setTextAreaText(this.actualText, actual);
		}
	}
	
	/**
	 * Updates a text area
	 * 
	 * @param textArea
	 * @param text
	 */
	private void setTextAreaText(Text textArea, String text) {
		// Null is shown as empty text on a shaded background, so a missing value looks different
		// from an empty string.
		if (text == null) {
			textArea.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		    textArea.setText(""); //$NON-NLS-1$
		} else {
			textArea.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
			textArea.setText(text);
		}
	}

	/**
	 * Returns a string with a maximum size. If the string length exceeds the maximum size, the string contains
	 * an ellipsis.
	 * 
	 * @param value the value to check
	 * @param maxSize the allowed size
	 * @return an accepted value
	 */
	private String getMaxSizedString(String value, int maxSize) {
		String dots = "..."; //$NON-NLS-1$
		
		// Example: a 120-char title with maxSize 100 becomes its first 97 chars plus "...", 100 in
		// total. maxSize 4 or less returns the value unchanged. value must not be null.
		if (value.length() > maxSize && maxSize > dots.length() + 1) {
			return value.substring(0, maxSize - dots.length()) + dots;
		} else {
			return value;
		}
	}
	
	/**
	 * Clears the view data
	 */
	protected void clearView() {
		this.titleLabel.setToolTipText(""); //$NON-NLS-1$
		this.titleLabel.setText(""); //$NON-NLS-1$
		
		this.currentDiffIndex = 0;
		this.previousButton.setEnabled(false);
		this.nextButton.setEnabled(false);

		// "" is not null, so both areas get the normal list background.
		setTextAreaText(this.expectedText, ""); //$NON-NLS-1$
		setTextAreaText(this.actualText, ""); //$NON-NLS-1$
		
		// setButtonImage skips null buttons, which is the case whenever showActions was false.
		setButtonImage(this.clearSelected, this.imageDisabledClearAction);
		setButtonImage(this.resolveSelectedRight, this.imageDisabledMakeActualMatchExpected);
		setButtonImage(this.resolveSelectedLeft, this.imageDisabledMakeExpectedMatchActual);
	}

	/**
	 * Sets a button image
	 * 
	 * @param button
	 * @param image
	 */
	protected void setButtonImage(Button button, Image image) {
		if (button != null && !button.isDisposed()) {
			// A disposed image is replaced by no image.
			button.setImage(image == null || image.isDisposed() ? null : image);
		}
	}
	
	/**
	 * Sets the current item
	 * 
	 * @param index the item's index
	 */
	protected void setCurrentDiff(int index) {
		if (content == null) {
			clearView();
			return;
		}
		
		// An out-of-range index, including any index when there are no items, is ignored and the
		// previous display stays.
		if (index >= 0 && index < content.getItemCount()) {
			currentDiffIndex = index;
			
			String titleString = this.content.getTitle(currentDiffIndex);
			
			titleLabel.setToolTipText(titleString);
			titleLabel.setText(getMaxSizedString(titleString, MAX_COLUMN_LABEL_LENGTH));
			
			setTexts(currentDiffIndex);
			
			if (currentDiffIndex == 0) {
				previousButton.setEnabled(false);
			} else {
				previousButton.setEnabled(true);
			}
			
			// With a single item both navigation buttons end up disabled.
			if (currentDiffIndex == this.content.getItemCount() - 1) {
				nextButton.setEnabled(false);
			} else {
				nextButton.setEnabled(true);
			}
			
			refreshResolveDirectionButtons();
		}
	}

	/**
	 * Sets the data to be displayed
	 * 
	 * @param content
	 */
	public void setContent(IDiffable content) {
		this.content = content;
		
		// Always restarts at the first item. Null content or content with no items clears the view.
		if (content != null && content.getItemCount() == 0 && this.titleLabel != null) {
			clearView();
		}
		setCurrentDiff(0);
	}

}
