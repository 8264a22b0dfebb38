package com.gk.hindi.general.knowledge.current_affairs_gk_gk.models;

import java.util.HashMap;
import java.util.Map;

/**
 * One item of a month list or of "posts": its question set as JSON text in data, a title to show,
 * and the users who starred it.
 */
public class Post {
    public String title;
    public String data;
    public int starCount = 0;
    public Map<String, Boolean> stars = new HashMap<>();

    public Post() {
        // Needed by the database to read a Post back
    }
}
