package com.fenrirex.tanma.callback;

public interface OnSelectAddressFinishListener {

    /**
     * @param province  Select the province
     * @param city      Select the city
     * @param area      Select area
     */
    void selectFinish(String province, String city, String area);

}
