package com.lanronia.change.common.systemmodel.delegate;

/**
 * The kinds of {@link ISystemManagerEvent} exchanged in the model, each with its display name.
 */
public enum EnumSystemManagerEvent {
    ADD(Messages.EnumSystemManagerEvent_Add),
    DELETE(Messages.EnumSystemManagerEvent_DeLete),
    MOVE(Messages.EnumSystemManagerEvent_move),
    RENAME(Messages.EnumSystemManagerEvent_rename),
    REFRESH(Messages.EnumSystemManagerEvent_refresh);

    private final String displayName;

    private EnumSystemManagerEvent(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
