/*
 * Read-only Gson view of one SheepingType entry, as held in the list of SheepingTypeListResponse.
 * id and order are ints, while enabled, method_id, method_title and cost are kept as strings
 * exactly as received.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

public class SheepingType {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("order")
    private int order;
    /**
     * enabled is a String, not a boolean, so callers must compare its text themselves.
     */
    @SerializedName("enabled")
    private String enabled;
    @SerializedName("method_id")
    private String method_id;
    @SerializedName("method_title")
    private String method_title;
    @SerializedName("cost")
    private String cost;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getOrder() {
        return order;
    }

    public String getEnabled() {
        return enabled;
    }

    public String getMethodId() {
        return method_id;
    }

    public String getMethodTitle() {
        return method_title;
    }

    public String getCost() {
        return cost;
    }
}
