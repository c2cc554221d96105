/*
 * Reply holding a single Url string under d.
 */
package net.velridex.accounting.vo;

public class ShareVO {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {

        private String Url;

        public String getUrl() {
            return Url;
        }
    }
}
