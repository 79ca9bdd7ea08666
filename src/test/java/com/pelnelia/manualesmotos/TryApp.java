// The start command (README): opens the app from its launcher under Robolectric, as a user would,
// with the sample database file from stubs/ (or -Dtry.database=FILE), follows each screen's intent,
// then prints the visible texts of the screen it reaches and writes a PNG of it (try.png).
// Run: mvn -B -q test -Dtest=TryApp
package com.pelnelia.manualesmotos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TryApp
{
    @Test
    public void openFromLauncher() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        // The -Dtry.database property overrides the sample path; the file is written to the app's
        // database.json before any screen starts.
        String seed = System.getProperty("try.database", TestSupport.SAMPLE);
        TestSupport.seedDatabase(new String(Files.readAllBytes(Paths.get(seed)), "UTF-8"));

        // The launcher activity declared in the app's manifest.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // Each screen is built from the intent that the previous screen started, then given 3 s of
        // main-looper time so delayed starts can fire. The loop ends at the first screen that
        // starts nothing, and that screen is the one reported.
        while (intent != null)
        {
            Class<? extends Activity> next =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("screen: " + next.getSimpleName());
            screen = Robolectric.buildActivity(next, intent).setup().get();
            TestSupport.idleFor(3000);
            intent = shadowOf(screen).getNextStartedActivity();
        }
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // Native drawing may be unavailable on some machines; catching Throwable also covers
        // linkage errors, and the texts are already printed by then.
        try
        {
            // The decor view has been laid out by setup, so its width and height give the screen
            // size.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("try.png"))
            {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: try.png");
        }
        catch (Throwable e)
        {
            System.out.println("no picture on this machine: " + e);
        }
    }

    /**
     * Walks the tree depth-first, skipping hidden views with their whole subtree, and prints every
     * non-empty TextView, including buttons.
     */
    private static void printTexts(View view)
    {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("text: " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
