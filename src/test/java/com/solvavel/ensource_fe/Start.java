package com.solvavel.ensource_fe;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.solvavel.commons.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: a short host example. It points the app at the server replacement, starts MainActivity
 * as the launcher would, follows each activity it opens and writes a PNG of each screen to target/.
 * Run it with the README's start command (it is not part of the test run).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

	@Test
	public void start() throws Exception {
		System.out.println("server replacement on " + server.url());
		Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int n = 1; screen != null && n <= 5; n++) {
			await("the screen to settle", () -> true);
			String name = "target/start-" + n + "-" + screen.getClass().getSimpleName() + ".png";
			shoot(screen, name);
			System.out.println("screen " + n + ": " + screen.getClass().getName() + " -> " + name);
			screen = follow(screen);
		}
	}

	/** Draws the window's decor view into a bitmap and writes it as PNG. */
	public static void shoot(Activity activity, String file) throws Exception {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
