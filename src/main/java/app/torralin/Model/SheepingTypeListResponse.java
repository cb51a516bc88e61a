/*
 * Gson target for a response whose data key holds an array of SheepingType entries, exposed
 * through getSheepingTypes.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SheepingTypeListResponse extends BaseHttpResponse {
    @SerializedName("data")
    private List<SheepingType> sheepingTypes;

    public List<SheepingType> getSheepingTypes() {
        return sheepingTypes;
    }
}
