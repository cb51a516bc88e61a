/*
 * Gson target for a response whose data key holds an array of State entries, returned by
 * getStates.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateResponse extends BaseHttpResponse {
    @SerializedName("data")
    private List<State> states;

    public List<State> getStates() {
        return states;
    }
}
