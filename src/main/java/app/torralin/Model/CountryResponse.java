/*
 * Server reply whose "data" array becomes the list of Country entries.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryResponse extends BaseHttpResponse {

    @SerializedName("data")
    private List<Country> countries;

    public List<Country> getCountries() {
        return countries;
    }
}
