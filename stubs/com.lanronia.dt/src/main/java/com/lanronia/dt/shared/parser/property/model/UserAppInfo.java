/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): a user
 * application a task runs before or after itself (e.g. the JDBCCommand that runs SQL), stored in
 * a task property as <UserApp Type=".." Class=".."><Param Name="..">value</Param>...</UserApp>. */
package com.lanronia.dt.shared.parser.property.model;

import com.lanronia.dt.shared.util.DESUtil;
import com.lanronia.dt.shared.util.xml.XMLUtility;

import java.io.StringReader;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class UserAppInfo {

    private static final String PASSWORD = "PASSWORD"; //$NON-NLS-1$

    private final String appType;
    private final String appClass;
    private final Map<String, String> parameters;

    public UserAppInfo(String appType, String appClass, Hashtable<String, String> parameters) {
        this.appType = appType;
        this.appClass = appClass;
        this.parameters = new TreeMap<String, String>(parameters);
    }

    public String getAppType() {
        return appType;
    }

    public String getAppClass() {
        return appClass;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    /**
     * @param encryptPassword whether the PASSWORD parameter is stored encrypted (DESUtil)
     * @return the property value that stands for this application
     */
    public String toPropertyValue(boolean encryptPassword) {
        Document doc = XMLUtility.getDocument();
        Element root = doc.createElement("UserApp"); //$NON-NLS-1$
        root.setAttribute("Type", appType); //$NON-NLS-1$
        root.setAttribute("Class", appClass); //$NON-NLS-1$
        root.setAttribute("Encrypted", String.valueOf(encryptPassword)); //$NON-NLS-1$
        doc.appendChild(root);
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            Element param = doc.createElement("Param"); //$NON-NLS-1$
            param.setAttribute("Name", parameter.getKey()); //$NON-NLS-1$
            String value = parameter.getValue();
            if (encryptPassword && PASSWORD.equals(parameter.getKey())) {
                value = DESUtil.encryptForTDF(value);
            }
            param.setTextContent(value);
            root.appendChild(param);
        }
        return XMLUtility.documentToString(doc);
    }

    /** Reads a value written by toPropertyValue. */
    public static UserAppInfo fromPropertyValue(String value) {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(value)));
            Element root = doc.getDocumentElement();
            boolean encrypted = Boolean.parseBoolean(root.getAttribute("Encrypted")); //$NON-NLS-1$
            Hashtable<String, String> parameters = new Hashtable<String, String>();
            NodeList params = root.getElementsByTagName("Param"); //$NON-NLS-1$
            for (int i = 0; i < params.getLength(); i++) {
                Element param = (Element) params.item(i);
                String text = param.getTextContent();
                if (encrypted && PASSWORD.equals(param.getAttribute("Name"))) { //$NON-NLS-1$
                    text = DESUtil.decryptForTDF(text);
                }
                parameters.put(param.getAttribute("Name"), text); //$NON-NLS-1$
            }
            return new UserAppInfo(root.getAttribute("Type"), root.getAttribute("Class"), parameters); //$NON-NLS-1$ //$NON-NLS-2$
        } catch (Exception e) {
            throw new IllegalArgumentException("Not a user application: " + value, e); //$NON-NLS-1$
        }
    }
}
