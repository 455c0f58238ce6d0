/*
 * Walks user paths through the main screen, the editor, My Work and CruiseDisplay under
 * Robolectric. Helpers click a view or a grid cell, check which activity the click started, and
 * build that activity from the same intent so the walk can go on. Native graphics mode gives real
 * pixels, so the saved JPEG can be decoded and sampled.
 */
package com.pelverio.piplockscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CruiseAppTest {
	/** Asserts that from started the screen to, and starts it. */
	static <T extends Activity> T next(Activity from, Class<T> to) {
		// Takes the oldest recorded start that has not been read yet, so each call checks the
		// intent of the action just before it.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(to.getName(), intent.getComponent().getClassName());
		// Building from the started intent hands the new screen any extras it was given.
		return Robolectric.buildActivity(to, intent).setup().get();
	}

	static <T extends Activity> T click(Activity from, int id, Class<T> to) {
		from.findViewById(id).performClick();
		return next(from, to);
	}

	static <T extends Activity> T tap(Activity from, int cell, Class<T> to) {
		((ViewGroup) from.findViewById(R.id.grid)).getChildAt(cell).performClick();
		return next(from, to);
	}

	static CruiseDisplay save(int frame) {
		CruiseMainActivity main = Robolectric.setupActivity(CruiseMainActivity.class);
		// Tapping the cell chooses the frame; save writes it and opens CruiseDisplay.
		return click(tap(main, frame, CruiseFrameDesign.class), R.id.save, CruiseDisplay.class);
	}

	/** The stream of the image/jpeg that share hands the chooser. */
	static Uri shared(CruiseDisplay display) {
		display.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(display).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", send.getType());
		return send.getParcelableExtra(Intent.EXTRA_STREAM);
	}

	@Test
	public void mainScreenListsFramesAndOpensMyWorkAndEditor() {
		CruiseMainActivity main = Robolectric.setupActivity(CruiseMainActivity.class);
		// Two cells means the test assets hold two frames.
		assertEquals(2, ((ViewGroup) main.findViewById(R.id.grid)).getChildCount());
		click(main, R.id.mywork, CruiseMyWork.class);
		tap(main, 0, CruiseFrameDesign.class);
		assertEquals(0, CruiseAllFrameCustomGridAdapter.item_pos);
		assertEquals("all", CruiseAllFrameCustomGridAdapter.scale_direction);
	}

	@Test
	public void savedFrameIsShownSharedAndDeletedBackGoesToMainScreen() {
		CruiseDisplay display = save(1);
		File saved = new File(CruiseFrameDesign.save_image_path);
		int pixel = ((BitmapDrawable) display.display_image.getDrawable()).getBitmap().getPixel(10, 10);
		// Pure white would give red 255, so red below 100 shows that this point carries the
		// frame's own colour and not just the white fill.
		assertTrue(Color.blue(pixel) > 150 && Color.red(pixel) < 100);
		assertEquals(Uri.fromFile(saved), shared(display));
		// Opened from the editor's save, back, the back icon and delete all lead to the main
		// screen.
		display.onBackPressed();
		next(display, CruiseMainActivity.class);
		click(display, R.id.ic_back, CruiseMainActivity.class);
		click(display, R.id.delete, CruiseMainActivity.class);
		assertFalse(saved.exists());
		assertEquals("Image Deleted", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void myWorkItemIsShownSharedAndDeletedBackGoesToMyWork() {
		save(0);
		File saved = new File(CruiseFrameDesign.save_image_path);
		CruiseMainActivity main = Robolectric.setupActivity(CruiseMainActivity.class);
		// Cell 0 has to be the file just saved for the Uri check below to hold.
		CruiseDisplay display = tap(click(main, R.id.mywork, CruiseMyWork.class), 0, CruiseDisplay.class);
		assertEquals(Uri.fromFile(saved).toString(), CruiseMyWorkCustomGrid.mywork_uri);
		assertNotNull(display.display_image.getDrawable());
		assertEquals(Uri.fromFile(saved), shared(display));
		display.onBackPressed();
		// Opened from My Work, back and delete lead to My Work instead.
		next(display, CruiseMyWork.class);
		click(display, R.id.delete, CruiseMyWork.class);
		assertFalse(saved.exists());
	}

	@Test
	public void settingsItemIsConsumed() {
		CruiseDisplay display = save(0);
		RoboMenu menu = new RoboMenu(display);
		display.onCreateOptionsMenu(menu);
		// A true result means the activity handled the settings item itself.
		assertTrue(display.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
	}
}
