/*
 * The Gson target for the invited-friends reply: a count plus one ListBean per invited user,
 * filled by field name. A key that is missing from the reply leaves its field at its default, 0 or
 * null.
 */
package com.ixrevex.hx.ui.mine.model;

import java.util.List;

public class FriendModel {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String mobile;
        /**
         * The registration time is kept as the server's text; it is never parsed.
         */
        private String registTime;
        /** "1" or "2": not verified; "3": verified. */
        private String verifyStatus;

        public String getMobile() {
            return mobile;
        }

        public String getRegistTime() {
            return registTime;
        }

        public String getVerifyStatus() {
            return verifyStatus;
        }
    }
}
