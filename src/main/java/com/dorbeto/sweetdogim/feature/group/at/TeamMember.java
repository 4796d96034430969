/*
 * Serializable uid and name pair, so a chosen mention can travel as an Intent extra.
 */
package com.dorbeto.sweetdogim.feature.group.at;

import java.io.Serializable;

public class TeamMember implements Serializable {
    public String uid;
    public String name;

    public TeamMember(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }
}
