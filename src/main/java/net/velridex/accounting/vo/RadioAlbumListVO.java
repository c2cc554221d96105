/*
 * Read-only model of a list under d whose entries carry a RadioTopics id, name, URL and creation
 * time, all as strings.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class RadioAlbumListVO {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String RadioTopicsId;
            private String RadioTopicsName;
            private String RadioTopicsURL;
            /**
             * The creation time stays the reply's raw string; nothing here parses it or sorts by
             * it.
             */
            private String CreatedDateTime;

            public String getRadioTopicsId() {
                return RadioTopicsId;
            }

            public String getRadioTopicsName() {
                return RadioTopicsName;
            }

            public String getRadioTopicsURL() {
                return RadioTopicsURL;
            }

            public String getCreatedDateTime() {
                return CreatedDateTime;
            }
        }
    }
}
