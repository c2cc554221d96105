/*
 * Reply under d with a numeric Code, a POId string and a product name; an unset Code reads 0.
 */
package net.velridex.accounting.vo;

public class OrderMessageVO {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {

        private int Code;
        private String POId;
        private String ProductName;

        public int getCode() {
            return Code;
        }

        public String getPOId() {
            return POId;
        }

        public String getProductName() {
            return ProductName;
        }
    }
}
