/*
 * Holds a reply shaped as d, then list, then one entry per address. Fields are private, with
 * getters and no setters, so only reflection, as a JSON parser uses, can fill them. Their names
 * must match the reply's keys exactly, including spellings such as ProviceName. getD or getList
 * returns null when the reply lacks that level.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class AddressVO {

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

            private String AddressId;
            private String Consignee;
            private String Phone;
            private String ProviceName;
            private String CityName;
            private String DetailedAddress;
            private boolean IsDefault;

            public String getAddressId() {
                return AddressId;
            }

            public String getConsignee() {
                return Consignee;
            }

            public String getPhone() {
                return Phone;
            }

            public String getProviceName() {
                return ProviceName;
            }

            public String getCityName() {
                return CityName;
            }

            public String getDetailedAddress() {
                return DetailedAddress;
            }

            /**
             * The getter for IsDefault; a reply without that key leaves it false.
             */
            public boolean isIsDefault() {
                return IsDefault;
            }
        }
    }
}
