/*
 * Mirrors a nested result for one topic and its audio items. The outer object holds a DBean with a
 * status Code, a message, a count, the topic's header record and a list of audio entries. Each
 * class is a plain holder with getters and setters, and every field keeps its Java default until
 * set.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class SpecialDetailsVO {

    /**
     * Null until setD, so callers reading through getD() must check it.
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
         * Primitive int, which defaults to 0 when unset.
         */
        private int Code;
        private String Msg;
        /**
         * Stored separately from RadioAudioList, and nothing here keeps it equal to the list's
         * size. A count of 10 can sit beside a list of 3 or a null list.
         */
        private int count;
        /**
         * Single topic record, null when never set.
         */
        private RadioTopicsFirstBean RadioTopicsFirst;
        /**
         * The getter returns the stored list itself, so changes made through it affect this
         * object.
         */
        private List<RadioAudioListBean> RadioAudioList;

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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public RadioTopicsFirstBean getRadioTopicsFirst() {
            return RadioTopicsFirst;
        }

        public void setRadioTopicsFirst(RadioTopicsFirstBean RadioTopicsFirst) {
            this.RadioTopicsFirst = RadioTopicsFirst;
        }

        public List<RadioAudioListBean> getRadioAudioList() {
            return RadioAudioList;
        }

        public void setRadioAudioList(List<RadioAudioListBean> RadioAudioList) {
            this.RadioAudioList = RadioAudioList;
        }

        /**
         * Topic id, name, address and creation time, all as unparsed strings.
         */
        public static class RadioTopicsFirstBean {

            private String RadioTopicsId;
            private String RadioTopicsName;
            private String RadioTopicsURL;
            /**
             * Kept as text; no date parsing happens here.
             */
            private String CreatedDateTime;

            public String getRadioTopicsId() {
                return RadioTopicsId;
            }

            public void setRadioTopicsId(String RadioTopicsId) {
                this.RadioTopicsId = RadioTopicsId;
            }

            public String getRadioTopicsName() {
                return RadioTopicsName;
            }

            public void setRadioTopicsName(String RadioTopicsName) {
                this.RadioTopicsName = RadioTopicsName;
            }

            public String getRadioTopicsURL() {
                return RadioTopicsURL;
            }

            public void setRadioTopicsURL(String RadioTopicsURL) {
                this.RadioTopicsURL = RadioTopicsURL;
            }

            public String getCreatedDateTime() {
                return CreatedDateTime;
            }

            public void setCreatedDateTime(String CreatedDateTime) {
                this.CreatedDateTime = CreatedDateTime;
            }
        }

        /**
         * Has the same fields as RadiosVO's ListBean apart from duration, but is a separate type,
         * so moving data between them means copying field by field.
         */
        public static class RadioAudioListBean {

            private String RadioAudioName;
            private String RadioAudioURL;
            private String RadioAudioId;
            private String CreatedDateTime;
            private String RadioTopicsURL;
            /**
             * Primitive, so an unset value reads as 0.
             */
            private int UserTime;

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
