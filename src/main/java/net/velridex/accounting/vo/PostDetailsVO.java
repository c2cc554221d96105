/*
 * Models post details as nested mutable beans: one DBean holds a code, a message, a list of
 * ListBean comments and a list of InvitationListBean posts, and each post holds a list of
 * InvitationURLBean entries. It has the same shape as PostContentDetailsVO except that a comment's
 * Count list is untyped, so replies are not mapped to a bean here. All values go in through
 * setters and come out through getters unchanged.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class PostDetailsVO {

    /**
     * Stays null until setD is called; chained reads through getD need a null check.
     */
    private DBean d;

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    public static class DBean {

        /**
         * Code reads as 0 and Msg as null until set, so a zero code alone does not show whether a
         * value was ever stored.
         */
        private int Code;
        private String Msg;
        /**
         * Both lists start null; the getters return the stored references, so changes made through
         * them are visible here.
         */
        private List<ListBean> list;
        private List<InvitationListBean> InvitationList;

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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<InvitationListBean> getInvitationList() {
            return InvitationList;
        }

        public void setInvitationList(List<InvitationListBean> InvitationList) {
            this.InvitationList = InvitationList;
        }

        /**
         * One comment entry; String fields stay null until set.
         */
        public static class ListBean {

            private String CommentId;
            private String CommentConte;
            private String InvitationID;
            private String CommentCeratedDate;
            private String CreateUserName;
            private String UserPhoto;
            private String CustomerID;
            /**
             * Declared as List<?>, so its elements come back as Object and need a type check or
             * cast before use, and nothing but null can be added through this reference; setCount
             * still accepts a list of any element type.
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

            public String getUserPhoto() {
                return UserPhoto;
            }

            public void setUserPhoto(String UserPhoto) {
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

        /**
         * One post entry, field for field the same as the post bean in PostContentDetailsVO.
         */
        public static class InvitationListBean {

            /**
             * An int here, while Count in ListBean is a list; the shared name does not mean a
             * shared type.
             */
            private int Count;
            private String InvitationID;
            private String InvitationContent;
            private String CreatedDate;
            private String CreateUserName;
            private String UserPhoto;
            private String TopicTitleName;
            private String CustomerID;
            private int InvitationCount;
            /**
             * isLikes and isshow are int flags with no range check; any int the setter receives is
             * kept.
             */
            private int isLikes;
            private int isshow;
            /**
             * Null until set; the getter returns the stored list, not a copy.
             */
            private List<InvitationURLBean> InvitationURL;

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

            public String getTopicTitleName() {
                return TopicTitleName;
            }

            public void setTopicTitleName(String TopicTitleName) {
                this.TopicTitleName = TopicTitleName;
            }

            public String getCustomerID() {
                return CustomerID;
            }

            public void setCustomerID(String CustomerID) {
                this.CustomerID = CustomerID;
            }

            public int getInvitationCount() {
                return InvitationCount;
            }

            public void setInvitationCount(int InvitationCount) {
                this.InvitationCount = InvitationCount;
            }

            public int getIsLikes() {
                return isLikes;
            }

            public void setIsLikes(int isLikes) {
                this.isLikes = isLikes;
            }

            public int getIsshow() {
                return isshow;
            }

            public void setIsshow(int isshow) {
                this.isshow = isshow;
            }

            public List<InvitationURLBean> getInvitationURL() {
                return InvitationURL;
            }

            public void setInvitationURL(List<InvitationURLBean> InvitationURL) {
                this.InvitationURL = InvitationURL;
            }

            /**
             * OrderNo is stored as given and nothing here sorts the list by it, so any ordering
             * must be done by the caller.
             */
            public static class InvitationURLBean {

                private String InvitationURL;
                private int OrderNo;

                public String getInvitationURL() {
                    return InvitationURL;
                }

                public void setInvitationURL(String InvitationURL) {
                    this.InvitationURL = InvitationURL;
                }

                public int getOrderNo() {
                    return OrderNo;
                }

                public void setOrderNo(int OrderNo) {
                    this.OrderNo = OrderNo;
                }
            }
        }
    }
}
