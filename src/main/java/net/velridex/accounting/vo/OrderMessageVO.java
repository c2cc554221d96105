package net.velridex.accounting.vo;

public class OrderMessageVO {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {

        private int Code;
        private String POId;

        public int getCode() {
            return Code;
        }

        public String getPOId() {
            return POId;
        }
    }
}
