/*
 * Holds a result in four levels. d keeps one DBean with Code, Msg and a list of ListBean entries.
 * Each ListBean keeps CommentId, CommentConte, InvitationID, a date, author name and photo, and a
 * CustomerID. Each entry's Count list holds CountBean items, which carry their own ID, text, date,
 * two name and photo pairs and a CustomerID. The accessors only store and return values, with no
 * checks, copying or derived data. Callers reach the innermost items through getD, getList and
 * getCount in that order, checking each result for null, since references stay null until set.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class HomeTopDetailsVO {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    public static class DBean {

        /**
         * When Code is never set it reads as 0, the same as an explicit 0, so a reader cannot tell
         * the two cases apart.
         */
        private int Code;
        private String Msg;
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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String CommentId;
            private String CommentConte;
            private String InvitationID;
            /**
             * The date is kept as a String with no parsing. Ordering or comparing entries by it is
             * a text comparison unless the caller parses the date first.
             */
            private String CommentCeratedDate;
            private String CreateUserName;
            private String UserPhoto;
            private String CustomerID;
            /**
             * Here Count is a list of CountBean objects, not a number as in FindSearchVO.ListBean.
             * Code shared across these classes cannot treat Count the same way.
             */
            private List<CountBean> Count;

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

            public List<CountBean> getCount() {
                return Count;
            }

            public void setCount(List<CountBean> Count) {
                this.Count = Count;
            }

            /**
             * Nested under ListBean and reached only through getCount. Its CustomerID is separate
             * from the enclosing entry's CustomerID, so the two values may differ.
             */
            public static class CountBean {

                private String ReplyItemID;
                private String ReplyConte;
                private String RepleCreatedDate;
                /**
                 * The lower-case fields here still have getX/setX accessors built from the
                 * capitalised name. For example, getCommentName reads commentName, so renaming the
                 * field alone leaves the accessor names unchanged.
                 */
                private String commentName;
                private String commentPhoto;
                private String replyName;
                private String replyPhoto;
                private String CustomerID;

                public String getReplyItemID() {
                    return ReplyItemID;
                }

                public void setReplyItemID(String ReplyItemID) {
                    this.ReplyItemID = ReplyItemID;
                }

                public String getReplyConte() {
                    return ReplyConte;
                }

                public void setReplyConte(String ReplyConte) {
                    this.ReplyConte = ReplyConte;
                }


                public String getRepleCreatedDate() {
                    return RepleCreatedDate;
                }

                public void setRepleCreatedDate(String RepleCreatedDate) {
                    this.RepleCreatedDate = RepleCreatedDate;
                }

                public String getReplyName() {
                    return replyName;
                }

                public void setReplyName(String replyName) {
                    this.replyName = replyName;
                }

                public String getCommentName() {
                    return commentName;
                }

                public void setCommentName(String commentName) {
                    this.commentName = commentName;
                }

                public String getCommentPhoto() {
                    return commentPhoto;
                }

                public void setCommentPhoto(String commentPhoto) {
                    this.commentPhoto = commentPhoto;
                }

                public String getReplyPhoto() {
                    return replyPhoto;
                }

                public void setReplyPhoto(String replyPhoto) {
                    this.replyPhoto = replyPhoto;
                }

                public String getCustomerID() {
                    return CustomerID;
                }

                public void setCustomerID(String CustomerID) {
                    this.CustomerID = CustomerID;
                }
            }
        }
    }
}
