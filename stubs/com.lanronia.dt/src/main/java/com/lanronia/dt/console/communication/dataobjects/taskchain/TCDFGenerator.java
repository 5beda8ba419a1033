/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): writes a
 * task chain definition (TCDF) the engine deploys: &lt;TaskChain Name=".."&gt; with the chain's
 * properties, its actions (each with the event that starts it) and the editor layout. */
package com.lanronia.dt.console.communication.dataobjects.taskchain;

import com.lanronia.dt.console.communication.dataobjects.ChainEventInfo;
import com.lanronia.dt.console.communication.dataobjects.RunTaskActionInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskChainInfo;
import com.lanronia.dt.shared.util.xml.XMLUtility;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class TCDFGenerator {

    public String getTCDF(TaskChainInfo info) {
        Document doc = XMLUtility.getDocument();
        Element chain = doc.createElement("TaskChain"); //$NON-NLS-1$
        chain.setAttribute("Name", info.getTaskChainName()); //$NON-NLS-1$
        doc.appendChild(chain);
        if (info.getProperties() != null) {
            for (String key : info.getProperties().stringPropertyNames()) {
                Element property = doc.createElement("Property"); //$NON-NLS-1$
                property.setAttribute("Name", key); //$NON-NLS-1$
                property.setTextContent(info.getProperties().getProperty(key));
                chain.appendChild(property);
            }
        }
        for (RunTaskActionInfo action : info.getRunTaskActionInfos()) {
            Element element = doc.createElement("Action"); //$NON-NLS-1$
            element.setAttribute("Id", action.getActionId()); //$NON-NLS-1$
            element.setAttribute("TargetTask", action.getTargetTaskId()); //$NON-NLS-1$
            element.setAttribute("PreCondition", action.getPreCondition()); //$NON-NLS-1$
            ChainEventInfo event = action.getEventInfo();
            if (event != null) {
                Element eventElement = doc.createElement("Event"); //$NON-NLS-1$
                eventElement.setAttribute("Name", event.getEventName()); //$NON-NLS-1$
                eventElement.setAttribute("SourceTask", event.getSourceTaskName()); //$NON-NLS-1$
                eventElement.setAttribute("Condition", event.getEventCondition()); //$NON-NLS-1$
                eventElement.setAttribute("Status", String.valueOf(event.getEventStatus())); //$NON-NLS-1$
                element.appendChild(eventElement);
            }
            chain.appendChild(element);
        }
        Element ui = doc.createElement("UIInfo"); //$NON-NLS-1$
        ui.setTextContent(info.getUIInfo());
        chain.appendChild(ui);
        return XMLUtility.documentToString(doc);
    }

    /** @return the name of the chain a TCDF defines, null when the text is no TCDF */
    public static String getTaskChainName(String tcdf) {
        try {
            Element chain = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(tcdf))).getDocumentElement();
            return "TaskChain".equals(chain.getTagName()) ? chain.getAttribute("Name") : null; //$NON-NLS-1$ //$NON-NLS-2$
        } catch (Exception e) {
            return null;
        }
    }
}
