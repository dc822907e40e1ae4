/*
 * Runs a live camera preview through the selected effect filter and either saves JPEG snapshots or
 * records MP4 video, depending on the "CAMERA" intent extra. onCreate wires input → currentFilter
 * → screen and output into the pipeline. filterChanged and onResolutionChanged later swap the
 * middle filter while rendering is paused. Recording sets up a muxer with one video and one audio
 * encoder, and the video encoder is hooked to the view and screen once it is prepared. The encoder
 * listener counts the encoders down and reports the finished file. Device orientation is tracked
 * to turn the buttons and effect icons and to choose the EXIF code for snapshots and the frame
 * size for video.
 */
package com.ixvavia.cartoonsketchphoto;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixvavia.cartoonsketchphoto.effects.LivelyEffect;
import com.ixvavia.cartoonsketchphoto.effects.MyEffect;

import encoder.MediaAudioEncoder;
import encoder.MediaEncoder;
import encoder.MediaMuxerWrapper;
import encoder.MediaVideoEncoder;

import input.VideoPreviewInput;

import java.io.IOException;

import output.ImageProcessingView;
import output.ScreenEndpoint;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.input.CameraPreviewInput;
import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.output.OnDemandJPGFileEndpoint;

public class CameraActivity extends Activity implements ChangeFilterCallback,VideoPreviewInput.ResolutionChangedListener{


	
	String type;
	MediaPlayer mp;
	int counter =0;
	LinearLayout effect_layout,effect_settings;
	MyEffect currentEffect;
	
		@TargetApi(13) 
		private float getScreenWidth() { 
		    Point size = new Point(); 
		    WindowManager w = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE); 
		    w.getDefaultDisplay().getSize(size); 
		    return size.x; 
		} 

	private GLTextureOutputRenderer input;
	String lastMedia,videoFile;
	int encoders=0;
	
	/**
	 * Rounds to the nearest multiple of 90 and folds 360 back to 0. For example, 50 gives 95/90*90
	 * = 90, and 330 gives 375/90*90 = 360, which becomes 0.
	 */
	public static int roundOrientation(int orientation) {
        return ((orientation + 45) / 90 * 90) % 360;
    }
	
	private final MediaEncoder.MediaEncoderListener mediaEncoderListener = new MediaEncoder.MediaEncoderListener() {
		@Override
		public void onPrepared(final MediaEncoder encoder) {
			if (encoder instanceof MediaVideoEncoder){
				
				MediaVideoEncoder vid = (MediaVideoEncoder) encoder;
				vid.setRotation(mOrientation);
				view.setVideoEncoder(vid,-1);
				
				screen.startRecording(vid);
			}
			
			
		}

		@Override
		public void onStopped(final MediaEncoder encoder) {
			// Both encoders are counted; the video file is reported when the last one stops.
			encoders--;
			
			
			// The view and screen are unhooked from the video encoder, but the file is reported
			// only once the count reaches zero.
			if (encoder instanceof MediaVideoEncoder){
			
					screen.stopRecording();
					
					view.setVideoEncoder(null,null);
				}
				if(encoders==0)
				onVideoRecorded(videoFile);
			
			
		}

	};
	private CameraApplication.OrientationChangeListener mOrientationChangeListener = new CameraApplication.OrientationChangeListener() {
        @Override
        public void onOrientationChanged(int orientation) {
            if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return;

            orientation = roundOrientation(orientation);
            mOrientation = orientation;
            // Always calculate the up-to-date orientationCompensation.
            int orientationCompensation = mOrientation
                    + Util.getDisplayRotation(CameraActivity.this);
            if (mOrientationCompensation != orientationCompensation) {
                mOrientationCompensation = orientationCompensation;
                
                setOrientationIndicator(mOrientationCompensation);
            }
           
            
        }
    };
	MarshMallowPermission marshMallowPermission = new MarshMallowPermission(CameraActivity.this);
	@Override
	public void onResolutionChanged() {
		pipeline.pauseRendering();
		
		input.removeTarget(currentFilter);
		currentFilter.removeTarget(screen);
		currentFilter.removeTarget(output);
		
		pipeline.addFilterToDestroy(currentFilter);
		// A new filter is built instead of reusing the old one, which the pipeline has just been
		// told to destroy.
		currentFilter=currentEffect.getNewFilter(this);

		currentFilter.addTarget(screen);
		currentFilter.addTarget(output);
		input.addTarget(currentFilter);
		pipeline.startRendering();
		
		view.requestRender();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		((CameraApplication) getApplication()).registerOrientationChangeListener(mOrientationChangeListener);
		setContentView(R.layout.camera_layout);

		AdView mAdView= findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_HASH_PLACEHOLDER").addTestDevice("TEST_DEVICE_ID")
				 
				 .build();
		mAdView.loadAd(adRequest);
		
		effect_settings = findViewById(R.id.viewsettings);
		effect_layout = findViewById(R.id.effects_menu);
		// true leaves OilEffect out of the camera's effect menu.
		final AllEffectHolder holder = new AllEffectHolder(CameraActivity.this,true);
		holder.populateEffectView(effect_layout);
		
		view = findViewById(R.id.preview);

		// getScreenWidth depends on view, which was assigned just above.
		int width=(int) getScreenWidth();
		
		boolean defaultValHdEnabled = false;
	
		// HD video defaults to on only for screens wider than 1000 pixels. A value already stored
		// under "hd_video" overrides this default.
		if(width>1000)
		{
			defaultValHdEnabled = true;
		}
		
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		 defaultValHdEnabled = defaultSharedPreferences.getBoolean("hd_video" , defaultValHdEnabled);

		 // The resolved value is written back, so the preference always exists from now on.
		 defaultSharedPreferences.edit().putBoolean("hd_video" , defaultValHdEnabled).apply();
		
		snapBtn = findViewById(R.id.snap);
		shareBtn = findViewById(R.id.share);
		galleryBtn = findViewById(R.id.gallery);
		// Sharing is disabled until a photo or video has been made.
		shareBtn.setClickable(false);
		pipeline = new FastImageProcessingPipeline();
	
		view.setPipeline(pipeline);
		if(!marshMallowPermission.checkPermissionForRecord()){
			marshMallowPermission.requestPermissionForRecord();
		}
		
		// VideoPreviewInput reports resolution changes back to this activity, which is why
		// onResolutionChanged exists.
		input = new VideoPreviewInput(view,this);

	

		// In portrait the camera input must be turned 90 degrees counter-clockwise.
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			this.input.rotateCounterClockwise90Degrees(1);

		// A "CAMERA" value selects photo mode. Any other value selects video mode, and a missing
		// extra throws here.
		type=getIntent().getExtras().getString("CAMERA");

		if(type.equals("CAMERA"))
			snapBtn.setImageResource(R.drawable.snap);
		else
			snapBtn.setImageResource(R.drawable.video);

		filePath = FileUtils.getNextFileName();
		

		// The screen endpoint draws to the display, and output is read only when snap saves a
		// file. Both hang off the same filter.
		screen = new ScreenEndpoint(pipeline);
		output = new OnDemandJPGFileEndpoint(this);

	
		// The starting effect uses its existing filter through getFilter, while later swaps ask
		// for a new one.
		currentEffect = new LivelyEffect(this);
		currentFilter = currentEffect.getFilter();
	

		// The chain is fully linked before the input becomes the pipeline root and rendering
		// starts.
		currentFilter.addTarget(screen);
		currentFilter.addTarget(output);
		input.addTarget(currentFilter);
		
		pipeline.addRootRenderer(input);

		pipeline.startRendering();
		
		// Forwards every touch to the camera input and always consumes it. Errors from the input
		// are printed and do not reach the view.
		view.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				try {
					((CameraPreviewInput) CameraActivity.this.input).onTouchEvent(event);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}
		});
		

	}

	private boolean front = false;


	String filePath;
	int currentDegree;

	RotateImageView snapBtn,galleryBtn,shareBtn;


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Both volume keys take a picture. Handled keys return true; the others go on to the
		// default handling.
		if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
		{
			snap();
			return true;
		}
		if(keyCode == KeyEvent.KEYCODE_VOLUME_UP)
		{
			snap();
			return true;
		}
		

		
		else if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			onBackPressed();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	private BasicFilter currentFilter = null;
	String filter_name=null;

	/**
	 * The camera input is paused before a running recording is stopped. Stopping still ends in
	 * onVideoRecorded through the encoder listener.
	 */
	@Override
	public void onPause() 
	{
		super.onPause();
		((CameraPreviewInput) this.input).onPause();
		// Stops the encoders, which finishes and reports the video.
		if(recording){
			
			stopRecording();
			
			
		}
		
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		((CameraApplication) getApplication()).unregisterOrientationChangeListener(mOrientationChangeListener);
	}

	@Override
	public void onResume() {

		super.onResume();

	


		// Any failure while resuming the camera or requesting a render closes the activity.
		try {

			if (this.input != null)
				((CameraPreviewInput) this.input).onResume();
			this.view.requestRender();
			
		} catch (Throwable th) {
			finish();
		}
		
		
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		 // Re-read on every resume, so a change in settings applies when the user returns.
		 play_sound = defaultSharedPreferences.getBoolean("play_sounds" , true);

	}
	private MediaMuxerWrapper mMuxer;
	private int mOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
	private int mOrientationCompensation = 0;
	
	boolean recording = false;
	/**
	 * Clearing mMuxer makes a second call do nothing. The file is reported later through the
	 * encoder listener, not here.
	 */
	private void stopRecording() {
        if (mMuxer!=null){
            mMuxer.stopRecording();
            mMuxer=null;
        }
    }

	
	private ScreenEndpoint screen;
	boolean play_sound =true;
	/**
	 * videoFile must already be set. If creating the muxer throws IOException, nothing is recorded
	 * and the button goes back to video.
	 */
	private void startRecording() {
		// The count restarts for each recording, so onStopped reaches zero exactly when both new
		// encoders have stopped.
		encoders=0;
        try {
        	mMuxer = new MediaMuxerWrapper(videoFile);
        } catch (final IOException e) {
        	recording = false;
        	snapBtn.setImageResource(R.drawable.video);
        	return;
        }
        
        
       
        try {
            // Portrait-like orientations keep the input size, the others swap width and height
            if((mOrientation==0) || (mOrientation==180))
            {
            	encoders += 2;
                // At 0 or 180 degrees the encoder uses the input width and height as they are. At
                // 90 or 270 they are swapped. For example, a 1280x720 input is recorded as
                // 720x1280.
                final MediaVideoEncoder videoEncoder = new MediaVideoEncoder(mMuxer, mediaEncoderListener, input.getWidth(),input.getHeight());
            	final MediaAudioEncoder audioEncoder = new MediaAudioEncoder(mMuxer, mediaEncoderListener);
             
            }
            else
            {
            	encoders += 2;
                final MediaVideoEncoder videoEncoder = new MediaVideoEncoder(mMuxer, mediaEncoderListener, input.getHeight(),input.getWidth());
            	final MediaAudioEncoder audioEncoder = new MediaAudioEncoder(mMuxer, mediaEncoderListener);
            }
           
            // The encoders are created above with mMuxer, and prepare and start run only after
            // both exist.
            mMuxer.prepare();
            mMuxer.startRecording();
        } catch (final IOException e) {
        }

	}

	@Override
	public void filterChanged(MyEffect e) {
		currentEffect = e;
		pipeline.pauseRendering();

		if (currentFilter == null)
		{
			input.removeTarget(currentFilter);
	
		} else {
			
			input.removeTarget(currentFilter);
			currentFilter.removeTarget(screen);
			currentFilter.removeTarget(output);


			pipeline.addFilterToDestroy(currentFilter);
			currentFilter = currentEffect.getNewFilter(this);
			filter_name=e.getName();
			
			currentFilter.addTarget(screen);
			currentFilter.addTarget(output);
			input.addTarget(currentFilter);
			
			pipeline.startRendering();
			
			view.requestRender();


		}

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) { 
	    Uri selectedImage = imageReturnedIntent.getData();
	    String [] filePathColumn = {MediaStore.Images.Media.DATA,MediaStore.Images.ImageColumns.ORIENTATION};
	    Cursor c=getContentResolver().query(selectedImage, filePathColumn, null, null, null);
	    if(c!=null && c.moveToFirst()) {
		    int idx=c.getColumnIndex(filePathColumn[0]); 
		    String filePath=c.getString(idx);
		    int idx2=c.getColumnIndex(filePathColumn[1]); 
			int imageViewRotation=idx2 < 0 ? 0 : c.getInt(idx2);
		    
		    c.close();
		    Intent i = new Intent(getApplicationContext(),ImageviewActivity.class);
		    i.putExtra("path", filePath);
		    i.putExtra("orientation", imageViewRotation);
		    startActivity(i);

	    }
	    else {
	    	if(c!=null) c.close();
	    	Toast.makeText(getApplicationContext(), "Could not load image", Toast.LENGTH_SHORT).show();
	    }
	 
	} 

	@Override
	public void onBackPressed() {
		// Back first closes the settings panel. Only when the panel is closed does it stop a
		// running recording and leave the activity.
		if(settings_visible){
			effect_settings.setVisibility(View.GONE);
			effect_layout.setVisibility(View.VISIBLE);
			settings_visible = false;
		}else{
			if(recording)
			stopRecording();
		
			super.onBackPressed();
		}
	}

	/**
	 * Click handler shared by the flip, snap, share, gallery and adjustments buttons, told apart
	 * by view id.
	 */
	public void buttonClicked(View v)
	{
		if(v.getId() == R.id.flipcamera)
		{
			
			front = !front;
			
					((CameraPreviewInput) input).switchCamera(front);
		}
		else if(v.getId() == R.id.snap)
		{

			if(type.equals("CAMERA"))
			{
				snap();
				shareBtn.setClickable(true);
				snapBtn.setImageResource(R.drawable.snap);
			}
			else
			{
				if(!marshMallowPermission.checkPermissionForRecord()){
					marshMallowPermission.requestPermissionForRecord();
				}
				setInitialOrientation(); 
				// The toggle is flipped first, so the branch below starts or stops a recording.
				recording = !recording;
				if(recording){
					((VideoPreviewInput)input).setResolutionForVideo();
					if(play_sound){
						if (mp != null) mp.release();
						mp=MediaPlayer.create(this, R.raw.open);
						mp.start();
					}
					snapBtn.setImageResource(R.drawable.rec);
					videoFile = FileUtils.getNextVideoFile();
					startRecording();

					// startRecording sets recording back to false if the muxer could not be
					// created, and then no toast is shown.
					if(recording)
					Toast.makeText(CameraActivity.this, "Recording ... press again to stop", Toast.LENGTH_SHORT).show();
				}
				else{
					snapBtn.setImageResource(R.drawable.video);
					stopRecording();
					
					shareBtn.setClickable(true);
				}
			}
		}
		else if(v.getId()==R.id.share)
		{


			share(lastMedia);


		}
		else if(v.getId()==R.id.gallery)
		{
			
			Intent i = new Intent(this, PictureGallery.class);
			startActivity(i);
		}
		else if(v.getId()==R.id.adjustments)
		{
			
			if(settings_visible){
				effect_layout.setVisibility(View.VISIBLE);
				effect_settings.setVisibility(View.GONE);
			settings_visible = false;
			}else{
				// The panel is rebuilt from the current effect every time it opens, so it always
				// shows that effect's controls.
				if(effect_settings.getChildCount()>0)
					effect_settings.removeAllViews();
				currentEffect.addSettingViews(this,effect_settings);
				effect_settings.setVisibility(View.VISIBLE);
				effect_layout.setVisibility(View.GONE);
				settings_visible = true;
			}
			
		}
	}
	boolean settings_visible = false;
	
	/**
	 * UI changes are posted with runOnUiThread, so the method can be called from any thread. The
	 * file is also added to the media index, and lastMedia is set so that share uses this video.
	 */
	public void onVideoRecorded(final String path){
		recording = false;
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				
				
				
				snapBtn.setImageResource(R.drawable.video);
				if(play_sound){
				if (mp != null) mp.release();
				mp=MediaPlayer.create(CameraActivity.this, R.raw.success);
				mp.start();
				}
				shareBtn.setVisibility(View.VISIBLE);
				Toast.makeText(CameraActivity.this, "Saved video, file:"+path, Toast.LENGTH_SHORT).show();
				
				
			}
		});
		
		
		
		MediaScannerConnection.scanFile(this, new String[] { path }, null, null);
		lastMedia=path;
		
		
	}
	


	/**
	 * Turns the snap button with animation and the share and gallery buttons instantly. It also
	 * maps the angle to an EXIF code and an icon angle for the effect menu.
	 */
	private void setOrientationIndicator(int degree) {
		

		snapBtn.setDegree(degree);
		shareBtn.setDegreeInstant(mOrientationCompensation);
		galleryBtn.setDegreeInstant(mOrientationCompensation);
	
		// currentDegree holds the EXIF orientation code used when saving pictures
		int child_degree=0;
		// 90 maps to code 6, 270 to 8 with icons at -90, 180 to 3, and any other value, including
		// 0 and 360, to 1.
		if(degree==90){
			currentDegree = 6;
			child_degree=90;
			
		}
	else if(degree==270){
			currentDegree = 8;
			child_degree=-90;
		}
		else if(degree==180){
			currentDegree = 3;
			child_degree=180;
		}
		else{
			currentDegree = 1;
			child_degree=0;
			
		}
		
		// Every menu child is expected to contain a menuImage view.
		for(int c=0;c<effect_layout.getChildCount();c++){
			View v = effect_layout.getChildAt(c);
			RotateImageView iv = v.findViewById(R.id.menuImage);
			iv.setDegree(child_degree);
		}
		
	}
/**
 * Reads the orientation cached by the application just before recording, so the video encoder gets
 * a current mOrientation even if no change event has arrived yet.
 */
private void setInitialOrientation() {
	int o = ((CameraApplication) getApplication()).getLastKnownOrientation();
	if(o!=OrientationEventListener.ORIENTATION_UNKNOWN)
            {
			mOrientation = roundOrientation(o);
                int orientationCompensation = mOrientation
                        + Util.getDisplayRotation(this);
                if (mOrientationCompensation != orientationCompensation) {
                    mOrientationCompensation = orientationCompensation;
                    snapBtn.setDegreeInstant(mOrientationCompensation);
                    shareBtn.setDegreeInstant(mOrientationCompensation);
                    galleryBtn.setDegreeInstant(mOrientationCompensation);
                }
            }
}





/**
 * Shares the file through a chooser as a file URI. The MIME type comes from the extension: names
 * ending in "jpg" are shared as JPEG, and anything else as MP4. Any exception is swallowed.
 */
private void share(String path){
	try{
		Intent shareIntent = new Intent(Intent.ACTION_SEND);

		shareIntent.putExtra(
				Intent.EXTRA_STREAM,
				Uri.parse("file://"+path));
		
		if(path.endsWith("jpg")){
			shareIntent.setType("image/jpeg");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT,
					"Want to click exceptional images like this, click on the link to download this app");
			shareIntent.putExtra(Intent.EXTRA_TEXT,
					"Link:\n https://play.google.com/store/apps/details?id="+getPackageName());
			startActivity(Intent.createChooser(shareIntent, "share"));
		}
		else{
			shareIntent.setType("video/mp4");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT,
					"Want to record exceptional videos like this, click on the link to download this app");
			shareIntent.putExtra(Intent.EXTRA_TEXT,
					"Link:\n https://play.google.com/store/apps/details?id="+getPackageName());
			startActivity(Intent.createChooser(shareIntent, "share"));
		}
	}
	catch(Exception e){
		
	}
}



	OnDemandJPGFileEndpoint output;

	@Override
	public void requestRender() {

	}
	
	/**
	 * Saves the current filtered frame from output to a new file name with the EXIF code from
	 * currentDegree, and remembers that file as lastMedia for sharing.
	 */
	public void snap()
	{
		
		String file=FileUtils.getNextFileName();
	
		output.save2media(file, currentDegree,true);
		lastMedia=file;
		shareBtn.setVisibility(View.VISIBLE);
		Toast.makeText(this, "Saved to media Gallery, file:"+file, Toast.LENGTH_SHORT).show();
		
		
		if(play_sound){
			if (mp != null) mp.release();
			mp=MediaPlayer.create(this, R.raw.shutter);
			mp.start();
		}
	}

	private FastImageProcessingPipeline pipeline;

	


	private ImageProcessingView view;



	@Override
	public void setViewSize(final Camera.Size mPreviewSize) {
		runOnUiThread(new Runnable() {

			@TargetApi(13)
			@Override
			public void run() {

			    Point size = new Point(); 
			    WindowManager w = (WindowManager) view.getContext().getSystemService(WINDOW_SERVICE); 
			    w.getDefaultDisplay().getSize(size); 
			    float width=size.x;
				float height=size.y;
			  
			    double ratio=(double) height/width;
			    double camRatio=mPreviewSize.width/(double)mPreviewSize.height;
			    ViewGroup.LayoutParams lp =   view.getLayoutParams();

			    // Fit the view to the screen when the preview aspect ratio differs noticeably
			    if(Math.abs(camRatio-ratio)>0.15){
			
			    	lp.width =(int) width;
					lp.height =size.y;
					view.setLayoutParams(lp);
			    }
			    else{
				

					lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
					lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
					
					view.setLayoutParams(lp);
				}

			}
		});

	}





}
