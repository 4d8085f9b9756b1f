/*
 * Pins WhiteUtils' special-city lookup: a listed cityId gets its apicityid rewritten on the entity
 * itself plus a lnglat string, while an unlisted or empty cityId keeps its apicityid and gets
 * null.
 */
package com.elvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elvedex.city.SelectedCityEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WhiteUtilsTest {

    @Test
    public void specialCitiesGetTheirApiIdAndCoordinates() {
        SelectedCityEntity listed = new SelectedCityEntity("330114", "101210101");
        assertEquals("101210111", WhiteUtils.completeSpecialCityApiId(listed));
        // The returned id is also written back into the entity, so the lookup changes its
        // argument.
        assertEquals("101210111", listed.getApicityid());
        assertEquals("120.202633,30.266603", WhiteUtils.completeSpecialCityApiLnglat(listed));

        SelectedCityEntity other = new SelectedCityEntity("110101", "101010100");
        assertEquals("101010100", WhiteUtils.completeSpecialCityApiId(other));
        assertNull(WhiteUtils.completeSpecialCityApiLnglat(other));

        SelectedCityEntity noId = new SelectedCityEntity("", "101010100");
        assertEquals("101010100", WhiteUtils.completeSpecialCityApiId(noId));
        assertNull(WhiteUtils.completeSpecialCityApiLnglat(noId));
    }
}
