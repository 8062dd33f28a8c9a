/*
 * Shows a scrollable osmdroid map of metro stations and turns two chosen points into a metro route
 * with spoken-style Persian directions. onCreate reads the station list from an asset into ps and
 * draws one train marker per station. When the route button is pressed, calculate reads the last
 * two entries of items and snaps each to its nearest station with findnearplacemark. findPath then
 * picks station indices through hand-written per-line-pair rules, draws them as a blue PathOverlay
 * and calls Gooya to fill masir. Shared state runs through the static
 * ExtendedItemizedIconOverlay.points counter, items, pathplac, masir and the distance scratch
 * fields distm and startdis.
 */
package ir.ixvito.metromap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.util.ArrayList;

import org.osmdroid.DefaultResourceProxyImpl;
import org.osmdroid.ResourceProxy;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.ItemizedOverlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.PathOverlay;
import org.osmdroid.views.util.constants.MapViewConstants;

public class MainActivity extends Activity implements MapViewConstants{
	/**
	 * Starts with one marker per ps entry in ps order, so marker i matches ps[i]; calculate reads
	 * its last two entries as the route's start and end points.
	 */
	public ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	/**
	 * Holds the markers for the stations of the current route only; dis clears and refills it on
	 * every calculation.
	 */
	public ArrayList<OverlayItem> routeItems = new ArrayList<OverlayItem>();

	/**
	 * Base stroke width in pixels for path overlays; the computed route is drawn one unit thicker,
	 * at 8.
	 */
	private static float SIZE = 7.0F;

	private MapController mapController;
    private ItemizedOverlay<OverlayItem> mStationOverlay;
	/**
	 * Replaced in onCreate by the parsed asset; every index and station number below assumes this
	 * array's fixed order, with station number n stored at ps[n-1].
	 */
	public Placemark[] ps=new Placemark[81];
	private MapView mMapView;
	public double lat,lon;
	/**
	 * Holds the latest route directions after Gooya appends the ride time and shapes the text;
	 * showdesc displays it, so it keeps the previous route's text until findPath reaches a branch
	 * that calls Gooya.
	 */
	public String masir;
    private ResourceProxy mResourceProxy;
	public MotionEvent myEvent;
    private OverlayItem starttmp;
    private OverlayItem endtmp;
   
    /**
     * Persian sentence fragments that Gooya joins around station names and line numbers to build
     * the directions.
     */
    public static String istgah=  " شما وارد ایستگاه " ;
    public static String shavid=  " شوید " ;
    public static String savarshavid=  " سوار شوید " ;
    public static String piade=  " پیاده " ;
    public static String line=  " با توجه به تابلوها وارد خط " ;
    public static String changeistgah= " در ایستگاه " ;
    public static String samt= " به سمت ایستگاه " ;
    public static String end= " در ایستگاه " ;
    /**
     * Passed as the snippet of every route marker; it stays empty because nothing in this class
     * assigns it.
     */
    private String desc="";
    public Button showdes;
    private Button showline;
    public static Button calb;
    private Button clearb;
    /**
     * Distance in kilometres from the start point to its nearest station, copied out of distm
     * before the end lookup overwrites it.
     */
    private double startdis;
    /**
     * Scratch result of findnearplacemark: the smallest station distance in kilometres from its
     * last call.
     */
    private double distm;
    @Override
    protected void onRestart(){
    	  super.onRestart();
    }
    @Override
    protected void onResume(){
    	  super.onResume();
    	  ExtendedItemizedIconOverlay.points=2;
    }
    /**
     * Opens MetroActivity over this screen, the same action as the line_metro menu item.
     */
    public void showline(View v){
		Intent i = new Intent(MainActivity.this , MetroActivity.class);
        startActivity(i);
    }

   
    /**
     * Removes the drawn route and sets the shared counter to 4, which is outside the 1 and 2 that
     * calculate skips, so the next press of the route button computes a route again.
     */
    public void clear(View v){

		mMapView.getOverlays().remove(myPathfind);
		mMapView.invalidate();
    	mMapView.invalidate();
    	ExtendedItemizedIconOverlay.points = 4;
    	mMapView.invalidate();
    	clearb.setVisibility(View.INVISIBLE);
    }
    public void showdesc(View v){
    	// Recomputes the route on every press once both markers are placed, so masir and startdis
    	// reflect the current last two markers before the dialog reads them.
    	calculate(v);

    	Dialog dialog = new Dialog(MainActivity.this);
			dialog.setContentView(R.layout.custom_dialog);

			TextView tv = (TextView) dialog.findViewById(R.id.Text_desc);

			// startdis is in kilometres, so it is scaled to whole metres before display, for
			// example 0.4237 km becomes 423m; if calculate skipped, masir and startdis still hold
			// the previous route.
			tv.setText(masir+"\n" + "فاصله شما تا مترو " +"\n" +(int)(startdis*1000)+"m" );
			mMapView.invalidate();
			dialog.show();
			dialog.setCanceledOnTouchOutside(true);
    }
    /**
     * The route line currently on the map; each calculation builds a new one and removes the old
     * one first.
     */
    private PathOverlay myPathfind ;
    private ArrayList<Placemark> pathps;
    /**
     * Runs the whole route pipeline when the shared counter is not 1 or 2: it takes the last two
     * points in items, finds their nearest stations, builds the path and directions, and shows the
     * buttons for directions and clearing.
     */
    public void calculate(View v){

    			if ( ExtendedItemizedIconOverlay.points != 2 && ExtendedItemizedIconOverlay.points != 1){

					// Takes the previous route line off the map before a new one is built;
					// removing an overlay that is not in the list leaves the list unchanged.
					mMapView.getOverlays().remove(myPathfind);
					
					pathps=new ArrayList<Placemark>();
					if (pathps.size()!=0){

						pathps.clear();
					}
					
					 // A fresh overlay per route keeps points from the earlier route out of the
					 // new line.
					 myPathfind = new PathOverlay(Color.BLUE, this);

					Paint pPaintfind = myPathfind.getPaint();
						pPaintfind.setStrokeWidth(SIZE+1);
						myPathfind.setPaint(pPaintfind);
				   		mMapView.invalidate();    		
				   		// Needs at least two entries in items; the second-to-last one is the start
				   		// and the last one is the end.
				   		final OverlayItem starttmp = items.get(items.size()-2);
				   		final OverlayItem endtmp = items.get(items.size()-1);

						// Fills myPathfind, routeItems, pathps, startdis and masir, so it must run
						// before the buttons that read them are shown.
						dis(starttmp.getPoint(),endtmp.getPoint());

						mMapView.invalidate();
			    		showdes.setVisibility(View.VISIBLE);
			    		clearb.setVisibility(View.VISIBLE);
    			}
				}

		/**
		 * Snaps both points to stations, asks findPath for the station sequence, and converts each
		 * station into a route marker and a point on the blue route line.
		 */
		private void dis(GeoPoint start,GeoPoint end){
			Placemark st=findnearplacemark(start);
			// Must come between the two lookups, because the second findnearplacemark call
			// overwrites distm with the end point's distance.
			startdis=distm;
			Placemark en=findnearplacemark(end);
		   
			// findPath also calls Gooya along the way, so masir is rebuilt here as a side effect.
			pathps=findPath(st,en);
			// Clears the previous route's markers so the list holds only the stations of this
			// path.
			routeItems.clear();
				for ( int i = 0; i < pathps.size()  ; i++ ){
		            GeoPoint g=parsecoor(pathps.get(i).getCoordinates());
		            OverlayItem mo =new OverlayItem(pathps.get(i).getName(),desc,g);
		            Drawable newMarker = this.getResources().getDrawable(R.drawable.train);
		            mo.setMarker(newMarker);
		            routeItems.add(mo);
		            // Points are added in path order, so the drawn line follows the station order
		            // that findPath produced.
		            myPathfind.addPoint(g);
		        }
		      
		  		// The new line is added above the existing overlays, so it draws on top of the
		  		// station markers.
		  		mMapView.getOverlays().add(myPathfind);
                mStationOverlay = new ExtendedItemizedIconOverlay<OverlayItem>(routeItems,
					        new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {

					    @Override
					    public boolean onItemLongPress(final int index, final OverlayItem item) {
					    	return false;
					    }

					    @Override
					    public boolean onItemSingleTapUp(final int index, final OverlayItem item) {
							// Shows the tapped route station's name after shaping it with
							// ArabicLigaturizer; returning false does not mark the tap as
							// consumed.
							StringBuffer sb = new StringBuffer();
							ArabicLigaturizer.shape(item.mTitle.toCharArray(), sb, 1);
							Toast.makeText(MainActivity.this, new String(sb), Toast.LENGTH_LONG).show();

					    	return false;
					    }
					},mResourceProxy);
	}


		/**
		 * Linear scan of all 81 stations that returns the one with the smallest great-circle
		 * distance to gp and leaves that distance in distm. The first station seeds distm and pos
		 * stays 0, so ps[0] is returned unless a later station is strictly closer.
		 */
		private Placemark findnearplacemark(GeoPoint gp) {
			int pos=0;
			distm=0;
			for (int i=0;i<ps.length;i++){
	            GeoPoint tmp=parsecoor(ps[i].getCoordinates());
				double distance=calculateDistance(gp.getLatitudeE6() / 1E6,gp.getLongitudeE6() / 1E6,tmp.getLatitudeE6() / 1E6,tmp.getLongitudeE6() / 1E6);
				// distm stays 0 only before the first station is measured; after that, only a
				// strictly smaller distance replaces the best, so with ties the earliest station
				// wins.
				if(distance< distm && distm!=0){
					 distm=distance;
					 pos=i;
				}	
				if(distm == 0)
					 distm=distance ;
			}
			return ps[pos];
		}
		/**
		 * Haversine distance in kilometres between two latitude and longitude pairs given in
		 * degrees, using a mean Earth radius of 6371 km. Example: two points 0.01 degrees of
		 * latitude apart give dLat = 0.0001745 rad, and 6371 times that is about 1.11 km.
		 */
		public static Double calculateDistance(Double lat1, Double lon1, Double lat2, Double lon2)
        {
            final Double Radius=6371.0;//mean radius 

            final Double dLat =  toRadians(lat2-lat1);
            final Double dLon =  toRadians(lon2-lon1);

            // a is the squared half-chord between the points; it is 0 for identical points and at
            // most 1 for points on opposite sides of the Earth.
            final Double a = Math.sin(dLat/2) * Math.sin(dLat/2) +
                             Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2)) *
                             Math.sin(dLon/2) * Math.sin(dLon/2);

            // c is the central angle in radians; asin is fine here because a stays within 0 to 1.
            final Double c = 2 * Math.asin(Math.sqrt(a));

            return Radius * c;
        }

        /**
         * Converts degrees to radians with a pi truncated to seven decimals, so results differ
         * very slightly from Math.toRadians.
         */
        public static Double toRadians(Double degree)
        {
           //degree to radian conversion
           return degree * 3.1415926 / 180.0;
        }
        
       
	@SuppressLint("ParserError")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The notice dialog is shown before setContentView; touching outside it closes it.
		Dialog dialog = new Dialog(MainActivity.this);
			dialog.setContentView(R.layout.custom_dialog);

			TextView tv = (TextView) dialog.findViewById(R.id.Text_desc);

			tv.setText("توجه کنید برای استفاده اول باید به اینترنت متصل باشید تا نقشه ها دانلود شوند");
			dialog.show();
			dialog.setCanceledOnTouchOutside(true);

		   // try-with-resources closes the asset stream. If opening or parsing throws, the trace
		   // is printed and ps keeps its initial 81 null slots, so the marker loop below fails on
		   // its first getCoordinates call.
		   try (InputStream istr = this.getAssets().open("Waypoints2.txt")) {

			     ps=KMLSax.parse(istr);


		   }catch(Exception e){
			 	e.printStackTrace();
		 }
		
		  mResourceProxy = new DefaultResourceProxyImpl(getApplicationContext());

	setContentView(R.layout.activity_main);
		mMapView = (MapView) this.findViewById(R.id.mapview);
		// Map tiles come from the MAPNIK online source, which is why the first-run notice asks for
		// an internet connection.
		mMapView.setTileSource(TileSourceFactory.MAPNIK);
		mMapView.setMultiTouchControls(true);
	
		mapController = mMapView.getController();
		mapController.setZoom(13);

	      // Each Persian button label is passed through ArabicLigaturizer.shape into a
	      // StringBuffer, and the shaped buffer is what the button shows.
	      showdes=(Button) findViewById(R.id.showd);
	      StringBuffer sb= new StringBuffer("");
	      ArabicLigaturizer.shape("مشاهده مسیر".toCharArray(), sb, 1);
 		showdes.setText((new String(sb)));
	      showline=(Button) findViewById(R.id.metroshowline);
	      StringBuffer sb1= new StringBuffer("");
	      ArabicLigaturizer.shape("نمایش خطوط مترو".toCharArray(), sb1, 1);
	      showline.setText((new String(sb1)));
	      StringBuffer sb2 = new StringBuffer("");
	      ArabicLigaturizer.shape("پاک کردن مسیر".toCharArray(), sb2, 1);
	      clearb =(Button) findViewById(R.id.clear);
	      // The clear button stays hidden until calculate has drawn a route.
	      clearb.setVisibility(View.INVISIBLE);
	      clearb.setText((new String(sb2)));
        final GeoPoint point = new GeoPoint(35.700, 51.400);
        
        mMapView.getProjection(); 

        mapController.setCenter(point);
        
          final PathOverlay myPath4 = new PathOverlay(Color.YELLOW, this);
          final PathOverlay myPath2 = new PathOverlay(Color.rgb(0,50,200), this);
          final PathOverlay myPath1 = new PathOverlay(Color.RED, this);
          final PathOverlay myPath5 = new PathOverlay(Color.GREEN, this);
          
		    final Paint pPaint1 = myPath1.getPaint();
            pPaint1.setStrokeWidth(SIZE);
            final Paint pPaint2 = myPath2.getPaint();
            pPaint2.setStrokeWidth(SIZE);
            final Paint pPaint4 = myPath4.getPaint();
            pPaint4.setStrokeWidth(SIZE);
            final Paint pPaint5 = myPath5.getPaint();
            pPaint5.setStrokeWidth(SIZE);
            
            myPath1.setPaint(pPaint1);

            myPath2.setPaint(pPaint2);

            myPath4.setPaint(pPaint4);

	        myPath5.setPaint(pPaint5);
             
		        // One marker per station in ps order, so an overlay index equals the ps index of
		        // that station.
		        for ( int i = 0; i < ps.length  ; i++ ){

		            GeoPoint g=parsecoor(ps[i].getCoordinates());

                    OverlayItem mo =new OverlayItem(ps[i].getName(),"SampleDescription",g);
                    Drawable newMarker = this.getResources().getDrawable(R.drawable.train);

                    mo.setMarker(newMarker);
                    items.add(mo);
		        }

		        // Station overlay built from items; long press and single tap are handled by the
		        // listener below.
		        this.mStationOverlay = new ExtendedItemizedIconOverlay<OverlayItem>(items,
				        new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {

				    @Override
				    public boolean onItemLongPress(final int index, final OverlayItem item) {

						StringBuffer  shaped_text2 = new StringBuffer();
						ArabicLigaturizer.shape(item.mTitle.toCharArray(), shaped_text2, 1);
						Toast.makeText(MainActivity.this, new String(shaped_text2), Toast.LENGTH_SHORT).show();


						if (item.mTitle.equals("شروع")){
							ExtendedItemizedIconOverlay.points = 3;

				    	}else if (item.mTitle.equals("پایان")){

							ExtendedItemizedIconOverlay.points = 3;

						}

					  return false;
				    }
		
				    @Override
				    public boolean onItemSingleTapUp(final int index, final OverlayItem item) {

					  	int GT = 0; 
			    		int RT = 0;
			    		int i;
		    			// The four index ranges are 0-18, 19-49, 51-71 and 72-80; the loop bounds
		    			// in each branch are that segment's ends.
		    			if (index < 19){
		    				for ( i = 0 ; i < index ; i++){
		    					GT += ps[i + 1].getGoTime();
		    				}
		    				for ( i = 18 ; i > index -1  ; i--){
		    	    			RT += ps[i].getReturnTime();		    	    		
		    	    		}		    				
		    			}
		    			else if (index > 18 && index < 50){
		    				for ( i = 19 ; i < index  ; i++){
		    	    			GT += ps[i + 1].getGoTime();
		    	    		}
		    				for ( i = 49 ; i > index -1  ; i--){
		    	    			RT += ps[i].getReturnTime();		    	    		
		    	    		}
		    			}
		    			else if (index < 72 & index > 50 ){
		    				for ( i = 51 ; i < index  ; i++){
		    	    			GT += ps[i+1].getGoTime();
		    	    		}
		    				// This segment's return loop is shifted by one and reads ps[i-1] for i
		    				// from 72 down to index+1, so it covers ps[71] down to ps[index].
		    				for ( i = 72 ; i > index ; i--){
		    	    			RT +=  ps[i-1].getReturnTime();	    	    		
		    	    		}

		    			}
		    			else if (index < 81 & index > 71 ){
		    				for ( i = 72 ; i < index  ; i++){
		    	    			GT += ps[i+1].getGoTime();
		    	    		}
		    	    		
		    				for ( i = 80 ; i > index -1  ; i--){
		    	    			RT +=  ps[i].getReturnTime();		    	    		
		    	    		}

		    			}		    			
		    			
		    			// For the two endpoint titles, the toast shows the tapped overlay index.
		    			if (item.mTitle.equals("شروع") || item.mTitle.equals("پایان")) {
		    				Toast.makeText(MainActivity.this, ""+index, Toast.LENGTH_SHORT).show();
				    	}
					
				    	// Returning true marks the tap as consumed by this overlay.
				    	return true;
				    }
				    
				},mResourceProxy);
		        // Only the station overlay is added to the map here; the route line is added later
		        // by dis.
		        mMapView.getOverlays().add(mStationOverlay);

		        mMapView.invalidate();
    }
/**
 * Splits a "first,second" coordinate string at its last comma and reads the part after the comma
 * as latitude and the part before it as longitude. Example: "51.40,35.70" gives latitude 35.70 and
 * longitude 51.40. Text with no comma makes substring throw.
 */
private GeoPoint parsecoor(String coordinates) {
	double latitude = Double.parseDouble(coordinates.substring(coordinates.lastIndexOf(",")+1, coordinates.length()));
	double longitude = Double.parseDouble(coordinates.substring(0, coordinates.lastIndexOf(",")));

	return new GeoPoint(latitude,longitude);
}
/**
 * Builds the directions from 1-based station numbers, reading ps[n-1], where -1 for a change point
 * means there is no change. It stores the shaped text with the total ride time in masir and
 * returns the plain directions without the time.
 */
public String Gooya(int start , int midpoint1, int midpoint2, int endpoint){
	
	String s ;
	// Each call starts masir fresh from the entry fragment, so directions from earlier calls do
	// not pile up.
	masir =istgah;
	masir += ps[start-1].getName();
	masir += shavid;
	// Each change point adds the station name, a prompt to get off, and the line number read from
	// that station's getLine.
	if (midpoint1 != -1){
		masir += changeistgah;
		masir += ps[midpoint1-1].getName();
		masir += piade;
		masir += shavid;
		masir += line;
		masir += ps[midpoint1-1].getLine();
		masir += shavid;
		
	}
	if (midpoint2 != -1){
		masir += changeistgah;
		masir += ps[midpoint2-1].getName();
		masir += piade;
		masir += shavid;
		masir += line;
		masir += ps[midpoint2-1].getLine();
		masir += shavid;		
	}
	masir += end;
	masir += ps[endpoint-1].getName();
	masir += piade;
	masir += shavid;
	// The copy is taken before the ride time and shaping are added, so the returned text stays
	// unshaped.
	s = masir;
    int time = 0;
	// Ride time is the sum of getGoTime over pathplac, so the caller must fill pathplac before
	// calling. Example: three stations with go times 2, 3 and 2 give 7.
	for (int i=0;i< pathplac.size();i++){
		time +=  pathplac.get(i).getGoTime();
	}
	masir += "\n"+ "زمانی که شما در مترو هستید " +"\n "+ "دقیقه " + ""+ time+ "\n" + " میباشد " ;
	StringBuffer  shaped_text2 = new StringBuffer();
	// The whole instruction text is shaped once at the end, after all fragments are joined.
	ArabicLigaturizer.shape(masir.toCharArray(), shaped_text2, 1);
	masir = new String(shaped_text2);

    // findPath ignores this return value and reads masir instead.
    return s;
}	
		    private ArrayList<Placemark> pathplac;
		    /**
		     * Returns the ordered stations between two placemarks and, in most branches, calls
		     * Gooya with the change stations. Same-line trips walk consecutive ps indices. Trips
		     * between lines use hard-coded index ranges around the change stations. The station
		     * pair picks exactly one line-pair block, and getNumber is treated as the 1-based
		     * position in ps.
		     */
		    public ArrayList<Placemark> findPath(Placemark start, Placemark end){
		    	int stline = start.getLine();
		    	int endline = end.getLine();
		    	// A new list per call, shared through the pathplac field so that Gooya can sum its
		    	// ride times.
		    	pathplac = new ArrayList<Placemark>() ;
		    	//===Same line
		    	if(stline == endline){
		    		if( stline == 1){
		    			// Example: start number 5 and end number 2 add ps[4], ps[3], ps[2] and
		    			// ps[1], in that order.
		    			if(start.getNumber() > end.getNumber()){
		    				for (int i = start.getNumber() - 1; i >= (end.getNumber() - 1); i--) {
		    					pathplac.add(ps[i]);
							}
		    			}
		    			else{
		    				for (int i = start.getNumber() - 1; i <= (end.getNumber() - 1); i++) {
		    					pathplac.add(ps[i]);
							}
		    			}
						Gooya(start.getNumber(), -1, -1, end.getNumber());

		    		}
		    		else if( stline == 2){
			    		
		    			if(start.getNumber() > end.getNumber()){
		    				for (int i = start.getNumber() - 1; i >= (end.getNumber() - 1); i--) {
		    					pathplac.add(ps[i]);
		    				}
		    			}
		    			else{
		    				for (int i = start.getNumber() - 1; i <= (end.getNumber() - 1); i++) {
		    					pathplac.add(ps[i]);
							}
		    		  	}
						  Gooya(start.getNumber(), -1, -1, end.getNumber());

		    		}
		    		else if( stline == 3){
		    			if(start.getNumber() > end.getNumber()){
		    				for (int i = start.getNumber() - 1; i >= (end.getNumber() - 1); i--) {
		    					pathplac.add(ps[i]);
							}
		    			}
		    			else{
		    				for (int i = start.getNumber() - 1; i <= (end.getNumber() - 1); i++) {
		    					pathplac.add(ps[i]);
							}
		    			}
						Gooya(start.getNumber(), -1, -1, end.getNumber());

		    		}		
		    		else if( stline == 4){
		    			if(start.getNumber() > end.getNumber()){
		    				for (int i = start.getNumber() - 1; i >= (end.getNumber() - 1); i--) {
		    					pathplac.add(ps[i]);
							}
		    			}
		    			else{
		    				for (int i = start.getNumber() - 1; i <= (end.getNumber() - 1); i++) {
		    					pathplac.add(ps[i]);
							}
		    			}
						Gooya(start.getNumber(), -1, -1, end.getNumber());

		    		}
		    		else if( stline == 5){
		    			if(start.getNumber() > end.getNumber()){
		    				for (int i = start.getNumber() - 1; i >= (end.getNumber() - 1); i--) {
		    					pathplac.add(ps[i]);
							}
		    			}
		    			else{
		    				for (int i = start.getNumber() - 1; i <= (end.getNumber() - 1); i++) {
		    					pathplac.add(ps[i]);
							}
		    			}
						Gooya(start.getNumber(), -1, -1, end.getNumber());

		    		}
		    	}
		    	//===Line 1 to line 2
		    	else if ( stline == 1 && endline == 2){
		    		if ((start.getNumber() - 1) <= 32 && (end.getNumber() - 1) <= 61){

						for (int i = start.getNumber() - 1; i < 33; i++) {
							pathplac.add(ps[i]);
						}
		    			// ps[11] and ps[12] are appended after the first run to mark the change
		    			// between lines. Example: start 30 and end 50 give ps[29] to ps[32], then
		    			// ps[11] and ps[12], then ps[61] down to ps[49], with Gooya(30, 12, 62,
		    			// 50).
		    			pathplac.add(ps[11]);
		    			pathplac.add(ps[12]);
						for (int i = 61; i >= end.getNumber() - 1; i--) {
							pathplac.add(ps[i]);
						}
							Gooya(start.getNumber(), 12, 62, end.getNumber());

		    		}
		    		else if (start.getNumber() <= 32 && (end.getNumber()) > 61 && (end.getNumber() - 1) < 63 ){
		    			for (int i = start.getNumber() - 1; i < 33; i++) {
		    				pathplac.add(ps[i]);
						}
		    			pathplac.add(ps[11]);
		    			pathplac.add(ps[12]);
						for (int i = 61; i <= end.getNumber() - 1; i++) {
							pathplac.add(ps[i]);
						}

						Gooya(start.getNumber(), 12, 62, end.getNumber());

		    		}
		    		else if (start.getNumber() >= 35){
		    			for (int i = start.getNumber() - 1; i >= 34; i--) {
		    				pathplac.add(ps[i]);
						}
		    			if (end.getNumber() >= 65){
							for (int i = 64; i <= end.getNumber() - 1; i++) {
								pathplac.add(ps[i]);
							}
		    			}
		    			else{
							for (int i = 64; i >= end.getNumber() - 1; i--) {
								pathplac.add(ps[i]);
							}
						}
							Gooya(start.getNumber(), 65, -1, end.getNumber());

		    			}
		    		else if (start.getNumber() < 35 && end.getNumber() - 1 == 63){

						for (int i = start.getNumber() - 1; i <= 34; i++) {
		    				pathplac.add(ps[i]);
						}
		    			pathplac.add(ps[63]);
						Gooya(start.getNumber(), 65, -1, end.getNumber());

		    		}
		    		else if (start.getNumber() < 35 && end.getNumber() >= 64){
		    			for (int i = start.getNumber() - 1; i <= 34; i++) {
		    				pathplac.add(ps[i]);
						}
		    			for (int i = 64; i <= end.getNumber() - 1; i++) {
		    				pathplac.add(ps[i]);
						}
						Gooya(start.getNumber(), 65, -1, end.getNumber());

		    		}
		    		else if (start.getNumber() < 35 && end.getNumber() < 64){
		    			for (int i = start.getNumber() - 1; i <= 34; i++) {
		    				pathplac.add(ps[i]);
						}
		    			for (int i = 64; i >= end.getNumber() - 1; i--) {
		    				pathplac.add(ps[i]);
						}
						Gooya(start.getNumber(), 65, -1, end.getNumber());

		    		}

		    	}
		    	//===Line 2 to line 5
		    	if ( stline == 2 && endline == 5){
					for (int i = start.getNumber() - 1; i <= 72; i++) {
						pathplac.add(ps[i]);
					}
					for (int i = 73; i <= end.getNumber() - 1; i++) {
						pathplac.add(ps[i]);
					}

					Gooya(start.getNumber(), 74, -1, end.getNumber());

		    	}
		    	//===Line 1 to line 5
		    	if ( stline == 1 && endline == 5){
		    		if (start.getNumber() < 35){ 
		    			for (int i = start.getNumber() - 1; i <= 34; i++) {
		    				pathplac.add(ps[i]);
						}		    			
		    			for (int i = 65; i < end.getNumber(); i++) {
		    				pathplac.add(ps[i]);
						}
						Gooya(start.getNumber(), 65, 74, end.getNumber());

		    		}
		    		else {
		    			for (int i = start.getNumber() - 1; i >= 34; i--) {
		    				pathplac.add(ps[i]);
						}
		    			
		    			for (int i = 65; i < end.getNumber(); i++) {
		    				pathplac.add(ps[i]);
						}
						Gooya(start.getNumber(), 65, 74, end.getNumber());

		    		}
				}

		    	//===Line 1 to line 4
		    	if ( stline == 1 && endline == 4){
		    		if (start.getNumber() >= 33){
		    			if (end.getNumber() <= 11){
		    				for (int i = start.getNumber() - 1; i  >= 32 ; i--) {
		    					pathplac.add(ps[i]);
							}

			    			for (int i = 11; i >= end.getNumber() - 1; i--) {
			    				pathplac.add(ps[i]);
							}
			    			Gooya(start.getNumber(), 12, -1, end.getNumber());

		    			}
		    			else {
		    				for (int i = start.getNumber() - 1; i >= 32; i--) {
		    					pathplac.add(ps[i]);
							}
			    			for (int i = 11; i <= end.getNumber() - 1; i++) {
			    				pathplac.add(ps[i]);
							}
							Gooya(start.getNumber(), 12, -1, end.getNumber());

			    		}

					}
		    		else{
		    			if (end.getNumber() <= 11){
		    				for (int i = start.getNumber() - 1; i <= 32; i++) {
		    					pathplac.add(ps[i]);
							}
		    				for (int i = 11; i >= end.getNumber() - 1; i--) {
		    					pathplac.add(ps[i]);
							}
							Gooya(start.getNumber(), 12, -1, end.getNumber());

		    			}
		    			else {
		    				for (int i = start.getNumber() - 1; i <= 32; i++) {
		    					pathplac.add(ps[i]);
							}
		    			
		    				for (int i = 11; i <= end.getNumber() - 1; i++) {
		    					pathplac.add(ps[i]);
							}
							Gooya(start.getNumber(), 12, -1, end.getNumber());

		    			}
						
					}

				}
		    	//===Line 2 to line 1
		    	if ( stline == 2 && endline == 1){
					if ((end.getNumber() - 1) <= 32 && (start.getNumber() - 1) <= 61){
						for (int i = start.getNumber()-1; i <= 61; i++) {
							pathplac.add(ps[i]);
						}
						pathplac.add(ps[12]);
						pathplac.add(ps[11]);
						for (int i = 32; i >= end.getNumber()-1; i--) {
							pathplac.add(ps[i]);
						}
						
						Gooya(start.getNumber(), 13, 33, end.getNumber());

					}
					else if ((end.getNumber() - 1) <= 34 && (start.getNumber() - 1) >= 64){
						for (int i = start.getNumber()-1; i >= 64; i--) {
							pathplac.add(ps[i]);
						}
						for (int i = 34; i >= end.getNumber()-1; i--) {
							pathplac.add(ps[i]);
						}
						Gooya(start.getNumber(), 35, -1, end.getNumber());

					}
					else if ((end.getNumber() - 1) <= 32 && (start.getNumber() - 1) >= 61 && end.getNumber() - 1 < 63){
						for (int i = start.getNumber()-1; i >= 61; i--) {
							pathplac.add(ps[i]);
						}
						pathplac.add(ps[12]);
						pathplac.add(ps[11]);
						for (int i = 32; i >= end.getNumber()-1; i--) {
							pathplac.add(ps[i]);
						}
						Gooya(start.getNumber(), 13, 33, end.getNumber());

					}
					else if ((end.getNumber() - 1) <= 34 && (start.getNumber() - 1) == 63){

						pathplac.add(ps[63]);
						for (int i = 34; i >= end.getNumber()-1; i--) {
							pathplac.add(ps[i]);
						}
						 Gooya(start.getNumber(), 35, -1, end.getNumber());

					}
					else if ((end.getNumber() - 1) <= 34 && (end.getNumber() - 1) >= 33 && (start.getNumber() - 1) >= 61 && (start.getNumber() - 1) >= 62){
						for (int i = start.getNumber()-1; i <= 64; i++) {
							pathplac.add(ps[i]);
						}
						for (int i = 34; i >= end.getNumber()-1; i--) {
							pathplac.add(ps[i]);
						}
						 Gooya(start.getNumber(), 35, -1, end.getNumber());

					}
					else if (end.getNumber() - 1 >= 34){
						if ((start.getNumber() - 1)>= 64){
							for (int i = start.getNumber()-1; i >= 64; i--) {
								pathplac.add(ps[i]);
							}

						}else{

							for (int i = start.getNumber()-1; i <= 64; i++) {
								pathplac.add(ps[i]);
							}
						}
						for (int i = 34; i <= end.getNumber()-1; i++) {
							pathplac.add(ps[i]);
						}
						 Gooya(start.getNumber(), 35, -1, end.getNumber());
					}
					else if (start.getNumber() - 1 >= 64 && end.getNumber() - 1 >= 34){
						for (int i = start.getNumber()-1; i >= 64; i--) {
							pathplac.add(ps[i]);
						}
						for (int i = 34; i >= end.getNumber()-1; i++) {
							pathplac.add(ps[i]);
						}
							
							Gooya(start.getNumber(), 35, -1, end.getNumber());

					}
					else if (end.getNumber() - 1 <= 34){
						if ((start.getNumber() - 1)>= 64){
							for (int i = start.getNumber() - 1; i <= 64; i--) {
								pathplac.add(ps[i]);
							}

						}else if((start.getNumber() - 1) <= 63){
							for (int i = start.getNumber() - 1; i  <= 64; i++) {
								pathplac.add(ps[i]);
							}

						}

						for (int i = 34; i >= end.getNumber()-1; i--) {
							pathplac.add(ps[i]);
						}
						Gooya(start.getNumber(), 35, -1, end.getNumber());
					}
		    	}
		    	//===Line 2 to line 4
		    	if ( stline == 2 && endline == 4){
		    		if ( (start.getNumber() - 1) <= 61 && (end.getNumber() - 1) >= 12 ){
						for (int i = start.getNumber()-1; i <= 61; i++) {
							pathplac.add(ps[i]);
						}
						for (int i = 12; i <= end.getNumber()-1; i++) {
							pathplac.add(ps[i]);
						}
							Gooya(start.getNumber(), 13, -1, end.getNumber());

					}else if ( (start.getNumber()-1 <= 61) && (end.getNumber() -1 <= 12)){
						for (int i = start.getNumber()-1; i <= 61; i++) {
							pathplac.add(ps[i]);
						}
						for (int i = 12; i >= end.getNumber()-1; i--) {
							pathplac.add(ps[i]);
						}
							Gooya(start.getNumber(), 13, -1, end.getNumber());

					}else if ( (start.getNumber() -1 >= 61) && (start.getNumber() -1 < 69)  && (end.getNumber()-1 >= 12)){
						for (int i = start.getNumber()-1; i >= 61; i--) {
							pathplac.add(ps[i]);
						}
						for (int i = 12; i <= end.getNumber()-1; i++) {
							pathplac.add(ps[i]);
						}
							Gooya(start.getNumber(), 13, -1, end.getNumber());

					}else if ( (start.getNumber()-1 >= 64) && (start.getNumber()-1 <= 68) && ( end.getNumber()-1 < 12) && ( end.getNumber()-1 >= 9)){
						for (int i = start.getNumber()  - 1; i >= 64; i--) {
							pathplac.add(ps[i]);
						}
						pathplac.add(ps[33]);
						for (int i = 11 ; i >= end.getNumber() - 1; i--) {
							pathplac.add(ps[i]);
						}
						Gooya(start.getNumber(), 35, 12, end.getNumber());

					}
					
					else if ( (start.getNumber()-1 > 61) && (start.getNumber()-1 <= 64) && (end.getNumber()-1 <= 12)){
						for (int i = start.getNumber()-1; i >= 61; i--) {
							pathplac.add(ps[i]);
						}
						for (int i = 12; i >= end.getNumber()-1; i--) {
							pathplac.add(ps[i]);
						}
							Gooya(start.getNumber(), 13, -1, end.getNumber());

					}
					else if ( (start.getNumber()-1 >= 64) && (start.getNumber()-1 <= 69)  && (end.getNumber()-1 <= 9) && ( end.getNumber()-1 >= 6)){
						for (int i = start.getNumber()-1; i <= 69; i++) {
							pathplac.add(ps[i]);
						}
						for (int i = 6; i < end.getNumber(); i++) {
							pathplac.add(ps[i]);
						}
							Gooya(start.getNumber(), 7, -1, end.getNumber());

					}
					else if ( (start.getNumber() -1 >= 61) && (start.getNumber() -1 <= 69)  && (end.getNumber()-1 <= 5)){
						for (int i = start.getNumber()-1; i <= 69; i++) {
							pathplac.add(ps[i]);
						}
						for (int i = 5; i >= end.getNumber()-1; i--) {
							pathplac.add(ps[i]);
						}
							Gooya(start.getNumber(), 7, -1, end.getNumber());

					}
					else if ( (start.getNumber()-1 > 69) && ((end.getNumber()-1 == 1) || (end.getNumber()-1 == 0) || (end.getNumber()-1 == 4) || (end.getNumber()-1 == 5) || (end.getNumber()-1 == 3)|| (end.getNumber()-1 == 2))){
						for (int i = start.getNumber()-1; i >= 69; i--) {
							pathplac.add(ps[i]);
						}
						for (int i = 5; i >= end.getNumber()-1; i--) {
							pathplac.add(ps[i]);
						}
							Gooya(start.getNumber(), 7, -1, end.getNumber());

					}
		    		
		    		
		    		else if ((start.getNumber()-1 >= 69) && (end.getNumber()-1 >= 5)){
						for (int i = start.getNumber() - 1; i >= 69; i--) {
							pathplac.add(ps[i]);
						}		    			
						for (int i = 6; i <= end.getNumber()-1; i++) {
							pathplac.add(ps[i]);
						}
							Gooya(start.getNumber(), 7, -1, end.getNumber());

					}
		    		
		    	}
		    	//===Line 4 to line 1
		    	if ( stline == 4 && endline == 1){
		    		// Example: start 3 and end 40 give ps[2] to ps[5], then ps[69] down to ps[64],
		    		// then ps[34] to ps[39], with Gooya(3, 70, 35, 40).
		    		if ((start.getNumber()-1 <= 5) && (end.getNumber()-1 >= 34)){
						for (int i = start.getNumber() - 1; i <= 5; i++) {
							pathplac.add(ps[i]);
						}
						for (int i = 69; i >= 64; i--) {
							pathplac.add(ps[i]);
						}
						for (int i = 34; i <= end.getNumber()-1; i++) {
							pathplac.add(ps[i]);
						}
						Gooya(start.getNumber(), 70, 35, end.getNumber());


					}
		    		else if ((start.getNumber()-1 <= 11) && (end.getNumber()-1 >= 32)){
						for (int i = start.getNumber() - 1; i <= 11; i++) {
							pathplac.add(ps[i]);
						}
						for (int i = 32; i <= end.getNumber()-1; i++) {
							pathplac.add(ps[i]);
						}
							Gooya(start.getNumber(), 33, -1, end.getNumber());

					}
		    		else if ( (start.getNumber() - 1) > 5 && (start.getNumber() - 1) < 12){
		    			if (end.getNumber() - 1 >= 32){
		    				for (int i = start.getNumber() - 1; i <= 11; i++) {
		    					pathplac.add(ps[i]);
							}
		    				for (int i = 32; i <= end.getNumber()-1; i++) {
		    					pathplac.add(ps[i]);
							}
		    				
							Gooya(start.getNumber(), 33, -1, end.getNumber());

		    			}
		    			else if (end.getNumber() - 1 <= 32){
		    				for (int i = start.getNumber() - 1; i <= 11; i++) {
		    					pathplac.add(ps[i]);
							}
		    				for (int i = 32; i >= end.getNumber()-1; i--) {
		    					pathplac.add(ps[i]);
							}
		    				Gooya(start.getNumber(), 33, -1, end.getNumber());

		    			}		    			
		    		}
		    		
		    		else if ( (start.getNumber()-1 >= 12) && (end.getNumber()-1 >= 34)){
		    			for (int i = start.getNumber()  - 1; i >= 12; i--) {
							pathplac.add(ps[i]);
						}
		    			for (int i = 61; i <= 64; i++) {
		    				pathplac.add(ps[i]);
						}
						for (int i = 34; i <= end.getNumber()-1; i++) {
							pathplac.add(ps[i]);
						}
							Gooya(start.getNumber(), 62, 35, end.getNumber());

					}
		    		else if ((start.getNumber()-1 >= 11) && (end.getNumber() - 1 == 33)){
						for (int i = start.getNumber() - 1; i >= 11; i--) {
							pathplac.add(ps[i]);
						}
		    			pathplac.add(ps[33]);
		    			Gooya(start.getNumber(), 33, -1, end.getNumber());

					}
		    		
		    		else if ( (start.getNumber()-1 >= 11) && (end.getNumber()-1 < 33) ){
		    			for (int i = start.getNumber() - 1; i >= 11; i--) {
		    				pathplac.add(ps[i]);
						}
		    			for (int i = 32; i >= end.getNumber()-1; i--) {
		    				pathplac.add(ps[i]);
						}
						Gooya(start.getNumber(), 33, -1, end.getNumber());

		    		}
		    	}
		    	//===Line 4 to line 2
		    	if ( stline == 4 && endline == 2){
		    		if ((start.getNumber()-1 <= 5) && (end.getNumber()-1 >= 61 ) && (end.getNumber()-1 <= 69)){
						for (int i = start.getNumber() - 1; i <= 5; i++) {
							pathplac.add(ps[i]);
						}
						for (int i = 69; i >= end.getNumber()-1; i--) {
							pathplac.add(ps[i]);
						}
							Gooya(start.getNumber(), 70, -1, end.getNumber());

					}
		    		else if ((start.getNumber()-1 >= 5) && (start.getNumber()-1 <= 9) && (end.getNumber()-1 <= 69) && (end.getNumber()-1 >= 65)){
						for (int i = start.getNumber() - 1; i >= 6; i--) {
							pathplac.add(ps[i]);
						}
						for (int i = 69; i >= end.getNumber()-1; i--) {
							pathplac.add(ps[i]);
						}
							Gooya(start.getNumber(), 70, -1, end.getNumber());

					}
		    		
		    		else if ((start.getNumber()-1 <= 5) && (start.getNumber()-1 >= 2) && (end.getNumber()-1 >= 69)){
						for (int i = start.getNumber() - 1; i <= 5; i++) {
							pathplac.add(ps[i]);
						}
						for (int i = 69; i <= end.getNumber()-1; i++) {
							pathplac.add(ps[i]);
						}
							Gooya(start.getNumber(), 70, -1, end.getNumber());

					}
		    		else if ((start.getNumber()-1 <= 1) && (end.getNumber()-1 >= 69) && (end.getNumber()-1 <= 71) ){
						for (int i = start.getNumber() - 1; i <= 5; i++) {
							pathplac.add(ps[i]);
						}
						for (int i = 69; i <= end.getNumber()-1; i++) {
							pathplac.add(ps[i]);
						}
							Gooya(start.getNumber(), 70, -1, end.getNumber());

					}
		    		
		    		else if ((start.getNumber()-1 <= 1) && ((end.getNumber()-1) == 72)){
						for (int i = start.getNumber() - 1; i >= 0; i--) {
							pathplac.add(ps[i]);
						}
						pathplac.add(ps[end.getNumber()-1]);
							Gooya(start.getNumber(), 74, 73, end.getNumber());

					}
		    		else if ((start.getNumber()-1 <= 1) && (end.getNumber() >= 71)){
						for (int i = 1; i >= end.getNumber() - 1; i--) {
							pathplac.add(ps[i]);
						}
						for (int i = 71; i >= end.getNumber() - 1; i--) {
							pathplac.add(ps[i]);
						}
					}
		    		else if ((start.getNumber()-1 >= 5) && (end.getNumber()-1 >= 69)){
						for (int i = start.getNumber() - 1; i >= 6; i--) {
							pathplac.add(ps[i]);
						}
						
						for (int i = 69; i <= end.getNumber()-1; i++) {
							pathplac.add(ps[i]);
						}

							Gooya(start.getNumber(), 70, -1, end.getNumber());

					}
		    		 else if ((start.getNumber()-1 >= 9) && (start.getNumber()-1 <= 11) && (end.getNumber()-1 >= 64) && (end.getNumber()-1 <= 68)){
						for (int i = start.getNumber() - 1; i <= 11; i++) {
							pathplac.add(ps[i]);
						}
		    			pathplac.add(ps[33]);
		    			for (int i = 64; i <= end.getNumber()-1; i++) {
							pathplac.add(ps[i]);
						}
		    			Gooya(start.getNumber(), 33, 65, end.getNumber());

					}
		    		 
		    		 else if ((start.getNumber()-1 <= 11) && (end.getNumber()-1 <= 64) && (end.getNumber()-1 >= 63)){
							for (int i = start.getNumber() - 1; i <= 11; i++) {
								pathplac.add(ps[i]);
							}
			    			pathplac.add(ps[33]);
			    			for (int i = 64; i >= end.getNumber()-1; i--) {
								pathplac.add(ps[i]);
							}
			    			Gooya(start.getNumber(), 33, 65, end.getNumber());

					}
		    		else if ((start.getNumber()-1 <= 12) && (end.getNumber()-1 >= 61) && (end.getNumber()-1 <= 62)){
						for (int i = start.getNumber() - 1; i <= 12; i++) {
							pathplac.add(ps[i]);
						}

						for (int i = 61; i <= end.getNumber()-1; i++) {
							pathplac.add(ps[i]);
						}
						Gooya(start.getNumber(), 62, -1, end.getNumber());

					}
		    		else if ((start.getNumber()-1 <= 12) && (end.getNumber()-1 <= 61)){
							for (int i = start.getNumber() - 1; i <= 12; i++) {
								pathplac.add(ps[i]);
							}

							for (int i = 61; i >= end.getNumber()-1; i--) {
								pathplac.add(ps[i]);
							}
							Gooya(start.getNumber(), 62, -1, end.getNumber());

						}
		    		else if ((start.getNumber()-1 >= 12) && (end.getNumber()-1 >= 61)){
						for (int i = start.getNumber() - 1; i >= 12; i--) {
							pathplac.add(ps[i]);
						}
						// When the end index is 69, the second run walks down from the start index
						// to 5 instead of walking from index 61.
						if (end.getNumber()-1 == 69 ){
							for (int i = start.getNumber()-1; i >= 5; i--) {
								pathplac.add(ps[i]);
							}
						
						}else{
							
							for (int i = 61; i <= end.getNumber()-1; i++) {
								pathplac.add(ps[i]);
							}
						}
						
						Gooya(start.getNumber(), 70, -1, end.getNumber());

		    		}
		    		else if ((start.getNumber()-1 >= 12) && (end.getNumber()-1 <= 61)){
						for (int i = start.getNumber() - 1; i >= 12; i--) {
							pathplac.add(ps[i]);
						}
						for (int i = 61; i >= end.getNumber()-1; i--) {
							pathplac.add(ps[i]);
						}
							Gooya(start.getNumber(), 62, -1, end.getNumber());

					}
		    		
		    	}
		    	//===Line 4 to line 5
		    	if ( stline == 4 && endline == 5){
		    		if (start.getNumber()-1 >= 6){
						for (int i = start.getNumber()  - 1; i >= 6; i--) {
							pathplac.add(ps[i]);
						}
		    			for (int i = 69; i <= 71; i++) {
							pathplac.add(ps[i]);
						}
		    			for (int i = 72; i <= end.getNumber()-1; i++) {
		    				pathplac.add(ps[i]);
						}
		    			
							Gooya(start.getNumber(), 70, 74, end.getNumber());

					}
		    		
		    		else if ((start.getNumber()-1 >= 2)){
						for (int i = start.getNumber()  - 1; i <= 5; i++) {
							pathplac.add(ps[i]);
						}
		    			for (int i = 69; i <= 71; i++) {
							pathplac.add(ps[i]);
						}
		    			for (int i = 72; i <= end.getNumber()-1; i++) {
		    				pathplac.add(ps[i]);
						}
		    			Gooya(start.getNumber(), 70, 74, end.getNumber());

					}
		    		else if ((start.getNumber()-1 <= 1)){
						// Starts at index 0 or 1 walk down to ps[0], then add either ps[72] alone
						// (end index 73) or indices from 74 up to the end.
						for (int i = start.getNumber()  - 1; i >= 0; i--) {
							pathplac.add(ps[i]);
						}
						if ((end.getNumber()-1 == 73)){
							pathplac.add(ps[72]);
						}else{

							for (int i = 74; i <= end.getNumber()-1; i++) {
							pathplac.add(ps[i]);
						}
						}
						
						Gooya(start.getNumber(), 75, -1, end.getNumber());

					}
		    	}
			       	//===Line 5 to line 1
		    	if ( stline == 5 && endline == 1){
		    		if (end.getNumber()- 1 >= 34){
		    			for (int i = start.getNumber() - 1; i >= 64; i--) {
		    				// Index 73 is skipped while walking down. Example: start 76 and end 40
		    				// give ps[75], ps[74], ps[72] down to ps[64], then ps[34] to ps[39].
		    				if (i != 73){
				    			pathplac.add(ps[i]);

		    				}

						}

		    			for (int i = 34; i <= end.getNumber()-1; i++) {
		    				pathplac.add(ps[i]);
						}
		    			Gooya(start.getNumber(), 73, 35, end.getNumber());

		    		}
		    		else{
		    			for (int i = start.getNumber() - 1; i >= 65; i--) {
		    				pathplac.add(ps[i]);
						}
		    			for (int i = 34; i >= end.getNumber()-1; i--) {
		    				pathplac.add(ps[i]);
						}
		    			Gooya(start.getNumber(), 73, 35, end.getNumber());

		    		}
		    		
		    	}
		       	//===Line 5 to line 2
		    	if ( stline == 5 && endline == 2){
		    		for (int i = start.getNumber() - 1; i >= end.getNumber()-1; i--) {
		    			if (i != 73){
		    				pathplac.add(ps[i]);
		    			}
					}

		    		Gooya(start.getNumber(), 73, -1, end.getNumber());

		    	}
		      	//===Line 5 to line 4
		    	if ( stline == 5 && endline == 4){
		    		if (end.getNumber()- 1 < 5){
		    			for (int i = start.getNumber() - 1; i >= 74; i--) {
							pathplac.add(ps[i]);
						}
		    			for (int i = 0; i <= end.getNumber()-1; i++) {
		    				// Index 0 is skipped, so this loop adds indices 1 through the end
		    				// index.
		    				if (i != 0){
				    			pathplac.add(ps[i]);

		    				}
						}
		    			Gooya(start.getNumber(), 1, -1, end.getNumber());
		    			
		    		}
		    		else if (end.getNumber()- 1 < 12){
		    			for (int i = start.getNumber() - 1; i >= 69; i--) {
		    				if (i != 73){
				    			pathplac.add(ps[i]);

		    				}
						}
		    			for (int i = 5; i <= end.getNumber()-1; i++) {
		    				pathplac.add(ps[i]);
						}
		    			
		    			Gooya(start.getNumber(), 73, 7, end.getNumber());
		    		}
		    		
		    		else if (end.getNumber()- 1 >= 12){
		    			for (int i = start.getNumber() - 1; i >= 61; i--) {
		    				if (i != 73){
				    			pathplac.add(ps[i]);

		    				}
						}
		    			for (int i = 12; i <= end.getNumber()-1; i++) {
		    				pathplac.add(ps[i]);
						}

		    			Gooya(start.getNumber(), 73, 13, end.getNumber());
		    		}
		    	}
		    	return pathplac;

		    }
		    /**
		     * Maps a ps index to a line number by fixed ranges: 0-18 gives 4, 19-49 gives 1, 51-72
		     * gives 2 and 73-81 gives 5. Index 50, and any index above 81, gives 0; negative
		     * indices give 4.
		     */
		    private int lineOfIndex(int index){
		    	if (index < 19){
		    		return 4;
		    	}else if (index > 18 && index <= 49){
		    		return 1;
		    	}else if (index <= 72 && index >= 51){
		    		return 2;
		    	}else if (index >= 73 && index <= 81){
		    		return 5;
		    	}else{
		    		return 0;
		    	}
		    }
        /**
         * Fills the options menu from the R.layout.menu resource; returning true makes it show.
         */
        @Override
            public boolean onCreateOptionsMenu(Menu menu) {

                getMenuInflater().inflate(R.layout.menu, menu);

                return true;
            }
        /**
         * Handles the menu: help shows a usage dialog, the metro lines item opens MetroActivity,
         * and exit ends the process.
         */
        @Override
            public boolean onOptionsItemSelected(MenuItem item) {


                    switch (item.getItemId()) {
                        case R.id.menu_learn:


							String lear =  "با لمس طولانی شروع مسیر خود را انتخاب کنید و با لمس طولانی دوباره پایان مسیر خود رو انتخاب کنید و در ادامه دکمه مشاهده  مسیر را لمس کنید";
							Dialog dialog = new Dialog(MainActivity.this);
							dialog.setContentView(R.layout.custom_dialog2);

							TextView tv = (TextView) dialog.findViewById(R.id.Text_desc2);

							tv.setText(lear);
							dialog.show();
							dialog.setCanceledOnTouchOutside(true);
                            // After the help dialog opens, the method returns the superclass's
                            // result for the item instead of true.
                            return super.onOptionsItemSelected(item);

                        case R.id.line_metro:

                            Intent i = new Intent(MainActivity.this , MetroActivity.class);
                            startActivity(i);

                            // Falls out of the switch to the final return true, which marks the
                            // item as handled.
                            break;

                        case R.id.menu_exit:
                            // System.exit does not return, so control never falls through into the
                            // default case.
                            System.exit(0);

                    default:
                            return super.onOptionsItemSelected(item);
                }
                return true;
            }


	@Override
	public void onBackPressed () {

        super.onBackPressed();
        // Ends the whole process after the normal back handling finishes this activity, so static
        // state such as the shared counter is reset on the next launch.
        System.exit(0);
    }
}
