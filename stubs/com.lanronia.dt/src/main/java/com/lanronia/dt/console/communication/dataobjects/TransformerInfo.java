/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): a transformer
 * the engine has registered - its full name, the name of its capability file, its type, and the
 * capability file's content once read. */
package com.lanronia.dt.console.communication.dataobjects;

public class TransformerInfo {

    /** The type of the transformer, e.g. "Obfuscation"; null when the registry names none. */
    public String TransformerType;

    /** The content of the transformer's capability file, once the caller has read it. */
    public String capabilityFileContent;

    private final String transformerName;
    private final String capabilityFile;

    /**
     * @param transformerName the full name of the transformer
     * @param capabilityFile the name of its capability file in the engine's capability folder
     */
    public TransformerInfo(String transformerName, String capabilityFile) {
        this.transformerName = transformerName;
        this.capabilityFile = capabilityFile;
    }

    public String getTransformerName() {
        return transformerName;
    }

    public String getCapabilityFile() {
        return capabilityFile;
    }

    public void setTransformerType(String type) {
        this.TransformerType = type;
    }
}
