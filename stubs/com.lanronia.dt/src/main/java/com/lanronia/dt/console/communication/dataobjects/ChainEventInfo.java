/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): an event of a
 * task chain - when the source task reaches the condition (e.g. Completed), the action runs. */
package com.lanronia.dt.console.communication.dataobjects;

public class ChainEventInfo {

    private String actionId;
    private String eventCondition;
    private String eventName;
    private boolean eventStatus;
    private String sourceTaskName;

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getEventCondition() {
        return eventCondition;
    }

    public void setEventCondition(String eventCondition) {
        this.eventCondition = eventCondition;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public boolean getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(boolean eventStatus) {
        this.eventStatus = eventStatus;
    }

    public String getSourceTaskName() {
        return sourceTaskName;
    }

    public void setSourceTaskName(String sourceTaskName) {
        this.sourceTaskName = sourceTaskName;
    }
}
