/*
 * Shows a grid of thumbnails for the JPEG files in the "Cartoon Effects" folder on external
 * storage and opens a tapped one in ViewFullImage. onCreate scans the folder once and adds each
 * path to the inner ImageAdapter. For each cell, getView decodes a downsampled thumbnail through
 * decodeSampledBitmapFromUri, which sizes the decode with calculateInSampleSize. onResume notifies
 * the adapter and attaches it again so the grid redraws.
 */
package com.ixvavia.cartoonsketchphoto;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

public class PictureGallery extends AppCompatActivity {
	ImageAdapter myImageAdapter;
    String type;
    GridView gridview; 

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_gallery);
       
        AdView mAdView = findViewById(R.id.adView);
        AdView bannerAdView = findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").addTestDevice("TEST_DEVICE_ID").build();
		mAdView.loadAd(adRequest);
		bannerAdView.loadAd(adRequest);
    	gridview = findViewById(R.id.gridview);

		// The adapter is attached before the folder is scanned; onResume notifies it and sets it
		// again to redraw the grid.
		myImageAdapter = new ImageAdapter(this);
		myImageAdapter.notifyDataSetChanged();
		gridview.invalidateViews();
		gridview.setAdapter(myImageAdapter);
		gridview.setVisibility(View.VISIBLE);
		String externalStorageDirectoryPath = Environment
				.getExternalStorageDirectory().getAbsolutePath();

		String targetPath = externalStorageDirectoryPath + "/Cartoon Effects/";
    	
    	File targetDirectory = new File(targetPath);

        // Matches any name containing ".jpg" anywhere, not only as a suffix; listFiles returns
        // null when the folder is missing or unreadable, which leaves the grid empty.
        File[] files = targetDirectory.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.contains(".jpg");
            }
        });
       if (files != null){
        for (File file : files)
            myImageAdapter.add(file.getAbsolutePath());
       } 
    
	}

	@Override
	protected void onResume() {
		super.onResume();
		gridview.invalidateViews();
		myImageAdapter.notifyDataSetChanged();
		gridview.setAdapter(myImageAdapter);

	}

	/**
	 * Opens this app's store page through the market scheme; a toast covers devices with no app to
	 * handle it.
	 */
	public void launchMarket() {
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, " Sorry, Not able to open!", Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	public class ImageAdapter extends BaseAdapter {

	    /**
	     * Absolute file paths, one per grid cell, in the order listFiles returned them.
	     */
	    ArrayList<String> itemList = new ArrayList<String>();

	    private Context mContext;

	    public ImageAdapter(Context c) {
	        mContext = c;
	    }

	    void add(String path) {
	        itemList.add(path);
	    }

	    @Override
	    public int getCount() {
	        return itemList.size();
	    }

	    @Override
	    public Object getItem(int position) {
	        return null;
	    }

	    @Override
	    public long getItemId(int position) {   
	        return 0;
	    }

	    /**
	     * Reuses a recycled ImageView when one is given, otherwise builds a 220 by 220 pixel
	     * center-cropped cell. The thumbnail is decoded again on every call, and the click
	     * listener keeps that bitmap: a tap compresses it to PNG bytes and passes them with the
	     * file path to ViewFullImage. A cell whose decode failed shows nothing and ignores taps.
	     */
	    @Override
	    public View getView(final int position, View convertView, ViewGroup parent) {
	        ImageView imageView = null;
	        if (convertView == null) {
	            imageView = new ImageView(mContext);
	            imageView.setLayoutParams(new AbsListView.LayoutParams(220, 220));
	            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	            imageView.setPadding(8, 8, 8, 8);
	        } else {
	            imageView = (ImageView) convertView;
	        }

	        final Bitmap bm = decodeSampledBitmapFromUri(itemList.get(position), 220, 220);

	        final String path = itemList.get(position);
	        imageView.setImageBitmap(bm);

	        imageView.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                if (bm != null) {
	                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
	                    bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
	                    byte[] byteArray = stream.toByteArray();
	                    Intent i = new Intent(PictureGallery.this, ViewFullImage.class);
	                    i.putExtra("image", byteArray);
	                    i.putExtra("path", path);
	                    startActivity(i);
	                }
	            }
	        });

	        return imageView;
	    }

		/**
		 * Decodes in two passes: the first reads only the dimensions, the second decodes with the
		 * computed sample size. Any failure, such as an unreadable file leaving bm null before
		 * createBitmap, is caught and null is returned.
		 */
		public Bitmap decodeSampledBitmapFromUri(String path, int reqWidth,
				int reqHeight) {

			Bitmap bm = null;
			try {

				// First decode with inJustDecodeBounds=true to check dimensions
				final BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(path, options);

				// Calculate inSampleSize
				options.inSampleSize = calculateInSampleSize(options, reqWidth,
						reqHeight);

				// Decode bitmap with inSampleSize set
				options.inJustDecodeBounds = false;
				bm = BitmapFactory.decodeFile(path, options);

				Matrix matrix = new Matrix();
				matrix.postRotate(0);
				bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
						bm.getHeight(), matrix, true);
			} catch (Exception e) {

			}
			return bm;
		}

	/**
	 * Takes the factor from the shorter side, so that side stays at or above the requested size
	 * and the center-cropped cell stays filled. Example: 4000x3000 against 220x220 is landscape,
	 * so 3000/220 = 13.6 rounds to 14, which BitmapFactory lowers to the power of two 8. An image
	 * already within 220 on both sides keeps 1.
	 */
	public int calculateInSampleSize(BitmapFactory.Options options,
									 int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			if (width > height) {
				inSampleSize = Math.round((float) height / (float) reqHeight);
			} else {
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}
		}
		return inSampleSize;
	}

	    
}
}
