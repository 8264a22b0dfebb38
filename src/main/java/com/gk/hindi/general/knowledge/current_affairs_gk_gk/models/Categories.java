package com.gk.hindi.general.knowledge.current_affairs_gk_gk.models;

/**
 * One category, paper or GK trick: what the row shows, and its question set as JSON text in data.
 */
public class Categories {
    public String topic;
    public String month;
    public String quesno;
    public String data;

    public Categories() {
        // Needed by the database to read Categories back
    }
}
