/*
 * Hosts a two-level navigation drawer: it first lists groups, and choosing a group swaps in a new
 * adapter with that group's items. Choosing an item replaces the content with a ColorFragment,
 * which loads the matching page into a WebView. The static fields mDrawerList, groupsadapter,
 * tintManager and mTitle are shared with the static ColorFragment. The fragment reads whatever
 * adapter the drawer holds when its view is built to decide which page to show. Back first walks
 * WebView history, then returns the drawer to the group list, then leaves. A finished page URL of
 * the form "...~download~name" starts a background download of a .pbw file to external storage,
 * which is then passed to an ACTION_VIEW intent.
 */
package com.drarerio.pebblefaces;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends Activity {

	private static SystemBarTintManager tintManager;
	/**
	 * Parsed by Color.parseColor as #RRGGBB, and used for the action bar background and the system
	 * bar tint.
	 */
	private static String maincolor = "#505050";
	private ActionBarDrawerToggle mDrawerToggle;
	private CharSequence mDrawerTitle;
	final Activity activity = this;
	public static boolean flag = false;

	@Override
	public void onBackPressed() {
		// Back has three levels of precedence: WebView history first, then the drawer's group
		// list, and only then the default behaviour of leaving the activity.
		WebView myWebView = (WebView) findViewById(R.id.webView);

		if (myWebView.canGoBack()) {
			myWebView.goBack();
		} else {
			// Any item list is held by its own adapter, never the shared groupsadapter, so this
			// test tells an item list from the group list. In that case the drawer goes back to
			// the groups and is reopened instead of the activity closing.
			if (!mDrawerList.getAdapter().equals(groupsadapter)) {
				mDrawerList.setAdapter(groupsadapter);
				mDrawerList.setOnItemClickListener(new GroupItemClickListener());
				mDrawerLayout.openDrawer(mDrawerList);
			} else
				super.onBackPressed();
		}
	}

	/**
	 * Installed while an item list fills the drawer; the clicked position is an index into that
	 * item list.
	 */
	private class CharacterItemClickListener implements

	ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			selectItem(position);
		}
	}

	/**
	 * Installed while the group list fills the drawer; the clicked position is an index into
	 * groups_array.
	 */
	private class GroupItemClickListener implements

	ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			loadContentList(position);
		}
	}

	// Setup all our adapter arrays
	private static ArrayAdapter<String> groupsadapter;

	private static ArrayAdapter<String> starwarsadapter;

	private static ArrayAdapter<String> marveladapter;

	private static ArrayAdapter<String> haloadapter;

	private static ArrayAdapter<String> matrixadapter;

	private static ArrayAdapter<String> cerealsadapter;

	private static ArrayAdapter<String> logosadapter;

	private static ArrayAdapter<String> gtaadapter;

	private static ArrayAdapter<String> minecraftadapter;

	private static ArrayAdapter<String> dinoscriptadapter;

	private static DrawerLayout mDrawerLayout;

	/**
	 * Static so that ColorFragment can read the current adapter to resolve its position argument
	 * into an item name.
	 */
	static ListView mDrawerList;

	/**
	 * Holds the content title so that onDrawerClosed can restore it after the drawer showed
	 * mDrawerTitle.
	 */
	private static CharSequence mTitle;

	private static int cposition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// tintManager is only created on API 19 and above, so each later use of it repeats this
		// same version check; otherwise it would be null.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			Window w = getWindow();
			w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

			tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setNavigationBarTintEnabled(true);
			tintManager.setTintColor(Color.parseColor(maincolor));
		}

		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor(maincolor)));

		// Both titles start as the activity title; setTitle later changes only mTitle.
		mTitle = mDrawerTitle = getTitle();

		// Load content/char array
				groupsadapter = new ArrayAdapter<String>(this,
						R.layout.drawer_list_item, getResources().getStringArray(
								R.array.groups_array));

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);

		// Setup drawer shadow
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				GravityCompat.START);
		
		// Setup group adapter
		mDrawerList.setAdapter(groupsadapter);
		// The drawer starts on the group list, so both click handling and ColorFragment first
		// resolve positions against groups_array.
		mDrawerList.setOnItemClickListener(new GroupItemClickListener());

		// Enable ActionBar app icon to behave as action to toggle nav drawer
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		// ActionBarDrawerToggle ties together the the proper interactions // between the sliding drawer and the action bar app icon
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_drawer,
                R.string.drawer_open, R.string.drawer_close
				
				) {
			public void onDrawerClosed(View view) {
				getActionBar().setTitle(mTitle);
				// calling onPrepareOptionsMenu() to show action bar icons
				invalidateOptionsMenu();
			}

			public void onDrawerOpened(View drawerView) {
				getActionBar().setTitle(mDrawerTitle);
				// calling onPrepareOptionsMenu() to hide action bar icons
				invalidateOptionsMenu();
			}
		};
		
		// Without this listener the open and close callbacks above would never run, and neither
		// would the toggle's icon animation.
		mDrawerLayout.setDrawerListener(mDrawerToggle);

		// Only on a fresh start; after recreation the FragmentManager restores the existing
		// fragment. Position 0 resolves against the group list here.
		if (savedInstanceState == null) {
			selectItem(0);
		}
		
		
	}

	/** Called when the options menu is first created. */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Add the ActionBar items
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		//If the nav drawer is open, hide action items related to the content view
		boolean drawerOpen = mDrawerLayout.isDrawerOpen(mDrawerList);
		// The About action is hidden while the drawer is open and shown again when onDrawerClosed
		// invalidates the menu.
		menu.findItem(R.id.action_about).setVisible(!drawerOpen);

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// When the drawer toggle consumes the home icon tap, the switch is skipped and true is
		// returned.
		boolean handled = true;
		// These views belong to the fragment's layout; they are found through the activity because
		// the fragment's view sits under content_frame.
		WebView myWebView = (WebView) findViewById(R.id.webView);
		WebView myAds = (WebView) findViewById(R.id.ads);

		if (!mDrawerToggle.onOptionsItemSelected(item)) {
			switch (item.getItemId()) {

			case R.id.action_about:
				
				myWebView.getSettings().setJavaScriptEnabled(true);
				myWebView.setBackgroundColor(Color.TRANSPARENT);
				myWebView
						.setWebViewClient(new MyWebViewClient(
								myWebView.getContext()));
				myAds.getSettings().setJavaScriptEnabled(true); 
				myAds.setBackgroundColor(Color.TRANSPARENT);
				myAds.loadUrl("http://watchsite.example/ads/ads1.html");
				// Clears the page, after which each document.write call below appends in order:
				// credits, a note about contributions, then a centred logo.
				myWebView.loadUrl("javascript:document.documentElement.innerHTML = ' ';");
				myWebView.loadUrl("javascript:document.write('" +
						"<br /><p>" +
						"<b>Concept by:</b><i> Alex Carter</i>" +
						" <br />" +
						"<b>Lead Developer:</b><i> Sam Rivera</i>" +
						" <br /><b>Co-Developer:</b> <i>Alex Carter</i>" +
						"</p>');");
				myWebView.loadUrl("javascript:document.write('" +
						"<br /><p>" +
						"<b>Watchfaces by:</b><i> Alex Carter<br /><br />" +
						"If you have any good watchfaces to share, we would love to see them and may even use them." +
						"</p>');");
				myWebView.loadUrl("javascript:document.write('" +
						"<center>" +
						"<img width=\"100%\" src=\"" +
						"http://watchsite.example/img/logo.gif" +
						"\" />" +
						"<br />watchsite.example" +
						"</center>');");
				
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
					tintManager.setStatusBarTintColor(Color.parseColor(maincolor));
				}
				
				getActionBar().setTitle("Pebble Faces - About");
				
				break;

			default:
				// Items this activity does not handle are passed to the superclass, whose result
				// is returned.
				handled = super.onOptionsItemSelected(item);
			}
		}
		return handled;
	}

	/*
	 * Called when a particular item from the navigation drawer is selected.
	 * Displays the content fragment for the selected item.
	 */

	private void selectItem(int position) {

		// update the main content by replacing fragments
		Fragment fragment = new ColorFragment();

		// Only the position is passed; the fragment turns it into an item name later, using the
		// drawer's adapter at that time.
		Bundle args = new Bundle();
		args.putInt(ColorFragment.ARG_COLOR_NUMBER, position);
		fragment.setArguments(args);

		FragmentManager fragmentManager = getFragmentManager();
		// commit() only schedules the replacement. The fragment's onCreateView therefore runs
		// after this method returns, after the "Back-" check below may already have switched the
		// adapter to the group list.
		fragmentManager.beginTransaction().replace(R.id.content_frame, fragment)
				.commit();

		// close the drawer
		mDrawerLayout.closeDrawer(mDrawerList);
		
		// If we have selected "Back-", then let's load our group list
		if(mDrawerList.getAdapter().getItem(position).toString().equalsIgnoreCase("Back-")){
			mDrawerList.setAdapter(groupsadapter);
			mDrawerList.setOnItemClickListener(new GroupItemClickListener());
			mDrawerLayout.openDrawer(mDrawerList);
		}

	}

	/*Load current list of content*/
	private void loadContentList(int position) {
		String typearray[];
		
		// Position 0 loads the home page straight into the current WebView without a new fragment.
		// Positions 1 to 9 each choose an item array, and any other position is ignored. For
		// example, 3 loads halo_array and takes its title from groups_array[3].
		switch (position) {
		case 0:
			setTitle(R.string.app_name);
			WebView myWebView = (WebView) findViewById(R.id.webView);
			myWebView.loadUrl("http://watchsite.example/pebblefaces/home/index.html");
			mDrawerLayout.closeDrawer(mDrawerList);
			return;
		case 1:
			typearray = getResources().getStringArray(R.array.starwars_array);
			break;
		case 2:
			typearray = getResources().getStringArray(R.array.marvel_array);
			break;
		case 3:
			typearray = getResources().getStringArray(R.array.halo_array);
			break;
		case 4:
			typearray = getResources().getStringArray(R.array.matrix_array);
			break;
		case 5:
			typearray = getResources().getStringArray(R.array.cereals_array);
			break;
		case 6:
			typearray = getResources().getStringArray(R.array.logos_array);
			break;
		case 7:
			typearray = getResources().getStringArray(R.array.gta_array);
			break;
		case 8:
			typearray = getResources().getStringArray(R.array.minecraft_array);
			break;
		case 9:
			typearray = getResources().getStringArray(R.array.drarerio_array);
			break;
		default:
			return;
		}
		
		// Assumes groups_array is in the same order as the cases above, since the title is looked
		// up by the same index.
		String[] maintitles = getResources().getStringArray(R.array.groups_array);
		
		// Here we set our title based on position of which item we have selected
		setTitle(maintitles[position]);
		
		// A new adapter is built on every call, so it never equals groupsadapter, which is what
		// Back and ColorFragment rely on.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.drawer_list_item, typearray);
		mDrawerList.setAdapter(adapter);
		mDrawerList.setOnItemClickListener(new CharacterItemClickListener());
		
	}

	@Override
	public void setTitle(CharSequence title) {
		// Stored as well as shown, so the drawer's close callback can restore it.
		mTitle = title;
		getActionBar().setTitle(mTitle);
	}

	/**
	 * When using the ActionBarDrawerToggle, you must call it during
	 * onPostCreate() and onConfigurationChanged()...
	 */

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggle
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	/*
	 * Fragment that displays the currently selected item in the navigation
	 * drawer list.
	 */

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	public static class ColorFragment extends Fragment {
		// Bundle key under which selectItem stores the drawer position.
		public static final String ARG_COLOR_NUMBER = "color_number";

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			final View rootView = inflater.inflate(R.layout.fragment_color,
					container, false);

			final WebView myWebView = (WebView) rootView
					.findViewById(R.id.webView);
			final WebView loadingView = (WebView) rootView.findViewById(R.id.imageLoading1);
			
			final WebView myAds = (WebView) rootView
					.findViewById(R.id.ads);
			
			myAds.getSettings().setJavaScriptEnabled(true); // enable javascript
			myAds.setBackgroundColor(Color.TRANSPARENT);
			
			// The ads view is made visible and loaded on every fragment creation, in both branches
			// below.
			rootView.findViewById(R.id.ads).setVisibility(View.VISIBLE);
			myAds.loadUrl("http://watchsite.example/ads/ads1.html");

			int position = getArguments().getInt(ARG_COLOR_NUMBER);

			// The position must be valid for whichever adapter the drawer holds at this moment,
			// not necessarily the adapter that was clicked.
			String item = mDrawerList.getAdapter().getItem(position)
					.toString();

			// The two branches cover every item: "Home" is handled without a loading screen, while
			// every other item shows one until its page finishes.
			if (!item.equals("Home")) {

				myWebView.getSettings().setJavaScriptEnabled(true); // enable
																	// javascript
				myWebView.setBackgroundColor(Color.TRANSPARENT); // transparent background

				
				  if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
					  tintManager.setTintColor(Color.parseColor(maincolor));
				  }
				 

				// Show the loading animation until the page has finished
				loadingView.setBackgroundColor(Color.TRANSPARENT);
				// The base URL resolves loading.gif from the app's drawable resources;
				// onPageFinished hides this view again.
				loadingView.loadDataWithBaseURL(
                        "file:///android_res/drawable/",
                        "<br><br><br><br><br><br><br><center><img width='120' height='120' src='loading.gif' /></center>",
                        "text/html", "utf-8", null);
				
				myWebView.setWebViewClient(new MyWebViewClient(myWebView
						.getContext()) {

					@Override
						public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {

					// On a load error, both pages are blanked and oops.png from the drawables is
					// shown instead.
					myWebView.getSettings().setJavaScriptEnabled(true); // enable
					// javascript
					myWebView
					.loadUrl("javascript:document.documentElement.innerHTML = ' ';");
					myAds.loadUrl("javascript:document.documentElement.innerHTML = ' ';");
					myWebView.loadDataWithBaseURL(
                        "file:///android_res/drawable/",
                        "<img width='100%' src='oops.png' />",
                        "text/html", "utf-8", null);
					}
					 

					public void onPageFinished(WebView view, String url) {

						// Swaps the loading animation for the page once the load finishes.
						rootView.findViewById(R.id.webView).setVisibility(
								View.VISIBLE);
						rootView.findViewById(R.id.imageLoading1).setVisibility(
								View.GONE);
						
						final String[] parts = url.split("~");
						
						if(parts.length > 2){
						String p1 = parts[1]; // Download
						String p2 = parts[2];
						
							if(p1.equalsIgnoreCase("download"))
							{
								// The drawer item's name is taken at the time the page finishes,
								// lowercased and stripped of whitespace; for example, "Boba Fett"
								// becomes "bobafett". This is used as both the folder and the file
								// prefix.
								String folder = mDrawerList.getAdapter()
										.getItem(
												getArguments().getInt(
														ARG_COLOR_NUMBER))
										.toString().toLowerCase();
								
								 // Replace the whitespace completely
								folder  = folder.replaceAll("\\s+","");
								
								// Download in the background, off the main thread
								final String face = folder;
								// Taken on the main thread so that the task's later callbacks have
								// an Activity even if getActivity() would no longer return one.
								final Activity activity = getActivity();
								new AsyncTask<Void, Object, File>() {

									@Override
									protected File doInBackground(Void... params) {
										try {
								
											// Create a URL for the desired page
											URL pbwUrl = new URL("http://watchsite.example/pebblefaces/" + face + "/" + face +
													"~" + p2 + ".pbw");
								 
											// Open a connection to that URL
											HttpURLConnection con = (HttpURLConnection) pbwUrl.openConnection();
										
											con.setRequestMethod("GET");
											con.connect();
									
											File sdCardRoot = Environment.getExternalStorageDirectory();
									
											File facesDir = new File(Environment.getExternalStorageDirectory() + "/PebbleFaces");
									
											if (!facesDir.exists()) {
											    // create any necessary parent folders as well
											    if(facesDir.mkdirs()){
											    	// Progress values are (message, duration) pairs;
											    	// onProgressUpdate casts them to String and Integer,
											    	// so that order and those types must be kept. The
											    	// toast shows only when mkdirs actually created the
											    	// folder.
											    	publishProgress("Initializing...", Toast.LENGTH_SHORT);
											    }
											}
									
											publishProgress("Please Wait...", Toast.LENGTH_LONG);
									
											  //Define InputStreams to read from the URLConnection.
									        // uses 1KB download buffer
									        File file = new File(sdCardRoot, "/PebbleFaces/" + face +"~" + p2 +".pbw");
									        // The saved file must resolve inside the PebbleFaces
									        // folder. If a name containing "../" would place it
									        // elsewhere, the task returns null, so nothing is
									        // written and no intent is sent.
									        if (!file.getCanonicalPath().startsWith(
									        		facesDir.getCanonicalPath() + File.separator)) {
									        	con.disconnect();
									        	return null;
									        }
									        // try-with-resources closes both streams; the outer
									        // finally then disconnects on every path.
									        try (FileOutputStream f = new FileOutputStream(file);
									        		InputStream in = con.getInputStream()) {
										        byte[] buffer = new byte[1024];
										        int len = 0;
												    //Read bytes to the Buffer until there is nothing more to read(-1).
										        while ((len = in.read(buffer)) > 0) {
										            f.write(buffer,0, len);
										        }
									        } catch (IOException e) {
									        	// Drop the partial file
									        	file.delete();
									        	throw e;
									        } finally {
									        	con.disconnect();
									        }
											return file;

										} catch (MalformedURLException e) {
											e.printStackTrace();
										} catch (IOException e) {
											e.printStackTrace();
											publishProgress("Download Failed", Toast.LENGTH_SHORT);
										}
										return null;
									}

									@Override
									protected void onProgressUpdate(Object... toast) {
										// Uses the application context so the toast does not
										// depend on the activity's window.
										Toast.makeText(activity.getApplication(), (String) toast[0], (Integer) toast[1]).show();
									}

									@Override
									protected void onPostExecute(File file) {
										// Null covers a failed download and a rejected path; in
										// both cases nothing is opened.
										if (file != null) {
											Intent pbwIntent = new Intent(
													Intent.ACTION_VIEW);
											// The file URI is tagged with the "file/pbw" type so
											// the system can route it to a handler for that type.
											pbwIntent.setDataAndType(Uri.fromFile(file) ,
													"file/pbw");

											activity.startActivity(pbwIntent);
										}
									}
								}.execute();
							}
						}
						
					}
				});
				
				// Reference comparison: the group list being shown means this fragment came from
				// startup or "Back-". In that case only a fixed title is set and no page is
				// loaded.
				if (mDrawerList.getAdapter() != groupsadapter) {

					getActivity().setTitle(
							mDrawerList.getAdapter().getItem(position)
									.toString());
					
					String folder = mDrawerList.getAdapter()
							.getItem(position).toString().toLowerCase();
					
					 // Replace the whitespace completely
					folder  = folder.replaceAll("\\s+","");
					
					// Loads the item's page from the lowercased, space-free folder name computed
					// just above.
					myWebView.loadUrl("http://watchsite.example/pebblefaces/" + folder + "/index.html");
				} else {
					getActivity().setTitle("Pebble Faces");
				}
			} else if (item.equals("Home")) {

				// Home branch: the client below overrides only onReceivedError and has no
				// onPageFinished, so the visibility swap happens at once below.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
					tintManager.setTintColor(Color.parseColor(maincolor));
				}

				myWebView.getSettings().setJavaScriptEnabled(true); // enable
																	// javascript
				myWebView.setBackgroundColor(Color.TRANSPARENT); // transparent background

				myWebView
						.setWebViewClient(new MyWebViewClient(
								myWebView.getContext()) {

							public void onReceivedError(WebView view,
									int errorCode, String description,
									String failingUrl) {
								myWebView.getSettings().setJavaScriptEnabled(
										true); // enable javascript
								myWebView
										.loadUrl("javascript:document.documentElement.innerHTML = ' ';");

								myWebView.loadDataWithBaseURL( "file:///android_res/drawable/", "<img width='100%' src='oops.png' />", "text/html", "utf-8", null);
								
							}

						});

				rootView.findViewById(R.id.webView)
						.setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.imageLoading1)
						.setVisibility(View.GONE);

				getActivity().setTitle(
						mDrawerList.getAdapter().getItem(position)
								.toString());

				// For example, "Home" becomes "home", which loads home/index.html.
				String folder = mDrawerList.getAdapter()
						.getItem(position).toString().toLowerCase();
				
				 // Replace the whitespace completely
				folder  = folder.replaceAll("\\s+","");

				myWebView
						.loadUrl("http://watchsite.example/pebblefaces/" + folder + "/index.html");
			}
			// The inflated view is returned after its WebViews have started loading; the loads
			// complete asynchronously.
			return rootView;
		}

	}
}
