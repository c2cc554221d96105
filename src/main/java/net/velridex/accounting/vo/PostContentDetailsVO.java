/*
 * Models a post-details response as nested mutable beans: the outer object holds one DBean, which
 * carries a code, a message, a list of ListBean comments and a list of InvitationListBean posts.
 * Each comment holds a list of CountBean replies, and each post holds a list of InvitationURLBean
 * entries with an order number. Data only goes in through setters and comes back out through
 * getters; no method validates, copies or derives anything. Comments and posts both carry an
 * InvitationID field, but nothing here checks that the two match.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class PostContentDetailsVO {

    /**
     * Stays null until setD runs, so any chained getter call through it needs a null check first.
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
         * Defaults to 0 when never set, so a zero code cannot be told apart from an unset one by
         * this field alone.
         */
        private int Code;
        private String Msg;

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

        /**
         * Both lists start null rather than empty, so code iterating them must guard against null;
         * the getters hand back the stored list itself, so changes made through them show up in
         * this bean.
         */
        private List<ListBean> list;
        private List<InvitationListBean> InvitationList;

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
         * One post entry; its int fields default to 0 and its String fields to null when the
         * setters are never called.
         */
        public static class InvitationListBean {

            /**
             * Here Count is an int, while in ListBean the field of the same name is a list of
             * replies, so code moving between the two beans must not assume one type.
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
             * isLikes and isshow are ints rather than booleans, and nothing here limits them to 0
             * or 1, so the meaning of each value is left to the caller.
             */
            private int isLikes;
            private int isshow;
            /**
             * Shares its name with the String field inside InvitationURLBean: here it is the whole
             * list, there it is one entry's value.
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
             * OrderNo is stored exactly as given and the list holding these entries is never
             * sorted here, so any ordering by it is up to the caller.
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
        /**
         * One comment entry; its replies are kept in the Count list below.
         */
        public static class ListBean {
            private String CommentId;
            /**
             * Names such as CommentConte and CommentCeratedDate keep their exact spelling, and the
             * getters and setters mirror it, so renaming a field also changes the accessor names
             * callers depend on.
             */
            private String CommentConte;
            private String InvitationID;
            private String CommentCeratedDate;
            private String CreateUserName;
            private String UserPhoto;
            private String CustomerID;
            /**
             * Unlike the int Count in InvitationListBean, this Count is a list of CountBean
             * replies; it is null if never set.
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
             * One reply under a comment; every field, the date included, is a raw String that
             * nothing here parses.
             */
            public static class CountBean {

                private String RepleCreatedDate;
                /**
                 * Case is mixed: replyName and commentName start lower-case while ReplyConte and
                 * CustomerID start upper-case, and each accessor follows its field, so keep every
                 * name as it stands.
                 */
                private String replyName;
                private String replyPhoto;
                private String ReplyConte;
                private String commentName;
                private String commentPhoto;
                private String CustomerID;
                private String ReplyItemID;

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

                public String getReplyPhoto() {
                    return replyPhoto;
                }

                public void setReplyPhoto(String replyPhoto) {
                    this.replyPhoto = replyPhoto;
                }

                public String getReplyConte() {
                    return ReplyConte;
                }

                public void setReplyConte(String ReplyConte) {
                    this.ReplyConte = ReplyConte;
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

                public String getCustomerID() {
                    return CustomerID;
                }

                public void setCustomerID(String CustomerID) {
                    this.CustomerID = CustomerID;
                }

                public String getReplyItemID() {
                    return ReplyItemID;
                }

                public void setReplyItemID(String ReplyItemID) {
                    this.ReplyItemID = ReplyItemID;
                }
            }
        }
    }
}
