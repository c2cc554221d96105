/*
 * Read-only model of a reply whose d holds a Datas object of five strings: noncestr, partnerid,
 * prepayid, sign and timestamp.
 */
package net.velridex.accounting.vo;

public class WXpayVO {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {

        private DatasBean Datas;

        public DatasBean getDatas() {
            return Datas;
        }

        public static class DatasBean {

            private String noncestr;
            private String partnerid;
            private String prepayid;
            private String sign;
            /**
             * timestamp is a string like the rest, so it is passed on exactly as received; all
             * five fields keep their lower-case names.
             */
            private String timestamp;

            public String getNoncestr() {
                return noncestr;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }
    }
}
