package com.zenbetra.member.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.fenveto.util.Logger;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.client.android.DecodeListener;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zenbetra.member.R;

import java.io.IOException;

/**
 * 扫描二维码。The camera is a device: its preview frames come in through onPreviewFrame, are
 * decoded with zxing core, and the text goes to the result handler.
 */
public class CaptureActivity extends Activity implements View.OnClickListener,
		SurfaceHolder.Callback, Camera.PreviewCallback, Runnable {
	Context context;
	Logger pageHelper;
	private DecodeListener resultHandler;
	private SurfaceView previewView;
	private Camera camera;
	private final QRCodeReader reader = new QRCodeReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		context = this;
		pageHelper = Logger.getLogger(getLocalClassName());
		resultHandler = new CaptureResultHandler(this);
		findViewById(R.id.backButton).setOnClickListener(this);
		findViewById(R.id.recordButton).setOnClickListener(this);
		previewView = (SurfaceView) findViewById(R.id.previewView);
		previewView.getHolder().addCallback(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;
		case R.id.recordButton:
			startActivity(new Intent(context, ConsumeRecActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// a device without a camera has nothing to preview
		if (Camera.getNumberOfCameras() == 0) {
			return;
		}
		camera = Camera.open(0);
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			pageHelper.trackWarn("zz preview " + e);
		}
		camera.startPreview();
		camera.setOneShotPreviewCallback(this);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		previewView.removeCallbacks(this);
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera cam) {
		Camera.Size size = cam.getParameters().getPreviewSize();
		if (onPreviewFrame(data, size.width, size.height)) {
			// a code was handled: wait a little before reading the next frame
			previewView.postDelayed(this, 2000L);
		} else {
			cam.setOneShotPreviewCallback(this);
		}
	}

	/**
	 * Asks the camera for the next frame.
	 */
	@Override
	public void run() {
		if (camera != null) {
			camera.setOneShotPreviewCallback(this);
		}
	}

	/**
	 * Decodes one preview frame (YUV, its first width*height bytes the luminance). Returns false
	 * when the frame holds no code.
	 */
	boolean onPreviewFrame(byte[] yuv, int width, int height) {
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height,
				0, 0, width, height, false);
		try {
			resultHandler.onDecoded(reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
		} catch (NotFoundException e) {
			return false;
		} catch (ChecksumException e) {
			resultHandler.onChecksumError();
		} catch (FormatException e) {
			resultHandler.onFormatError();
		} finally {
			reader.reset();
		}
		return true;
	}
}
