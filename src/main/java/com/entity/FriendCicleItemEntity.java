/*
 * Describes one circle post as a flat holder: about twenty string fields, the image list, the
 * comment list and the int dynamicType. Counts and the like, favourite and delete states are all
 * strings that their readers must compare or parse. Nothing in the class updates a count when a
 * state changes, so changing praise_code leaves praise_count as it was. Only the nested
 * CommentBean implements Serializable; the outer class does not.
 */
package com.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One circle post with its counts, its like and favourite state and its comments; dynamicType picks
 * the row layout.
 */
public class FriendCicleItemEntity {

    private String id;
    private String share_model;
    /**
     * A state kept as text, separate from praise_count. Setting one never changes the other, so
     * code that flips the like state must adjust the count itself.
     */
    private String praise_code;
    /**
     * A text count. Adding one means Integer.parseInt, an increment, then String.valueOf, so "4"
     * becomes "5". parseInt throws NumberFormatException on null or empty text.
     */
    private String praise_count;
    private String collect_code;
    /**
     * Like praise_count, a string that must be parsed for arithmetic. It is not derived from
     * comment.size(), so the two can disagree.
     */
    private String comment_count;
    private String circle_num;
    private String uid;
    private String username;
    private String head_pic;
    private String company_name;
    private String ctime;
    private String content;
    private String share_title;
    private String share_image;
    private String company_id;
    private String data_id;
    private String mobile;
    /**
     * A text flag with no boolean form. Checking it is a string comparison, and calling equals on
     * it while it is null throws NullPointerException.
     */
    private String delete_code;
    /**
     * Null until set. The getter returns this list itself, so adding to it changes the post.
     */
    private List<String> image;
    /**
     * A primitive int that reads 0 until setDynamicType runs. Code that switches on it sees 0 for
     * any post whose type was never assigned.
     */
    private int dynamicType;
    /**
     * Null until set, so a post without comments may hold null or an empty list, and readers must
     * handle both.
     */
    private List<CommentBean> comment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShare_model() {
        return share_model;
    }

    public void setShare_model(String share_model) {
        this.share_model = share_model;
    }

    public String getPraise_code() {
        return praise_code;
    }

    public void setPraise_code(String praise_code) {
        this.praise_code = praise_code;
    }

    public String getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(String praise_count) {
        this.praise_count = praise_count;
    }

    public String getCollect_code() {
        return collect_code;
    }

    public void setCollect_code(String collect_code) {
        this.collect_code = collect_code;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getCircle_num() {
        return circle_num;
    }

    public void setCircle_num(String circle_num) {
        this.circle_num = circle_num;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDelete_code() {
        return delete_code;
    }

    public void setDelete_code(String delete_code) {
        this.delete_code = delete_code;
    }

    /**
     * Implements Serializable and holds only String fields, so a single comment can be written
     * with ObjectOutputStream even though its enclosing post cannot.
     */
    public static class CommentBean implements Serializable {

        private String comment_id;
        private String uid;
        private String username;
        private String company_id;
        private String company_name;
        private String content;
        private String ctime;
        /**
         * reply_id, reply_object, reply_company_id and reply_code are plain strings, not a
         * reference to another CommentBean. Linking a comment to the one it answers means matching
         * by value.
         */
        private String reply_id;
        private String reply_object;
        private String reply_company_id;
        private String reply_code;
        /**
         * Each comment has its own delete_code, independent of the post's delete_code, so the two
         * are set and read separately.
         */
        private String delete_code;

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getReply_id() {
            return reply_id;
        }

        public void setReply_id(String reply_id) {
            this.reply_id = reply_id;
        }

        public String getReply_object() {
            return reply_object;
        }

        public void setReply_object(String reply_object) {
            this.reply_object = reply_object;
        }

        public String getReply_company_id() {
            return reply_company_id;
        }

        public void setReply_company_id(String reply_company_id) {
            this.reply_company_id = reply_company_id;
        }

        public String getReply_code() {
            return reply_code;
        }

        public void setReply_code(String reply_code) {
            this.reply_code = reply_code;
        }

        public String getDelete_code() {
            return delete_code;
        }

        public void setDelete_code(String delete_code) {
            this.delete_code = delete_code;
        }
    }
}
