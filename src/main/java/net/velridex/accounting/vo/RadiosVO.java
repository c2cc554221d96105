/*
 * Mirrors a nested result for an audio listing: the outer object holds one DBean, which carries a
 * numeric Code, a message, a single banner and a list of audio entries. Every class is a plain
 * holder with getters and setters. Nothing is validated, so each field keeps its Java default
 * until a caller sets it.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class RadiosVO {

    /**
     * Null until setD is called, so a chain such as getD().getList() must check it first.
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
         * Primitive int, so an unset code reads as 0 and cannot be told apart from a real 0.
         */
        private int Code;
        private String Msg;
        private BannerBean Banner;
        /**
         * getList hands back the stored list itself, not a copy, and returns null when the list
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

        public BannerBean getBanner() {
            return Banner;
        }

        public void setBanner(BannerBean Banner) {
            this.Banner = Banner;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Holds the banner's type name and picture address as strings, with no format check.
         */
        public static class BannerBean {

            private String BannerTypeName;
            private String PictureURL;

            public String getBannerTypeName() {
                return BannerTypeName;
            }

            public void setBannerTypeName(String BannerTypeName) {
                this.BannerTypeName = BannerTypeName;
            }

            public String getPictureURL() {
                return PictureURL;
            }

            public void setPictureURL(String PictureURL) {
                this.PictureURL = PictureURL;
            }
        }

        /**
         * One audio entry, with the audio and topic addresses kept as raw strings.
         */
        public static class ListBean {

            /**
             * Kept as text; no date parsing happens here.
             */
            private String CreatedDateTime;
            private String RadioAudioId;
            private String RadioAudioName;
            private String RadioAudioURL;
            private String RadioTopicsURL;
            /**
             * Defaults to 0 when not set.
             */
            private int UserTime;

            private String duration;

            public String getRadioAudioName() {
                return RadioAudioName;
            }

            public void setRadioAudioName(String RadioAudioName) {
                this.RadioAudioName = RadioAudioName;
            }

            public String getRadioAudioURL() {
                return RadioAudioURL;
            }

            public void setRadioAudioURL(String RadioAudioURL) {
                this.RadioAudioURL = RadioAudioURL;
            }

            public String getRadioAudioId() {
                return RadioAudioId;
            }

            public void setRadioAudioId(String RadioAudioId) {
                this.RadioAudioId = RadioAudioId;
            }

            public String getCreatedDateTime() {
                return CreatedDateTime;
            }

            public void setCreatedDateTime(String CreatedDateTime) {
                this.CreatedDateTime = CreatedDateTime;
            }

            public String getRadioTopicsURL() {
                return RadioTopicsURL;
            }

            public void setRadioTopicsURL(String RadioTopicsURL) {
                this.RadioTopicsURL = RadioTopicsURL;
            }

            public int getUserTime() {
                return UserTime;
            }

            public void setUserTime(int UserTime) {
                this.UserTime = UserTime;
            }
        }
    }
}
