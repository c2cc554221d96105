/*
 * Model of an order list under d. Each entry holds POId, PONo, a creation date, a total amount and
 * a product name, and every one of these five fields has a setter.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class OrderVO {

    private DBean d;

    public static class DBean {

        private List<ListBean> list;

        public static class ListBean {

            private String POId;
            private String PONo;
            /**
             * Kept as the raw string from the reply.
             */
            private String CreatedDate;
            /**
             * A double, so an amount such as 19.9 is held as the nearest binary value; format it
             * before showing or comparing it.
             */
            private double TotalAmount;
            private String ProductName;

            public void setPOId(String POId) {
                this.POId = POId;
            }

            public String getPONo() {
                return PONo;
            }

            public void setPONo(String PONo) {
                this.PONo = PONo;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }

            public void setCreatedDate(String CreatedDate) {
                this.CreatedDate = CreatedDate;
            }

            public double getTotalAmount() {
                return TotalAmount;
            }

            public void setTotalAmount(double TotalAmount) {
                this.TotalAmount = TotalAmount;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }
        }
    }
}
