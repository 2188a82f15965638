/*
 * Holds a page of site letters as a list of beans under the answer's list key, each letter with
 * its id, title, time and body as raw strings.
 */
package com.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of apps/member/siteMessage: a page of site letters.
 */
public class SiteMessageEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Null when the answer omits the key, which is different from an empty page.
         */
        private List<SiteMessageBean> site_message;

        public List<SiteMessageBean> getSite_message() {
            return site_message;
        }

        public void setSite_message(List<SiteMessageBean> site_message) {
            this.site_message = site_message;
        }

        /**
         * This inner bean is the only Serializable type here, so a single letter can be handed on
         * through Java serialization, while the wrappers around it cannot.
         */
        public static class SiteMessageBean implements Serializable {

            private String message_id;
            private String title;
            /**
             * addtime stays the text the answer sends; it is not parsed into a date here.
             */
            private String addtime;
            private String message;

            public String getMessage_id() {
                return message_id;
            }

            public void setMessage_id(String message_id) {
                this.message_id = message_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }
}
