package com.ixvavia.cartoonsketchphoto;

import android.os.Environment;

import java.io.File;

/**
 * New file names in the pictures folder that PictureGallery lists.
 */
public class FileUtils {

	public static String getNextFileName() {
		return getNextFile(".jpg");
	}

	public static String getNextVideoFile() {
		return getNextFile(".mp4");
	}

	/**
	 * The folder is created when missing; the name is the first unused one of the current time.
	 */
	private static String getNextFile(String extension) {
		File dir = new File(Environment.getExternalStorageDirectory(), "Cartoon Effects");
		dir.mkdirs();
		// Names made within one millisecond collide, so the loop appends a counter: IMG_<ms>.jpg,
		// then IMG_<ms>_1.jpg.
		String name = "IMG_" + System.currentTimeMillis();
		File file = new File(dir, name + extension);
		for (int i = 1; file.exists(); i++)
			file = new File(dir, name + "_" + i + extension);
		// Only a name is returned; the file itself is not created here.
		return file.getAbsolutePath();
	}
}
