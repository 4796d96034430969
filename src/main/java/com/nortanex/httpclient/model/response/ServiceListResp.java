/*
 * Maps a reply whose data is a list of id, nick and avatar entries held in a non-static inner Bean
 * class.
 */
package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

import java.util.List;

public class ServiceListResp extends BaseResp<List<ServiceListResp.Bean>> {


    public class Bean {


        public String id;
        public String nick;
        public String avatar;
    }
}
