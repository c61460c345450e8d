/*
 * Mutable holder whose two fields can both change after construction; implementing Serializable
 * lets a whole instance be written by Java serialization, for example as an Android Intent extra.
 */
package com.fenrirex.tanma.bean;

import java.io.Serializable;

/**
 * A selected image path together with whether its upload succeeded
 */
public class PictureSelectorBean implements Serializable{

    /**
     * Set in the constructor and changed through setUpLoadSuccess, so an entry can be re-marked
     * without replacing the object.
     */
    private boolean isUpLoadSuccess;
    private String path;

    public PictureSelectorBean(boolean isUpLoadSuccess, String path) {
        this.isUpLoadSuccess = isUpLoadSuccess;
        this.path = path;
    }

    public boolean isUpLoadSuccess() {
        return isUpLoadSuccess;
    }

    public void setUpLoadSuccess(boolean upLoadSuccess) {
        isUpLoadSuccess = upLoadSuccess;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
