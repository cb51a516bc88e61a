/*
 * Server reply whose "data" object becomes one Caption, next to the inherited status fields.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

public class CaptionResponse extends BaseHttpResponse {

    @SerializedName("data")
    Caption caption;

    public Caption getCaption() {
        return caption;
    }
}
