package app.torralin.account;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.torralin.AppTestBase;
import app.torralin.Manager.PreferenceManager;
import app.torralin.R;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Small user steps the account, main-screen and picker tests share. */
public final class Steps {

    /**
     * Only static helpers, so no instances.
     */
    private Steps() {
    }

    /** Taps the row of the list that shows the text. */
    public static void tapRow(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build each row fresh, so rows off screen are
            // found too; the first row containing the text wins.
            View row = adapter.getView(i, null, list);
            if (AppTestBase.screenText(row).contains(text)) {
                AppTestBase.tap(row);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Asks the server stand-in itself, as the holder of the token: its JSON answer. */
    public static JsonObject ask(String route, String token) throws Exception {
        // The route is appended as is, so the base URL must end with a slash for paths such as
        // "profile/getProfileDetail".
        String base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        HttpURLConnection http = (HttpURLConnection) new URL(base + route).openConnection();
        // With a null token, the request carries no Authorization header and reaches the server as
        // a signed-out one.
        if (token != null) {
            http.setRequestProperty("Authorization", "Bearer " + token);
        }
        // HttpURLConnection throws on an error status, so only answers with a success status get
        // parsed.
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    public static String token() {
        return PreferenceManager.getInstance().getToken();
    }
}
