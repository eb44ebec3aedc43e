/*
 * Stand-in for the AMap input tips query (see Inputtips).
 */
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;
    final String city;
    String type = "";

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setType(String type) {
        this.type = type;
    }
}
