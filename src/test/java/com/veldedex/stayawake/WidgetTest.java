/*
 * Places MyWidgetProvider through the shadow widget manager and checks what it draws from the
 * newest history row, what its taps send, and the error text when history is empty.
 */
package com.veldedex.stayawake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	private static ShadowAppWidgetManager widgets() {
		return shadowOf(AppWidgetManager.getInstance(Host.app()));
	}

	/**
	 * A widget image counts as checked when its bitmap pixels match R.drawable.checked.
	 */
	private static boolean showsChecked(View widget, int image) {
		Bitmap shown = ((BitmapDrawable) ((ImageView) widget.findViewById(image)).getDrawable()).getBitmap();
		Bitmap checked = ((BitmapDrawable) Host.app().getResources().getDrawable(R.drawable.checked)).getBitmap();
		return shown.sameAs(checked);
	}

	@Test
	public void placedWidgetShowsTheNewestRowAndAnswersTaps() {
		// With always on and charging off, the widget's image reads checked and cImage does not.
		Host.store("enabled", "disabled");
		// createWidget assigns an id and runs the provider's update for it.
		int id = widgets().createWidget(MyWidgetProvider.class, R.layout.widget_layout);
		// A host that rebuilds the widget, as after a rotation, draws it from the last views sent.
		widgets().reconstructWidgetViewAsIfPhoneWasRotated(id);
		View widget = widgets().getViewFor(id);
		assertTrue(showsChecked(widget, R.id.image));
		assertFalse(showsChecked(widget, R.id.cImage));
		assertTrue(Host.textOf(widget, R.id.TextView02).startsWith("Updated: "));

		// Tapping the Updated text must broadcast a widget update, while tapping anywhere else
		// opens MainActivity.
		widget.findViewById(R.id.TextView02).performClick();
		Host.assertWidgetUpdateSent();
		widget.performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void emptyHistoryShowsAnError() {
		// deleteAll also removes the seeded row, so the provider finds no row to show.
		new DBadapter(Host.app()).open().deleteAll();
		View widget = widgets().getViewFor(widgets().createWidget(MyWidgetProvider.class, R.layout.widget_layout));
		assertEquals("Something has gone wrong :(", Host.textOf(widget, R.id.update));
	}
}
