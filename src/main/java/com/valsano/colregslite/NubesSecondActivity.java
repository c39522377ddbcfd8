/*
 * Shows one cloud entry as a picture and a text, both chosen by the "position" extra that the
 * launching screen sends along with a "title" extra. The position indexes two parallel arrays of
 * resource IDs, and the title fills a custom action bar view. A banner is then loaded on a
 * background thread once the views are set up.
 */
package com.valsano.colregslite;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;

import utils.BannerRunnable;

public class NubesSecondActivity extends ValsanoFragmentActivity {
	
	private Context context;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The extras must carry a String "title" and an Integer "position"; the casts and the
        // unboxing below have no fallback if either is absent.
        Bundle b = this.getIntent().getExtras(); 
        setTitle((String)b.get("title"));
        int position = (Integer) b.get("position");
        
        // Initialize layout
        setContentView(R.layout.nubes_second_banner_layout);           
                
        // Main activity context
        context = this;
    	
      	final ActionBar actionbar = getSupportActionBar();  
    	// Only the custom view is shown, so the visible title comes from the inflated layout's
    	// text view rather than from setTitle.
    	actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
	
		final LayoutInflater inflater = LayoutInflater.from(this);
		final View mCustomView = inflater.inflate(R.layout.custom_actionbar_layout, null);   
		final TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		
		mTitleTextView.setText((String)b.get("title"));

    	actionbar.setCustomView(mCustomView);
    	actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarMeteo)));

    	// Init Values
    	final Integer[] textos = {null,
    		R.string.nubes_text_1,
    		R.string.nubes_text_2,
    		R.string.nubes_text_3,
    		null,
    		R.string.nubes_text_4,
    		R.string.nubes_text_5,
    		null,
    		R.string.nubes_text_6,
    		R.string.nubes_text_7,
    		R.string.nubes_text_8,
    		null,
    		R.string.nubes_text_9,
    		R.string.nubes_text_10,
    	};
    	
    	// Parallel to textos: the same index gives the matching image and text, with null at 0, 4,
    	// 7 and 11 in both arrays. For example, position 5 gives R.drawable.altocumulus and
    	// R.string.nubes_text_4.
    	final Integer[] imagenes = {null,
         	R.drawable.cirrus,
         	R.drawable.cirrocumulus,
         	R.drawable.cirrostratus,
         	null,
          	R.drawable.altocumulus,
         	R.drawable.altostratus,
         	null,
           	R.drawable.nimbustratus,
         	R.drawable.estratocumulus,
         	R.drawable.estratus,
         	null,
         	R.drawable.cumulus,
         	R.drawable.cumulunimbus,
       	};

        ImageView img = (ImageView) findViewById(R.id.Imagen);
    
        // The caller must send one of 1-3, 5-6, 8-10 or 12-13, since the other slots up to 13 hold
        // no resource.
        img.setImageResource(imagenes[position]);

        TextView textNube = (TextView) findViewById(R.id.Texto);

        textNube.setText(getString(textos[position]));

		// Load banner
		new Thread(new BannerRunnable(context)).start();
    }
    
	@Override
	public void onBackPressed() {
	 
		super.onBackPressed();
		// Called right after the back press finishes the activity so the left-hand animations
		// replace the default exit transition.
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);

	}
}
