/*
 * Data holder for a video list response with no logic of its own, only getters and setters. The
 * outer object wraps one DBean. That DBean carries an int code, a message string and a list of
 * ListBean video entries. Each entry carries its own list of CommentBean records, so reading a
 * comment means walking d, then list, then an entry, then Comment, with a null check at each step.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class VideoPostVO {


    /**
     * Null until setD is called, so getD can return null and every caller must check before going
     * deeper.
     */
    private DBean d;



    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    /**
     * Pairs an integer result code and a message with the entry list; nothing in this class
     * interprets or validates the Code value.
     */
    public static class DBean {

        private int Code;
        private String Msg;
        /**
         * Returned and stored by reference with no copy, so changes a caller makes to the list
         * from getList are seen by this object; null until setList runs.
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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One video entry: all text fields start as null, while Count, isshow, FabulousCount and
         * isLikes are ints that read as 0 when never set.
         */
        public static class ListBean {

            private String HeadPictureURL;
            private String ShortVideoID;
            private String ShortVideoTitle;
            private String ShortVideoURL;
            private String ShortVideoPictureURL;
            private String ShortVideoName;
            private String UserID;
            private String UploadUserName;
            /**
             * Kept as raw text; no parsing or format checking happens here, so any date handling
             * belongs to the caller.
             */
            private String CreatedDate;
            private int Count;

            public String getHeadPictureURL() {
                return HeadPictureURL;
            }

            public void setHeadPictureURL(String headPictureURL) {
                HeadPictureURL = headPictureURL;
            }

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

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public int getIsshow() {
                return isshow;
            }

            public void setIsshow(int isshow) {
                this.isshow = isshow;
            }

            /**
             * Declared after its accessors; Java field order has no effect, so getIsshow and
             * setIsshow work the same either way.
             */
            private int isshow;

            public int getFabulousCount() {
                return FabulousCount;
            }

            public void setFabulousCount(int fabulousCount) {
                FabulousCount = fabulousCount;
            }

            public int getIsLikes() {
                return isLikes;
            }

            public void setIsLikes(int isLikes) {
                this.isLikes = isLikes;
            }

            /**
             * Read back through getFabulousCount with no range check, so negative values pass
             * through unchanged.
             */
            private int FabulousCount;
            private int isLikes;
            /**
             * Comments nested under this entry; null, not empty, until setComment is called, so
             * loops over getComment need a null guard.
             */
            private List<CommentBean> Comment;


            public List<CommentBean> getComment() {
                return Comment;
            }

            public void setComment(List<CommentBean> Comment) {
                this.Comment = Comment;
            }

            /**
             * One comment record with its own ShortVideoID; nothing here checks that it matches
             * the ShortVideoID of the enclosing ListBean.
             */
            public static class CommentBean {

                private String CommentId;
                private String CommentConte;
                private String ShortVideoID;
                private String CommentCeratedDate;
                private String CreateUserName;
                /**
                 * Typed as Object rather than String, so a caller must check its runtime type
                 * before treating it as a URL or text.
                 */
                private Object UserPhoto;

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

                public Object getUserPhoto() {
                    return UserPhoto;
                }

                public void setUserPhoto(Object UserPhoto) {
                    this.UserPhoto = UserPhoto;
                }
            }
        }
    }
}
