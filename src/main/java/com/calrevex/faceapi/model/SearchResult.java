package com.calrevex.faceapi.model;

/** The registered face that matched: whose it is. */
public class SearchResult {
    private String userId;
    private String groupId;

    public String getUserId() {
        return userId;
    }

    public String getGroupId() {
        return groupId;
    }
}
