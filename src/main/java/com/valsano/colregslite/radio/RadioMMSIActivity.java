/*
 * Builds a read-only reference screen about MMSI numbers. onCreate sets the banner layout and
 * replaces the action bar with a custom title view tinted in the radio colour. It then fills one
 * SeparatedListAdapter with four sections and binds it to the list. The first section holds one
 * explanatory text; the other three each pair an array of patterns or codes with an equally long
 * array of descriptions through RadioMMSI2Adapter. All data is built in memory on each creation, a
 * background banner thread is started last, and going back plays a left-slide transition.
 */
package com.valsano.colregslite.radio;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.valsano.colregslite.ValsanoFragmentActivity;
import com.valsano.colregslite.R;
import com.valsano.colregslite.adapter.RadioMMSI2Adapter;
import com.valsano.colregslite.adapter.RadioMMSIAdapter;
import com.valsano.colregslite.adapter.SeparatedListAdapter;

import utils.BannerRunnable;

/**
 * Activity that creates and owns the list and its composite adapter; neither is handed outside the
 * class.
 */
public class RadioMMSIActivity extends ValsanoFragmentActivity {
	
	/**
	 * Set to this activity in onCreate and used for string lookups and for the banner runnable; it
	 * stays null until onCreate runs.
	 */
	private Context context;
	/**
	 * String resource ids of the four section headers, read by index: 0 introduction, 1 general
	 * forms, 2 first-digit meanings, 3 country codes. The sections below use these indices in that
	 * order, so reordering the array changes which header sits over which data.
	 */
	static final Integer[] menus = { R.string.section_radio_mmsi_explicacion, R.string.section_radio_mmsi_general, R.string.section_radio_mmsi_mid,
		R.string.section_radio_mmsi_paises };
	private ListView listView1;
	/**
	 * Composite adapter for the four sections, created in onCreate before any section is added.
	 */
	private SeparatedListAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The superclass must run first so the activity is initialised before the layout and
		// action bar are touched.
		super.onCreate(savedInstanceState);
		// The layout must contain listView1, looked up near the end of onCreate; if it is missing,
		// findViewById returns null and setAdapter throws.
		setContentView(R.layout.no_clickable_banner_layout);
		context = this;
		
		 // Get the action bar
		ActionBar actionbar = getSupportActionBar();
		
		// Change appearance of title bar
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		// Only the custom-view display flag was set, which clears every other display option. The
		// standard title and home icon are therefore hidden, and the view inflated here becomes
		// the whole title area.
		LayoutInflater mInflater = LayoutInflater.from(this);
		// Inflated with a null parent, so its root layout parameters are not applied; the action
		// bar supplies its own parameters in setCustomView.
		View mCustomView = mInflater.inflate(R.layout.custom_actionbar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText(getString(R.string.title_radio_mmsi));
		actionbar.setCustomView(mCustomView);
		// A new ColorDrawable is made from the radio colour resource each time the activity is
		// created.
		actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorBarRadio)));
		
		// Every addSection call below goes into this single instance, in the order the sections
		// should appear.
		adapter = new SeparatedListAdapter(this);
		
		//Articulo Introduction
		String[] textos = new String[1];
		// The introduction is wrapped in a one-element array so it goes through the same
		// array-based adapter constructor and shows as a single row.
		textos[0] = context.getString(R.string.radio_mmsi_explicacion_text);
		RadioMMSIAdapter listadapter1  = new RadioMMSIAdapter(this, textos);

		// Each section gets its header from menus and its own row adapter; sections are added in
		// display order.
		adapter.addSection(getString(menus[0]), listadapter1);
		
		
		//Articulo General
		String[] general = { "MIDXXXXXX", "00MIDXXXX", "0MIDXXXXX" };
		// Each general pattern has its description at the same position: the first pattern goes
		// with text1, the second with text2, the third with text3. Both arrays must keep the same
		// length and order.
		String[] general2 = { getString(R.string.radio_mmsi_general_text1), getString(R.string.radio_mmsi_general_text2), getString(R.string.radio_mmsi_general_text3) };
		RadioMMSI2Adapter listadapter2  = new RadioMMSI2Adapter(this, general, general2);

		adapter.addSection(getString(menus[1]), listadapter2);
		
		//Articulo Mid
		String[] mid = { "0IDXXXXXX" , "1IDXXXXXX", "2IDXXXXXX", "3IDXXXXXX", "4IDXXXXXX", "5IDXXXXXX", "6IDXXXXXX", "7IDXXXXXX", "8IDXXXXXX", "9IDXXXXXX" };
		// Ten patterns, one per leading digit from 0 to 9, are matched by position to mid_text1
		// through mid_text10. The digit of entry i equals i, so inserting an entry shifts every
		// description after it.
		String[] mid2 = { getString(R.string.radio_mmsi_mid_text1), getString(R.string.radio_mmsi_mid_text2), getString(R.string.radio_mmsi_mid_text3), 
				getString(R.string.radio_mmsi_mid_text4), getString(R.string.radio_mmsi_mid_text5), getString(R.string.radio_mmsi_mid_text6), getString(R.string.radio_mmsi_mid_text7),
				getString(R.string.radio_mmsi_mid_text8), getString(R.string.radio_mmsi_mid_text9), getString(R.string.radio_mmsi_mid_text10)};
		// Patterns are passed as the first array and descriptions as the second, the same order
		// used for the general section.
		RadioMMSI2Adapter listadapter3  = new RadioMMSI2Adapter(this, mid, mid2);

		adapter.addSection(getString(menus[2]), listadapter3);
		
		//Articulo Paises
		String[] codigos = { "201", "202", "203", "204", "205", "206", "207", "208", "209, 210", "211", "212", "213", "214", "215", "216", "218", "219, 220", "224, 225",
				"226, 227, 228", "230", "231", "232, 233, 234, 235", "236", "237", "238", "239, 240, 241", "242", "243", "244, 245, 246", "247", "248, 249", "250", "251", "252", 
				"253", "254", "255", "256", "257, 258, 259", "261", "262", "263", "264", "265, 266", "267", "268", "269", "270", "271", "272", "273", "274", "275", "276", "277", 
				"278", "279", "301", "303", "304, 305", "306", "307", "308, 309", "310", "311", "312", "314", "316", "319", "321", "323", "325", "327", "329", "330", "331", "332",
				"334", "336", "338", "339", "341", "343", "345", "347", "348", "350", "351, 352, 353, 354", "355, 356, 357", "358", "359", "361", "362", "364", "366, 367, 368, 369", 
				"370, 371, 372", "375, 376, 377", "378", "379", "401", "403", "405", "408", "410", "412, 413", "416", "417", "419", "422", "423", "425", "428", "431, 432", "434", 
				"436", "437", "438", "440, 441", "443", "445", "447", "450", "451", "453", "455", "457", "459", "461", "463", "466", "468", "470", "473, 475", "477", "478", "501", 
				"503", "506", "508", "510", "511", "512", "514, 515", "516", "518", "520", "523", "525", "529", "531", "533", "536", "538", "540", "542", "544", "546", "548", 
				"553", "555", "557", "559", "561", "563, 564, 565", "567", "570", "572", "574", "576", "578", "601", "603", "605", "607", "608", "609", "610", "611", "612", "613",
				"615", "616", "617", "618", "619", "621", "622", "624", "625", "626", "627", "629", "630", "631", "632", "633", "634", "635", "636, 637", "642", "644", "645", 
				"647", "649", "650", "654", "655", "656", "657", "659", "660", "661", "662", "663", "664", "665", "666", "667", "668", "669", "670", "671", "672", "674", "675", 
				"676", "677", "678", "679", "701", "710", "720", "725", "730", "735", "740", "745", "750", "755", "760", "765", "770", "775" };
		// Country names are hard-coded in English rather than read from resources, so unlike the
		// section headers they do not follow the device language. Each name lines up with the
		// entry at the same index in codigos. One codigos entry may hold several comma-separated
		// codes, such as "209, 210", and still counts as one row. Some names appear more than once
		// because they cover separate code groups. Adding a country means adding to both arrays at
		// the same index.
		String[] paises = { "Albania (Republic of)", "Andorra (Principality of)", "Austria", "Azores", "Belgium", "Belarus (Republic of)", "Bulgaria (Republic of)", "Vatican City State", 
				"Cyprus (Republic of)", "Germany (Federal Republic of)", "Cyprus (Republic of)", "Georgia", "Moldova (Republic of)", "Malta", "Armenia (Republic of)", "Germany (Federal Republic of)", 
				"Denmark", "Spain", "France", "Finland", "Faroe Islands", "United Kingdom of Great Britain and Northern Ireland", "Gibraltar", "Greece", "Croatia (Republic of)", "Greece", 
				"Morocco (Kingdom of)", "Hungary (Republic of)", "Netherlands (Kingdom of the)", "Italy", "Malta", "Ireland", "Iceland", "Liechtenstein (Principality of)", "Luxembourg", "Monaco (Principality of)", 
				"Madeira", "Malta", "Norway", "Poland (Republic of)", "Montenegro", "Portugal", "Romania", "Sweden", "Slovak Republic", "San Marino (Republic of)", "Switzerland (Confederation of)", "Czech Republic", "Turkey",
				"Ukraine", "Russian Federation", "The Former Yugoslav Republic of Macedonia", "Latvia (Republic of)", "Estonia (Republic of)", "Lithuania (Republic of)", "Slovenia (Republic of)", "Serbia (Republic of)", 
				"Anguilla", "Alaska (State of)", "Antigua and Barbuda", "Netherlands Antilles", "Aruba", "Bahamas (Commonwealth of the)", "Bermuda", "Bahamas (Commonwealth of the)", "Belize", "Barbados", "Canada", "Cayman Islands",
				"Costa Rica", "Cuba", "Dominica (Commonwealth of)", "Dominican Republic", "Guadeloupe (French Department of)", "Grenada", "Greenland", "Guatemala (Republic of)", "Honduras (Republic of)", "Haiti (Republic of)", "United States of America",
				"Jamaica", "Saint Kitts and Nevis (Federation of)", "Saint Lucia", "Mexico", "Martinique (French Department of)", "Montserrat", "Nicaragua", "Panama (Republic of)", "-", "Puerto Rico",
				"El Salvador (Republic of)", "Saint Pierre and Miquelon (Territorial Collectivity of)", "Trinidad and Tobago", "Turks and Caicos Islands", "United States of America", "Panama (Republic of)",
				"Saint Vincent and the Grenadines", "British Virgin Islands", "United States Virgin Islands", "Afghanistan", "Saudi Arabia (Kingdom of)", "Bangladesh (People's Republic of)", "Bahrain (Kingdom of)", 
				"Bhutan (Kingdom of)", "China (People's Republic of)", "Taiwan (Province of China)", "Sri Lanka (Democratic Socialist Republic of)", "India (Republic of)", "Iran (Islamic Republic of)", "Azerbaijani Republic", 
				"Iraq (Republic of)", "Israel (State of)", "Japan", "Turkmenistan", "Kazakhstan (Republic of)", "Uzbekistan (Republic of)", "Jordan (Hashemite Kingdom of)", "Korea (Republic of)", "Palestine (In accordance with Resolution 99 Rev. Antalya, 2006)",
				"Democratic People's Republic of Korea", "Kuwait (State of)", "Lebanon", "Kyrgyz Republic", "Macao (Special Administrative Region of China)", "Maldives (Republic of)", "Mongolia", "Nepal (Federal Democratic Republic of)", "Oman (Sultanate of)", 
				"Pakistan (Islamic Republic of)", "Qatar (State of)", "Syrian Arab Republic", "United Arab Emirates", "Yemen (Republic of)", "Hong Kong (Special Administrative Region of China)", "Bosnia and Herzegovina", "Adelie Land", "Australia", "Myanmar (Union of)",
				"Brunei Darussalam", "Micronesia (Federated States of)", "Palau (Republic of)", "New Zealand", "Cambodia (Kingdom of)", "Christmas Island (Indian Ocean)", "Cook Islands", "Fiji (Republic of)", "Cocos (Keeling) Islands", "Indonesia (Republic of)", "Kiribati (Republic of)",
				"Lao People's Democratic Republic", "Malaysia", "Northern Mariana Islands (Commonwealth of the)", "Marshall Islands (Republic of the)", "New Caledonia", "Niue", "Nauru (Republic of)", "French Polynesia", "Philippines (Republic of the)", "Papua New Guinea", "Pitcairn Island", 
				"Solomon Islands", "American Samoa", "Samoa (Independent State of)", "Singapore (Republic of)", "Thailand", "Tonga (Kingdom of)", "Tuvalu", "Viet Nam (Socialist Republic of)", "Vanuatu (Republic of)", "Wallis and Futuna Islands", "South Africa (Republic of)", "Angola (Republic of)",
				"Algeria (People's Democratic Republic of)", "Saint Paul and Amsterdam Islands", "Ascension Island", "Burundi (Republic of)", "Benin (Republic of)", "Botswana (Republic of)", "Central African Republic", "Cameroon (Republic of)", "Congo (Republic of the)", "Comoros (Union of the)", 
				"Cape Verde (Republic of)", "Crozet Archipelago", "C\u00f4te d'Ivoire (Republic of)", "Djibouti (Republic of)", "Egypt (Arab Republic of)", "Ethiopia (Federal Democratic Republic of)", "Eritrea", "Gabonese Republic", "Ghana", "Gambia (Republic of the)", "Guinea-Bissau (Republic of)", 
				"Equatorial Guinea (Republic of)", "Guinea (Republic of)", "Burkina Faso", "Kenya (Republic of)", "Kerguelen Islands", "Liberia (Republic of)", "Socialist People's Libyan Arab Jamahiriya", "Lesotho (Kingdom of)", "Mauritius (Republic of)", "Madagascar (Republic of)", "Mali (Republic of)",
				"Mozambique (Republic of)", "Mauritania (Islamic Republic of)", "Malawi", "Niger (Republic of the)", "Nigeria (Federal Republic of)", "Namibia (Republic of)", "Reunion (French Department of)", "Rwanda (Republic of)", "Sudan (Republic of the)", "Senegal (Republic of)",
				"Seychelles (Republic of)", "Saint Helena", "Somali Democratic Republic", "Sierra Leone", "Sao Tome and Principe (Democratic Republic of)", "Swaziland (Kingdom of)", "Chad (Republic of)", "Togolese Republic", "Tunisia", "Tanzania (United Republic of)", 
				"Uganda (Republic of)", "Democratic Republic of the Congo", "Tanzania (United Republic of)", "Zambia (Republic of)", "Zimbabwe (Republic of)", "Argentine Republic", "Brazil (Federative Republic of)", "Bolivia (Plurinational State of)", "Chile", "Colombia (Republic of)", "Ecuador", 
				"Falkland Islands (Malvinas)", "Guiana (French Department of)", "Guyana", "Paraguay (Republic of)", "Peru", "Suriname (Republic of)", "Uruguay (Eastern Republic of)", "Venezuela (Bolivarian Republic of)" }; 
		// Codes go in as the first array and names as the second, matching the other two paired
		// sections.
		RadioMMSI2Adapter listadapter4  = new RadioMMSI2Adapter(this, codigos, paises);

		adapter.addSection(getString(menus[3]), listadapter4);
		
		
		// The list is bound only after all four sections are in the adapter.
		listView1 = (ListView) findViewById(R.id.listView1);
		// After binding, the banner loader starts on a new plain thread, so it runs off the main
		// thread. A fresh thread is started on every creation, for example after a rotation.
		listView1.setAdapter(adapter);
		
		//Inicializar hilo para cargar banner
		new Thread(new BannerRunnable(context)).start();
	}
	
	@Override
    public void onBackPressed() {
		// The superclass handles back first; overriding the transition afterwards applies the
		// given enter and exit animations to the screen change it started.
		super.onBackPressed();
        overridePendingTransition(R.anim.entrada_izquierda, R.anim.salida_izquierda);
    }
}
