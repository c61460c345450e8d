/*
 * Collects custom emoji groups for sending. addFaceGroup lazily creates the list and returns this
 * for chaining, and getFaceGroups returns null until a group is added.
 */
package com.fenrirex.tanma.im.face;

import java.util.ArrayList;
import java.util.List;

/**
 * 定义一些列表情包用于发送
 */
public class CustomFaceConfig {

    private List<CustomFaceGroup> mFaceConfigs;

    public CustomFaceConfig() {

    }

    public CustomFaceConfig addFaceGroup(CustomFaceGroup faceConfig){
        if (mFaceConfigs == null){
            mFaceConfigs = new ArrayList<>();
        }
        mFaceConfigs.add(faceConfig);
        return this;
    }

    public List<CustomFaceGroup> getFaceGroups(){
        return mFaceConfigs;
    }
}
