/*
 * Lets the user view and build a condition for one chosen XML element. Each of the four buttons
 * opens an XMLJCAConditionsSubDialog for one kind of condition and passes this dialog along, so
 * the sub-dialog can call back setCondition. That callback stores the condition in the shared
 * XMLMap under the element's name and refreshes the text. init must be called after the dialog
 * area exists, because it writes to the text field and buttons. It must also be called before any
 * button is pressed, because setCondition uses the element and map that init keeps.
 */
package com.lanronia.change.masker.datasources.dialogs;

import com.lanronia.change.masker.datasources.composites.xml.DTXMLElement;
import com.lanronia.dt.shared.parser.xml.XMLConditionData;
import com.lanronia.dt.shared.parser.xml.XMLMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class XMLJCAColumnConditionDialog extends Dialog implements SelectionListener 
{
	  private Button btnOccurence                   = null;
	  private Button btnAttributeExists             = null;
	  private Button btnAttributeEquality           = null;
	  private Button btnContentEquality             = null;
	  private Text     txtCondition                 = null;
	  /**
	   * The element whose condition is shown and edited; set by init, and it may be null.
	   */
	  private DTXMLElement chosenXMLElement         = null;
	  /**
	   * Maps element names to conditions; passed to the sub-dialog and updated in place by
	   * setCondition.
	   */
	  private XMLMap map                            = null;

	  public XMLJCAColumnConditionDialog(Shell parentShell)
	  {
	    super(parentShell);
	  }

	  protected void configureShell(Shell newShell)
	  {
	    newShell.setText(Messages.dialog_title_xmljcaconditions);
	    super.configureShell(newShell);
	  }
	  
	  protected Control createDialogArea(Composite parent)
	  {
	    Composite composite = new Composite(parent, SWT.NONE);
	    GridLayout gl       = new GridLayout();
	    GridData gd         = null;
	    
	    // Four columns place the four buttons on one row, with the condition text spanning all
	    // four beneath them.
	    gl.numColumns       = 4;    
	    
	    gd = new GridData();
	    gd.grabExcessHorizontalSpace = true;
	    gd.grabExcessVerticalSpace   = true;
	    gd.verticalAlignment         = GridData.FILL;
	    gd.horizontalAlignment       = GridData.FILL;
	    composite.setLayout(gl);
	    composite.setLayoutData(gd);

	    // Each button gets its own GridData, because SWT layout data must not be shared between
	    // controls.
	    gd = new GridData();
	    gd.grabExcessHorizontalSpace = true;
	    gd.horizontalAlignment       = GridData.FILL;
	    
	    btnOccurence = new Button(composite,SWT.PUSH);     
	    btnOccurence.setText(Messages.btn_text_occurence);
	    btnOccurence.setLayoutData(gd);
	    btnOccurence.addSelectionListener(this);

        btnAttributeExists = new Button(composite,SWT.PUSH);     
        btnAttributeExists.setText(Messages.btn_text_attributeexists);
        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment       = GridData.FILL;
        btnAttributeExists.setLayoutData(gd);
        btnAttributeExists.addSelectionListener(this);
        
        btnAttributeEquality = new Button(composite,SWT.PUSH);     
        btnAttributeEquality.setText(Messages.btn_text_attributeequality);
        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment       = GridData.FILL;
        btnAttributeEquality.setLayoutData(gd);
        btnAttributeEquality.addSelectionListener(this);
        
        btnContentEquality = new Button(composite,SWT.PUSH);     
        btnContentEquality.setText(Messages.btn_text_contentequality);
        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment       = GridData.FILL;
        btnContentEquality.setLayoutData(gd);
        btnContentEquality.addSelectionListener(this);
        
        txtCondition = new Text(composite,SWT.BORDER | SWT.MULTI | SWT.H_SCROLL);
	    gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace   = true;
	    gd.horizontalAlignment       = GridData.FILL;
	    gd.verticalAlignment         = GridData.FILL;
        gd.horizontalSpan            = 4;
        txtCondition.setLayoutData(gd);

	    return composite;
	  }


    /**
     * The default selection, such as Enter on a button, is not handled.
     */
    public void widgetDefaultSelected(SelectionEvent e) {}

    /**
     * With an element, the text shows its name followed by any stored condition; for example,
     * "order" with no condition shows just "order". The attribute buttons are enabled only when
     * the element has attributes. With a null element, the text is cleared, the buttons are left
     * unchanged and the map is not read.
     */
    public void init(DTXMLElement elementName,XMLMap map) 
    {
      this.chosenXMLElement = elementName;
      if (elementName != null)
      {
        XMLConditionData condition = map.getCondition(elementName.getName());
        String displayText = elementName.getName();
        //embed the condition
        if (condition != null)
          displayText = displayText + condition;
        txtCondition.setText(displayText);
        
        if(elementName.hasAttributes() )
        {
          btnAttributeExists.setEnabled(true);
          btnAttributeEquality.setEnabled(true);
        }
        else
        {
          btnAttributeEquality.setEnabled(false);
          btnAttributeExists.setEnabled(false);          
        }
      }
      else
        txtCondition.setText("");
      // The map is kept even when the element is null, but setCondition would still fail without
      // an element.
      this.map  = map;
    }

        
    /**
     * Runs from a button listener on the UI thread, so Display.getCurrent is available for finding
     * the active shell.
     */
    private void showConditionDialog(int option)
    {
      XMLJCAConditionsSubDialog dialog = new XMLJCAConditionsSubDialog(Display.getCurrent().getActiveShell(), option, this);
      dialog.init(this.chosenXMLElement,map);
      dialog.create();
      // The size is set after create, since the shell only exists once create has run.
      dialog.getShell().setSize(280,100); 
      dialog.open();
    }
    
    /**
     * Maps the pressed button to the sub-dialog's option constant; any other widget is ignored.
     */
    public void widgetSelected(SelectionEvent e)
    {
      if(e.widget == btnOccurence)
        showConditionDialog(XMLJCAConditionsSubDialog.OCCURENCE);
      else if(e.widget == btnAttributeExists)
        showConditionDialog(XMLJCAConditionsSubDialog.ATTRIBUTE_EXISTS);
      else if(e.widget == btnAttributeEquality)
        showConditionDialog(XMLJCAConditionsSubDialog.ATTRIBUTE_EQUALITY);
      else if(e.widget == btnContentEquality)
        showConditionDialog(XMLJCAConditionsSubDialog.CONTENT_EQUALITY);
    }

    /**
     * Called back by the sub-dialog and requires init to have supplied a non-null element and map.
     * It rebuilds the text in the same name-plus-condition form that init uses.
     */
    public void setCondition(XMLConditionData cond)
    {
      this.map.setCondition(this.chosenXMLElement.getName(), cond);
      txtCondition.setText(this.chosenXMLElement.getName() + cond.toString());
    }
    
    protected boolean performServerAction()
    {
      return true;
    }

}
