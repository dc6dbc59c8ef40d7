package com.sellabex.safetytools.models.adapters;

import java.util.ArrayList;

/**
 * A named checklist as loaded from the API; its sections sit inside body.
 */
public class CheckList {

    /**
     * There is no constructor or setter, so values only arrive through reflective JSON parsing.
     * Field names must therefore match the keys.
     */
    private String name;
    private Body body;

    public String getName() {
        return name;
    }

    public Body getBody() {
        return body;
    }

    /**
     * Content of a checklist: its sections in display order.
     */
    public static class Body {

        private ArrayList<Section> sections;

        public ArrayList<Section> getSections() {
            return sections;
        }
    }
}
