/*
 * Holds the mapping input and which target tree is currently selected, identified by a root id, so
 * the viewers and cell editors built on it share one selection. setInput must run before any
 * getter that reads the input. It keeps the prior selection when a target's id still equals it,
 * and otherwise falls back to the first target's root id.
 */
package com.lanronia.change.common.mapping.ui.component;

import com.lanronia.change.common.mapping.model.IMappingModel;
import com.lanronia.change.common.mapping.model.IMappingNode;

import java.util.ArrayList;
import java.util.List;

public class MappingCompositeModel {
    private IMappingModel<?> input;

    private String selectedTargetRootId;

    public MappingCompositeModel() {
        super();
    }

    /*
     * Sets the input for the model. Keeps the current target selection if it
     * is still among the targets, otherwise selects the first target.
     */
    public void setInput(IMappingModel<?> input) {
        this.input = input;
        List<IMappingNode<?>> targets = new ArrayList<IMappingNode<?>>(input
                .getMappableData().getTargets());

        for (IMappingNode<?> target : targets) {
            if (target.getId().equals(selectedTargetRootId)) {
                return;
            }
        }

        if (targets != null && targets.size() > 0) {
            this.selectedTargetRootId = targets.get(0).getRootId();
        }

    }

    public String getSelectedTargetRootId() {
        return selectedTargetRootId;
    }

    public IMappingModel<?> getInput() {
        return this.input;
    }

    public IMappingNode<?> getSelectedTargetRootNode() {
        return input.getMappableData().getTarget(selectedTargetRootId);
    }

    public void setSelectedTargetRootId(String selectedTargetRootName) {
        // The argument is matched against node names, not ids. The first target whose name equals
        // it supplies the stored root id, and if no name matches, the selection stays null.
        selectedTargetRootId = null;
        for (IMappingNode<?> node : input.getMappableData().getTargets()) {
            if (node.getName().equals(selectedTargetRootName)) {
                selectedTargetRootId = node.getRootId();
                break;
            }
        }
    }

}
