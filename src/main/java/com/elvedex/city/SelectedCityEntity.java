/*
 * Pairs cityId with apicityid; cityId is fixed by the constructor, while apicityid can be replaced
 * later through its setter.
 */
package com.elvedex.city;

public class SelectedCityEntity {

    private String cityId;
    private String apicityid;

    public SelectedCityEntity(String cityId, String apicityid) {
        this.cityId = cityId;
        this.apicityid = apicityid;
    }

    public String getCityId() {
        return cityId;
    }

    public String getApicityid() {
        return apicityid;
    }

    public void setApicityid(String apicityid) {
        this.apicityid = apicityid;
    }
}
