/*
 * Carries text and image addresses for turning chosen chat messages back into a question. It
 * implements Serializable and holds only a String and an ArrayList of Strings, so it can be passed
 * whole inside a Bundle or Intent.
 */
package com.fenrirex.tanma.bean.eventbus;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 从群聊中选中的消息再次编辑成问题：文字内容和图片地址
 */
public class QuestionCompileAgainEvent implements Serializable {

    private String questionDetails;
    /**
     * Declared as ArrayList rather than List so the field's own type is serializable.
     */
    private ArrayList<String> imageArrayList;

    public String getQuestionDetails() {
        return questionDetails;
    }

    public void setQuestionDetails(String questionDetails) {
        this.questionDetails = questionDetails;
    }

    public ArrayList<String> getImageArrayList() {
        return imageArrayList;
    }

    public void setImageArrayList(ArrayList<String> imageArrayList) {
        this.imageArrayList = imageArrayList;
    }
}
