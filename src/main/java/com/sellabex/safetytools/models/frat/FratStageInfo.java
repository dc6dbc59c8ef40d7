package com.sellabex.safetytools.models.frat;

/**
 * Title and description of the current stage, shown in the checklist header row.
 */
public class FratStageInfo {

    // Data
    private String title;
    /**
     * Both may stay null until set, because this class fills in no defaults.
     */
    private String description;

    // Constructor
    public FratStageInfo() {}

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
