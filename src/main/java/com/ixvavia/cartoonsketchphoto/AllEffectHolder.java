/*
 * Builds the ordered list of photo effects and turns each one into a tappable icon in a horizontal
 * menu. The constructor fills the list once, and its order is the menu order. The host context
 * must also be a ChangeFilterCallback, because taps are reported to it. One selected icon is
 * tracked across all icons, and tapping the selected icon again switches back to NoEffect. destroy
 * releases every effect's filter and is meant to run after the menu is no longer used.
 */
package com.ixvavia.cartoonsketchphoto;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.ixvavia.cartoonsketchphoto.effects.BlackboardEffect;
import com.ixvavia.cartoonsketchphoto.effects.CanvasEffect1;
import com.ixvavia.cartoonsketchphoto.effects.CanvasEffect2;
import com.ixvavia.cartoonsketchphoto.effects.CartoonEdgeEffect;
import com.ixvavia.cartoonsketchphoto.effects.CartoonEffect;
import com.ixvavia.cartoonsketchphoto.effects.CoalEffect;
import com.ixvavia.cartoonsketchphoto.effects.ColPencilEffect;
import com.ixvavia.cartoonsketchphoto.effects.ColoredCrosshatchEffect;
import com.ixvavia.cartoonsketchphoto.effects.ColoredSketchEffect;
import com.ixvavia.cartoonsketchphoto.effects.ComicsEffect;
import com.ixvavia.cartoonsketchphoto.effects.CrosshatchEffect;
import com.ixvavia.cartoonsketchphoto.effects.FourCartoonEffect;
import com.ixvavia.cartoonsketchphoto.effects.FourCartoonEffect2;
import com.ixvavia.cartoonsketchphoto.effects.GrungeEffect1;
import com.ixvavia.cartoonsketchphoto.effects.GrungeEffect2;
import com.ixvavia.cartoonsketchphoto.effects.InkEffect;
import com.ixvavia.cartoonsketchphoto.effects.LivelyEffect;
import com.ixvavia.cartoonsketchphoto.effects.MyEffect;
import com.ixvavia.cartoonsketchphoto.effects.NoEffect;
import com.ixvavia.cartoonsketchphoto.effects.NoirEffect;
import com.ixvavia.cartoonsketchphoto.effects.OilEffect;
import com.ixvavia.cartoonsketchphoto.effects.OldPaperEffect;
import com.ixvavia.cartoonsketchphoto.effects.PaintEffect;
import com.ixvavia.cartoonsketchphoto.effects.PopEffect;
import com.ixvavia.cartoonsketchphoto.effects.PosterEffect;
import com.ixvavia.cartoonsketchphoto.effects.StampEffect;
import com.ixvavia.cartoonsketchphoto.effects.SubtleSketchEffect;
import com.ixvavia.cartoonsketchphoto.effects.ToonEffect;
import com.ixvavia.cartoonsketchphoto.effects.WaterColorEffect;

import java.util.ArrayList;

public class AllEffectHolder {

	Context context;
	/**
	 * Icon that is currently highlighted, or null when none is. It is shared by every click
	 * listener, so at most one icon is highlighted at a time.
	 */
	RotateImageView selected=null;
	ChangeFilterCallback changeFilterCallback;
	private LayoutInflater mInflater;
	 /**
	  * Effects in menu order. populateEffectView and destroy both walk this list by index.
	  */
	 ArrayList<MyEffect> effects = new ArrayList<>();
	
	 SharedPreferences androidPref;
	/**
	 * When removeoil is true, OilEffect is left out of the list. The camera screen passes true.
	 */
	public AllEffectHolder(Context context,boolean removeoil){
		this.context = context;
		 // The preferences must be opened before getdata is called a few lines below, or it would
		 // read a null field.
		 androidPref=context.getSharedPreferences("Selfie Sketch", Context.MODE_PRIVATE);
		
		 effects.add(new CrosshatchEffect(context));
		 effects.add(new ColoredCrosshatchEffect(context));
		 effects.add(new ColoredSketchEffect(context));
		 effects.add(new CoalEffect(context));
		 effects.add(new BlackboardEffect(context));
		 effects.add(new LivelyEffect(context));
		 effects.add(new CartoonEdgeEffect(context));
		
		 effects.add(new FourCartoonEffect(context));
		 effects.add(new InkEffect(context));
		
		 
		 effects.add(new FourCartoonEffect2(context));
		 effects.add(new OldPaperEffect(context));
		 effects.add(new PaintEffect(context));
		 effects.add(new WaterColorEffect(context));
		
		 effects.add(new ComicsEffect(context));
		
		 effects.add(new CartoonEffect());
		 effects.add(new PosterEffect(context));
		 effects.add(new StampEffect(context));
		 effects.add(new GrungeEffect1(context));
		 effects.add(new CanvasEffect1(context));
		
		 effects.add(new NoirEffect(context));
		 if(!removeoil)
		 effects.add(new OilEffect(context));
		 effects.add(new PopEffect());
		
		// Pro users, or a stored "more_effects" flag, get five extra effects. Otherwise one
		// MoreEffects entry is added in their place, which the click handler recognises by its
		// name.
		if(FirstActivity.isPro || getdata())
		{
			 effects.add(new GrungeEffect2(context));
			 effects.add(new ToonEffect(context));
			 effects.add(new ColPencilEffect(context));
			 effects.add(new SubtleSketchEffect(context));
			 effects.add(new CanvasEffect2(context));
			
		 }
		 else
			 effects.add(new com.ixvavia.cartoonsketchphoto.effects.MoreEffects(context));
		
		// If the context does not implement ChangeFilterCallback, this cast throws
		// ClassCastException and the holder is never built.
		changeFilterCallback=(ChangeFilterCallback)context;
		
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}
	private final String MORE_EFFECTS="more_effects";
	public boolean getdata() {
		return androidPref.getBoolean(MORE_EFFECTS, false);
	}
	/**
	 * Inflates one action_layout item, shows the effect's drawable and appends the item at the end
	 * of menu. The item is not attached during inflation because addView at the bottom attaches
	 * it.
	 */
	public void addMenuItem(LinearLayout menu,final MyEffect e){
		
		
		View v = mInflater.inflate(R.layout.action_layout,
				menu, false);
		
		
		final RotateImageView img=v.findViewById(R.id.menuImage);
		img.setImageResource(e.getDrawableid());
		img.setClickable(true);
		
		img.setOnClickListener(new OnClickListener() {

			
			@Override
			public void onClick(View v) {
				
				// An effect named "more" only opens the MoreEffects screen. It changes neither the
				// filter nor the highlight.
				if(e.getName().equals("more")){
					Intent i=new Intent(context,MoreEffects.class);
					context.startActivity(i);
					
				}
				else{
				
					// The old highlight is cleared first, so a second tap on the same icon leaves
					// it unhighlighted.
					if(selected !=null)
						selected.setBackgroundColor(Color.BLACK);
					
					// A tap on the already selected icon deselects it and sends a fresh NoEffect.
					// A tap on any other icon selects that icon and sends its effect.
					if(selected == v)
					{
						changeFilterCallback.filterChanged(new NoEffect());
						selected=null;
					}
					else{
						
						changeFilterCallback.filterChanged(e);
						selected=(RotateImageView)v;
						v.setBackgroundColor(0xffd9eb10);
					}
				}
			}
		});
		
		menu.addView(v, menu.getChildCount());
	}
	/**
	 * Calls destroy on each effect's getFilter() result, so it acts on the filters the effects
	 * hold themselves.
	 */
	public void destroy(){
		for(int kc=0;kc<effects.size();kc++)
		{
			effects.get(kc).getFilter().destroy();
					
		}
	}

	public void populateEffectView(LinearLayout layout) {
		
		 
		for(int i=0;i<effects.size();i++){
			addMenuItem(layout, effects.get(i));
		
		}
		
	
	}
}
