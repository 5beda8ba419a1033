package com.lanronia.change.common.ui.export;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered lists of the buttons and links that ReportComposite builds; the getters return the live
 * lists.
 */
public class ReportCompositeDescriptor {

    private List<ButtonDescriptor> buttonDescriptors = new ArrayList<ButtonDescriptor>();
    private List<LinkDescriptor> linkDescriptors = new ArrayList<LinkDescriptor>();

    public void addButtonDescriptor(ButtonDescriptor btnDescriptor) {
        // Without an index, each new descriptor goes first, so adding A and then B gives [B, A].
        this.addButtonDescriptor(-1, btnDescriptor);
    }
    
    /**
     * Inserts the descriptor at the given index; -1 inserts it first.
     * 
     * @param index
     * @param btnDescriptor
     */
    public void addButtonDescriptor(int index, ButtonDescriptor btnDescriptor) {
        index = (index == -1) ? 0 : index;
        // Any other index goes straight to List.add, which throws IndexOutOfBoundsException for a
        // negative index other than -1 or one above the size.
        buttonDescriptors.add(index, btnDescriptor);
    }

    /**
     * Inserts the descriptor at the given index; -1 inserts it first.
     * 
     * @param index
     * @param linkDescriptor
     */
    public void addLinkDescriptor(int index, LinkDescriptor linkDescriptor) {
        index = (index == -1) ? 0 : index;
        linkDescriptors.add(index, linkDescriptor);
    }

    public void addLinkDescriptor(LinkDescriptor linkDescriptor) {
        this.addLinkDescriptor(-1, linkDescriptor);
    }

    /**
     * Returns the button descriptors
     * 
     * @return List<ButtonDescriptor>
     */
    public List<ButtonDescriptor> getButtonDescriptors() {
        return buttonDescriptors;
    }

    /**
     * Returns the link descriptors
     * 
     * @return List<LinkDescriptor>
     */
    public List<LinkDescriptor> getLinkDescriptors() {
        return linkDescriptors;
    }
}
