/*
 * Reply whose only field, PhotoPic, sits at the top level, not under d.
 */
package net.velridex.accounting.vo;

public class PostimgVO {

    private String PhotoPic;

    public String getPhotoPic() {
        return PhotoPic;
    }
}
