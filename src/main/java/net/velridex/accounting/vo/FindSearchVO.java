/*
 * Holds a nested result in three levels. The outer object keeps one DBean in d; the DBean keeps
 * Code, Msg, count and a list of ListBean entries; each ListBean keeps the fields of one entry.
 * Nothing is computed here: each getter returns the stored value or reference as it stands, and
 * each setter replaces it. Callers therefore walk d, then getList, then each entry. Until set,
 * object and list fields are null and int fields are 0, so a reader must check d and list before
 * using them.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class FindSearchVO {

    /**
     * Null until setD is called. getD hands back the same DBean instance, so changes made through
     * it show in this object.
     */
    private DBean d;

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    public static class DBean {

        private int Code;
        private String Msg;
        /**
         * Kept apart from the size of list. setCount and setList are independent, so nothing keeps
         * count equal to list.size().
         */
        private int count;
        /**
         * Stored by reference. getList returns the very list passed to setList, so adding to that
         * list changes this object's contents.
         */
        private List<ListBean> list;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String InvitationID;
            private String InvitationContent;
            private String CreatedDate;
            private String CreateUserName;
            private String UserPhoto;
            private int Count;
            /**
             * Typed as Object, so a caller must check the runtime type before casting. In MyPostVO
             * the field of the same name is a String.
             */
            private Object TopicTitleName;
            private String CustomerID;
            private int isshow;
            private int FabulousCount;
            /**
             * The element type is a wildcard: entries can only be read as Object, and nothing but
             * null can be added through this reference.
             */
            private List<?> InvitationURL;

            public String getInvitationID() {
                return InvitationID;
            }

            public void setInvitationID(String InvitationID) {
                this.InvitationID = InvitationID;
            }

            public String getInvitationContent() {
                return InvitationContent;
            }

            public void setInvitationContent(String InvitationContent) {
                this.InvitationContent = InvitationContent;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }

            public void setCreatedDate(String CreatedDate) {
                this.CreatedDate = CreatedDate;
            }

            public String getCreateUserName() {
                return CreateUserName;
            }

            public void setCreateUserName(String CreateUserName) {
                this.CreateUserName = CreateUserName;
            }

            public String getUserPhoto() {
                return UserPhoto;
            }

            public void setUserPhoto(String UserPhoto) {
                this.UserPhoto = UserPhoto;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public Object getTopicTitleName() {
                return TopicTitleName;
            }

            public void setTopicTitleName(Object TopicTitleName) {
                this.TopicTitleName = TopicTitleName;
            }

            public String getCustomerID() {
                return CustomerID;
            }

            public void setCustomerID(String CustomerID) {
                this.CustomerID = CustomerID;
            }

            public int getIsshow() {
                return isshow;
            }

            public void setIsshow(int isshow) {
                this.isshow = isshow;
            }

            public int getFabulousCount() {
                return FabulousCount;
            }

            public void setFabulousCount(int FabulousCount) {
                this.FabulousCount = FabulousCount;
            }

            public List<?> getInvitationURL() {
                return InvitationURL;
            }

            public void setInvitationURL(List<?> InvitationURL) {
                this.InvitationURL = InvitationURL;
            }
        }
    }
}
