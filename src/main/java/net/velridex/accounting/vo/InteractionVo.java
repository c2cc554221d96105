/*
 * Holds one DBean in d that carries Code, Msg and three separate lists. FabulousLists holds
 * FabulousListsBean items, CommentLists holds CommentListsBean items, and ReplyIdLists has no
 * fixed element type. Both bean types keep InvitationID, content, FabulouDate, InvitationContent,
 * CreateUserName and UserPhoto. CommentListsBean adds CustomerID, CommentId and ReplyCommId where
 * FabulousListsBean has FabulousId. Nothing links an entry in one list to an entry in another
 * except matching ID values, which the caller has to compare itself.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class InteractionVo {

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
        private List<FabulousListsBean> FabulousLists;
        private List<CommentListsBean> CommentLists;
        /**
         * The element type is a wildcard, so elements read back only as Object. A caller that
         * needs them typed must cast each one.
         */
        private List<?> ReplyIdLists;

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

        public List<FabulousListsBean> getFabulousLists() {
            return FabulousLists;
        }

        public void setFabulousLists(List<FabulousListsBean> FabulousLists) {
            this.FabulousLists = FabulousLists;
        }

        public List<CommentListsBean> getCommentLists() {
            return CommentLists;
        }

        public void setCommentLists(List<CommentListsBean> CommentLists) {
            this.CommentLists = CommentLists;
        }

        public List<?> getReplyIdLists() {
            return ReplyIdLists;
        }

        public void setReplyIdLists(List<?> ReplyIdLists) {
            this.ReplyIdLists = ReplyIdLists;
        }

        public static class FabulousListsBean {

            private String InvitationID;
            private String content;
            private String FabulouDate;
            private String InvitationContent;
            private String FabulousId;

            /**
             * The setters for this field and UserPhoto assign without this., which works only
             * because each parameter name differs in case from its field. Renaming the parameter
             * to CreateUserName would turn the line into a self-assignment and leave the field
             * null.
             */
            private String CreateUserName;
            private String UserPhoto;

            public String getCreateUserName() {
                return CreateUserName;
            }

            public void setCreateUserName(String createUserName) {
                CreateUserName = createUserName;
            }

            public String getUserPhoto() {
                return UserPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                UserPhoto = userPhoto;
            }

            public String getInvitationID() {
                return InvitationID;
            }

            public void setInvitationID(String InvitationID) {
                this.InvitationID = InvitationID;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getFabulouDate() {
                return FabulouDate;
            }

            public void setFabulouDate(String FabulouDate) {
                this.FabulouDate = FabulouDate;
            }

            public String getInvitationContent() {
                return InvitationContent;
            }

            public void setInvitationContent(String InvitationContent) {
                this.InvitationContent = InvitationContent;
            }

            public String getFabulousId() {
                return FabulousId;
            }

            public void setFabulousId(String FabulousId) {
                this.FabulousId = FabulousId;
            }
        }

        public static class CommentListsBean {

            private String InvitationID;
            private String content;
            /**
             * Same name and accessors as in FabulousListsBean, but the two classes share no base
             * type. Code that handles both has to be written once for each class.
             */
            private String FabulouDate;
            private String InvitationContent;
            private String CustomerID;
            private String CommentId;
            /**
             * Stored as given; nothing checks that it matches the CommentId of any entry in
             * CommentLists.
             */
            private String ReplyCommId;

            private String CreateUserName;
            private String UserPhoto;

            public String getCreateUserName() {
                return CreateUserName;
            }

            public void setCreateUserName(String createUserName) {
                CreateUserName = createUserName;
            }

            public String getUserPhoto() {
                return UserPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                UserPhoto = userPhoto;
            }

            public String getInvitationID() {
                return InvitationID;
            }

            public void setInvitationID(String InvitationID) {
                this.InvitationID = InvitationID;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getFabulouDate() {
                return FabulouDate;
            }

            public void setFabulouDate(String FabulouDate) {
                this.FabulouDate = FabulouDate;
            }

            public String getInvitationContent() {
                return InvitationContent;
            }

            public void setInvitationContent(String InvitationContent) {
                this.InvitationContent = InvitationContent;
            }

            public String getCustomerID() {
                return CustomerID;
            }

            public void setCustomerID(String CustomerID) {
                this.CustomerID = CustomerID;
            }

            public String getCommentId() {
                return CommentId;
            }

            public void setCommentId(String CommentId) {
                this.CommentId = CommentId;
            }

            public String getReplyCommId() {
                return ReplyCommId;
            }

            public void setReplyCommId(String ReplyCommId) {
                this.ReplyCommId = ReplyCommId;
            }
        }
    }
}
