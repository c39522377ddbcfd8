/*
 * Shows one light configuration in detail. From the intent extras it takes a title, a list
 * position, a boat image resource and a heading, then shows the boat for view 0, a rotated copy
 * inside a binocular frame, and the description for that position. A four-segment control selects
 * the viewing side, and each change calls actualitzarMov with the previous and new segment. That
 * call slides the binocular views a quarter of the screen width per step and turns the small boat
 * 90 degrees per step. It also swaps the large boat image for the drawable named by the position
 * prefix plus the segment digit. Position 7 uses frame animations instead of still images.
 */
package com.valsano.colregslite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.google.analytics.tracking.android.EasyTracker;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import utils.AsyncUploadImage;
import utils.SegmentedRadioGroup;

public class LightsSecondActivity extends ValsanoFragmentActivity {
	
	private Context context;
	/**
	 * List position as counted by the caller, header rows included. It indexes textos and
	 * imagenes, so it must be an item position and not a header.
	 */
	Integer position;
	
	ImageView imagen;
	ImageView barco;
	ImageView binoculars;
	ImageView circuloPrismaticos;
	ImageView barcoPrismaticos;
	ImageView prismaticos;
	
	private SegmentedRadioGroup segmentText;
	
	// Indexed by list position; header positions have no entry
	Integer[] textos =
		{
			null,null,null,
			R.string.lights_texto_motor1,
			R.string.lights_texto_motor2,
			R.string.lights_texto_motor3,
			R.string.lights_texto_motor4,
			R.string.lights_texto_motor5,
			null,
			R.string.lights_texto_vela1,
			R.string.lights_texto_vela2,
			R.string.lights_texto_vela3,
			null,
			R.string.lights_texto_practico,
			null,
			R.string.lights_texto_pesca1,
			R.string.lights_texto_pesca2,
			null,
			R.string.lights_texto_gobierno1,
			R.string.lights_texto_gobierno2,
			R.string.lights_texto_gobierno3,
			R.string.lights_texto_gobierno4,
			R.string.lights_texto_gobierno5,
			null,
			R.string.lights_texto_remolcador,
			R.string.lights_texto_remolcador,
			R.string.lights_texto_remolcador,
			R.string.lights_texto_remolcador,
			null,
			R.string.lights_texto_fondeado,
			R.string.lights_texto_fondeado,
			R.string.lights_texto_fondeado,
			null,
			R.string.lights_texto_varado
		};
	
	// Drawable name prefixes; the view index (0-3) is appended
	String[] imagenes =  
		{
			null,null,null,
			"mayor50m",
			"menor50m",
			"menor12m",
			"menor7m",
			"aero",
			null,
			"velero",
			"velero20",
			"remos",
			null,
			"pilot",
			null,
			"arrastrero",
			"no_arrastrero",
			null,
			"sin_gob",
			"manrest",
			"op_sub",
			"draga",
			"rest_calado",
			null,
			"tug_menor50_menor200_",
			"tug_menor50_mayor200_",
			"tug_mayor50_menor200_",
			"tug_mayor50_mayor200_",
			null,
			"fon_mayor100_",
			"fon_mayor50_",
			"fon_menor50_",
			null,
			"var",
			null
		};
	
	/**
	 * Segment index (0–3) applied last, used as the animation's starting point. It starts at 0 to
	 * match the images set in onCreate.
	 */
	Integer posicioAnterior;
	/**
	 * Screen size captured once in onCreate. width/4, using integer division, is the slide
	 * distance in pixels for each segment step.
	 */
	int width, height;
	/**
	 * True until the position-7 frame animations have been started on the first focus change.
	 */
	Boolean initial;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		initial = true;
		
		Bundle b = getIntent().getExtras();
		// The title extra is used twice: as the activity title and again in the custom action bar
		// view.
		setTitle((String) b.get("title"));

        setContentView(R.layout.lights_second_layout);
      	
        ActionBar actionbar;
        actionbar = getSupportActionBar();
        actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        LayoutInflater mInflater = LayoutInflater.from(this);

        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_layout, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
        mTitleTextView.setText((String) b.get("title"));

        actionbar.setCustomView(mCustomView);
        actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarLuces)));
      	
		// imageBarco must be a drawable resource ID. It is decoded only when the position is not
		// 7.
		Integer imageBarco = (Integer) b.get("imageBarco");
		String tituloTexto = (String) b.get("tituloTexto");

		// The position extra is unboxed into an Integer. If it is missing, the value is null and
		// the array lookups below throw.
		position = (Integer) b.get("position");
		posicioAnterior = 0;
		
		Display display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
		
		imagen = (ImageView) findViewById(R.id.Imagen);
		imagen.setBackgroundResource(R.drawable.fondomar);
		
		barco = (ImageView) findViewById(R.id.Barco);
		// The drawable is looked up by name: the prefix plus "0" for the first view, so position 3
		// gives "mayor50m0". getIdentifier returns 0 when no drawable has that name.
		int resID = getResources().getIdentifier(imagenes[position]+"0", "drawable", getPackageName());
		barco.setImageResource(resID);
		
		binoculars = (ImageView) findViewById(R.id.Binocular);
		binoculars.setImageResource(R.drawable.binoculars);
		
		circuloPrismaticos = (ImageView) findViewById(R.id.circuloPrismaticos);
		circuloPrismaticos.setBackgroundResource(R.drawable.fonsprismatics);
		
		barcoPrismaticos= (ImageView) findViewById(R.id.barcoPrismaticos);
		// Position 7 uses a prepared rotated drawable instead of a bitmap built at runtime.
		if(position != 7){
			
			// The decoded bitmap is first passed through AsyncUploadImage.getRoundedCornerBitmap,
			// then rotated below.
			Bitmap bmpOriginal = AsyncUploadImage.getRoundedCornerBitmap(BitmapFactory.decodeResource(getResources(), imageBarco));
			
			Matrix matrix = new Matrix();
					
			matrix.postRotate(-90);
			
			// Scaling to its own width and height gives a filtered bitmap of the same size. The
			// rotation happens in the next step.
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmpOriginal,bmpOriginal.getWidth(),bmpOriginal.getHeight(),true); 
	
			// The -90 degree rotation over the whole bitmap turns it counter-clockwise on screen,
			// so a 200×100 source becomes 100×200.
			Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap , 0, 0, scaledBitmap .getWidth(), scaledBitmap .getHeight(), matrix, true);
			barcoPrismaticos.setImageBitmap(rotatedBitmap);
		}
		else{
			barcoPrismaticos.setImageResource(R.drawable.aero_girado);
		}
		
		prismaticos = (ImageView) findViewById(R.id.prismaticos);
		prismaticos.setImageResource(R.drawable.prismaticos);
		TextView titol = (TextView) findViewById(R.id.Titulo);
		titol.setText(tituloTexto);
		
		TextView text = (TextView) findViewById(R.id.Texto);
        // textos[position] must not be null. The towing positions 24–27 all share one text, and
        // the anchor positions 29–31 share another.
        text.setText(getString(textos[position]));
        // Lets the TextView scroll long text by itself.
        text.setMovementMethod(new ScrollingMovementMethod());
		
		segmentText = (SegmentedRadioGroup)findViewById(R.id.segment_text);
        segmentText.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reacts only to this group. Each branch animates from the stored segment to the
                // new one and then records the new one, so the next change starts where this one
                // ended.
                if (group == segmentText) {
                    if (checkedId == R.id.button_one) {
                    	actualitzarMov(posicioAnterior, 0);
                    	posicioAnterior = 0;
                    } else if (checkedId == R.id.button_two) {
                    	actualitzarMov(posicioAnterior, 1);
                    	posicioAnterior = 1;
                    } else if (checkedId == R.id.button_three) {
                    	actualitzarMov(posicioAnterior, 2);
                    	posicioAnterior = 2;
                    }else if(checkedId == R.id.button_four){
                    	actualitzarMov(posicioAnterior, 3);
                    	posicioAnterior = 3;
                	}
                }
            }
        });
		
	}
	
	public void actualitzarMov(Integer anterior, Integer actual){
		AnimatorSet set = new AnimatorSet();

        // Example with a width of 1080: moving from segment 1 to 3 rotates the small boat from
        // -90° to -270° and slides all three binocular views from 270 to 810 px, together, over
        // 1000 ms.
        set.playTogether(
        		
        		ObjectAnimator.ofFloat(barcoPrismaticos, "rotation", -90 * anterior, -90 * actual),
        		ObjectAnimator.ofFloat(circuloPrismaticos, "translationX", (width/4) * anterior, (width/4) * actual),
        		ObjectAnimator.ofFloat(barcoPrismaticos, "translationX", (width/4) * anterior, (width/4) * actual),
        		ObjectAnimator.ofFloat(prismaticos, "translationX", (width/4) * anterior, (width/4) * actual)
        		
        );
        set.setDuration(1000).start();
        // The large image swaps at once and is not animated. For example, position 24 with segment
        // 2 loads "tug_menor50_menor200_2".
        int resID = getResources().getIdentifier(imagenes[position]+actual, "drawable", getPackageName());
		barco.setImageResource(resID);
	   
		// At position 7 the new drawable is cast to AnimationDrawable, so it must be one. Its
		// start is posted to the UI thread's queue so that it runs after the image change has been
		// applied.
		if(position==7){
			final AnimationDrawable swapAnimation =  (AnimationDrawable) barco.getDrawable();
			
	        Handler uiHandler = new Handler();
	        uiHandler.post(new Runnable() {
	           @Override
	           public void run() {
	        	   swapAnimation.start();
	           }
	        });
		}
	}
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The frame animations start here rather than in onCreate, because an AnimationDrawable
		// started before its view is attached to the window does not run. Only position 7 sets
		// initial to false, which limits the start to the first focus change.
		if(initial){
			if(position==7){
				final AnimationDrawable swapAnimation =  (AnimationDrawable) barcoPrismaticos.getDrawable();
				final AnimationDrawable swapAnimation2 =  (AnimationDrawable) barco.getDrawable();
				
		        Handler uiHandler = new Handler();
		        uiHandler.post(new Runnable() {
		           @Override
		           public void run() {
		        	   swapAnimation.start();
		        	   swapAnimation2.start();
		           }
		        });
		        
		        initial = false;
			}
		}
	    super.onWindowFocusChanged(hasFocus);               
	}
	
	@Override
    public void onBackPressed() {
		super.onBackPressed();
		// Called after super so that the left-side enter and exit animations replace the default
		// transition as this activity closes.
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop so that analytics records each period the activity is
		// visible.
		EasyTracker.getInstance(this).activityStart(this); 
	}
		
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this); 
	}
}
