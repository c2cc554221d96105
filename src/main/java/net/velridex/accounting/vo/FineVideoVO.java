/*
 * Reply wrapper d that, unlike the list-only replies, carries two ints, Code and isshow, and two
 * separate lists. CapterInfo entries hold an id and a name, while VideoList entries hold an id, a
 * title and a CapterId. CapterId is the only field the two nested beans share, and either list is
 * null when its key is missing.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class FineVideoVO {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {

        /**
         * Code and isshow read as 0 when the reply leaves them out.
         */
        private int Code;
        private int isshow;
        private List<CapterInfoBean> CapterInfo;
        private List<VideoListBean> VideoList;

        public int getCode() {
            return Code;
        }

        public int getIsshow() {
            return isshow;
        }

        public List<CapterInfoBean> getCapterInfo() {
            return CapterInfo;
        }

        public List<VideoListBean> getVideoList() {
            return VideoList;
        }

        public static class CapterInfoBean {

            private String CapterId;
            private String CapterName;

            public String getCapterId() {
                return CapterId;
            }

            public String getCapterName() {
                return CapterName;
            }
        }

        public static class VideoListBean {

            private String CapterId;
            private String VideoId;
            private String VideoTitle;

            public String getCapterId() {
                return CapterId;
            }

            public String getVideoId() {
                return VideoId;
            }

            public String getVideoTitle() {
                return VideoTitle;
            }
        }
    }
}
