package com.sellabex.safetytools.models.frat;

/**
 * Patch body that cancels an assessment by archiving it.
 */
public class FratCancelRequest {

    // Data
    private int id;
    /**
     * There are no getters, so these fields are read only by the serialiser that builds the patch
     * body.
     */
    private boolean is_archived;

    // Constructor
    public FratCancelRequest(int id, boolean is_archived) {
        this.id = id;
        this.is_archived = is_archived;
    }
}
