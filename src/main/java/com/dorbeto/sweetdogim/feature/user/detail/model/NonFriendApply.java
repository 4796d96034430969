/*
 * Holds a friend application from a user who is not yet a friend as final fields; it is
 * Serializable so it can be passed as a Serializable extra.
 */
package com.dorbeto.sweetdogim.feature.user.detail.model;

import java.io.Serializable;

/**
 * A friend application from a user who is not yet a friend: its greeting, id and the applicant's
 * nick.
 */
public class NonFriendApply implements Serializable {
    public final String greet;
    public final String id;
    public final String nick;

    public NonFriendApply(String greet, String id, String nick) {
        this.greet = greet;
        this.id = id;
        this.nick = nick;
    }
}
