package com.ixvavia.cartoonsketchphoto.effects;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.ixvavia.cartoonsketchphoto.ImageviewActivity;
import com.ixvavia.cartoonsketchphoto.R;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Base of every effect: a display name, an icon resource and the filter it applies, plus helpers
 * that add one slider per filter parameter.
 */
public abstract class MyEffect {

	protected BasicFilter filter;
	protected String name;
	protected int drawableid;

	/**
	 * Mode codes for GenericSketchFilter. They are non-final statics, so reassigning them changes
	 * every effect built afterwards.
	 */
	public static int SPARSE = 1,NOBLACK=2,NORMAL=3;
	/**
	 * Parameter keys passed to BasicFilter.getParameter and setParameter; each slider writes under
	 * one of these keys.
	 */
	public static String BRIGHTNESS="BRIGHTNESS",GAMMA="GAMMA",
			CONTRAST="CONTRAST",SATURATION="SATURATION",LEVELS="LEVELS";
	
	/**
	 * adds the brightness handle
	 * @param c Context
	 * @param l The layout which the brightness seekbar is to be added
	 * @param f Filter to be applied to
	 */
	protected void addBrightnessHandle(Context c,LinearLayout l,BasicFilter f){
		
		// Brightness range 0–10.
		l.addView(getSeekbarView(c,f,10, R.drawable.brightness,BRIGHTNESS));
		
	}
	
	/**
	 * adds the saturation handle
	 * @param c Context
	 * @param l The layout which the saturation seekbar is to be added
	 * @param f Filter to be applied to
	 */
	
	protected void addSaturationHandle(Context c,LinearLayout l,BasicFilter f){
	
		// Saturation is the only slider with range 0–20; the others are 0–10.
		l.addView(getSeekbarView(c,f,20,R.drawable.saturation,SATURATION));
	}
	
	/**
	 * adds the Contrast handle
	 * @param c Context
	 * @param l The layout which the contrast seekbar is to be added
	 * @param f Filter to be applied to
	 */
	
	protected void addContrastHandle(Context c,LinearLayout l,BasicFilter f){
		
		l.addView(getSeekbarView(c,f,10,R.drawable.contrast,CONTRAST));
	}
	
	/**
	 * adds the levels handle
	 * @param c Context
	 * @param l The layout which the levels seekbar is to be added
	 * @param f Filter to be applied to
	 */
	
	protected void addLevelsHandle(Context c,LinearLayout l,BasicFilter f){
		
		l.addView(getSeekbarView(c,f,10,R.drawable.levels,LEVELS));
	}
	
	/**
	 * adds the gamma handle; it currently controls the brightness parameter
	 * @param c Context
	 * @param l The layout which the seekbar is to be added
	 * @param f Filter to be applied to
	 */
	
	protected void addGammaHandle(Context c,LinearLayout l,BasicFilter f){
		
		// Writes the BRIGHTNESS key, so it acts as a second brightness slider.
		l.addView(getSeekbarView(c,f,10,R.drawable.brightness,BRIGHTNESS));
	}
	
	
	/**
	 * add views to the layout that is responsible for adding settings bars of the effect
	 */
	public void addSettingViews(Context c,LinearLayout l){
		
		
	}

	/**
	 * get a new filter to apply
	 */
	public BasicFilter getNewFilter(Context c){
		// Subclasses override this to build their filter and store it in the field.
		return null;
	}
	
	public BasicFilter getFilter() {
		
		return this.filter;
	}
	/**
	 * return the seekbarview to control a particular parameter
	 * @param c Context
	 * @param f Filter which is to be operated by this seekbar
	 * @param max maximum value of the seekbar
	 * @param drawable drawable to be used as icon, can be 0 
	 * @param parameter BRIGHTNESS,  GAMMA,  CONTRAST,  SATURATION,  LEVELS..
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	protected View getSeekbarView(Context c,final BasicFilter f,int max,int drawable,final String parameter) {
		
		// Inflated with no parent; the caller attaches it with addView.
		LinearLayout layout = (LinearLayout) ((LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.settingsbar, null, false);
		
		final SeekBar seekbar = layout.findViewById(R.id.seekbar);		
		ImageView icon=layout.findViewById(R.id.icon);
		icon.setImageResource(drawable);
		
		// The slider starts at the filter's current value, truncated to int; for example 7.6
		// becomes 7.
		int prog=(int) f.getParameter(parameter);	
		seekbar.setProgress(prog);
		
		seekbar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		
		seekbar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
			
		// Values above max are clamped by SeekBar; for example a preset of 15 on brightness shows
		// as 10.
		seekbar.setMax(max);
		
		seekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener(){

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				
				// Called for both user and programmatic changes, since the fromUser flag is
				// ignored.
				f.setParameter(parameter, progress);
				
				
				/*
				 * request a re-render so the change becomes visible
				 */
				
				if(c instanceof ImageviewActivity)	
					((ImageviewActivity) c).requestRender();				
						
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
		});
		
		
		return layout;
	}

	public String getName() {
		return name;
	}

	public int getDrawableid() {
		return drawableid;
	}

	public void setDrawableid(int drawableid) {
		this.drawableid = drawableid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setFilter(BasicFilter filter) {
		this.filter = filter;
	}
}
