/*
 * Holds one DBean in d with Code, Msg and a list of ListBean entries. Each entry keeps its own
 * IDs, content, date, author fields, four int values and two nested lists. InvitationURL holds
 * InvitationURLBean items, each pairing a URL String with an int OrderNo. Comment holds
 * CommentBean items with their own IDs, text, date and author fields. Compared with
 * FindSearchVO.ListBean, this entry has a String TopicTitleName, an extra isLikes int and typed
 * nested lists, so the two entry classes are not interchangeable.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class MyPostVO {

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

            private String InvitationID;
            private String InvitationContent;
            private String CreatedDate;
            private String CreateUserName;
            private String UserPhoto;
            /**
             * Count, isshow, FabulousCount and isLikes are independent ints that default to 0.
             * None is derived from the nested lists, so Count need not match Comment.size().
             */
            private int Count;
            private String TopicTitleName;
            private String CustomerID;
            private int isshow;
            private int FabulousCount;
            private int isLikes;
            /**
             * Items keep the order the list had when it was set. OrderNo is a separate stored
             * value and nothing here sorts by it, so items with OrderNo 2 then 1 stay in that
             * order unless the caller sorts them.
             */
            private List<InvitationURLBean> InvitationURL;
            private List<CommentBean> Comment;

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

            public int getIsLikes() {
                return isLikes;
            }

            public void setIsLikes(int isLikes) {
                this.isLikes = isLikes;
            }

            public List<InvitationURLBean> getInvitationURL() {
                return InvitationURL;
            }

            public void setInvitationURL(List<InvitationURLBean> InvitationURL) {
                this.InvitationURL = InvitationURL;
            }

            public List<CommentBean> getComment() {
                return Comment;
            }

            public void setComment(List<CommentBean> Comment) {
                this.Comment = Comment;
            }

            public static class InvitationURLBean {

                private String InvitationURL;
                /**
                 * Primitive int, so an item whose OrderNo was never set reports 0.
                 */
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

            public static class CommentBean {

                private String CommentId;
                private String CommentConte;
                /**
                 * Stored separately from the enclosing entry's InvitationID. Nothing checks that a
                 * comment refers to the entry whose Comment list holds it.
                 */
                private String InvitationID;
                private String CommentCeratedDate;
                private String CreateUserName;
                private String UserPhoto;

                public String getCommentId() {
                    return CommentId;
                }

                /**
                 * Every setter in CommentBean assigns its field without this.. That works only
                 * while the parameter's first letter differs in case from the field's.
                 */
                public void setCommentId(String commentId) {
                    CommentId = commentId;
                }

                public String getCommentConte() {
                    return CommentConte;
                }

                public void setCommentConte(String commentConte) {
                    CommentConte = commentConte;
                }

                public String getInvitationID() {
                    return InvitationID;
                }

                public void setInvitationID(String invitationID) {
                    InvitationID = invitationID;
                }

                public String getCommentCeratedDate() {
                    return CommentCeratedDate;
                }

                public void setCommentCeratedDate(String commentCeratedDate) {
                    CommentCeratedDate = commentCeratedDate;
                }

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
            }
        }
    }
}
