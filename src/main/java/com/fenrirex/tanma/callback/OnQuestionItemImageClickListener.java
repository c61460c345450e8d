package com.fenrirex.tanma.callback;

import java.util.List;

public interface OnQuestionItemImageClickListener {

    // An image in a question item was clicked
    void onItemImageClick(List<String> imageUrlList, int currentIndex);

}
