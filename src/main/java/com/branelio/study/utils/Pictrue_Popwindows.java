/*
 * Shows a full-screen popup at the bottom of the screen with three rows: take a photo, pick one
 * from the gallery, or cancel. It also gives the hosting Activity the helpers for the rest of the
 * image flow. The constructor inflates the popup and wires its rows to onClick. showPopWindow
 * anchors it to the parent view. Camera and gallery intents go through the Activity under
 * CODE_CAMERA_REQUEST and CODE_GALLERY_REQUEST. The Activity's result handling is expected to pass
 * the image to startPhotoZoom and then give the crop result to getImageToView, which turns the
 * cropped bitmap into a Base64 JPEG string.
 */
package com.branelio.study.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.branelio.study.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class Pictrue_Popwindows implements OnClickListener {
	/**
	 * Last bitmap read from a crop result, replaced by each getImageToView call that finds extras.
	 */
	private Bitmap bitmap;

	/**
	 * These are request codes for startActivityForResult, so the Activity can tell which flow
	 * returned. COPY_TYPE_RECTANGLE, like COPY_TYPE_CIRCLE below, is a crop-shape value for the
	 * constructor's type, not a request code.
	 */
	public final static int // 调用相机、相册、截图、用户设的头像的code
	CODE_CAMERA_REQUEST = 2, CODE_GALLERY_REQUEST = 1,
			CODE_USER_REQUEST = 3, CODE_COPY_REQUEST = 4,

			// 截图类型

			COPY_TYPE_RECTANGLE = 6; // 截长方形

	/**
	 * With CODE_CAMERA_REQUEST, the camera writes its photo to this file at the root of external
	 * storage, and the result can be read back from there.
	 */
	public final static String IMAGE_FILE_NAME = "image.jpg";// 头像文件名
	/**
	 * This code is declared but no call uses it; the camera request uses CODE_CAMERA_REQUEST
	 * instead.
	 */
	public final static int CameraRequestCode = 1001;
	/**
	 * Keeps the last string across calls, so getImageToView returns the earlier result, or null,
	 * when an Intent carries no extras.
	 */
	private String bitmapToBase64 = null;

	PopupWindow popupWindow;
	Activity mactivity;
	View vPopWindow;
	LinearLayout camera_ll, photo_ll, cancle_ll;
	View mlayout;
	/**
	 * startPhotoZoom maps this to a 1:1 aspect with a 150 by 150 output.
	 */
	public static final int COPY_TYPE_CIRCLE = 5; // 截正方形
	/**
	 * Crop shape, either COPY_TYPE_CIRCLE or COPY_TYPE_RECTANGLE; any other value sends the crop
	 * request with no aspect or output size.
	 */
	int type;

	public Pictrue_Popwindows(Activity context, View layout, int type) {
		mactivity = context;
		mlayout = layout;// 父组件
		this.type = type;
		// The popup is built once here, so showPopWindow can be called again on the same instance.
		initpop();
	}

	private void initpop() {
		// 获取自定义布局文件的视图
		LayoutInflater from = (LayoutInflater) mactivity
				.getSystemService(mactivity.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent because the PopupWindow, not a view group, holds this view.
		vPopWindow = from.inflate(R.layout.camra_poppuwindow_layout, null,
				false);
		// 创建PopupWndow对象,指定宽度和高度
		popupWindow = new PopupWindow(vPopWindow, -1, -1, true);
		// 设置PopupWindow选项
		// 设置可以获得焦点
		popupWindow.setFocusable(true);

		// 设置（Popupwindow）的背景
		Drawable dw = new BitmapDrawable();
		popupWindow.setBackgroundDrawable(dw);
		// 设置窗体可触摸
		popupWindow.setTouchable(true);

		// 为（PopupWindow）设置动画效果
		popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

		camera_ll = (LinearLayout) vPopWindow
				.findViewById(R.id.picpop_camera_ll);
		// All three rows share this object as their listener, and onClick tells them apart by view
		// id.
		camera_ll.setOnClickListener(this);

		photo_ll = (LinearLayout) vPopWindow
				.findViewById(R.id.picpop_photo_ll);
		photo_ll.setOnClickListener(this);

		cancle_ll = (LinearLayout) vPopWindow
				.findViewById(R.id.picpop_cancle_ll);
		cancle_ll.setOnClickListener(this);

	}

	/**
	 * mlayout must already be attached to a window, since showAtLocation takes its window token
	 * from it.
	 */
	public void showPopWindow() {
		// 在底部显示
		popupWindow.showAtLocation(mlayout, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.picpop_camera_ll:
			String picstate = Environment.getExternalStorageState();// 判断存储卡是否存在
			// The camera is launched only when external storage is mounted, because the photo is
			// written there. Otherwise the popup stays open and a toast asks for a card.
			if (picstate.equals(Environment.MEDIA_MOUNTED)) {
				choseHeadImageFromCameraCapture();
				popupWindow.dismiss();
			} else {
				Toast.makeText(mactivity, "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.picpop_photo_ll:
			// The gallery needs no storage check; the chosen image comes back as a URI in the
			// result Intent.
			selectPicFromLocal();
			popupWindow.dismiss();
		case R.id.picpop_cancle_ll:
			popupWindow.dismiss();
			break;

		}

	}

	/**
	 * 判断sdcard是否被挂载
	 */
	public static boolean hasSdcard() {
		// True only for MEDIA_MOUNTED; a read-only mount and every other state count as absent.
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 拍照获取图片
	 */
	private void choseHeadImageFromCameraCapture() {
		// With EXTRA_OUTPUT set, the camera saves the full-size photo to that file instead of
		// returning it in the result Intent.
		Intent intentFromCapture = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		// 判断存储卡是否可用，存储照片文件
		if (hasSdcard()) {
			intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment
							.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
		}
		mactivity.startActivityForResult(intentFromCapture,
				CODE_CAMERA_REQUEST);
	}

	/**
	 * 从本地选择图片
	 */
	public void selectPicFromLocal() {
		Intent intent;
		// Below API 19, a GET_CONTENT chooser filtered to image types is used. From 19 on,
		// ACTION_PICK on the external images collection opens the gallery directly.
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");

		} else {
			intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		mactivity.startActivityForResult(intent, CODE_GALLERY_REQUEST);

	}

	/**
	 * 裁剪图片方法实现
	 * 
	 * @param uri
	 */
	public void startPhotoZoom(Uri uri) {
		System.out.println("剪裁了");
		// These extras are read by the crop activity, not by this class.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*"); // uri是已经选择的图片Uri
		intent.putExtra("crop", "true");// 可裁剪
		// aspectX aspectY 是宽高的比例
		switch (type) {
		case COPY_TYPE_CIRCLE:
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 150);
			intent.putExtra("outputY", 150);
			break;
		case COPY_TYPE_RECTANGLE:
			intent.putExtra("aspectX", 3);
			intent.putExtra("aspectY", 2);
			intent.putExtra("outputX", 320);
			intent.putExtra("outputY", 320);
			break;
		default:
			break;
		}
		// Asks the crop activity to put the cropped bitmap in the "data" extra, which
		// getImageToView reads.
		intent.putExtra("return-data", true);
		System.out.println("剪裁了完了");
		// The result comes back to the Activity under CODE_COPY_REQUEST.
		mactivity.startActivityForResult(intent, CODE_COPY_REQUEST);
	}

	// 保存裁剪之后的图片数据
	public String getImageToView(Intent data) {
		// Reads the cropped bitmap from the "data" extra and stores its Base64 form in the field.
		// A null Intent, or one with no extras, leaves the field as it was.
		if (data != null) {
			Bundle extras = data.getExtras();
			if (extras != null) {

				// A missing "data" extra makes bitmap null, which bitmapToBase64 turns into a null
				// string.
				bitmap = extras.getParcelable("data");
				Toast.makeText(mactivity, "上传成功", Toast.LENGTH_LONG).show();
				bitmapToBase64 = bitmapToBase64(bitmap);
				if (bitmapToBase64 != null) {
				}
				System.err.println("bitmap          " + bitmapToBase64);
			}
		}
		return bitmapToBase64;
	}

	/**
	 * Compresses to JPEG at quality 100 in memory and encodes with NO_WRAP, so the string has no
	 * line breaks. A null bitmap gives null.
	 */
	public static String bitmapToBase64(Bitmap bitmap) {
		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

				// Closing a ByteArrayOutputStream leaves its buffer intact, so toByteArray still
				// works afterwards.
				baos.flush();
				baos.close();

				byte[] bitmapBytes = baos.toByteArray();
				result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.flush();
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 将base64转换成bitmap图片
	 * 
	 * @param string
	 *            base64字符串
	 * @return bitmap
	 */
	public static Bitmap base64ToBitmap(String string) {
		byte[] bitmapArray;
		// DEFAULT decoding accepts the NO_WRAP output of bitmapToBase64. Malformed Base64 throws
		// IllegalArgumentException, and bytes that are not an image make decodeByteArray return
		// null.
		bitmapArray = Base64.decode(string, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bitmapArray, 0,
				bitmapArray.length);
	}

}
