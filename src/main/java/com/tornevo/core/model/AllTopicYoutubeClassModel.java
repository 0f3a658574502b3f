/*
 * Holds the same three topic strings as AllTopicModel, id, name and logo, as a separate type for
 * the free-class topic lists; unset fields return null.
 */
package com.tornevo.core.model;

/**
 * A topic of the free classes.
 */
public class AllTopicYoutubeClassModel {
    private String topicid;
    private String topic_name;
    private String topic_logo;

    public String getTopicid() {
        return topicid;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public String getTopic_logo() {
        return topic_logo;
    }
}
