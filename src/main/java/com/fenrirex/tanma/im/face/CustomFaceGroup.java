package com.fenrirex.tanma.im.face;

/**
 * 一组自定义表情，由CustomFaceConfig按添加顺序保存
 */
public class CustomFaceGroup {
}
