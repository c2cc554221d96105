/*
 * Reply whose d holds a single VideoInfo object with a title and a URL string; a reply without
 * VideoInfo leaves getVideoInfo() null.
 */
package net.velridex.accounting.vo;

public class VideoInfoVO {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {

        private VideoInfoBean VideoInfo;

        public VideoInfoBean getVideoInfo() {
            return VideoInfo;
        }

        public static class VideoInfoBean {

            private String VideoTitle;
            private String VideoUrl;

            public String getVideoTitle() {
                return VideoTitle;
            }

            public String getVideoUrl() {
                return VideoUrl;
            }
        }
    }
}
