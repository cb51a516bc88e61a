/*
 * Builds LoginActivity as on a fresh start, waits for its caption, prints the screen's text and
 * saves a picture of it. It then checks that no screen was started yet. After logging in, it
 * checks that a second LoginActivity, now finding a stored token, finishes at once and moves on to
 * MainActivity.
 */
package app.torralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.torralin.Activity.LoginActivity;
import app.torralin.Manager.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, and the README's start command: the launcher screen as a user first sees it,
 * printed and saved to target/screen-login.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest extends AppTestBase {

    @Test
    public void loginScreenOpensAndAStoredTokenGoesStraightToMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The caption comes in asynchronously, so printing or saving before this would capture a
        // screen without it.
        waitFor("caption", () -> screenText(login.getWindow().getDecorView()).contains("ส่งทั่วไทย"));
        View screen = login.getWindow().getDecorView();
        System.out.println("== LoginActivity shows ==\n" + screenText(screen));
        // FileOutputStream cannot create missing folders, so the target directory must already
        // exist in the working directory.
        save(screen, new File("target/screen-login.png"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.pln_login).getVisibility());
        // With no stored token, the login screen starts nothing on its own.
        assertEquals(null, shadowOf(login).peekNextStartedActivity());

        login("somchai", "somchai1234");
        assertTrue(PreferenceManager.getInstance().getToken().length() > 0);
        // This second launch finds the token the login above stored, so it finishes itself and
        // starts MainActivity instead of showing the form.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        next(again, MainActivity.class);
    }

    /**
     * Draws the view at its current laid-out size into an ARGB bitmap and writes it as PNG. A view
     * that is not laid out has zero size, and createBitmap rejects that; the quality argument does
     * not matter for PNG.
     */
    static void save(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
