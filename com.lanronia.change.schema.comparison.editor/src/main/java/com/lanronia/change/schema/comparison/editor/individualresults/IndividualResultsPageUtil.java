/*
 * Provides static checks that decide whether actions on the individual results page are enabled.
 * The checks look either at a compared object's alter type or at a tab folder of change script
 * Text controls. There are also helpers that build an editor title and read the visible script. No
 * method keeps any state.
 */
package com.lanronia.change.schema.comparison.editor.individualresults;

import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ResultNode;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.comparison.AlterType;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

public final class IndividualResultsPageUtil {

	private IndividualResultsPageUtil(){}

	public static boolean isOpenSourceDDLEnable(AlterResultInfo comparedObject){
		// numeric alter type codes for which the source DDL can be opened
		switch(comparedObject.getAlterType().getType()){
			// For example, code 6 gives false here but true in isOpenTargetDDLEnable, while codes
			// 5 and 7 are the reverse. Codes 1 to 4 and 8 enable both checks.
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 7:
			case 8:
				return true;
			default:
				return false;
		}	
	}

	public static boolean isOpenTargetDDLEnable(AlterResultInfo comparedObject){
		// numeric alter type codes for which the target DDL can be opened
		switch(comparedObject.getAlterType().getType()){
			case 1:
			case 2:
			case 3:
			case 4:
			case 6:
			case 8:
				return true;
			default:
				return false;
		}	
	}

	public static boolean isViewDetailsEnable(AlterResultInfo comparedObject){
		// Unlike the two DDL checks above, this check accepts null and returns false for it.
		if(comparedObject == null)
            return false;
		else if(comparedObject.getAlterType() == AlterType.SIMPLE ||
                comparedObject.getAlterType() == AlterType.EXTENDED ||
				comparedObject.getAlterType() == AlterType.DEPENDENCIES)
			return true;		
		else 
			return false;
	}

	public static boolean isNotNone(AlterResultInfo comparedObject){
		if(comparedObject == null)
            return false;
		else if(comparedObject.getAlterType() != AlterType.NONE)
			return true;		
		else 
			return false;
	}

	/**
	 * Only the given nodes are checked, not their children. The scan stops at the first node whose
	 * alter type is not NONE, and an empty collection yields false.
	 */
	public static boolean isNotNone(Collection<ResultNode> resultNodes){
		Iterator<ResultNode> iterator = resultNodes.iterator();
		while(iterator.hasNext()){
			ResultNode node = iterator.next();
			if(node.getAlterType() != AlterType.NONE)
				return true;
		}
		return false;
	}

	public static String getEditorName(String serverName)
    {
	    return Messages.bind(Messages.IndividualResultsUtil_AlterDDLFor, serverName);
    }

	/**
	 * Only the first tab whose Text control is visible decides the result, and later tabs are not
	 * examined. That tab enables the action when its text is not empty, and with no visible tab
	 * the result stays false. Every tab's control must be a Text, or the cast throws.
	 */
	public static boolean isOpenChangeScriptEnable(TabFolder tabFolder) {
    	boolean isEnable = false;
    	TabItem[] items = tabFolder.getItems();
    	
    	for(int i=0; i<items.length; i++){	    	
	    	Text text = (Text)items[i].getControl();
	    	if(text.isVisible()){
	    		if(text.getText()!=null && text.getText().length()!= 0)
	    			isEnable = true;
	    		else
	    			isEnable = false;	    		
	    		break;
	    	}	    	
    	}	
        return isEnable;
    }

	/**
	 * Uses the same first-visible-tab rule as isOpenChangeScriptEnable, so both methods read the
	 * same tab. With no visible tab, the initial value is returned.
	 */
	public static String getChangeScript(TabFolder tabFolder) {
    	String changeScript = "";
    	TabItem[] items = tabFolder.getItems();
    	
    	for(int i=0; i<items.length; i++){	    	
	    	Text text = (Text)items[i].getControl();
	    	if(text.isVisible()){
	    		changeScript = text.getText();
	    		break;
	    	}	    	
    	}	
        return changeScript;
    }
}
