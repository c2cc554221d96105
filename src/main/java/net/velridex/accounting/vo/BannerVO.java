/*
 * Reply wrapper d with a list whose entries carry only BannerUrl. Any level is null when its key
 * is absent.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class BannerVO {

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

            private String BannerUrl;

            public String getBannerUrl() {
                return BannerUrl;
            }
        }
    }
}
