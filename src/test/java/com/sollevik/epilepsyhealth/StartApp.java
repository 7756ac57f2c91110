/*
 * Builds MainActivity, waits until its home list has rows, then lays out the window at 360 by 640
 * pixels. It prints every visible non-empty text and the server's base URL, then draws the window
 * into a bitmap and saves it as a PNG.
 */
package com.sollevik.epilepsyhealth;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevik.epilepsyhealth.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the API server stand-in, then MainActivity under Robolectric; prints
 * the texts of the first screen and saves a screenshot to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for an adapter holding at least one row, so the printout and the picture show
        // filled content.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View decor = activity.getWindow().getDecorView();
        // Measures and lays out the decor view by hand at the @Config size (360dp at mdpi, density
        // 1, gives 360 pixels), because drawing needs a measured and laid-out tree.
        decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 360, 640);
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        System.out.println("API server stand-in: " + server.baseUrl());
        System.out.println("First screen shows:\n" + texts);
        Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A relative path, resolved against the directory the test runs in; FileOutputStream
        // throws if the target folder is missing.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Walks the tree depth first: a view that is not VISIBLE is skipped along with all its
     * children, and each TextView with text adds one indented line.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
