/*
 * Model of a reply with two lists under d. list holds pairs of product id and name, and
 * ForRecordList holds pairs of product id and task name.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class MyAppointmentVO {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {

        private List<ListBean> list;
        private List<ForRecordListBean> ForRecordList;

        public List<ListBean> getList() {
            return list;
        }

        public List<ForRecordListBean> getForRecordList() {
            return ForRecordList;
        }

        /**
         * The only entry class in this reply with setters, so its fields can also be written after
         * the reply is bound.
         */
        public static class ListBean {

            private String ProductId;
            private String ProductName;

            public String getProductId() {
                return ProductId;
            }

            public void setProductId(String ProductId) {
                this.ProductId = ProductId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }
        }

        /**
         * Read-only; its ProductId has the same name and type as ListBean's.
         */
        public static class ForRecordListBean {

            private String ProductId;
            private String TaskName;

            public String getProductId() {
                return ProductId;
            }

            public String getTaskName() {
                return TaskName;
            }
        }
    }
}
