/*
 * Lets a fragment hand the located city name to its host activity.
 */
package com.dorronor.waimai.interfaces;

public interface LocationListener {
    void setCity(String city);
}
