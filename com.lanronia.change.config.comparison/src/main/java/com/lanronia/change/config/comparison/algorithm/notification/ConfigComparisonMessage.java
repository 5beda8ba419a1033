package com.lanronia.change.config.comparison.algorithm.notification;

/**
 * A progress message of a comparison, holding the completed and total counts and a description.
 */
public class ConfigComparisonMessage {

    private int completed = 0;
    private int total = 0;
    private String details = null;

    public ConfigComparisonMessage(int completed, int total, String details) {
        super();

        // The assert only runs when assertions are enabled; otherwise a null details is stored as
        // given.
        assert details != null;

        this.completed = completed;
        this.total = total;
        this.details = details;
    }

    /**
     * @return the completed
     */
    public int getCompleted() {
        return this.completed;
    }

    /**
     * @return the total
     */
    public int getTotal() {
        return this.total;
    }

    /**
     * @return the details
     */
    public String getDetails() {
        return this.details;
    }

}
