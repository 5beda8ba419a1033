/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): an action of a
 * task chain - run the target task once the event fires and the precondition holds. */
package com.lanronia.dt.console.communication.dataobjects;

public class RunTaskActionInfo {

    private String actionId;
    private ChainEventInfo eventInfo;
    private String preCondition;
    private String targetTaskId;

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public ChainEventInfo getEventInfo() {
        return eventInfo;
    }

    public void setEventInfo(ChainEventInfo eventInfo) {
        this.eventInfo = eventInfo;
    }

    public String getPreCondition() {
        return preCondition;
    }

    public void setPreCondition(String preCondition) {
        this.preCondition = preCondition;
    }

    public String getTargetTaskId() {
        return targetTaskId;
    }

    public void setTargetTaskId(String targetTaskId) {
        this.targetTaskId = targetTaskId;
    }
}
