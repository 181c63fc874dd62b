/*
 * Message list with a top-level unread count, plus each message's ids, title, send time and read
 * flag.
 */
package com.garnonex.finance.model.bean;

import java.util.List;

/**
 * 我的消息
 */
public class MsgBean {
    /**
     * Kept as received. Nothing here recomputes it from the items' ifread values, and neither
     * class has setters.
     */
    private int unread;
    private List<DataBean> data;

    public int getUnread() {
        return unread;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int msgid;
        private int batchid;
        private String title;
        private String sendtime;
        /**
         * 1 为已读
         */
        private int ifread;

        public int getMsgid() {
            return msgid;
        }

        public int getBatchid() {
            return batchid;
        }

        public String getTitle() {
            return title;
        }

        public String getSendtime() {
            return sendtime;
        }

        public int getIfread() {
            return ifread;
        }
    }
}
