/*
 * Reply whose d holds a VersionsFirst object with one VersionNumber string. Comparing versions
 * needs it parsed, because string order puts "10" before "9".
 */
package net.velridex.accounting.vo;

public class VersionVo {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {

        private VersionsFirstBean VersionsFirst;

        public VersionsFirstBean getVersionsFirst() {
            return VersionsFirst;
        }

        public static class VersionsFirstBean {

            private String VersionNumber;

            public String getVersionNumber() {
                return VersionNumber;
            }
        }
    }
}
