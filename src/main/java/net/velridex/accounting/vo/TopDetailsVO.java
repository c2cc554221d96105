/*
 * Mirrors a nested result for one article and its comments. The outer object holds a DBean with
 * Code, Msg, one WritingsListBean and a list of ListBean comment entries. All classes are plain
 * holders with getters and setters. Nothing validates or converts values, and each field keeps its
 * Java default until set.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class TopDetailsVO {

    /**
     * Null until setD, so getD() chains need a null check.
     */
    private DBean d;

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    /**
     * Payload held by d. Its Code and Msg sit beside the article and comment data in one object.
     */
    public static class DBean {

        /**
         * Primitive int, which reads 0 when unset.
         */
        private int Code;
        private String Msg;
        /**
         * Holds one WritingsListBean object, not a list.
         */
        private WritingsListBean WritingsList;
        /**
         * Comment entries. getList returns the stored list itself, and returns null when the list
         * was never set.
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

        public WritingsListBean getWritingsList() {
            return WritingsList;
        }

        public void setWritingsList(WritingsListBean WritingsList) {
            this.WritingsList = WritingsList;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Article id, title, body, publish date, address and uploader id, all as plain strings.
         */
        public static class WritingsListBean {

            private String WritingsID;
            private String WritingsTitle;
            private String WritingsContent;
            /**
             * Kept as text; no date parsing happens here.
             */
            private String PublicDate;
            private String WritingsURL;
            private String UploadUserID;

            public String getWritingsID() {
                return WritingsID;
            }

            public void setWritingsID(String WritingsID) {
                this.WritingsID = WritingsID;
            }

            public String getWritingsTitle() {
                return WritingsTitle;
            }

            public void setWritingsTitle(String WritingsTitle) {
                this.WritingsTitle = WritingsTitle;
            }

            public String getWritingsContent() {
                return WritingsContent;
            }

            public void setWritingsContent(String WritingsContent) {
                this.WritingsContent = WritingsContent;
            }

            public String getPublicDate() {
                return PublicDate;
            }

            public void setPublicDate(String PublicDate) {
                this.PublicDate = PublicDate;
            }

            public String getWritingsURL() {
                return WritingsURL;
            }

            public void setWritingsURL(String WritingsURL) {
                this.WritingsURL = WritingsURL;
            }

            public String getUploadUserID() {
                return UploadUserID;
            }

            public void setUploadUserID(String UploadUserID) {
                this.UploadUserID = UploadUserID;
            }
        }

        /**
         * One comment, with its id, text, invitation id, creation date, author name, photo,
         * customer id and a Count list.
         */
        public static class ListBean {

            private String CommentId;
            private String CommentConte;
            private String InvitationID;
            private String CommentCeratedDate;
            private String CreateUserName;
            /**
             * Typed Object, so the value's real type depends on what the setter receives. Callers
             * must check it with instanceof before casting.
             */
            private Object UserPhoto;
            /**
             * Kept as given; nothing links it to the article's UploadUserID.
             */
            private String CustomerID;
            /**
             * Wildcard list: elements can only be read as Object, and nothing but null can be
             * added through this type.
             */
            private List<?> Count;

            public String getCommentId() {
                return CommentId;
            }

            public void setCommentId(String CommentId) {
                this.CommentId = CommentId;
            }

            public String getCommentConte() {
                return CommentConte;
            }

            public void setCommentConte(String CommentConte) {
                this.CommentConte = CommentConte;
            }

            public String getInvitationID() {
                return InvitationID;
            }

            public void setInvitationID(String InvitationID) {
                this.InvitationID = InvitationID;
            }

            public String getCommentCeratedDate() {
                return CommentCeratedDate;
            }

            public void setCommentCeratedDate(String CommentCeratedDate) {
                this.CommentCeratedDate = CommentCeratedDate;
            }

            public String getCreateUserName() {
                return CreateUserName;
            }

            public void setCreateUserName(String CreateUserName) {
                this.CreateUserName = CreateUserName;
            }

            public Object getUserPhoto() {
                return UserPhoto;
            }

            public void setUserPhoto(Object UserPhoto) {
                this.UserPhoto = UserPhoto;
            }

            public String getCustomerID() {
                return CustomerID;
            }

            public void setCustomerID(String CustomerID) {
                this.CustomerID = CustomerID;
            }

            public List<?> getCount() {
                return Count;
            }

            public void setCount(List<?> Count) {
                this.Count = Count;
            }
        }
    }
}
