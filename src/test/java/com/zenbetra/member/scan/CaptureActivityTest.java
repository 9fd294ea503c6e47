/*
 * Tests CaptureActivity by feeding onPreviewFrame NV21 frames that hold QR codes drawn with ZXing,
 * instead of camera input. openScan stores a city in the shared preferences, opens home, taps its
 * scan button, and builds the scan screen from the started intent. A code on the venue host starts
 * ConsumeSelActivity with the vid parameter as venueId. A code on another host starts nothing and
 * shows the invalid-type toast, and a frame holding no code returns false.
 */
package com.zenbetra.member.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.MainActivity;
import com.zenbetra.member.R;
import com.zenbetra.member.StandInRule;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The scan screen, from home's scan button, fed camera frames that hold QR codes. */
@RunWith(AppTestRunner.class)
public class CaptureActivityTest {
	/**
	 * Frame width and height in pixels. The QR matrix is rendered at the same size, so each matrix
	 * cell maps to exactly one luminance byte.
	 */
	private static final int SIZE = 240;

	@Rule
	public final StandInRule server = new StandInRule();

	private static CaptureActivity openScan() {
		RuntimeEnvironment.getApplication().getSharedPreferences("zenbetra", 0).edit()
				.putString("city_id", "310100").putString("city_name", "上海").commit();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.tvScan).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
	}

	/** A preview frame (NV21: luminance, then chroma) showing the text as a QR code. */
	private static byte[] frame(String text) throws Exception {
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
		// NV21 holds SIZE*SIZE luminance bytes followed by half as many chroma bytes: 240*240*3/2
		// = 86400.
		byte[] yuv = new byte[SIZE * SIZE * 3 / 2];
		// 128 is neutral chroma, which leaves the image grey; the luminance part is overwritten
		// below.
		Arrays.fill(yuv, (byte) 128);
		for (int y = 0; y < SIZE; y++) {
			for (int x = 0; x < SIZE; x++) {
				// Dark modules become luminance 0 and light ones 255. BitMatrix.get takes x first,
				// then y.
				yuv[y * SIZE + x] = code.get(x, y) ? 0 : (byte) 255;
			}
		}
		return yuv;
	}

	@Test
	public void venueLinkOpensTheConsumeSelection() throws Exception {
		CaptureActivity scan = openScan();
		// true means a code was decoded and handled.
		assertTrue(scan.onPreviewFrame(frame("http://www.scanvenue.example/venue?vid=v2"), SIZE, SIZE));
		Intent next = shadowOf(scan).getNextStartedActivity();
		assertEquals(ConsumeSelActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("v2", next.getStringExtra("venueId"));
	}

	@Test
	public void foreignLinkIsRefused() throws Exception {
		CaptureActivity scan = openScan();
		// a frame without a code waits for the next one
		assertFalse(scan.onPreviewFrame(new byte[SIZE * SIZE * 3 / 2], SIZE, SIZE));
		assertTrue(scan.onPreviewFrame(frame("http://www.example.com/venue?vid=v2"), SIZE, SIZE));
		assertNull(shadowOf(scan).getNextStartedActivity());
		assertEquals(scan.getString(R.string.msg_invalid_type), ShadowToast.getTextOfLatestToast());
	}
}
