/*
 * Read-only model of a product list under d, with an id, name, picture URL and two amounts per
 * entry.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class ShopVO {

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

            private String ProductId;
            private String ProductName;
            private String PictureUrl;
            /**
             * DiscountAmount and UnitAmount are strings, unlike the double in OrderVO, so any
             * arithmetic or comparison needs them parsed first. Compared as text, "100.00" sorts
             * before "99.00".
             */
            private String DiscountAmount;
            private String UnitAmount;

            public String getProductId() {
                return ProductId;
            }

            public String getProductName() {
                return ProductName;
            }

            public String getPictureUrl() {
                return PictureUrl;
            }

            public String getDiscountAmount() {
                return DiscountAmount;
            }

            public String getUnitAmount() {
                return UnitAmount;
            }
        }
    }
}
