/*
 * Plain data holder for a response with a result code, a message and three lists (invitations,
 * short videos and an untyped writings list), all nested under d. Each class only stores and
 * returns values through getters and setters. Nothing checks, copies or defaults them, so unset
 * ints read 0, booleans false and references null.
 */
package net.velridex.accounting.vo;

import java.util.List;

/**
 * The outer object holds just d, and callers reach every list through getD(), which returns null
 * until setD is called.
 */
public class CollectionVO {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    /**
     * Code and Msg sit beside the lists in the same object, so a caller gets status and data from
     * one getD() call.
     */
    public static class DBean {

        private int Code;
        private String Msg;
        private List<InvitationListBean> InvitationList;
        /**
         * The element type is unspecified, so a reader gets plain Objects and must check or cast
         * each one.
         */
        private List<?> WritingsList;
        private List<ShortVideoListBean> ShortVideoList;

        public int getCode() {
            return Code;
        }

        /**
         * Code is stored as given, and no method here interprets its value.
         */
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
         * Returns the stored list itself, not a copy, so adding to or removing from it changes
         * this bean.
         */
        public List<InvitationListBean> getInvitationList() {
            return InvitationList;
        }

        public void setInvitationList(List<InvitationListBean> InvitationList) {
            this.InvitationList = InvitationList;
        }

        /**
         * Like the other list getters, this returns the field itself, and it is null until
         * setWritingsList runs.
         */
        public List<?> getWritingsList() {
            return WritingsList;
        }

        public void setWritingsList(List<?> WritingsList) {
            this.WritingsList = WritingsList;
        }

        public List<ShortVideoListBean> getShortVideoList() {
            return ShortVideoList;
        }

        public void setShortVideoList(List<ShortVideoListBean> ShortVideoList) {
            this.ShortVideoList = ShortVideoList;
        }

        /**
         * One short video entry. Its fields are set and read one by one, and the class has no
         * constructor, so an instance starts with all defaults.
         */
        public static class ShortVideoListBean {

            private boolean IsDel;
            private String UserID;
            private String ShortVideoID;
            private String ShortVideoTitle;
            private String ShortVideoURL;
            private String ShortVideoPictureURL;
            private String ShortVideoName;
            private String UploadUserName;
            private String CreatedDate;
            /**
             * Typed as Object rather than String, so callers must check its runtime type before
             * using it as text.
             */
            private Object HeadPictureURL;
            /**
             * Count, ShortVideoCount and FabulousCount are three separate ints. Nothing here ties
             * one to another or keeps them from going negative.
             */
            private int Count;
            private int ShortVideoCount;
            private int FabulousCount;
            /**
             * isshow and isLikes are ints, not booleans, so any int value can be stored and the
             * class puts no range on them.
             */
            private int isshow;
            private int isLikes;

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

            /**
             * FabulousCount has a getter but no setter in this class, so no method shown here
             * changes it from its default of 0.
             */
            public int getFabulousCount() {
                return FabulousCount;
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

            public boolean isIsDel() {
                return IsDel;
            }

            public void setIsDel(boolean IsDel) {
                this.IsDel = IsDel;
            }
        }

        /**
         * One invitation entry. It carries the same flags and FabulousCount as ShortVideoListBean
         * plus a list of URLs.
         */
        public static class InvitationListBean {

            /**
             * The two bean classes share no parent type or interface, so code that handles both
             * lists must treat each type on its own.
             */
            private boolean IsDel;
            private String CustomerID;
            private String InvitationID;
            private String InvitationContent;
            private String CreatedDate;
            private String CreateUserName;
            private String UserPhoto;
            private int Count;
            /**
             * TopicTitleName is an Object, so its runtime type is whatever was set. Check it
             * before casting.
             */
            private Object TopicTitleName;
            private int isshow;
            private int FabulousCount;
            private int isLikes;
            /**
             * Unlike the sibling class in CollectionVOs, this list is typed List<String>, so each
             * element reads directly as a String.
             */
            private List<String> InvitationURL;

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

            /**
             * The setter stores any int, negatives included, and does no check.
             */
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

            public int getIsLikes() {
                return isLikes;
            }

            public void setIsLikes(int isLikes) {
                this.isLikes = isLikes;
            }

            public boolean isIsDel() {
                return IsDel;
            }

            public void setIsDel(boolean IsDel) {
                this.IsDel = IsDel;
            }

            /**
             * Returns the stored list reference, so changes made through it show up in this bean.
             */
            public List<String> getInvitationURL() {
                return InvitationURL;
            }

            /**
             * Stores the caller's list as is, so later changes the caller makes to that list show
             * through getInvitationURL.
             */
            public void setInvitationURL(List<String> InvitationURL) {
                this.InvitationURL = InvitationURL;
            }
        }
    }
}
