/*
 * Runs a cold start of the launcher activity in Robolectric on a 411 by 891 dp screen. Two
 * preferences are stored and the shared dictionary is emptied first; then the activity is built
 * and the main thread is idled. The test checks that the fragment shows the saved rack and that
 * the word list was loaded. It then draws the whole window into a PNG file.
 */
package com.elneren.apps.word_helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.elneren.apps.word_helper.fragments.WordHelperFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its launcher does, for a returning user with a saved rack, and draws the main
 * screen to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStartTest {

    @Test
    public void startsWithTheMainScreenAndTheDictionary() throws Exception {
        // These are stored before the activity is built, because the fragment reads them as it
        // starts.
        Preferences.setLastVersionCode(RuntimeEnvironment.getApplication(), 2);
        Preferences.setLastRack(RuntimeEnvironment.getApplication(), "WORD?");
        // Emptying the static set makes ActivityWordHelper.onCreate load the stored list again.
        // Otherwise a set filled by an earlier test in this process would be kept.
        WordHelper.getDictionary().clear();
        ActivityWordHelper activity = Robolectric.buildActivity(ActivityWordHelper.class).setup().get();
        // Runs work still posted to the main looper, such as the committed fragment transaction.
        shadowOf(Looper.getMainLooper()).idle();

        WordHelperFragment fragment = (WordHelperFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(fragment.isVisible());
        assertEquals("WORD?", fragment.lettersInput.getText().toString());
        assertTrue(WordHelper.getDictionary().contains("cat"));

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/main-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen drawn to " + file);
    }
}
