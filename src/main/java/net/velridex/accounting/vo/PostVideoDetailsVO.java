/*
 * Models a short-video details response as nested mutable beans: one DBean holds a code, a
 * message, a list of ShortVideoListBean videos and a list of ListBean comments, and each comment
 * holds a list of CountBean replies. The comment and reply beans follow the post-details shape,
 * except that comments carry a ShortVideoID instead of an InvitationID. Values pass through the
 * setters and getters unchanged, with no checks, copying or conversion.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class PostVideoDetailsVO {

    /**
     * Stays null until setD is called, so chained getter calls through it need a null check.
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
         * Defaults to 0 when never set; Msg defaults to null.
         */
        private int Code;
        private String Msg;
        /**
         * Both lists start null rather than empty; their getters return the stored references, so
         * edits through them change this bean.
         */
        private List<ShortVideoListBean> ShortVideoList;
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

        public List<ShortVideoListBean> getShortVideoList() {
            return ShortVideoList;
        }

        public void setShortVideoList(List<ShortVideoListBean> ShortVideoList) {
            this.ShortVideoList = ShortVideoList;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }


        /**
         * One comment on a video; String fields stay null until their setters run.
         */
        public static class ListBean {

            private String CommentId;
            private String CommentConte;
            /**
             * Nothing here checks that this id matches any ShortVideoID in the ShortVideoList.
             */
            private String ShortVideoID;
            private String CommentCeratedDate;
            private String CreateUserName;
            private String UserPhoto;
            private String CustomerID;
            /**
             * A list of CountBean replies, unlike the int Count in ShortVideoListBean; it is null
             * if never set.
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

            public String getShortVideoID() {
                return ShortVideoID;
            }

            public void setShortVideoID(String ShortVideoID) {
                this.ShortVideoID = ShortVideoID;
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
                 * Case is mixed across these fields and each accessor follows its field name, so
                 * renaming a field also renames the methods callers use.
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
        /**
         * One video entry; int fields default to 0 and String fields to null when unset.
         */
        public static class ShortVideoListBean {

            private String ShortVideoID;
            /**
             * URLs and titles are stored as plain Strings; nothing here parses or validates them.
             */
            private String ShortVideoTitle;
            private String ShortVideoURL;
            private String ShortVideoPictureURL;
            private String ShortVideoName;
            private String UserID;
            private String UploadUserName;
            private String CreatedDate;
            /**
             * Typed as Object, so it keeps whatever value the setter receives; callers must check
             * its type before treating it as a String.
             */
            private Object HeadPictureURL;
            /**
             * Count and ShortVideoCount are stored as given, with no check that either is
             * non-negative.
             */
            private int Count;
            private int ShortVideoCount;
            /**
             * isLikes and isshow are ints, not booleans, and nothing limits them to 0 or 1.
             */
            private int isLikes;
            private int isshow;

            public String getShortVideoID() {
                return ShortVideoID;
            }

            public void setShortVideoID(String ShortVideoID) {
                this.ShortVideoID = ShortVideoID;
            }

            public String getShortVideoTitle() {
                return ShortVideoTitle;
            }

            public void setShortVideoTitle(String ShortVideoTitle) {
                this.ShortVideoTitle = ShortVideoTitle;
            }

            public String getShortVideoURL() {
                return ShortVideoURL;
            }

            public void setShortVideoURL(String ShortVideoURL) {
                this.ShortVideoURL = ShortVideoURL;
            }

            public String getShortVideoPictureURL() {
                return ShortVideoPictureURL;
            }

            public void setShortVideoPictureURL(String ShortVideoPictureURL) {
                this.ShortVideoPictureURL = ShortVideoPictureURL;
            }

            public String getShortVideoName() {
                return ShortVideoName;
            }

            public void setShortVideoName(String ShortVideoName) {
                this.ShortVideoName = ShortVideoName;
            }

            public String getUserID() {
                return UserID;
            }

            public void setUserID(String UserID) {
                this.UserID = UserID;
            }

            public String getUploadUserName() {
                return UploadUserName;
            }

            public void setUploadUserName(String UploadUserName) {
                this.UploadUserName = UploadUserName;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }

            public void setCreatedDate(String CreatedDate) {
                this.CreatedDate = CreatedDate;
            }

            public Object getHeadPictureURL() {
                return HeadPictureURL;
            }

            public void setHeadPictureURL(Object HeadPictureURL) {
                this.HeadPictureURL = HeadPictureURL;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public int getShortVideoCount() {
                return ShortVideoCount;
            }

            public void setShortVideoCount(int ShortVideoCount) {
                this.ShortVideoCount = ShortVideoCount;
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
        }
    }
}
