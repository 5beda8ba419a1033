/*
 * Builds a scrolling list of the cheat-sheet tutorials found in the workbench cheat-sheet
 * registry. Each entry has a bold heading, a wrapped description and one link. The constructor
 * walks the registry's categories, adds these widgets to a content composite for each cheat sheet,
 * and then hands the packed content to a vertical ScrolledComposite. A paint listener draws lines
 * under the collected headings. When a link is clicked, its HyperlinkListener reads the tutorial
 * stored on the link, closes the shell, records the tutorials tab as the default tab and launches
 * the tutorial.
 */
package com.lanronia.change.common.startdialog;

import com.lanronia.change.common.ui.CommonFontRegistry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.internal.cheatsheets.registry.CheatSheetCollectionElement;
import org.eclipse.ui.internal.cheatsheets.registry.CheatSheetElement;
import org.eclipse.ui.internal.cheatsheets.registry.CheatSheetRegistryReader;

/**
 * Composite used to display a list of tutorial object available to execute directly.
 */
public class TutorialComposite extends Composite
{
	/**
	 * All widgets are built here once, so tutorials registered after construction do not appear.
	 */
	public TutorialComposite(Composite parent)
	{
		super(parent, SWT.NONE);
		
		setLayout(new GridLayout(1, false));
		
		// Only vertical scrolling is requested; horizontal overflow is handled by expanding the
		// content to the scroll's width.
		ScrolledComposite scroll = new ScrolledComposite(this, SWT.V_SCROLL);
		GridData scrollLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// These hints give the scroll area a preferred size of 200 by 350 pixels inside the grid.
		scrollLayoutData.heightHint = 200;
		scrollLayoutData.widthHint = 350;
		scroll.setLayoutData(scrollLayoutData);
		scroll.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		
	    
	    // create controls containing composite links and descriptions
	    Composite content = new Composite(scroll, SWT.NONE);
	    GridData contentLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
	    content.setLayoutData(contentLayoutData);
	    content.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
	    
	    // A single-column grid stacks heading, description and link row for each tutorial in that
	    // order, with 12 pixels kept clear on the right.
	    GridLayout contentLayout = new GridLayout();
	    contentLayout.marginBottom = 0;
	    contentLayout.marginTop = 0;
	    contentLayout.marginRight = 12;
	    contentLayout.marginLeft = 0;
	    content.setLayout(contentLayout); 
	    
	    // Collects every heading label so the underline paint listener can draw under each one.
	    List<Label> headingLabels = new ArrayList<Label>();
	    CheatSheetCollectionElement cheatSheetList = 
	    	CheatSheetRegistryReader.getInstance().getCheatSheets();
	    
	    // Walks two levels: the root's child categories, then the cheat sheets each category holds
	    // directly. Cheat sheets held by the root itself or by deeper sub-categories are not
	    // listed.
	    for (Object collection : cheatSheetList.getChildren())
	    {
	    	for (Object sheetObject : ((CheatSheetCollectionElement)collection).getCheatSheets())
	    	{
	    		CheatSheetElement cheatSheet = (CheatSheetElement) sheetObject;	    		
		    
		    	Label labelTask = new Label(content, SWT.NONE);
		    	// The label is read with a null argument.
		    	labelTask.setText(cheatSheet.getLabel(null));
		    	labelTask.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		    	labelTask.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		    	// The bold font comes from the shared font registry, so it is not created or
		    	// disposed here.
		    	labelTask.setFont(CommonFontRegistry.getBoldFont(labelTask.getFont()));
		    	headingLabels.add(labelTask);
		  
		    	// SWT.WRAP together with the 440-pixel width hint makes long descriptions break
		    	// onto several lines.
		    	Label descriptionLabel = new Label(content, SWT.WRAP);
		    	descriptionLabel.setText(cheatSheet.getDescription());
		    	descriptionLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));		  
		    	((GridData)descriptionLabel.getLayoutData()).widthHint = 440;
		    	descriptionLabel.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
	    
		    	createActionLinks(content, cheatSheet);
	  		}
	    }
	      
	    // configure scrollbars
	    content.pack();
	    // Vertical expansion is off, so the scrolled area keeps the size that pack gave the
	    // content just above. pack must run before this call, or the content has no size to scroll
	    // over.
	    scroll.setContent(content);
	    scroll.setExpandHorizontal(true);
	    scroll.setExpandVertical(false); 
	    // Scrollbars appear only when the content is taller than the visible area.
	    scroll.setAlwaysShowScrollBars(false);	    
	    // Each click on a scrollbar arrow moves 50 pixels.
	    scroll.getVerticalBar().setIncrement(50);
	    
	    // Underlines are drawn on the content composite's own paint, using the label positions
	    // current at paint time.
	    content.addPaintListener(new UnderlineLabelPaintListener(headingLabels));
	}
	
	/**
	 * Creates the picture/link that allows the user to launch the supplied tutorial
	 */
	private void createActionLinks(Composite composite, CheatSheetElement tutorial)
	{
		// A row layout holds the link, with 8 pixels above it and 12 below before the next
		// heading.
		Composite actionComposite = new Composite(composite, SWT.NONE);
		actionComposite.setBackground(composite.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		RowLayout rowLayout = new RowLayout();
		rowLayout.marginLeft = 6;
		rowLayout.marginTop = 8;
		rowLayout.marginRight = 0;
		rowLayout.marginBottom = 12;
		rowLayout.spacing = 12;
		actionComposite.setLayout(rowLayout);
		
		WelcomeHyperlink actionHyperlink = new WelcomeHyperlink(actionComposite, SWT.NONE);
		actionHyperlink.setText(Messages.TutorialComposite_TAKE_TUTORIAL_ACTION);
		actionHyperlink.setImage(WelcomeDialogImageRegistry.IMG_ACTION_BULLET.getImage());
		actionHyperlink.addHyperlinkListener(new HyperlinkListener());
		// The tutorial is stored on the link so the listener can read it back from the event
		// source.
		actionHyperlink.setData(tutorial);
	}
	
	/**
	 * Listens for the user clicking a tutorial link 
	 */
	private class HyperlinkListener implements IHyperlinkListener
	{
		public void linkActivated(HyperlinkEvent e)
		{
			// The event source is the WelcomeHyperlink that carries the tutorial in its data.
			WelcomeHyperlink link = (WelcomeHyperlink) e.getSource();
			CheatSheetElement tutorial = (CheatSheetElement) link.getData();
			
			// The shell is closed and the tutorials tab is stored as the default tab before the
			// tutorial is launched.
			TutorialComposite.this.getShell().close();
			WelcomePreferences.setDefaultTab(Messages.WelcomeDialog_TAB_TUTORIALS);
			
			GetStartedUtil.launchTutorial(tutorial);
		}

		public void linkEntered(HyperlinkEvent e){}

		public void linkExited(HyperlinkEvent e){}
	}
}
