/*
 * Reply whose d holds Datas as one plain string, not an object.
 */
package net.velridex.accounting.vo;

public class ZFBVO {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {

        private String Datas;

        public String getDatas() {
            return Datas;
        }
    }
}
