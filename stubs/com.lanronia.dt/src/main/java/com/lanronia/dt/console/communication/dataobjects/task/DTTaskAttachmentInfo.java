/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): a file sent
 * along with a request (e.g. the grammar an XML reader needs). */
package com.lanronia.dt.console.communication.dataobjects.task;

public class DTTaskAttachmentInfo {

    private String attachmentName;
    private String attachmentType;
    private boolean compressed;
    private String content;

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
