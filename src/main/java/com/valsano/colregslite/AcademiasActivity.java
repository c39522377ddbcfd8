/*
 * Shows a map with one marker per entry in IconsMainActivity.mapObjects whose type the user has
 * not hidden, and opens a detail screen when a marker's info window is tapped. onCreate adds the
 * map fragment; the first onResume sets up the map and camera and places markers, and each later
 * onResume clears and redraws the markers so changes made in the settings screen take effect. The
 * markers array is indexed like mapObjects, so onInfoWindowClick can turn a tapped marker back
 * into a list index and store it in the static selectedAcademy for AcademiasSecondActivity.
 */
package com.valsano.colregslite;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valsano.colregslite.domain.MapObject;

import utils.DataController;

public class AcademiasActivity extends SherlockFragmentActivity implements GoogleMap.OnInfoWindowClickListener{
	
	private SupportMapFragment myMapFragment;
	GoogleMap myMap;
	private Context context;
	/**
	 * Slot i holds the marker for mapObjects entry i; a slot stays null when that entry's type is
	 * hidden, which keeps the indexes lined up with the list.
	 */
	private Marker[] markers;
	/**
	 * Static, so the detail activity can read which mapObjects index was tapped.
	 */
	public static Integer selectedAcademy;
	/**
	 * Set to true only when the whole first set-up finishes; if anything in it throws, it stays
	 * false and the next onResume tries again.
	 */
	private Boolean inicialitzat=false;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.academias_layout);
        
        ActionBar actionbar = getSupportActionBar();
		
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_layout, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
        mTitleTextView.setText("          "+getString(R.string.title_activity_academias));
        actionbar.setCustomView(mCustomView);
        actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarAcademias)));
        
        context=this;
        // Sized from the list as it stands at creation; onResume indexes the array with the same
        // list, so the list must not grow in between.
        markers=new Marker[IconsMainActivity.mapObjects.size()];
        
        myMapFragment = new SupportMapFragment();
        // The fragment is attached with a normal commit, so its map is fetched later in onResume,
        // not here.
        getSupportFragmentManager().beginTransaction().add(R.id.map, myMapFragment).commit();
    }
	
	@Override
	protected void onResume(){
		super.onResume();
		if (!inicialitzat){
			try {
	            myMap = myMapFragment.getMap();
	            myMap.setMyLocationEnabled(true);
	            myMap.getUiSettings().setMyLocationButtonEnabled(true);
	            myMap.getUiSettings().setZoomControlsEnabled(true);
	            
	            myMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
	            
	            // moveCamera below takes effect at once, so this zoom is animated again after the
	            // move.
	            CameraUpdate zoom=CameraUpdateFactory.zoomTo(5.2f);
	            myMap.animateCamera(zoom);
	            
	            CameraUpdate center;
	        	try{
	        		center=CameraUpdateFactory.newLatLng(new LatLng(myMap.getMyLocation().getLatitude(),myMap.getMyLocation().getLongitude()));
	        	}catch(Exception e){
	        		// No known location: fall back to a fixed default position
	        		center=CameraUpdateFactory.newLatLng(new LatLng(40.4325, -3.70047));
	        	}
	        	
	        	myMap.moveCamera(center);
            	myMap.animateCamera(zoom);
            	
            	myMap.setOnInfoWindowClickListener(this);
            	
            	Integer i=0;
            	for(MapObject a: IconsMainActivity.mapObjects){
            		// A per-type key such as "maptype3"; "-1" means the setting was never saved
            		// and the type is shown, otherwise Boolean.valueOf gives true only for "true",
            		// ignoring case.
            		String valor=DataController.retrieve("maptype"+a.getTipus(), context);
					Boolean checked;
					if(valor.equals("-1")){
						checked=true;
					} else {
						checked=Boolean.valueOf(valor);
					}
					if(checked){
						Integer res=null;
    					// Picks the marker icon by type code 1 to 7.
    					switch(a.getTipus()){
    					case 1:
    						res=R.drawable.marker_academias;
    						break;
    					case 2:
    						res=R.drawable.marker_venta;
    						break;
    					case 3:
    						res=R.drawable.marker_alquiler;
    						break;
    					case 4:
    						res=R.drawable.marker_astillaje;
    						break;
    					case 5:
    						res=R.drawable.marker_buceo;
    						break;
    					case 6:
    						res=R.drawable.marker_pesca;
    						break;
    					case 7:
    						res=R.drawable.marker_otros;
    						break;
    					}
    					markers[i]=myMap.addMarker(new MarkerOptions().position(new LatLng(a.getLatitud(), a.getLongitud())).title(a.getNom()).snippet(a.getDireccio())
    			                .icon(BitmapDescriptorFactory.fromResource(res)));
    		            
					}
					// Advances for every entry, shown or not, so i stays equal to the list index.
					i+=1;
    			}
            	inicialitzat=true;
			}catch (Exception e){
				e.printStackTrace();
			}
		}else{
        	// Drops all earlier markers before rebuilding them with the current type filters.
        	myMap.clear();
        	Integer i=0;
        	for(MapObject a: IconsMainActivity.mapObjects){
        		String valor=DataController.retrieve("maptype"+a.getTipus(), context);
				Boolean checked;
				if(valor.equals("-1")){
					checked=true;
				} else {
					checked=Boolean.valueOf(valor);
				}
				if(checked){
					Integer res=null;
					switch(a.getTipus()){
					case 1:
						res=R.drawable.marker_academias;
						break;
					case 2:
						res=R.drawable.marker_venta;
						break;
					case 3:
						res=R.drawable.marker_alquiler;
						break;
					case 4:
						res=R.drawable.marker_astillaje;
						break;
					case 5:
						res=R.drawable.marker_buceo;
						break;
					case 6:
						res=R.drawable.marker_pesca;
						break;
					case 7:
						res=R.drawable.marker_otros;
						break;
					}
					markers[i]=myMap.addMarker(new MarkerOptions().position(new LatLng(a.getLatitud(), a.getLongitud())).title(a.getNom()).snippet(a.getDireccio())
			                .icon(BitmapDescriptorFactory.fromResource(res)));
		            
				}
				i+=1;
			}
        }
	}
	
	@Override
    public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 0, "Settings").setIcon(R.drawable.icon_ajustes_mapa).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    super.onOptionsItemSelected(item);
	    // Item id 1 is the settings item added in onCreateOptionsMenu; any other item just returns
	    // true.
	    if(item.getItemId()==1){
	    	Intent myIntent = new Intent(this, AcademiasSettingsActivity.class);
		    startActivity(myIntent);
	    }
	    return true;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		// Compares against every slot, skipping nulls left by hidden types, to find the list index
		// of the tapped marker.
		for(int i=0; i<markers.length; i++){
			if(markers[i]!=null && markers[i].equals(marker)){
				selectedAcademy=i;
				Intent myIntent = new Intent(context, AcademiasSecondActivity.class);
				startActivity(myIntent);
				overridePendingTransition(R.anim.entrada_derecha, R.anim.salida_derecha);
			}
		}
	}
	
	@Override
    public void onStart() {
        super.onStart();
        
        // Reports the start of the visible period to EasyTracker; onStop reports its end.
        EasyTracker.getInstance(this).activityStart(this);
    }
	
	@Override
    public void onStop() {
        super.onStop();
       
        EasyTracker.getInstance(this).activityStop(this);
    }

}
