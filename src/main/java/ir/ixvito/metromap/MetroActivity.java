/*
 * Shows the metro map: onCreate reads 82 station placemarks from an asset, draws each line as a
 * colored path and puts a train marker on every station. Placemark order matters throughout,
 * because fixed index ranges choose a station's line both for drawing and for the travel-time
 * sums. Tapping a station writes into its description the minutes to each end of its line. The
 * menu resets ExtendedItemizedIconOverlay's shared counter before going back, shows a help dialog,
 * or exits.
 */
package ir.ixvito.metromap;

import android.app.Activity;
import android.app.Dialog;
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

import java.io.InputStream;
import java.util.ArrayList;

import org.osmdroid.DefaultResourceProxyImpl;
import org.osmdroid.ResourceProxy;
import org.osmdroid.bonuspack.overlays.ExtendedOverlayItem;
import org.osmdroid.bonuspack.overlays.ItemizedOverlayWithBubble;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.ItemizedOverlay;
import org.osmdroid.views.overlay.PathOverlay;
import org.osmdroid.views.util.constants.MapViewConstants;

public class MetroActivity extends Activity implements MapViewConstants {
	
	private MapController mapController;
	private  PathOverlay myPathfind; 
	private  MapView mMapView;
	private  ItemizedOverlay<ExtendedOverlayItem> mStationOverlay;
	private  ResourceProxy mResourceProxy;
	private ArrayList<Placemark> pathps;    
	 public  ArrayList<ExtendedOverlayItem> items = new ArrayList<ExtendedOverlayItem>();
	 /**
	  * Replaced by the parser's result; if the asset fails to load, the exception is only printed,
	  * ps stays 82 nulls, and the drawing loop throws on the first ps[i].getCoordinates().
	  */
	 public Placemark[] ps = new Placemark[82];
	 public MotionEvent myEvent; 
	 public double	lat;
	 public double lon;
	 public static Button calb;
	 public ArrayList<ExtendedOverlayItem> items2 = new ArrayList<ExtendedOverlayItem>();
	 /**
	  * Minutes to the last (GT) and first (RT) station of the tapped station's line, recomputed on
	  * every tap.
	  */
	 protected int RT,GT; 
	 private static float SIZE = 7;
  @Override
	
  public void onCreate(Bundle savedInstanceState){
	  super.onCreate(savedInstanceState);

		
	//****************Read PLaceMarks**********************	
		try (InputStream istr = getAssets().open("Waypoints2.txt")) {
			ps = KMLSax.parse(istr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		mResourceProxy = new DefaultResourceProxyImpl( getApplicationContext());
		
		//************ map view********************************
		setContentView(R.layout.metroactivity_main);
		mMapView = (MapView) findViewById( R.id.mapview);
		mMapView.setTileSource(TileSourceFactory.MAPNIK);
		mMapView.setMultiTouchControls(true);
		mapController = mMapView.getController();
		
		mapController.setZoom(13);
	

    	GeoPoint point2 = new GeoPoint( 35.700, 51.400);

		mMapView.getProjection();
		mapController.setCenter (point2);

		
		PathOverlay myPath4 = new PathOverlay(Color.YELLOW, this);
		PathOverlay myPath2 = new PathOverlay(Color.rgb(0, 50, 200), this);
		PathOverlay myPath1 = new PathOverlay(Color.RED, this);
		PathOverlay myPath5 = new PathOverlay(Color.GREEN, this);
	 
		Paint pPaint1 = myPath1.getPaint();
		pPaint1.setStrokeWidth(SIZE);
		Paint pPaint2 = myPath2.getPaint();
		pPaint2.setStrokeWidth(SIZE);
		Paint pPaint4 = myPath4.getPaint();
		pPaint4.setStrokeWidth(SIZE);
		Paint pPaint5 = myPath5.getPaint();
		pPaint5.setStrokeWidth(SIZE);
		myPath1.setPaint(pPaint1); 
		myPath2.setPaint(pPaint2);
		myPath4.setPaint(pPaint4);
		myPath5.setPaint(pPaint5);
	//********************************* Draw All path lines ************************************
		for(int i=0;i<ps.length;i++)
		{
			if(i<19)
			{
			 GeoPoint	g =parsecoor(ps[i].getCoordinates());
			 myPath4.addPoint(g);
			 
			 mMapView.getOverlays().add(myPath4);
			}
			else if(((i<48)&(i>18)))
				{
					 GeoPoint	g =parsecoor(ps[i].getCoordinates());
					 myPath1.addPoint(g);
					mMapView.getOverlays().add(myPath1);
				}
			else if((((i<73)&(i>50))))
			{
				 GeoPoint	g =parsecoor(ps[i].getCoordinates());
				 myPath2.addPoint(g);
				mMapView.getOverlays().add(myPath2);
			}
			else if(((i<82)&(i>71)))
			{
				 GeoPoint	g =parsecoor(ps[i].getCoordinates());
				 myPath5.addPoint(g);
				mMapView.getOverlays().add(myPath5);
			}
				
		}
		
		
		
		
  		//************ Draw All PlaceMarks****************************
		for (int i=0;i<ps.length;i++){
			GeoPoint	g =parsecoor(ps[i].getCoordinates());
			ExtendedOverlayItem mo = new ExtendedOverlayItem("ایستگاه\n" + ps[i].getName(), " خط "+ps[i].getLine()+"\n", 
  		                                                    g, this);
			Drawable newMarker = this.getResources().getDrawable(R.drawable.train);
			mo.setMarker(newMarker);
			items.add(mo);
		}

		
		mStationOverlay = new  ExtendedItemizedIconOverlayMetro<ExtendedOverlayItem>(items,
				new ItemizedIconOverlay.OnItemGestureListener<ExtendedOverlayItem>(){
 					
  
 					// GT adds goTime of the stations after the line's first one up to inx, and RT
 					// adds returnTime from inx to the line's last station. For example, inx=2
 					// gives GT = ps[1].goTime + ps[2].goTime and RT = returnTime of ps[2] through
 					// ps[18]. An index outside the four ranges, such as 50 or 81, leaves both at
 					// 0.
 					public boolean onItemSingleTapUp(int inx, ExtendedOverlayItem item)
 					{
 						// travel times to both ends of the tapped station's line
 						GT =0;RT=0;
 	 					if(inx<19)
 	 					{ 
 	 						for(int i=0;i<inx;i++) 
 	 						 GT += ps[i+1].getGoTime();
 	 						for(int i=18;i>inx-1;i--)
 	 							RT += ps[i].getReturnTime();
 	 					}
 	 					else if((inx>18)&(inx<50))
 	 					{
 	 						for(int i=19;i<inx;i++) 
 	 							 GT += ps[i+1].getGoTime();
	 	 						for(int i=49;i>inx-1;i--)
	 	 							RT += ps[i].getReturnTime();
 	 					}
 	 					else if((inx<72)&(inx>50))
 	 					{
 	 						for(int i=51;i<inx;i++) 
 	 							 GT += ps[i+1].getGoTime();
	 	 						// This loop reads ps[i-1] for i from 72 down to inx+1, so it sums
	 	 						// ps[71] down to ps[inx].
	 	 						for(int i=72;i>inx;i--)
	 	 							RT += ps[i-1].getReturnTime();
 	 					}
 	 					else if((inx<81)&(inx>71))
 	 					{
 	 						for(int i=72;i<inx;i++) 
 	 							 GT += ps[i+1].getGoTime();
	 	 						for(int i=80;i>inx-1;i--)
	 	 							RT += ps[i].getReturnTime();
 	 					}
 						
 						if (!item.getTitle().equals("شروع") )
 							 {
 								 item.getTitle().equals("پایان");
 							 }
 						item.setDescription("\nزمان رسیدن به انتهای مسیر\n  دقیقه "+GT+"\nزمان رسیدن به ابتدای مسیر \n دقیقه "+RT);
 		
 						return true;
 					}
  					
  					
 					// Returning false leaves long presses on a station unhandled by this listener.
 					public boolean onItemLongPress(int arg0, ExtendedOverlayItem arg1) {
 						return false;
 					
 					}
  
  
  
  
  }, mResourceProxy);
		
		mMapView.getOverlays().add(mStationOverlay);
		mMapView.invalidate();
		
		// Built on the same items list as the station overlay, so both overlays share the item
		// objects and the descriptions the tap handler writes.
		ItemizedOverlayWithBubble<ExtendedOverlayItem> stationBubbles = new ItemizedOverlayWithBubble<ExtendedOverlayItem>(this,items, mMapView);
		mMapView.getOverlays().add(stationBubbles);
		
	} 
  
  /**
   * Splits at the last comma: the text after it is latitude and the text before it longitude, so
   * "51.4,35.7" gives GeoPoint(35.7, 51.4). Text without a comma throws, since substring(0, -1) is
   * invalid, and a non-numeric part throws NumberFormatException.
   */
  private GeoPoint parsecoor( String coordinates) {
		double latitude = Double.parseDouble(coordinates.substring(
				coordinates.lastIndexOf(",") + 1, coordinates.length()));
		double longitude = Double.parseDouble(coordinates.substring(0,
				coordinates.lastIndexOf(",")));
		return new GeoPoint(latitude, longitude);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.layout.line_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
	
		// Resets the shared counter so the path-finding overlay starts again from its first
		// marker, then leaves this activity.
		case R.id.path_finder:
			ExtendedItemizedIconOverlay.points=2;
			onBackPressed();	
			break;
		// System.exit does not return, so control never reaches the next case.
		case R.id.menu_exit:
			System.exit(0);
		case R.id.menu_learn:

			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.custom_dialog2);
			TextView t = (TextView) dialog.findViewById(R.id.Text_desc2);
			t.setText("با لمس هر ایستگا جزئیات آن ایستگاه مترو را مشاهده کنید");
			dialog.show();
			dialog.setCanceledOnTouchOutside(true);
			break;
		}
		
		return super.onOptionsItemSelected(item);
	}
        

	
	
	
	/**
	 * Takes a View so it can serve as a click handler; it only triggers back navigation.
	 */
	public void back(View v) {
		onBackPressed();
	}

  }
