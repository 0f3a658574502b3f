/*
 * Holds a concept's id, name and logo. With getters only, the fields are filled from outside this
 * code.
 */
package com.tornevo.core.model;

/**
 * A concept of a topic.
 */
public class AllConceptModel {
    private String conceptid;
    private String concept_name;
    private String concept_logo;

    public String getConceptid() {
        return conceptid;
    }

    public String getConcept_name() {
        return concept_name;
    }

    public String getConcept_logo() {
        return concept_logo;
    }
}
