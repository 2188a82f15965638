/*
 * Adds member details to the day-grouped posts by subclassing FriendCicleHistoryEntity.ListBean.
 * One ListBean therefore carries both the inherited circle list and member_info. The outer list
 * field is typed as this subclass, so getList() reaches both without a cast.
 */
package com.entity;

/**
 * A member's circle posts grouped by day, with the member's name and pictures.
 */
public class FriendCicleHistoryEntityNew {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /** The days of posts, as {@link FriendCicleHistoryEntity} has them, and the member. */
    public static class ListBean extends FriendCicleHistoryEntity.ListBean {

        /**
         * Null until set, independently of the inherited circle list, so either one can be present
         * without the other.
         */
        private MemberInfoBean member_info;

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInfoBean member_info) {
            this.member_info = member_info;
        }

        public static class MemberInfoBean {

            private String name;
            private String head_pic;
            /**
             * Stored as given, like name and head_pic; nothing here checks its format.
             */
            private String bgimg;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getBgimg() {
                return bgimg;
            }

            public void setBgimg(String bgimg) {
                this.bgimg = bgimg;
            }
        }
    }
}
