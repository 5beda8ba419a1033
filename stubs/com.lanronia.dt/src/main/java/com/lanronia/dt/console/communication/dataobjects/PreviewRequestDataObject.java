/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): a request for
 * the first rows a reader component reads with the given properties and attachments. */
package com.lanronia.dt.console.communication.dataobjects;

import com.lanronia.dt.console.communication.dataobjects.task.DTTaskAttachmentInfo;

import java.util.ArrayList;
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

    /** Request property: what the engine is asked to do. */
    public static final String COMMAND = "COMMAND"; //$NON-NLS-1$
    /** COMMAND value: run one component (stage) of a deployed task on the rows it is given. */
    public static final String STAGE_EXECUTION_CMD = "STAGE_EXECUTION"; //$NON-NLS-1$
    /** Request property: the deployed task whose component runs. */
    public static final String TASK_NAME = "TASK_NAME"; //$NON-NLS-1$
    /** Request property: the component that runs. */
    public static final String COMPONENT_NAME = "COMPONENT_NAME"; //$NON-NLS-1$

    private int version = 1;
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

    /** @return 1 for a reader preview, 2 for a stage execution answered with rowsets */
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void addProperty(String name, String value) {
        properties.setProperty(name, value);
    }

    public void addAttachment(DTTaskAttachmentInfo attachment) {
        if (attachmentList == null) {
            attachmentList = new ArrayList<DTTaskAttachmentInfo>();
        }
        attachmentList.add(attachment);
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
