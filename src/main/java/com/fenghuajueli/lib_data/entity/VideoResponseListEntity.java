/*
 * A video list reply: a code, a message, and data entries that each hold vid, title and cover. The
 * fields are readable only through getters, and nothing here sets them.
 */
package com.fenghuajueli.lib_data.entity;

import java.util.List;

public class VideoResponseListEntity {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String vid;
        private String title;
        private String cover;

        public String getVid() { return vid; }

        public String getTitle() { return title; }

        public String getCover() { return cover; }
    }
}
