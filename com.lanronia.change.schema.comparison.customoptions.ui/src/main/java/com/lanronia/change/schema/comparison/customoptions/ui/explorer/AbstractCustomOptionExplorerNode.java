package com.lanronia.change.schema.comparison.customoptions.ui.explorer;

/**
 * Base of the custom option nodes of the explorer: the name shown and the object the node stands
 * for (a custom option, for the node of one option file).
 */
public abstract class AbstractCustomOptionExplorerNode implements ICustomOptionExplorerNode {

    private String name;
    private Object modelObject;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getModelObject() {
        return modelObject;
    }

    public void setModelObject(Object modelObject) {
        this.modelObject = modelObject;
    }
}
