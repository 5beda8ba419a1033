/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): a request for
 * the first rows a reader component reads with the given properties and attachments. */
package com.lanronia.dt.console.communication.dataobjects;

import com.lanronia.dt.console.communication.dataobjects.task.DTTaskAttachmentInfo;

import java.util.List;
import java.util.Properties;

public class PreviewRequestDataObject {

    /** The component whose output is previewed. */
    public class ComponentInfo {

        private final String componentName;
        private final String componentJar;
        private final String componentClass;

        public ComponentInfo(String componentName, String componentJar, String componentClass) {
            this.componentName = componentName;
            this.componentJar = componentJar;
            this.componentClass = componentClass;
        }

        public String getComponentName() {
            return componentName;
        }

        public String getComponentJar() {
            return componentJar;
        }

        public String getComponentClass() {
            return componentClass;
        }
    }

    private String noOfRecords;
    private ComponentInfo componentInfo;
    private Properties properties = new Properties();
    private List<DTTaskAttachmentInfo> attachmentList;

    public String getNoOfRecords() {
        return noOfRecords;
    }

    public void setNoOfRecords(String noOfRecords) {
        this.noOfRecords = noOfRecords;
    }

    public ComponentInfo getComponentInfo() {
        return componentInfo;
    }

    public void setComponentInfo(ComponentInfo componentInfo) {
        this.componentInfo = componentInfo;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    public List<DTTaskAttachmentInfo> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<DTTaskAttachmentInfo> attachmentList) {
        this.attachmentList = attachmentList;
    }
}
